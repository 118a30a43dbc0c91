/*
 * Queries HiDataManager for health records of type 10008 over a time window and publishes them on
 * two LiveData fields, one for plain records and one for statistics. Each request runs on
 * Dispatchers.IO in viewModelScope and hands its result over with postValue, since it is produced
 * off the main thread.
 */
package com.evrelin.feature.health.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrelin.commponent.module.data.HealthConfig
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HiDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BreatheViewModel : HealthBaseViewModel() {
    //呼吸
    val breatheData = MutableLiveData<Pair<Long, List<HealthData>>>()
    fun requestBreathe(startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val healthConfig = HealthConfig.Builder(10008)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .build()
            val data = HiDataManager.queryData(healthConfig)
            // Keyed by startTime so observers can tell which window a list belongs to.
            breatheData.postValue(Pair(startTime, data))
        }
    }


    val breatheStatisticsData = MutableLiveData<Pair<Long, List<HealthData>>>()
    fun requestBreatheStatistics(flagTime: Long, startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val healthConfig = HealthConfig.Builder(10008)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setStatistics(true)
                .build()
            val data = HiDataManager.queryData(healthConfig)
            // Keyed by the caller's flagTime instead of startTime.
            breatheStatisticsData.postValue(Pair(flagTime,data))
        }
    }

}
