/*
 * Shows fatigue readings for one day, week, month or year in a bar chart, with range and average
 * cards, a selected-value label and a calendar picker. mType picks the kind of period and mTime,
 * held in seconds, anchors it. Arrow clicks and calendar picks move mTime, then run checkLastTime,
 * refreshTime and refreshData in that order. refreshData blanks the views and asks
 * FatigueViewModel for day records or period statistics. The observers drop results whose time key
 * no longer matches mTime and pass the rest to showChartData, which fills the chart and cards and
 * selects the last bar through selectLast.
 */
package com.evrelin.feature.health.fatigue

import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.HealthUtils
import com.evrelin.common.utils.NumberUtils
import com.evrelin.commonui.chart.BaseBarChart
import com.evrelin.commonui.chart.ChartUtils
import com.evrelin.commonui.chart.data.BarChartData
import com.evrelin.commonui.chart.data.RangeColor
import com.evrelin.commonui.dialog.calendar.CalendarSelectDialog
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.FragmentFatigueBinding
import com.evrelin.feature.health.viewmodel.FatigueViewModel
import java.util.Calendar

/**
 * Expects initData to run before initViews, since initChart and the first refresh read mType and
 * mTime.
 */
class FatigueFragment : BaseFragment<FatigueViewModel, FragmentFatigueBinding>() {

    /**
     * Anchor of the shown period in seconds: every DateUtil add and every format call multiplies
     * it by 1000, and the statistics observer compares it directly with the key sent in
     * refreshData.
     */
    private var mTime = 0L

    /**
     * Period kind: 0 day, 1 week, 2 month, 3 year, matching the add, bounds and format calls in
     * each branch.
     */
    private var mType = 0

    /**
     * Built in initViews; calling showCalendarDialog before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var calendarDialog: CalendarSelectDialog

    /**
     * Passed unchanged to every queryDataDay call, from both the month change callback and
     * showCalendarDialog.
     */
    private val mDataType = 10006

    override fun initData() {
        super.initData()
        // The fallback to today's start applies only when the fragment has no arguments bundle at
        // all.
        mTime = arguments?.getLong("lastTime") ?: DateUtil.getDayStartTime()
        mType = arguments?.getInt("type") ?: 0
    }

    override fun initViews() {
        super.initViews()
        // Picking a date replaces mTime outright and runs the same three steps as the arrows, so
        // arrow state, title and data follow the new date.
        calendarDialog = CalendarSelectDialog(mContext) { value, _, _, _ ->
            mTime = value
            checkLastTime(mTime)
            refreshTime()
            refreshData()
        }
        calendarDialog.setMonthChange { year, month ->
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            // Day is set to 1 so the stamp lies inside the requested month, whatever today's day
            // is.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            // The month is taken as 1-based and shifted, because Calendar months start at 0; time
            // of day stays as now, and dividing by 1000 gives seconds like mTime.
            calendar.set(Calendar.MONTH, month - 1)
            mViewModel.queryDataDay(calendar.timeInMillis / 1000, mType, mDataType)
        }
        initChart()
        //记录最大最小范围
        mBinding.cardFatigueRange.tvTitle.text = mContext.getString(R.string.tip_21_0624_liu_3)
        // Cards show "--" until showChartData fills them, and the unit text is blank.
        mBinding.cardFatigueRange.tvValue.text = "--"
        mBinding.cardFatigueRange.tvUnit.text = ""
        //记录平均值
        mBinding.cardFatigueAvg.tvTitle.text = mContext.getString(R.string.tip_21_0624_liu_4)
        mBinding.cardFatigueAvg.tvValue.text = "--"
        mBinding.cardFatigueAvg.tvUnit.text = ""
        mBinding.ivLeft.setOnClickListener {
            preClick()
        }
        mBinding.ivRight.setOnClickListener {
            afterClick()
        }
        // Same order as every later change: arrow state, then title, then data request.
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    override fun addObserve() {
        super.addObserve()
        //显示当天图表数据
        mViewModel.fatigueData.observe(this) {
            // Day results carry the start of their day; a day the user has already left is dropped.
            if (DateUtil.getDayStartTime(mTime) != it.first) return@observe
            showChartData(it.second)
        }
        //显示周、月、年图表数据
        mViewModel.fatigueStatisticsData.observe(this) {
            if (mTime != it.first) {
                //停留在中间不会切换时间，则可能出现旧数据覆盖的情况。判断当前时间和数据时间。相同则展示数据
                return@observe
            }
            showChartData(it.second)
        }
        //更新小日历上数据状态
        mViewModel.dayListData.observe(this) {
            // Marks the days of the shown month that have data in the picker.
            calendarDialog.setSchemeDate(it)
        }
    }

    private fun initChart() {
        // The scale is fixed at 0 to 100, with a label every 20.
        mBinding.chartView.setValueRange(0f, 100f)
        mBinding.chartView.setCustomLabel(floatArrayOf(0f, 20f, 40f, 60f, 80f, 100f))
        mBinding.chartView.setBarColor(Color.WHITE)
        mBinding.chartView.setHighlightColor(Color.WHITE)
        mBinding.chartView.setType(mType, mTime)
        //范围区间值的颜色
        mBinding.chartView.addRangeColor(
            RangeColor(
                0f, 29f,
                ContextCompat.getColor(mContext, R.color.color_92E1B2),
                ContextCompat.getColor(mContext, R.color.color_3DC976)
            )
        )
        // The bands meet at 29, 59 and 79 and together cover 0 to 100, and each band passes two
        // colors to RangeColor.
        mBinding.chartView.addRangeColor(
            RangeColor(
                29f, 59f,
                ContextCompat.getColor(mContext, R.color.color_9ED8F4),
                ContextCompat.getColor(mContext, R.color.color_53BBED)
            )
        )
        mBinding.chartView.addRangeColor(
            RangeColor(
                59f, 79f,
                ContextCompat.getColor(mContext, R.color.color_FBC980),
                ContextCompat.getColor(mContext, R.color.color_F9A01E)
            )
        )
        mBinding.chartView.addRangeColor(
            RangeColor(
                79f, 100f,
                ContextCompat.getColor(mContext, R.color.color_FB8C8D),
                ContextCompat.getColor(mContext, R.color.color_F93336)
            )
        )
        //根据数据类型适配
        if (mType == 0) {
            //只有天是单个数据
            mBinding.chartView.setBarType(BaseBarChart.BAR_TYPE_ROUND_TOP)
        } else {
            //其余数据是范围
            mBinding.chartView.setBarType(BaseBarChart.BAR_TYPE_RANGE)
        }
        //图表选中回调
        mBinding.chartView.setSelectListener { index, entry ->
            mBinding.tvTime.text = when (mType) {
                // The day index is the hour, so 7 becomes "07:00" and 14 becomes "14:00".
                0 -> {
                    val time = StringBuilder()
                    if (index < 10) {
                        time.append("0")
                    }
                    time.append(index).append(":00")
                    time.toString()
                }
                1 -> {
                    // DateUtil returns seconds for the index within mTime's week, so the value is
                    // scaled to milliseconds for formatDateTime, which leaves out the year.
                    val timeInMillis = DateUtil.getTimeByWeekIndex(mTime, index) * 1000
                    DateUtils.formatDateTime(
                        mContext, timeInMillis,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
                    )
                }
                2 -> {
                    // Same as the week case, with the index counted within mTime's month.
                    val timeInMillis = DateUtil.getTimeByMonthIndex(mTime, index) * 1000
                    DateUtils.formatDateTime(
                        mContext, timeInMillis,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
                    )
                }
                // The year index is used as the month number, unpadded, followed by the month
                // string.
                3 -> {
                    "${index}${getString(R.string.month)}"
                }
                else -> ""
            }
            //显示当前值
            showValue(entry)
        }
        //刷新图表时默认选择
        mBinding.chartView.selectIndex(
            when {
                mType == 0 -> {
                    // The first selection points at mTime's own hour, week index, month index or
                    // year index before any data arrives; selectLast moves it once results are
                    // shown.
                    DateUtil.getHour(mTime)
                }
                mType == 1 -> {
                    ChartUtils.timeToIndexFromWeek(mTime)
                }
                mType == 2 -> {
                    ChartUtils.timeToIndexFromMonth(mTime)
                }
                mType == 3 -> {
                    ChartUtils.timeToIndexFromYear(mTime)
                }
                else -> 0
            }
        )
    }

    private fun preClick() {
        if (mType == 0) {
            // DateUtil works in milliseconds, so mTime is scaled up, moved one unit back and
            // scaled back to seconds; the other branches differ only in the unit.
            mTime = DateUtil.addDay(mTime * 1000, -1) / 1000
        } else if (mType == 1) {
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
        if (mType == 0) {
            // Mirror of preClick, one unit forward; the right arrow is invisible in the current
            // period, so it cannot be clicked there.
            mTime = DateUtil.addDay(mTime * 1000, 1) / 1000
        } else if (mType == 1) {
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
     * 当前时间是否为最新时间
     */
    private fun checkLastTime(time: Long) {
        // Whether the period is current comes from the HealthUtils check that matches mType;
        // unknown types count as not current.
        val isLast = when (mType) {
            0 -> {
                HealthUtils.isThisDay(time)
            }
            1 -> {
                HealthUtils.isThisWeek(time)
            }
            2 -> {
                HealthUtils.isThisMonth(time)
            }
            3 -> {
                HealthUtils.isThisYear(time)
            }
            else -> false
        }
        // INVISIBLE keeps the arrow's space, so the title does not shift.
        mBinding.ivRight.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
    }

    /**
     * 时间更新
     */
    private fun refreshTime() {
        when (mType) {
            0 -> {
                mBinding.tvTitleDate.text = DateUtils.formatDateTime(
                    mContext,
                    mTime * 1000,
                    DateUtils.FORMAT_SHOW_DATE
                )
            }
            1 -> {
                // The week is bounded by DateUtil's Monday-based helpers and shown as a date
                // range.
                val startTime = DateUtil.getFirstDayOfWeekFromMonDay(mTime)
                val endTime = DateUtil.getEndDayOfWeekFromMonDay(mTime)
                mBinding.tvTitleDate.text = DateUtils.formatDateRange(
                    mContext,
                    startTime * 1000,
                    endTime * 1000,
                    DateUtils.FORMAT_ABBREV_TIME
                )
            }
            2 -> {
                // A numeric date without the day of month shows the month and year only.
                mBinding.tvTitleDate.text = DateUtils.formatDateTime(
                    mContext, mTime * 1000,
                    DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_NO_MONTH_DAY
                )
            }
            3 -> {
                // The year title is the four-digit year joined with the year string.
                mBinding.tvTitleDate.text =
                    DateUtil.toString(mTime * 1000, "yyyy") + getString(R.string.year)
            }
        }
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        var startTime = 0L
        var endTime = 0L
        when (mType) {
            0 -> {
                // Bounds are derived from mTime in seconds: the day's start and end here, the
                // first and last day of the week, month or year in the other branches.
                startTime = DateUtil.getDayStartTime(mTime)
                endTime = DateUtil.getDayEndTime(mTime)
            }
            1 -> {
                startTime = DateUtil.getFirstDayOfWeekFromMonDay(mTime)
                endTime = DateUtil.getEndDayOfWeekFromMonDay(mTime)
            }
            2 -> {
                startTime = DateUtil.getFirstDayOfMonth(mTime)
                endTime = DateUtil.getEndDayOfMonth(mTime)
            }
            3 -> {
                startTime = DateUtil.getFirstDayOfYear(mTime)
                endTime = DateUtil.getEndDayOfYear(mTime)
            }
        }
        //刷新数据时，界面置空，防止残影
        mBinding.chartView.setData(BarChartData(mTime, emptyList()))
        mBinding.cardFatigueRange.tvValue.text = "--"
        mBinding.cardFatigueAvg.tvValue.text = "--"
        mBinding.tvValue.text = "--"
        mBinding.tvLevel.text = ""
        // Day results are keyed by day start in their observer and statistics by mTime itself,
        // which is why mTime is sent with the statistics request.
        if (mType == 0) {
            //天
            mViewModel.requestFatigue(startTime, endTime)
        } else {
            //周、年、月
            mViewModel.requestFatigueStatistics(mTime, startTime, endTime)
        }
    }

    /**
     * 展示日历弹窗
     */
    fun showCalendarDialog() {
        // The dialog opens on mTime, and the data-day query for that time fills its markers
        // through dayListData.
        calendarDialog.show(mTime)
        mViewModel.queryDataDay(mTime, mType, mDataType)
    }

    /**
     * 显示选中值
     */
    private fun showValue(entry: BarEntry) {
        if (mType == 0) {
            // A zero reading counts as no value, so both labels reset.
            if (entry.y == 0f) {
                mBinding.tvValue.text = "--"
                mBinding.tvLevel.text = ""
            } else {
                // The value is cut to an integer before rating and display, so 42.7 is shown and
                // rated as 42.
                val desc = mViewModel.getStateText(mContext, entry.y.toInt())
                mBinding.tvValue.text = entry.y.toInt().toString()
                mBinding.tvLevel.text = desc
            }
        } else {
            // Range bars carry [min, max] in yVals as built in showStatisticsData; a missing or
            // empty array shows "--".
            val currentValue = entry.yVals
            if (currentValue == null || currentValue.isEmpty()) {
                mBinding.tvValue.text = "--"
            } else {
                val minValue = currentValue[0].toInt()
                val maxValue = currentValue[1].toInt()
                mBinding.tvValue.text = "$minValue-$maxValue"
            }
        }
    }

    /**
     * 显示图表数据
     * @param healthData List<HealthData> 可能为天的细节记录、周、月、年的统计数据
     */
    private fun showChartData(healthData: List<HealthData>) {
        // Skips rendering when the fragment is not attached to an activity.
        if (activity == null || !isAdded) return
        // Empty results reset both cards and select the fixed end index for the period.
        if (CollectionUtils.isEmpty(healthData)) {
            mBinding.cardFatigueRange.tvValue.text = "--"
            mBinding.cardFatigueAvg.tvValue.text = "--"
            selectLast(null)
        } else {
            if (mType == 0) {
                //显示天某个元素的记录数据
                showDayData(healthData)
            } else {
                //这里需要展示周、月、年的数据统计数据
                showStatisticsData(healthData)
            }
        }
    }

    /**
     * 展示天数据
     */
    private fun showDayData(healthData: List<HealthData>) {
        val datas = arrayListOf<BarEntry>()
        // Min and max start at the Int extremes so the first record replaces both; the list is
        // non-empty here because showChartData checks it.
        var minValue = Int.MAX_VALUE
        var maxValue = Int.MIN_VALUE
        var totalValue = 0f
        healthData.forEach {
            // Each record becomes a bar at its hour, so two records in the same hour share one x.
            val xValue = DateUtil.getHour(it.time).toFloat()
            val yValue = it.value.toFloat()
            totalValue += yValue
            minValue = minValue.coerceAtMost(it.value)
            maxValue = maxValue.coerceAtLeast(it.value)
            datas.add(BarEntry(xValue, yValue))
        }
        // Average of all records formatted with 0 decimals; values 30, 50 and 70 give 150 / 3 = 50
        // and the range "30-70".
        val avg = NumberUtils.formatNumber(totalValue / healthData.size, 0)
        mBinding.cardFatigueRange.tvValue.text = "$minValue-$maxValue"
        mBinding.cardFatigueAvg.tvValue.text = avg.toString()
        mBinding.chartView.setData(BarChartData(mTime, datas))
        // Sorting by hour makes selectLast land on the latest hour, not on the last record
        // received.
        selectLast(datas.sortedBy { it.x })
    }

    /**
     * 展示统计数据
     */
    private fun showStatisticsData(healthData: List<HealthData>) {
        // Only the first element is read; it holds the period's summary and its per-position
        // details.
        val statisticsData = healthData[0]
        val detailList = statisticsData.detailList
        if (CollectionUtils.isEmpty(detailList)) {
            mBinding.cardFatigueRange.tvValue.text = "--"
            mBinding.cardFatigueAvg.tvValue.text = "--"
            selectLast(null)
            return
        }
        // The cards take min, max and average from the summary, not from the detail bars.
        val minValue = statisticsData.getValue("minimum")
        val maxValue = statisticsData.getValue("maximum")
        val avgValue = statisticsData.getValue("average")
        val datas = arrayListOf<BarEntry>()
        detailList.forEach {
            val xValue = it.position.toFloat()
            val minY: Float = it.getValueY("minY")
            val maxY: Float = it.getValueY("maxY")
            // Each bar spans minY to maxY at its position and keeps the detail as its data;
            // showValue reads both values back.
            datas.add(BarEntry(xValue, floatArrayOf(minY, maxY), it))
        }
        mBinding.cardFatigueRange.tvValue.text = "$minValue-$maxValue"
        mBinding.cardFatigueAvg.tvValue.text = avgValue.toString()
        mBinding.chartView.setData(BarChartData(mTime, datas))
        // The list is not sorted, so the selection goes to the last detail in list order.
        selectLast(datas)
    }

    /**
     * 分享疲劳度
     */
    fun share(position: Int) {
        //生成图片
        val image = ImageUtils.viewSaveToImage(
            mBinding.shareLayout,
            "fatigue_" + System.currentTimeMillis() + ".jpg"
        )
        //跳转分享界面
        FatigueShareActivity.startFatigueShareActivity(mContext, image, position)
    }

    /**
     * 选中数据区间最后数值
     */
    private fun selectLast(list: List<Entry>?) {
        // With no bars, fixed end indexes are used: 23 for day, 7 for week, the month's day count
        // from ChartUtils, and 12 for year.
        if (CollectionUtils.isEmpty(list)) {
            mBinding.chartView.selectIndex(
                when {
                    mType == 0 -> {
                        23
                    }
                    mType == 1 -> {
                        7
                    }
                    mType == 2 -> {
                        ChartUtils.getDayCount(mTime)
                    }
                    mType == 3 -> {
                        12
                    }
                    else -> 0
                }
            )
        } else {
            // The last entry's x value becomes the selected index.
            mBinding.chartView.selectIndex(list!!.last().x.toInt())
        }
    }

}
