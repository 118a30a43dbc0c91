/*
 * Runs blood glucose queries against HiDataManager on the IO dispatcher and publishes the results
 * through LiveData fields for observers. Each request builds a HealthConfig for the same data
 * code, 10004, over a time window. Range results are paired with a Long key so an observer can
 * tell which request a list answers. The typed lookup narrows one day to at most one record, or
 * null.
 */
package com.evrelin.feature.health.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrelin.common.utils.DateUtil
import com.evrelin.commponent.module.data.HealthConfig
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HiDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BloodGlucoseViewModel : HealthBaseViewModel() {

    /**
     * Pairs the query window's startTime with the records returned for it.
     */
    val bloodGlucoseData = MutableLiveData<Pair<Long, List<HealthData>>>()
    /**
     * Keyed by the caller's flagTime, not by the start of the query window.
     */
    val bloodGlucoseStatisticsData = MutableLiveData<Pair<Long, List<HealthData>>>()

    val typeBloodGlucoseData = MutableLiveData<HealthData?>()

    fun requestBloodGlucose(startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val config = HealthConfig.Builder(10004)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .build()
            val data = HiDataManager.queryData(config)
            // postValue is needed because this runs on an IO thread; if several posts land before
            // the main thread handles them, observers may see only the latest pair.
            bloodGlucoseData.postValue(Pair(startTime, data))
        }
    }

    fun requestBloodGlucoseStatistics(flagTime: Long, startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val config = HealthConfig.Builder(10004)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setStatistics(true)
                .build()
            val data = HiDataManager.queryData(config)
            bloodGlucoseStatisticsData.postValue(Pair(flagTime, data))
        }
    }

    fun requestTypeBloodGlucose(time: Long, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The window covers the whole day containing time, as DateUtil defines that day's
            // start and end.
            val startTime = DateUtil.getDayStartTime(time)
            val endTime = DateUtil.getDayEndTime(time)
            val config = HealthConfig.Builder(10004)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .build()
            val data = HiDataManager.queryData(config)
            data.forEach {
                if (it.getValue("value_bs_time_type") == type) {
                    // Type 1 is never reported as a match
                    if (type != 1) {
                        typeBloodGlucoseData.postValue(it)
                        // Leaving the coroutine here makes the first matching record win and skips
                        // the trailing null post.
                        return@launch
                    }
                }
            }
            // Reached when no record on that day has the requested type, or when type is 1.
            typeBloodGlucoseData.postValue(null)
        }
    }

}
