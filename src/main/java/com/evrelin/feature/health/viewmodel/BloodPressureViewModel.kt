/*
 * Queries blood pressure records from HiDataManager on the IO dispatcher and publishes them
 * through two LiveData fields. Both overloads of requestBloodPressure build a HealthConfig for
 * data code 10002 over the given window. The three-argument form also enables statistics and tags
 * its result with flagTime instead of startTime.
 */
package com.evrelin.feature.health.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrelin.commponent.module.data.HealthConfig
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HiDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BloodPressureViewModel : HealthBaseViewModel() {

    val bloodPressureData = MutableLiveData<Pair<Long, List<HealthData>>>()
    /**
     * Filled only by the three-argument overload and keyed by its flagTime.
     */
    val bloodPressureStatisticsData = MutableLiveData<Pair<Long, List<HealthData>>>()

    fun requestBloodPressure(startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val config = HealthConfig.Builder(10002)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .build()
            val data = HiDataManager.queryData(config)
            // The first element is the query's startTime, so observers can match a result to its
            // window.
            bloodPressureData.postValue(Pair(startTime, data))
        }
    }

    fun requestBloodPressure(flagTime: Long, startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val config = HealthConfig.Builder(10002)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setStatistics(true)
                .build()
            val data = HiDataManager.queryData(config)
            bloodPressureStatisticsData.postValue(Pair(flagTime, data))
        }
    }

}
