/*
 * Runs health-data queries on the IO dispatcher and posts each result to its own LiveData for UI
 * observers. Each method builds a HealthConfig for a time window, calls HiDataManager.queryData
 * and posts the list, with the weight streams paired with a caller-supplied time.
 */
package com.evrelin.feature.health.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrelin.commponent.module.data.HealthConfig
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HiDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WeightViewModel : HealthBaseViewModel() {
    /**
     * The first element echoes the request's startTime, so an observer can drop a result from an
     * older window that finishes after a newer one.
     */
    val weightData = MutableLiveData<Pair<Long, List<HealthData>>>()
    val weightStatisticsData = MutableLiveData<Pair<Long, List<HealthData>>>()
    val weightChangeData = MutableLiveData<List<HealthData>>()
    val stepData = MutableLiveData<List<HealthData>>()

    fun requestWeight(startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val config = HealthConfig.Builder(10011)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setLimit(1)
                .build()
            val data = HiDataManager.queryData(config)
            // postValue is needed off the main thread, and if several posts land before delivery,
            // observers see only the last.
            weightData.postValue(Pair(startTime, data))
        }
    }

    /**
     * flagTime is only echoed back in the posted pair, while the query uses startTime and endTime.
     */
    fun requestWeightStatistics(flagTime: Long, startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val config = HealthConfig.Builder(10011)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setStatistics(true)
                .build()
            val data = HiDataManager.queryData(config)
            weightStatisticsData.postValue(Pair(flagTime,data))
        }

    }

    /**
     * Runs the same query as requestWeightStatistics but posts the bare list, so results can't be
     * matched to their window.
     */
    fun requestWeighChange(startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val config = HealthConfig.Builder(10011)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setStatistics(true)
                .build()
            val data = HiDataManager.queryData(config)
            weightChangeData.postValue(data)
        }
    }

    fun requestStep(startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val config = HealthConfig.Builder(10000)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .build()
            val data = HiDataManager.queryData(config)
            stepData.postValue(data)
        }
    }
}
