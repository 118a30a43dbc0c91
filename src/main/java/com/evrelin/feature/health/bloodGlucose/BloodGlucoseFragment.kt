/*
 * Shows blood glucose readings for one day, week, month or year as a bar chart, with cards for the
 * range and average and a detail panel for the selected bar. `mTime` (seconds) and `mType` (0 day,
 * 1 week, 2 month, 3 year) set the period; the arrows and the calendar dialog move `mTime`, then
 * call `checkLastTime`, `refreshTime` and `refreshData` in turn. `refreshData` clears the view and
 * asks the view model for data; its LiveData results come back through `addObserve` to
 * `showChartData`. Day view draws one point per reading via `showDayData`, while other periods
 * draw min–max range bars via `showStatisticsData`. Picking a bar fills the detail panel through
 * `showValue`.
 */
package com.evrelin.feature.health.bloodGlucose

import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.TimeUtils
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.evrelin.common.HealthChangeManager
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.HealthUtils
import com.evrelin.common.utils.NumberUtils
import com.evrelin.common.work.BloodGlucoseHelp
import com.evrelin.commonui.chart.BaseBarChart
import com.evrelin.commonui.chart.ChartUtils
import com.evrelin.commonui.chart.data.BarChartData
import com.evrelin.commonui.dialog.calendar.CalendarSelectDialog
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HealthItem
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.FragmentBloodGlucoseBinding
import com.evrelin.feature.health.viewmodel.BloodGlucoseViewModel
import java.util.ArrayList
import java.util.Calendar

class BloodGlucoseFragment :
    BaseFragment<BloodGlucoseViewModel, FragmentBloodGlucoseBinding>() {

    /**
     * Timestamp of the shown period in seconds; it is multiplied by 1000 wherever a millisecond
     * API is called.
     */
    private var mTime: Long = 0
    private var mType = 0
    /**
     * Data key passed to both the change listener registration and `queryDataDay`.
     */
    private val mDataType = 10004
    private lateinit var calendarDialog: CalendarSelectDialog
    override fun initData() {
        super.initData()
        mTime = requireArguments().getLong("lastTime")
        mType = requireArguments().getInt("type")
        // Only the day view listens for health data changes; `onDestroy` unregisters under the
        // same condition, so the two checks must stay in step.
        if (mType == 0) {
            HealthChangeManager.getInstance().registerListener(mDataType, dataChangeListener)
        }
    }

    override fun initViews() {
        super.initViews()
        // Picking a date moves the whole screen to that date: the title, the data and the forward
        // arrow are all refreshed.
        calendarDialog = CalendarSelectDialog(mContext) { time: Long, _: Int, _: Int, _: Int ->
            mTime = time
            refreshTime()
            refreshData()
            checkLastTime(mTime)
        }
        calendarDialog.setMonthChange { year: Int, month: Int ->
            val calendar = Calendar.getInstance()
            // The day is set to 1 before the year and month, so a month shorter than today's day
            // of month cannot roll the date forward into the next month.
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar[Calendar.YEAR] = year
            // The dialog's month is 1-based while `Calendar.MONTH` is 0-based, so 3 (March)
            // becomes 2.
            calendar[Calendar.MONTH] = month - 1
            // Divided by 1000 because the view model takes seconds, like `showCalendarDialog`
            // does.
            mViewModel.queryDataDay(calendar.timeInMillis / 1000, mType, mDataType)
        }
        initChart()
        mBinding.cardBgRange.tvTitle.text = mContext.getString(R.string.tip_21_0624_liu_1)
        mBinding.cardBgRange.tvValue.text = "--"
        mBinding.cardBgRange.tvUnit.text = "mmol/L"
        mBinding.cardBgAvg.tvTitle.text = mContext.getString(R.string.tip_21_0624_liu_2)
        mBinding.cardBgAvg.tvValue.text = "--"
        mBinding.cardBgAvg.tvUnit.text = "mmol/L"
        // Day view shows a single value with tags; other periods show a min/max pair instead.
        if (mType == 0) {
            mBinding.singleValueLayout.visibility = View.VISIBLE
            mBinding.mutableValueLayout.visibility = View.GONE
            mBinding.layoutTags.visibility = View.VISIBLE
        } else {
            mBinding.singleValueLayout.visibility = View.GONE
            mBinding.mutableValueLayout.visibility = View.VISIBLE
            mBinding.layoutTags.visibility = View.GONE
        }
        mBinding.ivLeft.setOnClickListener { v: View? -> preClick() }
        mBinding.ivRight.setOnClickListener { v: View? -> afterClick() }
        // Initial order matches every later navigation: arrow state, then title, then data.
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.bloodGlucoseData.observe(this) {
            // Day results carry the start of their day. A day the user has already left is
            // dropped, like the statistics results below.
            if (DateUtil.getDayStartTime(mTime) != it.first) {
                return@observe
            }
            showChartData(it.second)
        }
        mViewModel.bloodGlucoseStatisticsData.observe(this) {
            // Statistics results carry the `mTime` that `refreshData` sent, so an exact match is
            // enough to spot stale replies.
            if (mTime != it.first) {
                return@observe
            }
            showChartData(it.second)
        }

        mViewModel.dayListData.observe(this) {
            calendarDialog.setSchemeDate(it)
        }
    }

    private fun initChart() {
        // Default axis of 0–12 with five labels; `refreshRange` replaces it once data arrives.
        mBinding.chartView.setValueRange(0f, 12f)
        mBinding.chartView.setCustomLabel(floatArrayOf(0f, 3f, 6f, 9f, 12f))
        if (mType == 0) {
            mBinding.chartView.setBarType(BaseBarChart.BAR_TYPE_CIRCLE)
            // Day view draws each reading as a circle; other periods draw range bars in their own
            // colours and take their `mType` as the chart type.
            mBinding.chartView.setType(6, mTime)
            mBinding.chartView.setForceAttach(true)
            mBinding.chartView.setBarColor(Color.parseColor("#3FAEF9"))
        } else {
            mBinding.chartView.setBarColor(Color.parseColor("#FFA8A3"))
            mBinding.chartView.setHighlightColor(Color.parseColor("#FF645B"))
            mBinding.chartView.setBarType(BaseBarChart.BAR_TYPE_RANGE)
            mBinding.chartView.setType(mType, mTime)
        }
        // The label above the detail panel depends on the period: a time of day for day view, a
        // short date for week and month, or the bar index plus a month suffix for year.
        mBinding.chartView.setSelectListener { index: Int, selectedItem: BarEntry ->
            mBinding.tvTime.text = when (mType) {
                0 -> {
                    DateUtil.getDayTime(index)
                }
                1 -> {
                    DateUtils.formatDateTime(
                        mContext,
                        DateUtil.getTimeByWeekIndex(mTime, index) * 1000,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
                    )
                }
                2 -> {
                    DateUtils.formatDateTime(
                        mContext,
                        DateUtil.getTimeByMonthIndex(mTime, index) * 1000,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
                    )
                }
                3 -> {
                    index.toString() + mContext.getString(R.string.month)
                }
                else -> {
                    ""
                }
            }
            showValue(selectedItem)
        }
        // Preselects the slot that holds `mTime` so the detail panel starts on the current
        // period's position.
        mBinding.chartView.selectIndex(
            when (mType) {
                0 -> {
                    ChartUtils.timeToIndex(mTime)
                }
                1 -> {
                    ChartUtils.timeToIndexFromWeek(mTime)
                }
                2 -> {
                    ChartUtils.timeToIndexFromMonth(mTime)
                }
                3 -> {
                    ChartUtils.timeToIndexFromYear(mTime)
                }
                else -> {
                    0
                }
            }
        )
    }

    private fun showValue(selectedItem: BarEntry) {
        // Selection callbacks can arrive after the fragment has left its host; the bindings are
        // not touched then.
        if (!isAdded || isDetached) {
            return
        }
        if (mType == 0) {
            // An entry with y of 0 is treated as an empty slot, and the type row is hidden.
            if (selectedItem.y == 0f) {
                mBinding.bsValue.text = "--"
                mBinding.valueTypeLayout.visibility = View.INVISIBLE
                return
            }
            mBinding.valueTypeLayout.visibility = View.VISIBLE
            val healthData = selectedItem.data as HealthData
            val value = healthData.valueF.toFloat()
            // The time type stored with the reading decides which thresholds `BloodGlucoseHelp`
            // uses to classify the value.
            var timeType = healthData.getValue("value_bs_time_type")
            // a missing time type falls back to type 1
            if (timeType == 0) {
                timeType = 1
            }
            val result = BloodGlucoseHelp.getBloodGlucoseType(value, timeType)
            setLevelTextColor(mBinding.bsLevel, result)
            val resultStr = getLevelStr(result)
            val timeTypeStr = BSTimeTypeHelp.getTimeTypeStr(context, timeType)
            mBinding.bsLevel.text = resultStr
            mBinding.bsTimeType.text = timeTypeStr
            mBinding.bsValue.text = NumberUtils.formatNumber(healthData.valueF, 1).toString()
        } else {
            // Range bars carry two stacked values built in `showStatisticsData`: index 0 is the
            // minimum and index 1 is the maximum.
            val values = selectedItem.yVals
            if (values != null && values.isNotEmpty()) {
                mBinding.valueTypeLayoutMin.visibility = View.VISIBLE
                mBinding.valueTypeLayoutMax.visibility = View.VISIBLE
                val minValue = values[0]
                val maxValue = values[1]
                mBinding.bsValueMin.text = minValue.toString()
                mBinding.bsValueMax.text = maxValue.toString()
                val indicatorData = selectedItem.data as HealthItem
                // Each end of the range has its own time type, so the min and max are classified
                // separately and a missing type falls back to 1 for both.
                var minType: Int = indicatorData.getValueY("bs_min_type")
                if (minType == 0) {
                    minType = 1
                }
                var maxType: Int = indicatorData.getValueY("bs_max_type")
                if (maxType == 0) {
                    maxType = 1
                }
                val resultMin: Int = BloodGlucoseHelp.getBloodGlucoseType(minValue, minType)
                val resultMax: Int = BloodGlucoseHelp.getBloodGlucoseType(maxValue, maxType)
                val resultStrMin = getLevelStr(resultMin)
                val resultStrMax = getLevelStr(resultMax)
                val timeTypeMin = BSTimeTypeHelp.getTimeTypeStr(context, minType)
                val timeTypeMax = BSTimeTypeHelp.getTimeTypeStr(context, maxType)
                setLevelTextColor(mBinding.bsLevelMin, resultMin)
                setLevelTextColor(mBinding.bsLevelMax, resultMax)
                mBinding.bsLevelMin.text = resultStrMin
                mBinding.bsLevelMax.text = resultStrMax
                mBinding.bsTimeTypeMin.text = timeTypeMin
                mBinding.bsTimeTypeMax.text = timeTypeMax
            } else {
                // An entry without stacked values, such as a placeholder slot, shows dashes and
                // hides both type rows.
                mBinding.bsValueMin.text = "--"
                mBinding.bsValueMax.text = "--"
                mBinding.valueTypeLayoutMin.visibility = View.INVISIBLE
                mBinding.valueTypeLayoutMax.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Maps a classification from `BloodGlucoseHelp.getBloodGlucoseType` to its label: 1 and 2 have
     * their own strings, and any other value uses the third.
     */
    private fun getLevelStr(type: Int): String {
        return when (type) {
            1 -> {
                mContext.getString(R.string.tiwen_piandi)
            }
            2 -> {
                mContext.getString(R.string.mianyili_piangao)
            }
            else -> {
                mContext.getString(R.string.xueyang_zhengchang)
            }
        }
    }

    /**
     * Colours follow the same classification: type 1 uses the colour of the `minList` series and
     * type 2 the colour named after the `overList` series in `showDayData`; other types keep the
     * default bar colour.
     */
    private fun setLevelTextColor(view: TextView, type: Int) {
        var color = Color.parseColor("#3FAEF9")
        when (type) {
            1 -> {
                color = Color.parseColor("#41BA41")
            }
            2 -> {
                color = mContext.getColor(R.color.color_FD9906)
            }
        }
        view.setTextColor(color)
    }

    private fun preClick() {
        // Steps back one period of the current type; the seconds value is turned into milliseconds
        // for `DateUtil` and then back again.
        if (mType == 0) {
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

    /**
     * Mirror of `preClick`: it moves forward one period, relying on `checkLastTime` to hide the
     * arrow once the current period is reached.
     */
    private fun afterClick() {
        if (mType == 0) {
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

    private fun checkLastTime(time: Long) {
        // An unknown type counts as not current, so the forward arrow stays visible.
        val isCurrentTime = when (mType) {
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
            else -> {
                false
            }
        }
        // INVISIBLE rather than GONE keeps the title centred between the arrow slots.
        mBinding.ivRight.visibility = if (isCurrentTime) View.INVISIBLE else View.VISIBLE
    }

    private fun refreshTime() {
        if (mType == 0) {
            mBinding.tvTitleDate.text =
                DateUtils.formatDateTime(mContext, mTime * 1000, DateUtils.FORMAT_SHOW_DATE)
        } else if (mType == 1) {
            val firstWeekDay = DateUtil.getFirstDayOfWeekFromMonDay(mTime)
            val endWeekDay = DateUtil.getEndDayOfWeekFromMonDay(mTime)
            // The week title spans Monday to Sunday, using the same bounds that `refreshData`
            // queries.
            mBinding.tvTitleDate.text = DateUtils.formatDateRange(
                mContext, firstWeekDay * 1000,
                endWeekDay * 1000, DateUtils.FORMAT_ABBREV_TIME
            )
        } else if (mType == 2) {
            mBinding.tvTitleDate.text = DateUtils.formatDateTime(
                mContext,
                mTime * 1000,
                DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_NO_MONTH_DAY
            )
        } else if (mType == 3) {
            mBinding.tvTitleDate.text =
                DateUtil.toString(mTime * 1000, "yyyy") + mContext.getString(R.string.year)
        }
    }

    private fun refreshData() {
        // Start and end are seconds; for an unknown type both stay 0.
        var startTime: Long = 0
        var endTime: Long = 0
        if (mType == 0) {
            startTime = DateUtil.getDayStartTime(mTime)
            // For today the query ends at the current time instead of the end of the day.
            endTime = if (TimeUtils.isToday(mTime * 1000)) {
                System.currentTimeMillis() / 1000
            } else {
                DateUtil.getDayEndTime(mTime)
            }
        } else if (mType == 1) {
            startTime = DateUtil.getFirstDayOfWeekFromMonDay(mTime)
            endTime = DateUtil.getEndDayOfWeekFromMonDay(mTime)
        } else if (mType == 2) {
            startTime = DateUtil.getFirstDayOfMonth(mTime)
            endTime = DateUtil.getEndDayOfMonth(mTime)
        } else if (mType == 3) {
            startTime = DateUtil.getFirstDayOfYear(mTime)
            endTime = DateUtil.getEndDayOfYear(mTime)
        }
        // The chart and cards are cleared before the request, so values from the previous period
        // never show beside the new title.
        mBinding.chartView.setData(BarChartData(mTime, emptyList()))
        mBinding.cardBgRange.tvValue.text = "--"
        mBinding.cardBgAvg.tvValue.text = "--"
        mBinding.bsValue.text = "--"
        mBinding.valueTypeLayout.visibility = View.INVISIBLE
        if (mType == 0) {
            // Day view asks for raw readings; other periods ask for statistics tagged with
            // `mTime`, which the observer checks against.
            mViewModel.requestBloodGlucose(startTime, endTime)
        } else {
            mViewModel.requestBloodGlucoseStatistics(mTime, startTime, endTime)
        }
    }

    /**
     * Public entry for the host screen; it opens the dialog on the current date and loads the days
     * that have data so the dialog can mark them.
     */
    fun showCalendarDialog() {
        calendarDialog.show(mTime)
        mViewModel.queryDataDay(mTime, mType, mDataType)
    }

    private fun showChartData(beans: List<HealthData>) {
        // Results can arrive after the fragment is detached; writing to the view then is skipped.
        if (activity == null || !isAdded) {
            return
        }
        if (CollectionUtils.isEmpty(beans)) {
            mBinding.cardBgRange.tvValue.text = "--"
            mBinding.cardBgAvg.tvValue.text = "--"
            // With no data, the chart still selects a slot so that the detail panel resets.
            selectLast(null)
            return
        }
        if (mType == 0) {
            showDayData(beans)
        } else {
            showStatisticsData(beans)
        }
    }

    /**
     * Sorts each reading into one of three series by its classification: type 1 goes to `minList`,
     * type 2 to `overList`, and the rest to `chartData`. `selectList` keeps every reading so the
     * last one can be selected whichever series it is in.
     */
    private fun showDayData(datas: List<HealthData>) {
        val chartData = ArrayList<BarEntry>()
        val overList = ArrayList<BarEntry>()
        val minList = ArrayList<BarEntry>()
        val selectList = ArrayList<BarEntry>()
        // Running sum, minimum and maximum for the cards; for example, readings 5.2 and 7.8 give a
        // range of 5.2-7.8 and an average of 6.5.
        var allValue = 0f
        var min = Float.MAX_VALUE
        var max = Float.MIN_VALUE
        for (bean in datas) {
            // A reading's slot comes from its own time, so readings can arrive in any order.
            val position = ChartUtils.timeToIndex(bean.time).toFloat()

            val value = bean.valueF.toFloat()
            allValue += value
            min = min.coerceAtMost(value)
            max = max.coerceAtLeast(value)
            val type = BloodGlucoseHelp.getBloodGlucoseType(
                value, bean.getValue(
                    "value_bs_time_type"
                )
            )
            when (type) {
                1 -> {
                    minList.add(BarEntry(position, value, bean))
                }
                2 -> {
                    overList.add(BarEntry(position, value, bean))
                }
                else -> {
                    chartData.add(BarEntry(position, value, bean))
                }
            }
            selectList.add(BarEntry(position, value, bean))
        }
        // The axis is sized from the raw extremes before they are rounded for display.
        refreshRange(min, max)
        min = NumberUtils.formatNumber(min, 1)
        max = NumberUtils.formatNumber(max, 1)
        val avg: Float = NumberUtils.formatNumber(allValue / datas.size, 1)
        mBinding.cardBgRange.tvValue.text = "$min-$max"
        mBinding.cardBgAvg.tvValue.text = avg.toString()
        // `setData` replaces the chart with the normal series, then the two outlier series are
        // added on top in their own colours.
        mBinding.chartView.setData(BarChartData(mTime, chartData))
        mBinding.chartView.addData(
            overList.sortedBy { it.x },
            Color.parseColor("#FD9906")
        )
        mBinding.chartView.addData(
            minList.sortedBy { it.x },
            Color.parseColor("#41BA41")
        )
        // Sorted by x, so the last entry is the latest reading of the day.
        selectLast(selectList.sortedBy { it.x })
    }

    /**
     * Pads the axis to whole units around the data and splits it into four equal steps. With min
     * 5.2 and max 7.8, the axis becomes 4 to 8 (drawn up to 8.5) with labels 4, 5, 6, 7 and 8.
     */
    private fun refreshRange(min: Float, max: Float) {
        var min = min
        var max = max
        // `toInt` truncates toward zero, so 5.9 also becomes 5 − 1 = 4.
        min = min.toInt() - 1.toFloat()
        max = max.toInt() + 1.toFloat()
        mBinding.chartView.setValueRange(min, max + 0.5f)
        // The step is rounded to one decimal, so the fourth label can differ slightly from `max`;
        // the last label is set to `max` itself.
        val label = NumberUtils.formatNumber((max - min) / 4, 1)
        mBinding.chartView.setCustomLabel(
            floatArrayOf(
                min,
                min + label,
                min + label * 2,
                min + label * 3,
                max
            ), true
        )
    }

    private fun showStatisticsData(datas: List<HealthData>) {
        // Statistics come as one record: its fields hold the period's overall minimum, maximum and
        // average, and `detailList` holds one item per bar.
        val bean = datas[0]
        val detailList = bean.detailList as List<HealthItem>?
        if (CollectionUtils.isEmpty(detailList)) {
            mBinding.cardBgRange.tvValue.text = "--"
            mBinding.cardBgAvg.tvValue.text = "--"
            selectLast(null)
            return
        }
        val min = NumberUtils.formatNumber(bean.getValueF("minimum"), 1)
        val max = NumberUtils.formatNumber(bean.getValueF("maximum"), 1)
        val avg = NumberUtils.formatNumber(bean.getValueF("average"), 1)
        val list: MutableList<BarEntry> = ArrayList()
        detailList?.forEach {
            // Each bar stacks min and max into `yVals`, in the order `showValue` reads them back.
            list.add(
                BarEntry(
                    it.position.toFloat(),
                    floatArrayOf(
                        it.getValueF("minY"),
                        it.getValueF("maxY")
                    ),
                    it
                )
            )
        }
        // Unlike day view, the axis here is sized from the values already rounded to one decimal.
        refreshRange(min, max)
        mBinding.cardBgRange.tvValue.text = "$min-$max"
        mBinding.cardBgAvg.tvValue.text = avg.toString()
        mBinding.chartView.setData(BarChartData(mTime, list))
        selectLast(list)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mType == 0) {
            HealthChangeManager.getInstance().unregisterListener(mDataType, dataChangeListener)
        }
    }

    /**
     * Renders `shareLayout` to a JPEG named with the current millisecond time, so each share
     * writes a new file, then passes its path and `position` on to the share activity.
     */
    fun share(position: Int) {
        val path = ImageUtils.viewSaveToImage(
            mBinding.shareLayout,
            "bloodGlucose_" + System.currentTimeMillis().toString() + ".jpg"
        )
        BloodGlucoseShareActivity.startBloodGlucoseShareActivity(mContext, path, position)
    }

    /**
     * For the day view, any change to this data type triggers a full reload of the shown day.
     */
    private val dataChangeListener =
        HealthChangeManager.OnHealthChangeListener { _ ->
            if (mType == 0) {
                refreshData()
            }
        }

    private fun selectLast(list: List<Entry>?) {
        // Each period type has its own fixed end slot: 1439 for day, 7 for week, the month's day
        // count for month, and 12 for year.
        if (CollectionUtils.isEmpty(list)) {
            // without data, select the last slot of the current period
            mBinding.chartView.selectIndex(
                when (mType) {
                    0 -> {
                        1439
                    }
                    1 -> {
                        7
                    }
                    2 -> {
                        ChartUtils.getDayCount(mTime)
                    }
                    3 -> {
                        12
                    }
                    else -> {
                        0
                    }
                }
            )
        } else {
            // Callers pass lists sorted by x (or `detailList` in its given order), so the last
            // entry is the rightmost bar.
            mBinding.chartView.selectIndex(list!!.last().x.toInt())
        }
    }
}
