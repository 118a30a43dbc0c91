/*
 * Builds display rows for health history screens from locally stored records fetched through
 * HiDataManager, and publishes them through three LiveData fields. Each request method runs its
 * query and formatting on the IO dispatcher in viewModelScope and hands the finished list over
 * with postValue, which is the LiveData call allowed off the main thread. requestStatistLocalData
 * yields the period timestamps used as section titles. requestStatistDetailLocalData is then
 * called with a title's position and time range to fill that section with per-day summaries.
 * requestHealthWarnData stands alone and returns month sections that already hold every record.
 */
package com.evrelin.feature.health.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.NumberUtils
import com.evrelin.common.work.BloodGlucoseHelp
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commponent.module.data.HealthConfig
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HiDataManager
import com.evrelin.commponent.module.health.StepHelp
import com.evrelin.feature.health.R
import com.evrelin.feature.health.bean.HealthTotalContentBean
import com.evrelin.feature.health.bean.HealthTotalTitleBean
import com.evrelin.feature.health.bloodGlucose.BSTimeTypeHelp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Health data is identified by numeric type codes; the statistic codes 20013, 20014 and 20016
 * query the same stored type 10000 records and differ only in how each day is summarised.
 */
class HealthTotalViewModel : BaseViewModel() {
    /**
     * Carries the requested type code, the load-more flag and the deduplicated title rows; the
     * type is the one passed in, not the remapped query type, so observers can match it to their
     * request.
     */
    val healthStatistLivaData = MutableLiveData<Triple<Int, Boolean, MutableList<HealthTotalTitleBean>>>()
    /**
     * Carries the requested type code, the title position given by the caller and the day rows, so
     * the observer can attach the rows to the section they were requested for.
     */
    val healthStatistDetailLivaData = MutableLiveData<Triple<Int, Int, MutableList<HealthTotalContentBean>>>()

    /**
     * Month sections built by requestHealthWarnData, each with its formatted records in
     * detailList; an empty list is posted when nothing is stored.
     */
    val healthWarnStatistLivaData = MutableLiveData<MutableList<HealthTotalTitleBean>>()

    var requestTimeStamp = 0L

    /**
     * Reads every stored record of healthType up to now, groups the records by calendar month and
     * formats one detail row per record, with value and unit text chosen by the type code.
     */
    fun requestHealthWarnData(context: Context, healthType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Times are in seconds, as the division of currentTimeMillis here and the
            // multiplication by 1000 before formatting show; a start of 0 covers all stored
            // history.
            val healthConfig = HealthConfig.Builder(healthType)
                .setStartTime(0)
                .setEndTime(System.currentTimeMillis() / 1000)
                .setIsDesc(true)
                .setQueryOss(false).build()
            val healthDatas = HiDataManager.queryData(healthConfig)
            if (healthDatas.isNullOrEmpty()) {
                healthWarnStatistLivaData.postValue(mutableListOf())
                return@launch
            }
            val result = mutableListOf<HealthTotalTitleBean>()
            // groupBy keeps groups in the order their first record appears, so with the descending
            // query the first group is the month of the first returned record.
            val keyMap = healthDatas.groupBy { DateUtil.getFirstDayOfMonth(it.time) }
            for (entry in keyMap) {
                val titleBean = HealthTotalTitleBean()
                titleBean.isExpanded = false
                titleBean.timeStamp = entry.key
                val detailList = mutableListOf<HealthTotalContentBean>()
                for (healthData in entry.value) {
                    val detailBean = HealthTotalContentBean()
                    // Type codes not listed here leave value unset, but the row still gets its
                    // time fields and is added.
                    when (healthType) {
                        20002 -> {
                            // Reads the two named integer fields, so a reading of 120 and 80
                            // becomes "120/80mmHg".
                            detailBean.value = "${(healthData.getValue("value_systolic"))}/" +
                                    "${healthData.getValue("value_diastolic")}mmHg"
                        }

                        20007, 20008 -> {
                            // Temperature unit 0 shows the stored value with ℃; any other setting
                            // converts it with cToF and shows ℉.
                            if (UserDao.getTemperatureUnit() == 0)
                                detailBean.value = "${healthData.valueF}℃"
                            else
                                detailBean.value =
                                    "${UnitConvertUtils.cToF(healthData.valueF.toFloat())}℉"
                        }

                        20003 -> {
                            detailBean.value = "${healthData.value}%"
                        }

                        10012, 10013, 20009, 20010 -> {
                            detailBean.value = "${healthData.value}" +
                                    context.getString(R.string.qinyou_cifenzhong)
                        }

                        20004, 20005 -> {
                            val bloodSugarValue = healthData.valueF
                            var timeType = healthData.getValue("value_bs_time_type")
                            // A time type of 0 is treated as 1 before it is used both to classify
                            // the reading and to look up its label, so records without a stored
                            // time type still get a level and a label.
                            if (timeType == 0)
                                timeType = 1
                            detailBean.valueDesc = getLevelStr(context,
                                BloodGlucoseHelp.getBloodGlucoseType(
                                    bloodSugarValue.toFloat(),
                                    timeType
                                )
                            ) +
                                    " ${BSTimeTypeHelp.getTimeTypeStr(context, timeType)}"
                            // The reading is formatted to one decimal place by
                            // NumberUtils.formatNumber and suffixed with mmol/L.
                            detailBean.value =
                                NumberUtils.formatNumber(bloodSugarValue.toFloat(), 1).toString() + "mmol/L"
                        }

                        20006 -> {
                            detailBean.value = "${healthData.value}"
                        }

                        20011, 20012 -> {
                            // The number is printed as stored; only the unit string follows
                            // UnitConvertUtils.getUnit(), with 1 selecting
                            // R.string.tizhong_gongjin and any other value R.string.lb.
                            detailBean.value = "${healthData.valueF}" +
                                    context.getString(if (UnitConvertUtils.getUnit() == 1)
                                        R.string.tizhong_gongjin else R.string.lb)
                        }
                    }
                    detailBean.timeStamp = healthData.time
                    // Seconds are scaled to milliseconds for formatting as month/day hour:minute.
                    detailBean.timeContent =
                        DateUtil.toString(healthData.time * 1000, "MM/dd HH:mm")
                    detailList.add(detailBean)
                }
                titleBean.detailList = detailList
                result.add(titleBean)
            }

            // Only the first section starts expanded; every other title was created collapsed
            // above.
            if (result.isNotEmpty())
                result[0].isExpanded = true
            healthWarnStatistLivaData.postValue(result)
        }
    }

    /**
     * Lists the period timestamps that have records of the type from startTime on, as returned by
     * queryDataMonth, and posts them as title rows; isLoadMore is only passed through, for the
     * observer to choose between appending and replacing.
     */
    fun requestStatistLocalData(healthType: Int, startTime: Long, isLoadMore: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // statistic types 20013, 20014 and 20016 are read from type 10000 records
            var realType = healthType
            if (realType == 20013 || realType == 20014 || realType == 20016) {
                realType = 10000
            }
            // Only type 10005 queries are narrowed to the current device's MAC; other types pass
            // an empty string.
            var sleepMac = ""
            if (realType == 10005) {
                sleepMac = DeviceDao.getCurrentDeviceMac()
            }
            val timeStampList = HiDataManager.queryDataMonth(realType, startTime, sleepMac)
            val items = mutableListOf<HealthTotalTitleBean>()
            if (!timeStampList.isNullOrEmpty()) {
                for (i in timeStampList.indices) {
                    val item = HealthTotalTitleBean()
                    item.timeStamp = timeStampList[i]
                    items.add(item)
                }
            }
            //移除重复数据
            val seenTimeStamps = mutableSetOf<Long>()
            val list = mutableListOf<HealthTotalTitleBean>()
            for (item in items) {
                val timeStamp = item.timeStamp
                // Set.add returns false for a timestamp already seen, so only the first occurrence
                // is kept and the original order is preserved; for example 100, 90, 100 yields
                // 100, 90.
                if (seenTimeStamps.add(timeStamp)) {
                    list.add(item)
                }
            }
            healthStatistLivaData.postValue(Triple(healthType, isLoadMore, list))
        }
    }


    /**
     * Maps the level code from BloodGlucoseHelp.getBloodGlucoseType to a label: codes 1 and 2 have
     * their own strings, and every other code falls back to the third.
     */
    private fun getLevelStr(context: Context, bloodSugarType: Int): String {
        return when (bloodSugarType) {
            1 -> context.getString(R.string.tiwen_piandi)
            2 -> context.getString(R.string.mianyili_piangao)
            else -> context.getString(R.string.xueyang_zhengchang)
        }
    }


    /**
     * Loads records of one type between startTime and endTime, groups them by day and turns each
     * day into one summary row, except that 10004 adds one row per record and 10005 one row per
     * device. The list is posted newest first together with the caller's position.
     */
    fun requestStatistDetailLocalData(
        context: Context,
        position: Int,
        healthType: Int,
        startTime: Long,
        endTime: Long
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // statistic types 20013, 20014 and 20016 are read from type 10000 records
            var realType = healthType
            if (realType == 20013 || realType == 20014 || realType == 20016) {
                realType = 10000
            }
            // When the MAC is empty or null, setMac is skipped and the query carries no MAC
            // filter.
            var sleepMac: String? = ""
            if (realType == 10005) {
                sleepMac = DeviceDao.getCurrentDeviceMac()
            }
            val healthConfig =
                HealthConfig.Builder(realType).setStartTime(startTime).setEndTime(endTime)
                    .setIsDesc(true)
                    .setQueryOss(false).setStatistics(false)
            if (!TextUtils.isEmpty(sleepMac)) {
                healthConfig.setMac(sleepMac)
            }
            val request = healthConfig.build()

            val list = HiDataManager.queryData(request)
            val result = mutableListOf<HealthTotalContentBean>()
            if (!list.isNullOrEmpty()) {
                // Type 10005 records are keyed to a night: a record before 12:00 counts for the
                // previous day's start. A record at 03:00 on the 5th and one at 23:00 on the 4th
                // both get the 4th's start time. Other types are keyed by DateUtil.getDay.
                val keyMap: Map<Number, List<HealthData>> = list.groupBy {
                    if (healthType == 10005) {
                        //如果小于12点
                        if (DateUtil.getHour(it.time) < 12) {
                            // addDay works on milliseconds here, so the day start is scaled up
                            // before one day is subtracted and scaled back to seconds afterwards.
                            DateUtil.addDay(DateUtil.getDayStartTime(it.time) * 1000L, -1) / 1000L
                        } else {
                            DateUtil.getDayStartTime(it.time)
                        }
                    } else {
                        DateUtil.getDay(it.time)
                    }
                }
                for (entry in keyMap) {
                    // content stays null when a branch adds its own rows or finds nothing to show,
                    // and the shared step at the end then skips this day.
                    var content: HealthTotalContentBean? = null
                    when (healthType) {
                        10000 -> {
                            content = HealthTotalContentBean()
                            var step = 0
                            // Within each hour only the largest value_step_shallow counts, and the
                            // hourly maxima are summed: readings 120 and 300 in hour 9 plus 50 in
                            // hour 10 give 350.
                            val keyMapHour = entry.value.groupBy { DateUtil.getHour(it.time) }
                            for (hourEntry in keyMapHour) {
                                step += hourEntry.value.maxOf {
                                    it.getValue("value_step_shallow")
                                }
                            }
                            content.value = "${step}" + context.getString(R.string.set_bu)
                        }

                        10001, 10008 -> {
                            content = HealthTotalContentBean()
                            // Shows the day's lowest and highest value, e.g. "58 - 96", followed
                            // by the unit string.
                            content.value =
                                "${(entry.value.minOf { it.value })} - ${entry.value.maxOf { it.value }}" +
                                        context.getString(R.string.qinyou_cifenzhong)
                        }

                        10006 -> {
                            content = HealthTotalContentBean()
                            content.value =
                                "${(entry.value.minOf { it.value })} - ${entry.value.maxOf { it.value }}"
                        }

                        10003 -> {
                            content = HealthTotalContentBean()
                            content.value =
                                "${(entry.value.minOf { it.value })} - ${entry.value.maxOf { it.value }}%"
                        }

                        10007 -> {
                            content = HealthTotalContentBean()
                            if (UserDao.getTemperatureUnit() == 0)
                                // Same unit rule as for single readings: 0 keeps ℃; otherwise each
                                // value goes through cToF before the minimum and maximum are
                                // taken.
                                content.value = "${
                                    (entry.value.minOf { it.valueF })
                                } - ${entry.value.maxOf { it.valueF }}℃"
                            else
                                content.value =
                                    "${
                                        (entry.value.minOf {
                                            UnitConvertUtils.cToF(it.valueF.toFloat())
                                        })
                                    } - ${
                                        entry.value.maxOf { UnitConvertUtils.cToF(it.valueF.toFloat()) }
                                    }℉"

                        }

                        10004 -> {
                            // Each reading becomes its own row with its own time and level, so
                            // these days are not summarised; the rows go straight into result.
                            for (healthData in entry.value) {
                                val bloodSugarContent = HealthTotalContentBean()
                                val bloodSugarValue = healthData.valueF
                                var timeType = healthData.getValue("value_bs_time_type")
                                if (timeType == 0)
                                    timeType = 1
                                val bloodSugarType = BloodGlucoseHelp.getBloodGlucoseType(
                                    bloodSugarValue.toFloat(),
                                    timeType
                                )
                                bloodSugarContent.value =
                                    NumberUtils.formatNumber(bloodSugarValue.toFloat(), 1).toString() + "mmol/L"
                                bloodSugarContent.timeStamp = healthData.time
                                bloodSugarContent.timeContent =
                                    DateUtil.toString(healthData.time * 1000, "MM/dd HH:mm")
                                bloodSugarContent.valueDesc =
                                    getLevelStr(context, bloodSugarType) + " ${
                                        BSTimeTypeHelp.getTimeTypeStr(
                                            context,
                                            timeType
                                        )
                                    }"

                                result.add(bloodSugarContent)
                            }
                        }

                        10002 -> {
                            content = HealthTotalContentBean()
                            // Minimum systolic and minimum diastolic are taken separately, as are
                            // the maxima, so the two halves of a pair may come from different
                            // readings.
                            content.value = "${
                                (entry.value.minOf { it.getValue("value_systolic") })
                            }/${
                                (entry.value.minOf { it.getValue("value_diastolic") })
                            } - ${
                                (entry.value.maxOf { it.getValue("value_systolic") })
                            }/" +
                                    "${
                                        entry.value.maxOf { it.getValue("value_diastolic") }
                                    }mmHg"
                        }

                        10005 -> {
                            // Within one night the records are split by device MAC, so each device
                            // gets its own row.
                            val macGroups = entry.value.groupBy {
                                it.mac
                            }
                            for (dataMap in macGroups) {
                                //计算总睡眠时长
                                val sleepContent = HealthTotalContentBean()
                                // value_duration is summed and split by division and remainder by
                                // 60: a total of 430 gives 7, then the hour string, then 10, then
                                // the min string. A night totalling 0 or less gets no row.
                                var duration = 0
                                dataMap.value.forEach {
                                    duration += it.getValue("value_duration")
                                }
                                //有睡眠时长
                                if (duration > 0) {
                                    val hours = duration / 60
                                    val minutes = duration % 60
                                    sleepContent.value = "${hours}${
                                        context.getString(R.string.hour)
                                    }${minutes}${
                                        context.getString(R.string.min)
                                    }"
                                    // The row time is the night key, already in seconds, formatted
                                    // as month/day only.
                                    sleepContent.timeStamp = entry.key.toLong()
                                    sleepContent.timeContent =
                                        DateUtil.toString(entry.key.toLong() * 1000, "MM/dd")
                                    sleepContent.mac = dataMap.key
                                    result.add(sleepContent)
                                }

                            }
                        }

                        20013 -> {
                            // The branches 20013, 20014 and 20016 call the same helper on the
                            // day's records and read its second, first and third element in turn;
                            // each adds a row only when that element is above 0.
                            val activeResult = StepHelp.getActiveDurationAndTimeAndKcal(entry.value)
                            val activeTimes = activeResult.second
                            if (activeTimes > 0) {
                                content = HealthTotalContentBean()
                                content.value = context.getString(R.string.heart_times,
                                    activeTimes.toString())
                            }
                        }

                        20014 -> {
                            val activeResult = StepHelp.getActiveDurationAndTimeAndKcal(entry.value)
                            val activeStrength = activeResult.first
                            // The first element, the summed strength, is a plain number. The row
                            // is added only when it is above 0.
                            if (activeStrength > 0) {
                                content = HealthTotalContentBean()
                                content.value = "$activeStrength"
                            }
                        }

                        20016 -> {
                            val activeResult = StepHelp.getActiveDurationAndTimeAndKcal(entry.value)
                            val activeKcal = activeResult.third
                            if (activeKcal > 0) {
                                content = HealthTotalContentBean()
                                content.value = "$activeKcal" + context.getString(R.string.home_qianka)
                            }
                        }

                        10010 -> {
                            content = HealthTotalContentBean()
                            // Shows only the day's first record, not a range.
                            content.value =
                                "${entry.value[0].value}MET-min"
                        }

                        10011 -> {
                            content = HealthTotalContentBean()
                            content.value =
                                "${entry.value.minOf { it.valueF }} - ${entry.value.maxOf { it.valueF }}" +
                                        context.getString(if (UnitConvertUtils.getUnit() == 1)
                                            R.string.tizhong_gongjin else R.string.lb)
                        }
                    }
                    if (content != null) {
                        // Summary rows are stamped with the start of the day of the day's first
                        // record, which is what the final sort orders by.
                        content.timeStamp = DateUtil.getDayStartTime(entry.value[0].time)
                        // The empty check keeps any time text already set; otherwise the day is
                        // formatted as month/day.
                        if (TextUtils.isEmpty(content.timeContent)) {
                            content.timeContent =
                                DateUtil.toString(entry.value[0].time * 1000, "MM/dd")
                        }

                        result.add(content)
                    }
                }
            }
            if (result.isNotEmpty() && result.size > 1) {
                // Rows are ordered newest first; per-record blood glucose rows sort by their own
                // record time among the day rows.
                result.sortByDescending { it.timeStamp }
            }
            // The list is posted even when empty, so the observer can still update the section at
            // position.
            healthStatistDetailLivaData.postValue(Triple(healthType, position, result))

        }
    }

}
