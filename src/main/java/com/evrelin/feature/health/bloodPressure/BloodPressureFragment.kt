/*
 * Shows one user's blood pressure readings for a day, week, month or year, picked by mType, as two
 * chart lines (diastolic and systolic), two average cards and a readout of the selected point.
 * mTime, in seconds, anchors the shown period. The arrows and the calendar dialog move mTime, then
 * run checkLastTime, refreshTime and refreshData in that order. refreshData clears the screen and
 * asks the view model. The observers drop stale results and send the rest to showDayData or
 * showStatisticsData, which fill the chart, rescale its axis and select the last point. In day
 * mode, HealthChangeManager notifications for data type 10002 reload the data.
 */
package com.evrelin.feature.health.bloodPressure

import android.graphics.Color
import android.text.format.DateUtils
import android.text.format.DateUtils.FORMAT_NO_MONTH_DAY
import android.text.format.DateUtils.FORMAT_NO_YEAR
import android.text.format.DateUtils.FORMAT_SHOW_DATE
import android.text.format.DateUtils.FORMAT_SHOW_YEAR
import android.view.View
import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.Entry
import com.evrelin.common.HealthChangeManager
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.HealthUtils
import com.evrelin.common.utils.NumberUtils
import com.evrelin.common.work.BloodPressureHelp
import com.evrelin.commonui.chart.ChartUtils
import com.evrelin.commonui.chart.data.LineChartData
import com.evrelin.commonui.chart.data.RangeFill
import com.evrelin.commonui.chart.data.ScaleLabel
import com.evrelin.commonui.dialog.calendar.CalendarSelectDialog
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HealthItem
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.FragmentBloodPressureBinding
import com.evrelin.feature.health.viewmodel.BloodPressureViewModel
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min

/**
 * mType 0 steps by day, 1 by week, 2 by month and 3 by year; any other value leaves mTime
 * unchanged on the arrows and falls to the empty branches.
 */
class BloodPressureFragment :
    BaseFragment<BloodPressureViewModel, FragmentBloodPressureBinding>() {

    /**
     * Kept in seconds: every DateUtil add call, formatDateTime and formatDateRange call multiplies
     * it by 1000 first.
     */
    private var mTime: Long = 0
    private var mType = 0
    /**
     * Passed to HealthChangeManager registration and to queryDataDay so both deal with the same
     * kind of record.
     */
    private val mDataType = 10002
    /**
     * Built in initViews; showCalendarDialog and the dayListData observer both use it, so they
     * need initViews to have run.
     */
    private lateinit var calendarDialog : CalendarSelectDialog

    override fun initData() {
        super.initData()
        // The !! throws if the fragment was created without arguments; "lastTime" is read as
        // seconds like the rest of mTime's uses.
        mTime = arguments!!.getLong("lastTime")
        mType = arguments!!.getInt("type")
        if (mType == 0) {
            // Only day mode registers, and onDestroy unregisters under the same condition, so the
            // pair stays balanced.
            HealthChangeManager.getInstance().registerListener(mDataType, dataChangeListener)
        }
    }

    override fun initViews() {
        super.initViews()
        // A picked date replaces mTime and runs the same sequence as the arrow buttons.
        calendarDialog = CalendarSelectDialog(mContext){ time, year, month, day ->
            mTime = time
            checkLastTime(mTime)
            refreshTime()
            refreshData()
        }
        // Paging months in the dialog asks for that month's marked days; the result returns
        // through dayListData.
        calendarDialog.setMonthChange(object : Function2<Int, Int, Unit> {
            override fun invoke(year: Int, month: Int) {
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.YEAR,year)
                // The dialog reports 1-based months; Calendar.MONTH is 0-based. The day is set to
                // the 1st so it fits every month; the time of day stays at the current one.
                calendar.set(Calendar.DAY_OF_MONTH,1)
                calendar.set(Calendar.MONTH,month-1)
                mViewModel.queryDataDay(calendar.timeInMillis/1000, mType, mDataType)
            }
        })

        // Day mode shows single readings, so its labels name the value itself; the other modes
        // show averages.
        if (mType == 0) {
            mBinding.tvBpType.text = getString(R.string.home_xueya)
            mBinding.tvPulseType.text = getString(R.string.bp_pulse)
        } else {
            mBinding.tvBpType.text = getString(R.string.bp_avg_value)
            mBinding.tvPulseType.text = getString(R.string.bp_avg_pulse)
        }
        // initChart already calls refreshTime and refreshData, so the first request goes out here;
        // checkLastTime then sets the right arrow for the starting period.
        initChart()
        mBinding.cardBgRange.tvTitle.text = mContext.getString(R.string.bp_value_avg)
        mBinding.cardBgRange.tvValue.text = "--"
        mBinding.cardBgRange.tvUnit.text = "mmHg"
        mBinding.cardBgAvg.tvTitle.text = mContext.getString(R.string.bp_pulse_avg)
        mBinding.cardBgAvg.tvValue.text = "--"
        mBinding.cardBgAvg.tvUnit.text = mContext.getString(R.string.qinyou_cifenzhong)
        mBinding.ivLeft.setOnClickListener { preClick() }
        mBinding.ivRight.setOnClickListener { afterClick() }
        checkLastTime(mTime)
    }

    /**
     * Steps back one period. DateUtil works in milliseconds, so mTime is scaled up and divided
     * back down, which drops any sub-second part.
     */
    private fun preClick() {
        when (mType) {
            0 -> mTime = DateUtil.addDay(mTime * 1000, -1) / 1000
            1 -> mTime = DateUtil.addWeek(mTime * 1000, -1) / 1000
            2 -> mTime = DateUtil.addMonth(mTime * 1000, -1) / 1000
            3 -> mTime = DateUtil.addYear(mTime * 1000, -1) / 1000
            else -> {}
        }
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    /**
     * Mirror of preClick, one period forward.
     */
    private fun afterClick() {
        when (mType) {
            0 -> mTime = DateUtil.addDay(mTime * 1000, 1) / 1000
            1 -> mTime = DateUtil.addWeek(mTime * 1000, 1) / 1000
            2 -> mTime = DateUtil.addMonth(mTime * 1000, 1) / 1000
            3 -> mTime = DateUtil.addYear(mTime * 1000, 1) / 1000
            else -> {}
        }
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    /**
     * Hides the right arrow while the shown period contains the present, so the user cannot step
     * into the future. INVISIBLE keeps its space, so the layout does not shift.
     */
    private fun checkLastTime(time: Long) {
        val isLast = when (mType) {
            0 -> HealthUtils.isThisDay(time)
            1 -> HealthUtils.isThisWeek(time)
            2 -> HealthUtils.isThisMonth(time)
            3 -> HealthUtils.isThisYear(time)
            else -> false
        }
        mBinding.ivRight.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.bloodPressureData.observe(this) { pair ->
            // Day results carry the start of their day; a day the user has already left is dropped.
            if (DateUtil.getDayStartTime(mTime) == pair.first) {
                showChartData(pair.second)
            }
        }
        mViewModel.bloodPressureStatisticsData.observe(this) { pair ->
            if (mTime == pair.first) {
                showChartData(pair.second)
            }
        }

        // Marks the days that have data in the calendar dialog.
        mViewModel.dayListData.observe(this) {
            calendarDialog.setSchemeDate(it)
        }
    }

    private fun initChart() {
        // Starting range before data arrives; refreshRange replaces both the range and the labels
        // once a result is shown.
        mBinding.chartView.setValueRange(30f, 220f)
        mBinding.chartView.setSelectMutable(true)
        mBinding.chartView.setIsDrawCircle(true)
        mBinding.chartView.setLineColor(Color.parseColor("#53BBED"))
        // Shaded bands with bounds 30, 90 and 140; refreshRange keeps 90 and 140 inside the
        // visible range.
        mBinding.chartView.addRangFill(
            RangeFill(
                30f,
                90f,
                Color.parseColor("#FF53BBED"),
                Color.parseColor("#0F53BBED")
            )
        )
        mBinding.chartView.addRangFill(
            RangeFill(
                90f,
                140f,
                Color.parseColor("#FFF9A01E"),
                Color.parseColor("#0FF9A01E")
            )
        )
        mBinding.chartView.setCustomLabel(
            arrayOf(
                ScaleLabel(30f),
                ScaleLabel(60f),
                ScaleLabel(90f),
                ScaleLabel(120f),
                ScaleLabel(150f),
            )
        )
        // Day mode passes chart type 6, not 0; the other modes pass mType itself.
        if (mType == 0) {
            mBinding.chartView.setType(6, mTime)
        } else {
            mBinding.chartView.setType(mType, mTime)
        }
        // Builds the header text for the touched index. In day mode the index is a minute of the
        // day: selectLast uses 23 * 60 + 59 for the day's end. Week and month indexes turn into a
        // date through DateUtil. Year indexes are shown as a month number.
        mBinding.chartView.setSelectListener { index, e ->
            mBinding.tvTime.text = if (mType == 0) {
                DateUtil.getDayTime(index)
            } else if (mType == 1) {
                DateUtils.formatDateTime(mContext, DateUtil.getTimeByWeekIndex(mTime, index) * 1000, FORMAT_SHOW_DATE or FORMAT_NO_YEAR)
            } else if (mType == 2) {
                DateUtils.formatDateTime(mContext, DateUtil.getTimeByMonthIndex(mTime, index) * 1000, FORMAT_SHOW_DATE or FORMAT_NO_YEAR)
            } else if (mType == 3) {
                "$index${getString(R.string.month)}"
            } else {
                ""
            }
            showSelectValue(e)
        }
        // Starts the selection at mTime's position within its period.
        mBinding.chartView.selectIndex(
            when (mType) {
                0 -> ChartUtils.timeToIndex(mTime)
                1 -> ChartUtils.timeToIndexFromWeek(mTime)
                2 -> ChartUtils.timeToIndexFromMonth(mTime)
                3 -> ChartUtils.timeToIndexFromYear(mTime)
                else -> 0
            }
        )
        refreshTime()
        refreshData()
    }

    /**
     * Called from outside the fragment; opens the dialog at mTime and asks for the marked days
     * around it.
     */
    fun showCalendarDialog() {
        calendarDialog.show(mTime)
        mViewModel.queryDataDay(mTime,mType,mDataType)
    }

    private fun showSelectValue(entry: Entry?) {
        // Also reached from chart callbacks, which can fire after the fragment is detached, when
        // getString and the context are no longer usable.
        if (activity == null || !isAdded) {
            return
        }
        // No point, or a point without attached data, clears the readout and hides the level label
        // and divider.
        if (entry == null || entry.data == null) {
            mBinding.tvBpValueType.visibility = View.GONE
            mBinding.viewValueDivider.visibility = View.GONE
            mBinding.tvBpValue.text = "--"
            mBinding.tvPulseValue.text = "--"
            return
        }
        val diastolic: Int
        val systolic: Int
        val pulse: Int
        mBinding.tvBpValueType.visibility = View.VISIBLE
        mBinding.viewValueDivider.visibility = View.VISIBLE
        // The cast must match what the show methods attach to each Entry: HealthData in day mode,
        // HealthItem in the other modes.
        if (mType == 0) { // 当天
            val data = entry.data as HealthData
            diastolic = data.getValue("value_diastolic")
            systolic = data.getValue("value_systolic")
            pulse = data.getValue("value_pulse")
        } else { // 周月年
            val item = entry.data as HealthItem
            diastolic = item.getValueY("averageDiastolicY")
            systolic = item.getValueY("averageSystolicY")
            pulse = item.getValueY("pulse")
        }
        // Levels 1 to 5 have their own text and color; any other value is shown as the most severe
        // level.
        val bpLevel = BloodPressureHelp.getBpLevel(diastolic, systolic)
        // A pulse of 0 or less is treated as not recorded.
        if (pulse > 0) {
            mBinding.tvPulseValue.text = pulse.toString()
        } else {
            mBinding.tvPulseValue.text = "--"
        }
        mBinding.tvBpValue.text = "$systolic/$diastolic"
        mBinding.tvBpValueType.text = getLevelStr(bpLevel)
        mBinding.tvBpValueType.setTextColor(getLevelColor(bpLevel))
    }

    /**
     * Sets the header for the period: a full date for a day, a date range for a week, month and
     * year for a month, and the year plus a suffix for a year.
     */
    private fun refreshTime() {
        when (mType) {
            0 -> mBinding.tvTitleDate.text = DateUtils.formatDateTime(
                mContext, mTime * 1000, FORMAT_SHOW_DATE or FORMAT_SHOW_YEAR
            )
            1 -> {
                val start = DateUtil.getFirstDayOfWeekFromMonDay(mTime)
                val end = DateUtil.getEndDayOfWeekFromMonDay(mTime)
                mBinding.tvTitleDate.text =
                    DateUtils.formatDateRange(
                        mContext,
                        start * 1000,
                        end * 1000,
                        FORMAT_SHOW_DATE or FORMAT_NO_YEAR
                    )
            }
            2 -> mBinding.tvTitleDate.text = DateUtils.formatDateTime(
                mContext,
                mTime * 1000,
                FORMAT_NO_MONTH_DAY or FORMAT_SHOW_DATE or FORMAT_SHOW_YEAR
            )
            3 -> {
                mBinding.tvTitleDate.text = DateUtil.toString(mTime * 1000, "yyyy") + getString(R.string.year)
            }
        }
    }

    /**
     * Works out the period's bounds from mTime. It clears the chart and every value first, so the
     * old period's numbers do not stay on screen while the request is pending.
     */
    private fun refreshData() {
        var start: Long = 0
        var end: Long = 0
        when (mType) {
            0 -> {
                start = DateUtil.getDayStartTime(mTime)
                end = DateUtil.getDayEndTime(mTime)
            }
            1 -> {
                start = DateUtil.getFirstDayOfWeekFromMonDay(mTime)
                end = DateUtil.getEndDayOfWeekFromMonDay(mTime)
            }
            2 -> {
                start = DateUtil.getFirstDayOfMonth(mTime)
                end = DateUtil.getEndDayOfMonth(mTime)
            }
            3 -> {
                start = DateUtil.getFirstDayOfYear(mTime)
                end = DateUtil.getEndDayOfYear(mTime)
            }
            else -> {}
        }
        mBinding.chartView.setData(LineChartData(mTime, ArrayList()))
        mBinding.cardBgRange.tvValue.text = "--"
        mBinding.cardBgAvg.tvValue.text = "--"
        mBinding.tvBpValue.text = "--"
        mBinding.tvPulseValue.text = "--"
        if (mType == 0) {
            // Day mode queries by range, and its start comes back with the result; other modes
            // also pass mTime, which comes back with the result for the staleness check.
            mViewModel.requestBloodPressure(start, end)
        } else {
            mViewModel.requestBloodPressure(mTime, start, end)
        }
    }

    private fun showChartData(list: List<HealthData>?) {
        // Results arrive asynchronously and may land after the fragment is detached.
        if (activity == null || !isAdded) {
            return
        }
        // An empty or null result still moves the selection to the end of the period, which clears
        // the readout.
        if (CollectionUtils.isEmpty(list)) {
            mBinding.cardBgRange.tvValue.text = "--"
            mBinding.cardBgAvg.tvValue.text = "--"
            selectLast(null)
            return
        }
        if (mType == 0) {
            showDayData(list!!)
        } else {
            showStatisticsData(list!!)
        }
    }

    /**
     * Each reading gives two points at the same x, its minute of the day. The lowest diastolic and
     * highest systolic bound the axis, so both lines fit. showChartData guarantees a non-empty
     * list, so dividing by list.size is sound. Pulse is averaged only over positive readings:
     * pulses 70, 0 and 80 give 150 / 2 = 75.
     */
    private fun showDayData(list: List<HealthData>) {
        val diastolicList = ArrayList<Entry>()
        val systolicList = ArrayList<Entry>()
        var minValue = Float.MAX_VALUE
        // Float.MIN_VALUE is the smallest positive float, not the most negative one; any positive
        // systolic reading replaces it.
        var maxValue = Float.MIN_VALUE
        var diastolicSum = 0f
        var systolicSum = 0f
        var pulseSum = 0f
        var pulseCount = 0
        for (data in list) {
            val x = ChartUtils.timeToIndex(data.time).toFloat()
            val diastolic = data.getValue("value_diastolic").toFloat()
            val systolic = data.getValue("value_systolic").toFloat()
            val pulse = data.getValue("value_pulse").toFloat()
            diastolicList.add(Entry(x, diastolic, data))
            systolicList.add(Entry(x, systolic, data))
            if (pulse > 0) {
                pulseSum += pulse
                pulseCount++
            }
            maxValue = max(maxValue, systolic)
            minValue = min(minValue, diastolic)
            diastolicSum += diastolic
            systolicSum += systolic
        }
        refreshRange(minValue, maxValue)
        systolicSum /= list.size
        diastolicSum /= list.size
        // Averages are formatted to zero decimals and then converted to Int for display.
        val avgSystolic = NumberUtils.formatNumber(systolicSum, 0).toInt()
        val avgDiastolic = NumberUtils.formatNumber(diastolicSum, 0).toInt()
        val avgPulse =
            if (pulseCount == 0) 0 else NumberUtils.formatNumber(pulseSum / pulseCount, 0).toInt()
        mBinding.cardBgRange.tvValue.text = "$avgSystolic/$avgDiastolic"
        if (avgPulse > 0) {
            mBinding.cardBgAvg.tvValue.text = avgPulse.toString()
        } else {
            mBinding.cardBgAvg.tvValue.text = "--"
        }
        // Sorted by x because readings may come in any order; the line is drawn in list order, and
        // selectLast takes the last entry as the latest reading.
        mBinding.chartView.setData(LineChartData(mTime, diastolicList.sortedBy { it.x }))
        mBinding.chartView.addData(systolicList.sortedBy { it.x }, Color.parseColor("#F9A01E"))
        selectLast(diastolicList.sortedBy { it.x })
    }

    /**
     * Only the first HealthData is read. Its detailList holds one averaged item per chart
     * position, and its overall averages come precomputed rather than being summed here.
     */
    private fun showStatisticsData(list: List<HealthData>) {
        val data = list[0]
        val items = data.detailList
        if (CollectionUtils.isEmpty(items)) {
            mBinding.cardBgRange.tvValue.text = "--"
            mBinding.cardBgAvg.tvValue.text = "--"
            selectLast(null)
            return
        }
        val avgDiastolic = data.getValue("averageDiastolic")
        val avgSystolic = data.getValue("averageSystolic")
        val avgPulse = data.getValue("averagePulse")
        val diastolicList = ArrayList<Entry>()
        val systolicList = ArrayList<Entry>()
        var minValue = Float.MAX_VALUE
        var maxValue = Float.MIN_VALUE
        for (item in items) {
            val position = item.position.toFloat()
            val diastolic = item.getValueY<Float>("averageDiastolicY")
            val systolic = item.getValueY<Float>("averageSystolicY")
            diastolicList.add(Entry(position, diastolic, item))
            systolicList.add(Entry(position, systolic, item))
            maxValue = max(maxValue, systolic)
            minValue = min(minValue, diastolic)
        }
        refreshRange(minValue, maxValue)
        mBinding.cardBgRange.tvValue.text = "$avgSystolic/$avgDiastolic"
        if (avgPulse > 0) {
            mBinding.cardBgAvg.tvValue.text = avgPulse.toString()
        } else {
            mBinding.cardBgAvg.tvValue.text = "--"
        }
        // Unlike day mode, the entries are not sorted here; they keep detailList order, so
        // selectLast picks the last item of that list.
        mBinding.chartView.setData(LineChartData(mTime, diastolicList))
        mBinding.chartView.addData(systolicList, Color.parseColor("#F9A01E"))
        selectLast(diastolicList)
    }

    /**
     * Always keeps 90 and 140 in view, with 4 units of margin. Example: minValue 75 and maxValue
     * 150 give min 71 and max 154. offset is 83 / 4 = 20.75 formatted to zero decimals. Labels go
     * min, min + offset, min + 2 * offset, max - offset, max, so both end labels stay exact. When
     * all readings sit between 90 and 140, the range is 86 to 144. toInt truncates, so 75.9 counts
     * as 75.
     */
    private fun refreshRange(minValue: Float, maxValue: Float) {
        var min = if (minValue > 90) 90 else minValue.toInt()
        min -= 4
        var max = if (maxValue < 140) 140 else maxValue.toInt()
        max += 4
        mBinding.chartView.setValueRange(min.toFloat(), max.toFloat())
        val offset = NumberUtils.formatNumber((max - min) / 4f, 0)
        mBinding.chartView.setCustomLabel(
            arrayOf(
                ScaleLabel(min.toFloat()),
                ScaleLabel(min.toFloat() + offset),
                ScaleLabel(min.toFloat() + offset * 2),
                ScaleLabel(max.toFloat() - offset),
                ScaleLabel(max.toFloat()),
            )
        )
    }

    /**
     * Maps BloodPressureHelp levels to text; anything outside 1 to 5 falls to the severe string,
     * matching getLevelColor.
     */
    private fun getLevelStr(level: Int): String {
        return when (level) {
            1 -> getString(R.string.bp_level_ideal)
            2 -> getString(R.string.bp_level_normal)
            3 -> getString(R.string.bp_level_normal_high)
            4 -> getString(R.string.bp_level_high_light)
            5 -> getString(R.string.bp_level_high_moderate)
            else -> getString(R.string.bp_level_high_severe)
        }
    }

    private fun getLevelColor(level: Int): Int {
        return when (level) {
            1 -> Color.parseColor("#69CE87")
            2 -> Color.parseColor("#53BBED")
            3 -> Color.parseColor("#F9A01E")
            4 -> Color.parseColor("#FF7438")
            5 -> Color.parseColor("#FA672A")
            else -> Color.parseColor("#F93336")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mType == 0) {
            HealthChangeManager.getInstance().unregisterListener(mDataType, dataChangeListener)
        }
    }

    /**
     * Renders shareLayout to a timestamp-named jpg and opens the share screen with its path. The
     * !! throws if ImageUtils returns no path.
     */
    fun share(position: Int) {
        val path = ImageUtils.viewSaveToImage(
            mBinding.shareLayout, "bloodPressure_" + System.currentTimeMillis() + ".jpg"
        )
        BloodPressureShareActivity.startBloodPressureShareActivity(mContext, path!!, position)
    }

    /**
     * A property initializer, so it already exists when initData registers it. A change
     * notification reloads the current day.
     */
    private val dataChangeListener = HealthChangeManager.OnHealthChangeListener {
        if (mType == 0) {
            refreshData()
        }
    }

    /**
     * With no entries, selects the period's end: minute 1439 for a day, 7 for a week,
     * ChartUtils.getDayCount(mTime) for a month and 12 for a year.
     */
    private fun selectLast(list: List<Entry>?) {
        if (CollectionUtils.isEmpty(list)) {
            mBinding.chartView.selectIndex(
                when (mType) {
                    0 -> 23 * 60 + 59
                    1 -> 7
                    2 -> ChartUtils.getDayCount(mTime)
                    3 -> 12
                    else -> 0
                }
            )
        } else {
            // The x of the last entry, converted to Int, is the chart index; in day mode that is
            // the latest reading's minute.
            mBinding.chartView.selectIndex(list!!.last().x.toInt())
        }
    }
}
