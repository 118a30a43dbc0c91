/*
 * Shared parent of the health view models that publishes the days holding data as second-based
 * timestamps in dayListData. chartType 0 asks HiDataManager for the day list directly; any other
 * value runs a month statistics query and turns each detail entry into a day timestamp through
 * convertDataDay.
 */
package com.evrelin.feature.health.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CollectionUtils
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.utils.DateUtil
import com.evrelin.commponent.module.data.HealthConfig
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HiDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

open class HealthBaseViewModel : BaseViewModel() {
    val dayListData: MutableLiveData<List<Long>> = MutableLiveData()

    fun queryDataDay(time: Long, chartType: Int, dataType: Int, mac: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            if (chartType == 0) {
                // A null mac is passed on as an empty string.
                val dayList = HiDataManager.queryDataDay(dataType,time,mac ?: "")
                dayListData.postValue(dayList)
                return@launch
            }
            val startTime = DateUtil.getFirstDayOfMonth(time)
            val endTime = DateUtil.getEndDayOfMonth(time)
            val healthConfig = HealthConfig.Builder(dataType)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setStatistics(true)
                .build()
            val data = HiDataManager.queryData(healthConfig)
            dayListData.postValue(convertDataDay(startTime, data))
        }
    }

    internal fun convertDataDay(startTime: Long, healthData: List<HealthData>): List<Long> {
        val list = mutableListOf<Long>()
        // Only the first HealthData's detailList is read; an empty input or detail list gives an
        // empty result.
        if (CollectionUtils.isEmpty(healthData)) return list
        val detailList = healthData[0].detailList
        if (CollectionUtils.isEmpty(detailList)) return list
        val calendar = Calendar.getInstance()
        //时间以秒为单位，Calendar 需要毫秒
        calendar.timeInMillis = startTime * 1000
        detailList.forEach {
            // position becomes the day of month and startTime's time of day is kept, e.g. position
            // 15 gives the 15th of startTime's month; the default lenient Calendar rolls a day
            // past month end into the next month.
            calendar[Calendar.DAY_OF_MONTH] = it.position
            list.add(calendar.timeInMillis / 1000)
        }
        return list
    }
}
