/*
 * Fetches records of type 10006 as plain and as statistics queries, each posted from an IO
 * coroutine with a Long key, and maps an average fatigue score to a label string.
 */
package com.evrelin.feature.health.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrelin.commponent.module.data.HealthConfig
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HiDataManager
import com.evrelin.feature.health.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FatigueViewModel : HealthBaseViewModel() {

    val fatigueData = MutableLiveData<Pair<Long, List<HealthData>>>()
    fun requestFatigue(startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val healthConfig = HealthConfig.Builder(10006)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .build()
            val data = HiDataManager.queryData(healthConfig)
            // Keyed by startTime so observers can match the list to the window they asked for.
            fatigueData.postValue(Pair(startTime, data))
        }
    }



    val fatigueStatisticsData = MutableLiveData<Pair<Long, List<HealthData>>>()
    fun requestFatigueStatistics(flagTime: Long, startTime: Long, endTime: Long) {

        viewModelScope.launch(Dispatchers.IO) {
            val healthConfig = HealthConfig.Builder(10006)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setStatistics(true)
                .build()
            val data = HiDataManager.queryData(healthConfig)
            // Keyed by flagTime, which the caller picks apart from the query window.
            fatigueStatisticsData.postValue(Pair(flagTime, data))
        }
    }

    /**
     * Picks a string resource from four bands covering 1 to 100, e.g. 45 falls in 30..59 and
     * returns R.string.home_zhengchang; zero, negative scores and anything above 100 return an
     * empty string.
     */
    fun getStateText(context: Context, avgFatigue: Int): String {
        return when (avgFatigue) {
            in 1..29 -> context.getString(R.string.pilao_qingsong)
            in 30..59 -> context.getString(R.string.home_zhengchang)
            in 60..79 -> context.getString(R.string.pilao_zhongdeng)
            in 80..100 -> context.getString(R.string.mianyili_piangao)
            else -> ""
        }
    }
}
