/*
 * Shows a bar chart of breathing ranges for one week, month or year, chosen by mTime (seconds) and
 * mType, both read from the fragment arguments. Each change of period, from the calendar or the
 * arrows, runs checkLastTime, refreshTime and refreshData in that order. Those steps hide the next
 * arrow on the current period, relabel the date, clear the chart and ask the view model for data.
 * Replies arrive through breatheStatisticsData as (beginTime, list) pairs and are dropped unless
 * beginTime still equals mTime. showChartData then fills the bars and the min, max and average
 * labels, and selectLast highlights a bar.
 */
package com.allalor.feature.health.breathe

import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.HealthUtils
import com.evrelin.commonui.chart.BaseBarChart
import com.evrelin.commonui.chart.ChartUtils
import com.evrelin.commonui.chart.data.BarChartData
import com.evrelin.commonui.dialog.calendar.CalendarSelectDialog
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.feature.health.R
import com.evrelin.feature.health.breathe.BreatheShareActivity
import com.evrelin.feature.health.databinding.FragmentBreatheStatisticsBinding
import com.evrelin.feature.health.viewmodel.BreatheViewModel
import java.util.Calendar

class BreatheStatisticsFragment : BaseFragment<BreatheViewModel, FragmentBreatheStatisticsBinding>() {
    /**
     * Passed unchanged as the data-type argument of every queryDataDay call.
     */
    private val mDataType = 10008

    // Timestamp in seconds
    private var mTime: Long = 0

    // 1 = week, 2 = month, 3 = year
    private var mType = 0
    /**
     * Built in initViews, so showCalendarDialog must not run before it or the lateinit access
     * throws.
     */
    private lateinit var calendarDialog: CalendarSelectDialog
    override fun initData() {
        super.initData()

        // arguments!! throws if the fragment has no arguments; a missing key reads as 0, and mType
        // 0 falls into every else branch below.
        mTime = arguments!!.getLong("lastTime")
        mType = arguments!!.getInt("type")
    }

    override fun initViews() {
        // A picked date replaces mTime and runs the same three refresh steps as the arrow buttons;
        // the other callback values are ignored.
        calendarDialog = CalendarSelectDialog(mContext) { timeStamp: Long, _: Int, _: Int, _: Int ->
            mTime = timeStamp
            checkLastTime(mTime)
            refreshTime()
            refreshData()
        }
        // When the calendar pages to another month, the days with data for that month are
        // requested; the answer comes back through dayListData.
        calendarDialog.setMonthChange { year, month ->
            val calendar = Calendar.getInstance()
            calendar[Calendar.YEAR] = year
            // Calendar months are zero-based, so month 3 is stored as 2; the day is set to the
            // first of the month and the time keeps the current value.
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar[Calendar.MONTH] = month - 1
            // Milliseconds are divided by 1000 to match the seconds used by mTime.
            mViewModel.queryDataDay(calendar.timeInMillis / 1000, mType, mDataType)
        }
        initChart()
        mBinding.viewHeartRange.tvTitle.text = mContext.getString(R.string.tip_21_0629_liu_1)
        mBinding.viewHeartRange.tvRangeLeftValue.text = "--"
        mBinding.viewHeartRange.tvRangeRightValue.text = "--"
        mBinding.viewHeartRange.tvUnitEnd.text = mContext.getString(R.string.qinyou_cifenzhong)
        mBinding.viewHeartRange.tvUnit.text = mContext.getString(R.string.qinyou_cifenzhong)
        mBinding.viewHeartHigh.tvTitle.text = mContext.getString(R.string.tip_21_0629_liu_2)
        mBinding.viewHeartHigh.tvValue.text = "--"
        mBinding.viewHeartHigh.tvUnit.text = mContext.getString(R.string.qinyou_cifenzhong)
        mBinding.viewDateTime.ivDateTimeLeft.setOnClickListener { preClick() }
        mBinding.viewDateTime.ivDateTimeRight.setOnClickListener { afterClick() }
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.breatheStatisticsData.observe(this) { listPair ->
            val beginTime = listPair.first
            val healthDatas = listPair.second
            // A reply for a period the user has already left is ignored, so a late answer cannot
            // overwrite the chart of the current period.
            if (beginTime != mTime) {
                return@observe
            }
            showChartData(healthDatas)
        }
        // The day list from queryDataDay marks days in the calendar dialog.
        mViewModel.dayListData.observe(this) { list ->

            calendarDialog.setSchemeDate(list)
        }
    }

    private fun initChart() {
        mBinding.lineChat.setValueRange(8f, 48f)
        mBinding.lineChat.setCustomLabel(floatArrayOf(8f, 16f, 24f, 32f, 40f, 48f))
        mBinding.lineChat.setBarColor(Color.parseColor("#94D894"))
        mBinding.lineChat.setHighlightColor(Color.parseColor("#00ACFF"))
        // The chart gets the type and time only here; later period changes reach it through the
        // BarChartData(mTime, …) built in refreshData and showChartData.
        mBinding.lineChat.setType(mType, mTime)
        mBinding.lineChat.setBarType(BaseBarChart.BAR_TYPE_RANGE)
        // Shows the selected bar's min-max text and a label for its slot; it returns early once
        // the fragment is detached.
        mBinding.lineChat.setSelectListener { index: Int, entry: BarEntry ->

            if (activity == null || !isAdded) {
                return@setSelectListener
            }
            val yVals = entry.yVals
            // yVals holds [minY, maxY] as built in showChartData; toInt truncates, so [12.0, 20.7]
            // shows "12-20".
            if (entry.yVals != null && yVals.isNotEmpty()) {
                val min = entry.yVals[0].toInt()
                val max = entry.yVals[1].toInt()
                mBinding.viewDateTime.tvStepValue.text = "$min-$max"
            } else {
                mBinding.viewDateTime.tvStepValue.text = "--"
            }
            // Week slots are formatted as a time, and month slots as a numeric date without the
            // day. Year slots append the month string to the raw index, so index 3 gives "3" plus
            // that string.
            val timeText = when (mType) {
                1 -> {
                    val timeStamp = DateUtil.getTimeByWeekIndex(mTime, index)
                    DateUtils.formatDateTime(mContext, timeStamp * 1000, DateUtils.FORMAT_ABBREV_TIME)
                }

                2 -> {
                    val timeStamp = DateUtil.getTimeByMonthIndex(mTime, index)
                    DateUtils.formatDateTime(
                        mContext,
                        timeStamp * 1000,
                        DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_NO_MONTH_DAY
                    )
                }

                3 -> {
                    "${index}${getString(R.string.month)}"
                }

                else -> {
                    ""
                }
            }
            mBinding.viewDateTime.tvTime.text = timeText
        }
        // The first selection is mTime's slot within its period; type 0 selects index 0.
        mBinding.lineChat.selectIndex(
            if (mType == 1) ChartUtils.timeToIndexFromWeek(mTime)
            else if (mType == 2) ChartUtils.timeToIndexFromMonth(mTime)
            else if (mType == 3) ChartUtils.timeToIndexFromYear(mTime)
            else 0
        )

    }

    private fun preClick() {

        if (mType == 1) {
            // DateUtil works in milliseconds, so mTime is scaled up for the step back and divided
            // back to seconds.
            mTime = DateUtil.addWeek(mTime * 1000, -1) / 1000
        } else if (mType == 2) {
            mTime = DateUtil.addMonth(mTime * 1000, -1) / 1000
        } else if (mType == 3) {
            mTime = DateUtil.addYear(mTime * 1000, -1) / 1000
        }

        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    private fun afterClick() {

        if (mType == 1) {
            // Same scaling as preClick, one period forward; mType 0 leaves mTime unchanged but
            // still refreshes.
            mTime = DateUtil.addWeek(mTime * 1000, 1) / 1000
        } else if (mType == 2) {
            mTime = DateUtil.addMonth(mTime * 1000, 1) / 1000
        } else if (mType == 3) {
            mTime = DateUtil.addYear(mTime * 1000, 1) / 1000
        }

        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    /**
     * On the current week, month or year the right arrow turns INVISIBLE, which keeps its layout
     * space while blocking paging into the future.
     */
    private fun checkLastTime(time: Long) {
        val isLastTime = if (mType == 1)
            HealthUtils.isThisWeek(time)
        else if (mType == 2)
            HealthUtils.isThisMonth(time)
        else if (mType == 3)
            HealthUtils.isThisYear(time)
        else
            false
        mBinding.viewDateTime.ivDateTimeRight.visibility = if (isLastTime) View.INVISIBLE else View.VISIBLE
    }

    private fun refreshTime() {
        // A week is labelled as a date range without the year, and a month as month and year. A
        // year is the "yyyy" text followed by the year string; mType 0 leaves the label untouched.
        if (mType == 1) {
            val start = DateUtil.getFirstDayOfWeekFromMonDay(mTime)
            val end = DateUtil.getEndDayOfWeekFromMonDay(mTime)
            mBinding.viewDateTime.tvDateTime.text = DateUtils.formatDateRange(
                mContext,
                start * 1000,
                end * 1000,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
            )
        } else if (mType == 2) {
            mBinding.viewDateTime.tvDateTime.text = DateUtils.formatDateTime(
                mContext, mTime * 1000,
                DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_MONTH_DAY
            )
        } else if (mType == 3) {
            val year = DateUtil.toString(mTime * 1000, "yyyy")
            mBinding.viewDateTime.tvDateTime.text = "${year}${getString(R.string.year)}"
        }

    }

    private fun refreshData() {
        val start: Long
        val end: Long
        // The request covers the whole period containing mTime; mType 0 sends 0 for both bounds.
        if (mType == 1) {
            start = DateUtil.getFirstDayOfWeekFromMonDay(mTime)
            end = DateUtil.getEndDayOfWeekFromMonDay(mTime)
        } else if (mType == 2) {
            start = DateUtil.getFirstDayOfMonth(mTime)
            end = DateUtil.getEndDayOfMonth(mTime)
        } else if (mType == 3) {
            start = DateUtil.getFirstDayOfYear(mTime)
            end = DateUtil.getEndDayOfYear(mTime)
        } else {
            start = 0
            end = 0
        }

        // The chart and range labels are cleared before requesting, so the old period's bars don't
        // stay up; the average label keeps its old text until a reply reaches showChartData.
        mBinding.lineChat.setData(BarChartData(mTime, emptyList()))
        mBinding.viewHeartRange.tvRangeLeftValue.text = "--"
        mBinding.viewHeartRange.tvRangeRightValue.text = "--"
        mViewModel.requestBreatheStatistics(mTime, start, end)
    }

    private fun showChartData(healthDatas: List<HealthData>) {
        if (activity == null || !isAdded) {
            return
        }
        // An empty reply clears the range and the average from the previous period.
        if (CollectionUtils.isEmpty(healthDatas)) {
            mBinding.viewHeartRange.tvRangeLeftValue.text = "--"
            mBinding.viewHeartRange.tvRangeRightValue.text = "--"
            mBinding.viewHeartHigh.tvValue.text = "--"
            selectLast(null)
            return
        }
        // Only the first HealthData is used: its summary values fill the labels and its detail
        // list becomes the bars.
        val healthData = healthDatas[0]
        val healthItems = healthData.detailList
        if (CollectionUtils.isEmpty(healthItems)) {
            mBinding.viewHeartRange.tvRangeLeftValue.text = "--"
            mBinding.viewHeartRange.tvRangeRightValue.text = "--"
            mBinding.viewHeartHigh.tvValue.text = "--"
            selectLast(null)
            return
        }
        val minimum = healthDatas[0].getValue("minimum")
        val maximum = healthDatas[0].getValue("maximum")
        val barEntries = ArrayList<BarEntry>()
        for (healthItem in healthItems) {
            val x = healthItem.position.toFloat()
            val minY: Float = healthItem.getValueY("minY")
            val maxY: Float = healthItem.getValueY("maxY")
            // Each bar is a two-value stack [minY, maxY], which the range bar type draws as a
            // span.
            val entry = BarEntry(x, floatArrayOf(minY, maxY))
            barEntries.add(entry)

        }
        mBinding.viewHeartRange.tvRangeLeftValue.text = minimum.toString()
        mBinding.viewHeartRange.tvRangeRightValue.text = maximum.toString()
        mBinding.lineChat.setData(BarChartData(mTime, barEntries))
        val average = healthData.getValue("average")
        mBinding.viewHeartHigh.tvValue.text = average.toString()
        selectLast(barEntries)
    }

    /**
     * Opens the calendar at mTime and requests the days with data for that month so they can be
     * marked.
     */
    fun showCalendarDialog() {
        calendarDialog.show(mTime)
        mViewModel.queryDataDay(mTime, mType, mDataType)
    }

    fun share(position: Int) {
        // Renders the llShare view into a JPEG whose name carries the current milliseconds, then
        // hands its path and position to the share screen.
        val imgPath = ImageUtils.viewSaveToImage(mBinding.llShare, "breathe_" + System.currentTimeMillis() + ".jpg")
        BreatheShareActivity.startBreatheShareActivity(mContext, imgPath, position)
    }

    private fun selectLast(barEntries: List<Entry>?) {

        // With no bars, the last slot of the period is selected: 7 for a week, the day count of
        // mTime's month (30 for a 30-day month), 12 for a year.
        if (CollectionUtils.isEmpty(barEntries)) {
            mBinding.lineChat.selectIndex(
                if (mType == 1) 7
                else if (mType == 2) ChartUtils.getDayCount(mTime)
                else if (mType == 3) 12
                else 0
            )
            return
        }
        // This selects the x of the last entry in list order, which follows the order of the
        // detail list rather than the largest position.
        mBinding.lineChat.selectIndex(barEntries!!.last().x.toInt())

    }


}
