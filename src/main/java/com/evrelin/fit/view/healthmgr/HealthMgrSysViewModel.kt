/*
 * Builds the health management page URL from the newest locally stored health records and posts it
 * to healthManagementParamsLiveData. For each data type, in a fixed order,
 * requestHealthManagementParams queries the latest record. For steps it widens the query to that
 * record's day, and for sleep to a noon-to-noon window. getHealthLastData then appends that type's
 * parameters to one shared StringBuffer. The finished string is posted on success and an empty
 * string on error.
 */
package com.evrelin.fit.view.healthmgr

import androidx.lifecycle.MutableLiveData

import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.host.H5Host
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.HealthUtils
import com.evrelin.commponent.ServiceManager
import com.evrelin.module.data.entity.HealthEntity
import com.evrelin.module.data.handler.SleepHandler
import com.evrelin.module.data.handler.StepHandler
import com.evrelin.module.data.sync.HealthDataDaoManager

class HealthMgrSysViewModel : BaseViewModel() {

    /**
     * Holds the finished URL, or an empty string if building it failed.
     */
    val healthManagementParamsLiveData: MutableLiveData<String> = MutableLiveData()

    fun requestHealthManagementParams() {
        // The URL is posted only after every type has been appended; if the block fails, the error
        // handler posts an empty string instead.
        launchGo(block = {
            //运动、睡眠、心率、血压、血氧、血糖、压力
            val dataTypes = arrayListOf(
                10000,
                10005,
                10001,
                10002,
                10003,
                10004,
                10006
            )
            val url = StringBuffer()
            url.append(H5Host.getHealthMgrUrl())
            url.append("&").append("appTime=").append(System.currentTimeMillis() / 1000)
            dataTypes.forEachIndexed { _, dataType ->
                val mac = if (dataType == 10005) {
                    // Only the type handled as sleep (10005) is filtered by the connected device's
                    // MAC; every other type passes an empty string.
                    ServiceManager.getDeviceService().getConnectingMac()
                } else {
                    ""
                }
                // This query spans from 0 up to now; its first element becomes lastHealthEntity
                // below and anchors the wider queries.
                var dataList = HealthDataDaoManager.queryHealthData(
                    dataType,
                    0,
                    System.currentTimeMillis() / 1000,
                    mac,
                    true,
                    1
                )
                LogUtils.e(getTAG(), "lastDataList = $dataList")
                // With no record the type still gets its parameters, with zero values, and
                // return@forEachIndexed moves on to the next type.
                if (dataList.isEmpty()) {
                    getHealthLastData(url, dataType, dataList)
                    return@forEachIndexed
                }
                val lastHealthEntity = dataList[0]
                // For steps, all records of the day holding lastHealthEntity are reloaded and
                // passed through StepHandler before the intensity is summed.
                if (dataType == 10000) {
                    //处理步数
                    dataList = StepHandler.handlerCalculateStepData(
                        HealthDataDaoManager.queryHealthData(
                            dataType,
                            DateUtil.getDayStartTime(lastHealthEntity.time),
                            DateUtil.getDayEndTime(lastHealthEntity.time),
                            mac,
                            true,
                            0
                        )
                    )
                } else if (dataType == 10005) {
                    // 查询区间：前一天12时 - 后一天12时
                    val afterNooTime =
                        if (DateUtil.getHour(lastHealthEntity.time) < 12) {
                            //最后一条数据在中午12时之前，算今天的睡眠数据
                            DateUtil.getDayStartTime(lastHealthEntity.time)
                        } else {
                            //算明天的睡眠数据
                            DateUtil.getDayStartTime(lastHealthEntity.time).let {
                                // The day start is converted to milliseconds for addDay and back
                                // to seconds. Example: a last record at 15:00 on day D gives the
                                // start of D+1; one at 09:00 gives the start of D.
                                DateUtil.addDay(it * 1000, 1) / 1000
                            }
                        }
                    // The window runs from the anchor day's start minus 43200 s (12 hours) to its
                    // end plus 12 hours. For anchor day D that is noon of D-1 to about noon of
                    // D+1, so a night crossing midnight falls in one list.
                    dataList = HealthDataDaoManager.queryHealthData(
                        dataType,
                        DateUtil.getDayStartTime(afterNooTime)
                                - 43200,
                        DateUtil.getDayEndTime(afterNooTime)
                                + 43200,
                        mac,
                        true,
                        0
                    )
                }
                // Types other than steps and sleep pass along the single record from the first
                // query.
                getHealthLastData(url, dataType, dataList)
            }
            healthManagementParamsLiveData.postValue(url.toString())
        }, error = {
            healthManagementParamsLiveData.postValue("")
        }, complete = {
        }, isShowDialog = true)
    }

    /**
     * Appends one data type's parameters to sb, reading values through HealthDataDaoManager; an
     * empty list yields zeros for every parameter, and an unlisted type appends nothing.
     */
    private fun getHealthLastData(
        sb: StringBuffer,
        dataType: Int,
        dataList: List<HealthEntity>
    ) {
        when (dataType) {
            10000 -> {
                var intensity = 0
                if (dataList.isNotEmpty()) {
                    // Intensity is summed per hour of day: the largest value_total_strength in
                    // each hour is kept and those maxima are added. Example: hour 8 holding 3 and
                    // 5 plus hour 9 holding 2 gives 5 + 2 = 7.
                    val groupList = dataList.groupBy {
                        DateUtil.getHour(it.time)
                    }
                    for ((_, list) in groupList) {
                        intensity += list.maxOf {
                            HealthDataDaoManager.getValue(
                                it,
                                "value_total_strength"
                            )
                        }
                    }
                }
                sb.append("&")
                    .append("intensity=")
                    .append(
                        intensity
                    )
            }
            10001 -> {
                //1. value 是几就提交几
                //2. 缺省传0
                sb.append("&")
                    .append("heartbeat=")
                    .append(
                        if (dataList.isEmpty()) 0 else HealthDataDaoManager.getValue(
                            dataList[0]
                        )
                    )
                // breathe is derived from the same record's value by HealthUtils.getBreathe, not
                // read from a field of its own.
                sb.append("&")
                    .append("breathe=")
                    .append(
                        if (dataList.isEmpty()) 0 else HealthUtils.getBreathe(
                            HealthDataDaoManager.getValue(dataList[0])
                        )
                    )
            }
            10002 -> {
                //1. systolic 收缩压
                //2. diastolic 舒张压
                //2. 缺省传0
                sb.append("&")
                    .append("diastolic=")
                    .append(
                        if (dataList.isEmpty()) 0 else HealthDataDaoManager.getValue(
                            dataList[0],
                            "value_diastolic"
                        )
                    )
                sb.append("&")
                    .append("systolic=")
                    .append(
                        if (dataList.isEmpty()) 0 else HealthDataDaoManager.getValue(
                            dataList[0],
                            "value_systolic"
                        )
                    )
            }
            10003 -> {
                //1. value 是几就提交几
                //2. 缺省传0
                sb.append("&")
                    .append("oxygen=")
                    .append(
                        if (dataList.isEmpty()) 0 else HealthDataDaoManager.getValue(
                            dataList[0]
                        )
                    )
            }
            10004 -> {
                //1. value 是几就提交几
                //2. 缺省传0
                sb.append("&")
                    .append("glucose=")
                    .append(
                        if (dataList.isEmpty()) 0 else HealthDataDaoManager.getValueF(
                            dataList[0]
                        )
                    )
                // A stored value_bs_time_type of 0 is sent as 1; with no record the parameter is
                // 0.
                sb.append("&")
                    .append("glucoseType=")
                    .append(
                        if (dataList.isEmpty()) 0 else (HealthDataDaoManager.getValue(
                            dataList[0],
                            "value_bs_time_type"
                        ).takeIf { it != 0 } ?: 1)
                    )
            }
            10005 -> {
                var deepSleep = 0
                var lightSleep = 0
                if (dataList.isNotEmpty()) {
                    // Records are sorted by time before SleepHandler groups them into segments.
                    val sortedDataList = dataList.sortedBy { it.time }
                    val sleepList =
                        SleepHandler.handlerSleepGroupData(sortedDataList, false)
                    sleepList.forEach {
                        val sleepType =
                            HealthDataDaoManager.getValue(
                                it,
                                "value_sleep_type"
                            )
                        val duration =
                            HealthDataDaoManager.getValue(
                                it,
                                "value_duration"
                            )
                        // Only types 1 and 2 add their duration; segments of any other type are
                        // left out of the total.
                        if (sleepType == 1) {
                            deepSleep += duration
                        } else if (sleepType == 2) {
                            lightSleep += duration
                        }
                    }
                }
                // Only the combined total is sent; deep and light sleep are not sent separately.
                sb.append("&")
                    .append("sleep=")
                    .append(lightSleep + deepSleep)
            }
            10006 -> {
                //1. value 是几就提交几
                //2. 缺省传0
                sb.append("&")
                    .append("stress=")
                    .append(
                        if (dataList.isEmpty()) 0 else HealthDataDaoManager.getValue(
                            dataList[0]
                        )
                    )
            }
        }
    }
}
