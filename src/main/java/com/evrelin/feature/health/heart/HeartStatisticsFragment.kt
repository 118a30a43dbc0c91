/*
 * Shows heart-rate range statistics for one week, month or year, with arrows and a calendar picker
 * to change the period. initData reads the starting time and period type from the arguments. Every
 * period change runs checkLastTime, refreshTime and refreshData in that order, and refreshData
 * asks HeartViewModel for the range. The heartStatisticsData observer passes only replies for the
 * current mTime to showChartData, which draws one min–max bar per detail item and selects a bar.
 * The highest and lowest cards are filled once, from loadData, and do not follow the selected
 * period.
 */
package com.evrelin.feature.health.heart

import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.BarEntry
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.HealthUtils
import com.evrelin.commonui.chart.BaseBarChart
import com.evrelin.commonui.chart.ChartUtils
import com.evrelin.commonui.chart.data.BarChartData
import com.evrelin.commonui.dialog.calendar.CalendarSelectDialog
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.FragmentHeartStatisticsBinding
import java.util.Calendar

class HeartStatisticsFragment : BaseFragment<HeartViewModel, FragmentHeartStatisticsBinding>() {
    private lateinit var calendarDialog: CalendarSelectDialog
    /**
     * All date helpers that take milliseconds get this value times 1000, and their millisecond
     * results are divided by 1000 before being stored back.
     */
    private var mTime: Long = 0 //秒级时间戳
    private var mType = 0 //周-1、月-2、年-3
    /**
     * Passed unchanged as the data type to both queryDataDay calls, the month-change one and the
     * one in showCalendarDialog.
     */
    private val mDataType = 10001

    override fun initData() {
        super.initData()
        // Both arguments must be supplied by the caller; requireArguments throws if the fragment
        // has no arguments bundle.
        mTime = requireArguments().getLong("lastTime")
        mType = requireArguments().getInt("type")
    }

    override fun initViews() {
        // A date picked in the dialog replaces mTime and goes through the same refresh sequence as
        // the arrow buttons.
        calendarDialog = CalendarSelectDialog(mContext) { time, year, month, day ->
            mTime = time
            checkLastTime(mTime)
            refreshTime()
            refreshData()
        }
        calendarDialog.setMonthChange { year, month ->
            val calendar = Calendar.getInstance()
            // Day 1 is set so that switching month cannot spill into the next one; today being the
            // 31st with February chosen would otherwise roll into March.
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar[Calendar.YEAR] = year
            // The callback month is treated as 1-based, while Calendar.MONTH is 0-based, so March
            // arrives as 3 and is stored as 2.
            calendar[Calendar.MONTH] = month - 1
            // Converts to seconds to match mTime; the returned day list reaches the dialog through
            // the dayListData observer.
            mViewModel.queryDataDay(calendar.timeInMillis / 1000, mType, mDataType)
        }

        initChart()
        mBinding.cardHeartRange.tvTitle.text = mContext.getString(R.string.qinyou_xinlvfanwei)
        mBinding.cardHeartRange.tvValue.text = "--"
        mBinding.cardHeartRange.tvUnit.text = mContext.getString(R.string.heart_unit)

        mBinding.cardHeartHigh.tvTitle.text = mContext.getString(R.string.heart_des_card_high)
        mBinding.cardHeartHigh.tvValue.text = "--"
        mBinding.cardHeartHigh.tvUnit.text = mContext.getString(R.string.heart_unit)

        mBinding.cardHeartLow.tvTitle.text = mContext.getString(R.string.heart_des_card_low)
        mBinding.cardHeartLow.tvValue.text = "--"
        mBinding.cardHeartLow.tvUnit.text = mContext.getString(R.string.heart_unit)


        mBinding.ivLeft.setOnClickListener { preClick() }
        mBinding.ivRight.setOnClickListener { afterClick() }

        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    override fun loadData() {
        super.loadData()
        mViewModel.requestHeartHigh()
        mViewModel.requestHeartLow()
    }

    override fun addObserve() {
        super.addObserve()
        // first is the mTime the request was sent with. A reply for an earlier period, left over
        // after quick paging, no longer matches and is dropped so it cannot overwrite the current
        // chart.
        mViewModel.heartStatisticsData.observe(this) { data: Pair<Long, List<HealthData>> ->
            val time = data.first
            val healthDataList = data.second
            if (time != mTime) {
                return@observe
            }
            showChartData(healthDataList)
        }
        mViewModel.heartHighData.observe(this) { data ->
            mBinding.cardHeartHigh.tvValue.text = if (data.value > 0) {
                data.value.toString()
            } else {
                "--"
            }
        }

        mViewModel.heartLowData.observe(this) { data ->
            mBinding.cardHeartLow.tvValue.text = if (data.value > 0) {
                data.value.toString()
            } else {
                "--"
            }
        }

        mViewModel.dayListData.observe(this) { dayList -> calendarDialog.setSchemeDate(dayList) }
    }

    private fun initChart() {
        // Fixed 0–220 axis; the five labels are evenly spaced at 220 / 5 = 44.
        mBinding.chartView.setValueRange(0f, 220f)
        mBinding.chartView.setCustomLabel(floatArrayOf(0f, 44f, 88f, 132f, 176f, 220f))
        val c = Color.parseColor("#FC3159")
        mBinding.chartView.setIndicatorColor(c)
        mBinding.chartView.setBarColor(Color.parseColor("#FF94A9"))
        mBinding.chartView.setHighlightColor(c)
        mBinding.chartView.setType(mType, mTime)
        mBinding.chartView.setBarType(BaseBarChart.BAR_TYPE_RANGE)
        mBinding.chartView.setSelectListener { index, entry ->
            if (entry.yVals != null && entry.yVals.isNotEmpty()) {
                val minimum = entry.yVals[0].toInt()
                val maximum = entry.yVals[1].toInt()
                mBinding.tvValue.text = "$minimum-$maximum"
            } else {
                mBinding.tvValue.text = "--"
            }

            mBinding.tvTime.text = when (mType) {
                1 -> {
                    val timeByWeekIndex = DateUtil.getTimeByWeekIndex(mTime, index)
                    DateUtils.formatDateTime(
                        mContext,
                        timeByWeekIndex * 1000,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
                    )
                }

                2 -> {
                    val timeByMonthIndex = DateUtil.getTimeByMonthIndex(mTime, index)
                    DateUtils.formatDateTime(
                        mContext,
                        timeByMonthIndex * 1000,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
                    )
                }

                // The year view labels a bar with its raw index followed by the localized month
                // word.
                3 -> {
                    "${index}${mContext.getString(R.string.month)}"
                }

                else -> ""
            }
        }

        // The preselected bar is derived from mTime and the period type; any other type falls back
        // to index 0.
        val index = when (mType) {
            1 -> ChartUtils.timeToIndexFromWeek(mTime)
            2 -> ChartUtils.timeToIndexFromMonth(mTime)
            3 -> ChartUtils.timeToIndexFromYear(mTime)
            else -> 0
        }
        mBinding.chartView.selectIndex(index)
    }

    private fun preClick() {
        when (mType) {
            1 -> {
                val millis = mTime * 1000
                // Steps back one period: seconds are turned into milliseconds for DateUtil and the
                // result is turned back into seconds.
                mTime = DateUtil.addWeek(millis, -1) / 1000
            }

            2 -> {
                val millis = mTime * 1000
                mTime = DateUtil.addMonth(millis, -1) / 1000
            }

            3 -> {
                val millis = mTime * 1000
                mTime = DateUtil.addYear(millis, -1) / 1000
            }
        }
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    private fun afterClick() {
        when (mType) {
            1 -> {
                val millis = mTime * 1000
                // Same conversion as preClick, but one period forward.
                mTime = DateUtil.addWeek(millis, 1) / 1000
            }

            2 -> {
                val millis = mTime * 1000
                mTime = DateUtil.addMonth(millis, 1) / 1000
            }

            3 -> {
                val millis = mTime * 1000
                mTime = DateUtil.addYear(millis, 1) / 1000
            }
        }
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    private fun checkLastTime(time: Long) {
        val isLast = when (mType) {
            1 -> HealthUtils.isThisWeek(time)
            2 -> HealthUtils.isThisMonth(time)
            3 -> HealthUtils.isThisYear(time)
            else -> false
        }
        // Hides the forward arrow while the current week, month or year is shown, so paging cannot
        // go into the future. INVISIBLE rather than GONE keeps the title layout from shifting.
        mBinding.ivRight.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
    }

    private fun refreshTime() {
        when (mType) {
            1 -> {
                // The week title is a date range built from the week's first and last day of the
                // week starting from Monday.
                val fristDay = DateUtil.getFirstDayOfWeekFromMonDay(mTime)
                val enDay = DateUtil.getEndDayOfWeekFromMonDay(mTime)
                mBinding.tvTitleDate.setText(
                    DateUtils.formatDateRange(
                        mContext,
                        fristDay * 1000,
                        enDay * 1000,
                        DateUtils.FORMAT_ABBREV_TIME
                    )
                )
            }

            2 -> mBinding.tvTitleDate.text =
                DateUtils.formatDateTime(
                    mContext,
                    mTime * 1000,
                    DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_NO_MONTH_DAY
                )

            3 -> mBinding.tvTitleDate.text =
                DateUtil.toString(
                    mTime * 1000,
                    "yyyy"
                ) + mContext.getString(R.string.year)
        }
    }

    private fun refreshData() {
        // For an unknown type both bounds stay 0, but the request is still sent.
        var sTime = 0L
        var eTime = 0L
        if (mType == 1) {
            sTime = DateUtil.getFirstDayOfWeekFromMonDay(mTime)
            eTime = DateUtil.getEndDayOfWeekFromMonDay(mTime)
        } else if (mType == 2) {
            sTime = DateUtil.getFirstDayOfMonth(mTime)
            eTime = DateUtil.getEndDayOfMonth(mTime)
        } else if (mType == 3) {
            sTime = DateUtil.getFirstDayOfYear(mTime)
            eTime = DateUtil.getEndDayOfYear(mTime)
        }

        // Clears the chart and the range card before the request, so the previous period's bars
        // are not shown while the new data loads.
        mBinding.chartView.setData(BarChartData(mTime, emptyList()))
        mBinding.cardHeartRange.tvValue.text = "--"
        //请求当前
        mViewModel.requestHeartStatistics(mTime, sTime, eTime)
    }

    private fun showChartData(dataList: List<HealthData>) {
        // Skips drawing when the fragment is not attached to an activity, because observer updates
        // can still arrive then.
        if (activity == null || !isAdded) {
            return
        }
        //统计
        if (CollectionUtils.isEmpty(dataList)) {
            //没数据
            mBinding.cardHeartRange.tvValue.text = "--"
            selectLast(null)
            return
        }
        // Only the first HealthData is used: its summary values fill the range card and its
        // detailList supplies the bars.
        val detailList = dataList[0].detailList
        //详情
        if (CollectionUtils.isEmpty(detailList)) {
            mBinding.cardHeartRange.tvValue.text = "--"
            selectLast(null)
            return
        }
        val minimum = dataList[0].getValue("minimum")
        val maximum = dataList[0].getValue("maximum")
        //有数据
        val entries = ArrayList<BarEntry>()
        for (data in detailList) {
            // A detail item's position becomes the bar's x slot, and selectLast later uses it as
            // the chart index.
            val x = data.position.toFloat()
            val minY: Float = data.getValueY("minY")
            val maxY: Float = data.getValueY("maxY")
            entries.add(BarEntry(x, floatArrayOf(minY, maxY)))
        }
        mBinding.cardHeartRange.tvValue.text = "$minimum-$maximum"
        mBinding.chartView.setData(BarChartData(mTime, entries))
        selectLast(entries)
    }

    /**
     * Opens the calendar at the shown period and loads the marked days for it, which reach the
     * dialog through dayListData.
     */
    fun showCalendarDialog() {
        calendarDialog.show(mTime)
        mViewModel.queryDataDay(mTime, mType, mDataType)
    }

    private fun selectLast(list: List<BarEntry?>?) {
        if (CollectionUtils.isEmpty(list)) {
            // With no data, a fixed end index is selected: 7 for a week, the day count of mTime's
            // month for a month (31 for January), or 12 for a year.
            val index = when (mType) {
                1 -> 7
                2 -> ChartUtils.getDayCount(mTime)
                3 -> 12
                else -> 0
            }
            mBinding.chartView.selectIndex(index)
            return
        }
        // With data, the bar at the x position of the last entry is selected.
        mBinding.chartView.selectIndex(list!!.last()!!.x.toInt())
    }
}
