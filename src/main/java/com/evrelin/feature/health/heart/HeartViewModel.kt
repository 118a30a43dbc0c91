package com.evrelin.feature.health.heart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrelin.commponent.module.data.HealthConfig
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HiDataManager
import com.evrelin.feature.health.viewmodel.HealthBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Heart rate screens (HeartActivity, HeartDayFragment, HeartStatisticsFragment). Heart rate is data
 * type 10001; the watch's too-high and too-low warnings are 10013 and 10012. Times are in seconds.
 */
class HeartViewModel : HealthBaseViewModel() {
    //心率
    val heartData = MutableLiveData<List<HealthData>>()

    /** The latest too-high warning; nothing is posted while there is none. */
    val heartHighData = MutableLiveData<HealthData>()

    /** The latest too-low warning; nothing is posted while there is none. */
    val heartLowData = MutableLiveData<HealthData>()

    /**
     * flagTime is passed back unchanged in the Pair so the observer can tell which request a
     * result answers.
     */
    val heartStatisticsData = MutableLiveData<Pair<Long, List<HealthData>>>()

    fun requestHeart(startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val healthConfig = HealthConfig.Builder(TYPE_HEART)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .build()
            heartData.postValue(HiDataManager.queryData(healthConfig))
        }
    }

    fun requestHeartStatistics(flagTime: Long, startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val healthConfig = HealthConfig.Builder(TYPE_HEART)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setStatistics(true)
                .build()
            heartStatisticsData.postValue(Pair(flagTime, HiDataManager.queryData(healthConfig)))
        }
    }

    fun requestHeartHigh() {
        requestLatest(TYPE_HEART_HIGH, heartHighData)
    }

    fun requestHeartLow() {
        requestLatest(TYPE_HEART_LOW, heartLowData)
    }

    /**
     * Fetches the warnings of the period from the cloud into the local store, then reloads the
     * latest high and low warnings.
     */
    fun requestHeartWarnData(startTime: Long, endTime: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            for (type in intArrayOf(TYPE_HEART_HIGH, TYPE_HEART_LOW)) {
                HiDataManager.downloadOssData(startTime, endTime, type)
            }
            requestHeartHigh()
            requestHeartLow()
        }
    }

    private fun requestLatest(type: Int, liveData: MutableLiveData<HealthData>) {
        viewModelScope.launch(Dispatchers.IO) {
            // All stored warnings up to now, newest first; the cloud files are fetched separately
            // by requestHeartWarnData.
            val healthConfig = HealthConfig.Builder(type, 0, System.currentTimeMillis() / 1000)
                .setQueryOss(false)
                .setIsDesc(true)
                .setLimit(1)
                .build()
            val data = HiDataManager.queryData(healthConfig)
            if (data.isNotEmpty()) {
                liveData.postValue(data[0])
            }
        }
    }

    companion object {
        private const val TYPE_HEART = 10001
        private const val TYPE_HEART_HIGH = 10013
        private const val TYPE_HEART_LOW = 10012
    }
}
