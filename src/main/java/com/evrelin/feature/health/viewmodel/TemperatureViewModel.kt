/*
 * Reads body temperature data of health type 10007 from HiDataManager on the IO dispatcher, either
 * as raw points or as statistics for a time range. Each result goes to its own LiveData, paired
 * with a tag time so observers can match it to the request that produced it.
 */
package com.evrelin.feature.health.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrelin.commponent.module.data.HealthConfig
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HiDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TemperatureViewModel : HealthBaseViewModel() {
    val temperaTureData = MutableLiveData<Pair<Long, List<HealthData>>>()
    val temperaTureStatisticsData = MutableLiveData<Pair<Long, List<HealthData>>>()

    fun requestTemperature(startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val builder = HealthConfig.Builder(10007)
                .setStartTime(startTime).setEndTime(endTime).build()
            val data = HiDataManager.queryData(builder)
            // postValue is needed because this runs on a background thread. Launches may finish in
            // any order, and startTime identifies the range.
            temperaTureData.postValue(Pair(startTime, data))
        }

    }

    /**
     * flagTime is not used in the query. It only tags the posted result, while startTime and
     * endTime bound the statistics query.
     */
    fun requestTemperatureStatistics(flagTime: Long,startTime: Long, endTime: Long) {
        viewModelScope.launch (Dispatchers.IO){
            val builder =
                HealthConfig.Builder(10007).setStartTime(startTime)
                    .setEndTime(endTime).setStatistics(true).build()
            val data = HiDataManager.queryData(builder)
            temperaTureStatisticsData.postValue(Pair(flagTime,data))
        }


    }


}
