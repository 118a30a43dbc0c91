/*
 * Shows one day of heart-rate readings as a line chart with range, high and low cards, and lets
 * the user step between days or pick one from a calendar dialog. The selected day lives in mTime,
 * in seconds. Every day change runs the same sequence: update mTime, then arrow visibility, then
 * the date label, then refreshData. The view model answers through streams observed in addObserve,
 * and showData turns readings into chart entries split into separate lines. calendarDialog is
 * lateinit, so initViews must have run before dayListData delivers or showCalendarDialog is
 * called.
 */
package com.evrelin.feature.health.heart

import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.Entry
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.HealthUtils
import com.evrelin.commonui.chart.ChartUtils
import com.evrelin.commonui.chart.data.LineChartData
import com.evrelin.commonui.dialog.calendar.CalendarSelectDialog
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.FragmentHeartDayBinding
import java.util.Calendar

class HeartDayFragment :
    BaseFragment<HeartViewModel, FragmentHeartDayBinding>() {

    /**
     * Seconds, not milliseconds; it is multiplied by 1000 for DateUtil.addDay and
     * DateUtils.formatDateTime and divided back afterwards.
     */
    private var mTime = 0L
    private var mType = 0
    private lateinit var calendarDialog: CalendarSelectDialog
    /**
     * Fixed code passed along with mType to every queryDataDay call.
     */
    private val mDataType = 10001

    override fun initData() {
        super.initData()
        // The !! throws if the fragment has no arguments bundle; a missing key yields 0.
        mTime = arguments!!.getLong("lastTime")
        mType = arguments!!.getInt("type")
    }

    override fun initViews() {
        super.initViews()
        // A picked date replaces mTime and goes through the same refresh sequence as the arrow
        // buttons.
        calendarDialog =
            CalendarSelectDialog(mContext) { time: Long, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                mTime = time
                checkLastTime(mTime)
                refreshTime()
                refreshData()
            }
        calendarDialog.setMonthChange { year, month ->
            val calendar = Calendar.getInstance()
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month - 1
            val timeInMillis = calendar.timeInMillis
            // Calendar months are zero-based, so the 1-based month from the dialog is shifted
            // down; the day is set to the first so a shorter month does not roll over, and the
            // time of day is kept. The query takes seconds, like
            // mTime.
            val timeSecond: Long = timeInMillis / 1000
            mViewModel.queryDataDay(timeSecond, mType, mDataType)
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

        mBinding.ivLeft.setOnClickListener {
            // Converts to milliseconds for addDay and back to seconds, so mTime stays in seconds.
            mTime = DateUtil.addDay(mTime * 1000, -1) / 1000
            checkLastTime(mTime)
            refreshTime()
            refreshData()
        }
        mBinding.ivRight.setOnClickListener {
            mTime = DateUtil.addDay(mTime * 1000, 1) / 1000
            checkLastTime(mTime)
            refreshTime()
            refreshData()
        }
        refreshTime()
        // Hides the forward arrow when the starting day is today, so the user cannot step into the
        // future.
        checkLastTime(mTime)
    }

    private fun checkLastTime(time: Long) {
        val isToday = HealthUtils.isThisDay(time)
        // INVISIBLE rather than GONE keeps the arrow's space, so the date label does not shift.
        mBinding.ivRight.visibility = if (isToday) View.INVISIBLE else View.VISIBLE
    }

    private fun refreshTime() {
        mBinding.tvDay.text =
            DateUtils.formatDateTime(mContext, mTime * 1000, DateUtils.FORMAT_SHOW_DATE)
    }

    private fun initChart() {
        val color = Color.parseColor("#FC3159")
        mBinding.chartView.setLineColor(color)
        mBinding.chartView.setIndicatorColor(color)
        mBinding.chartView.setSmooth(true)
        mBinding.chartView.setFillDrawable(mContext.getDrawable(R.drawable.shape_heart_chart_fill))
        // The axis is fixed at 0–220 with labels every 44, so a reading above 220 lies outside the
        // drawn range.
        mBinding.chartView.setValueRange(0f, 220f)
        mBinding.chartView.setCustomLabel(floatArrayOf(0f, 44f, 88f, 132f, 176f, 220f))
        mBinding.chartView.setSelectListener { index, entry ->
            mBinding.tvTime.text = DateUtil.getDayTime(index)
            if (entry != null) {
                mBinding.tvValue.text = entry.y.toInt().toString()
            } else {
                mBinding.tvValue.text = "--"
            }
        }
        // Puts the initial selection at the index for mTime, before any data arrives.
        mBinding.chartView.selectIndex(ChartUtils.timeToIndex(mTime))
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.heartData.observe(this) { datas: List<HealthData> ->
            showData(datas)
        }
        // Both cards share one formatter, so a high or low of zero or below shows "--".
        mViewModel.heartHighData.observe(this) { data -> showHigh0rLowData(data.value, mBinding.cardHeartHigh.tvValue) }
        mViewModel.heartLowData.observe(this) { data -> showHigh0rLowData(data.value, mBinding.cardHeartLow.tvValue) }
        mViewModel.dayListData.observe(this) { list -> calendarDialog.setSchemeDate(list) }
    }

    override fun loadData() {
        super.loadData()
        refreshData()
        mViewModel.requestHeartHigh()
        mViewModel.requestHeartLow()
    }

    private fun refreshData() {
        val startTime = DateUtil.getDayStartTime(mTime)
        val endTime = DateUtil.getDayEndTime(mTime)
        // Clears the previous day's line at once, so it does not linger while the new requests are
        // pending.
        mBinding.chartView.setData(LineChartData(mTime, emptyList()))
        mViewModel.requestHeart(startTime, endTime)
        mViewModel.requestHeartWarnData(startTime, endTime)
    }

    private fun showData(dataList: List<HealthData>) {
        // A null or empty list resets only the range card, leaving the high and low cards as they
        // were.
        if (CollectionUtils.isEmpty(dataList)) {
            mBinding.cardHeartRange.tvValue.text = "--"
            mBinding.chartView.selectIndex(1439)
        } else {
            // Starting from the opposite extremes lets the first reading set both bounds; readings
            // 72, 95 and 60 give "60-95".
            var maxValue = Int.MIN_VALUE
            var minValue = Int.MAX_VALUE
            val entries: MutableList<Entry> = ArrayList(dataList.size)
            for (data in dataList) {
                val time = data.time
                val value = data.value
                val index: Int = ChartUtils.timeToIndex(time)
                maxValue = Math.max(maxValue, value)
                minValue = Math.min(minValue, value)
                entries.add(Entry(index.toFloat(), value.toFloat()))
            }
            // Entries are sorted by index before grouping, because readings may arrive out of
            // order and the last one is selected below.
            val sortedEntries = entries.sortedBy {
                it.x
            }
            // The first group replaces the chart data, the rest are added as extra lines
            val entrieList = ChartUtils.heartListGrouping(sortedEntries)
            // This branch only runs for a non-empty list, and entrieList[0] assumes grouping
            // returned at least one group.
            mBinding.chartView.setData(LineChartData(mTime, entrieList[0]))
            for ((index, item) in entrieList.withIndex()) {
                if (index > 0) {
                    mBinding.chartView.addData(item, Color.parseColor("#FC3159"))
                }
            }
            mBinding.cardHeartRange.tvValue.text = "${minValue}-${maxValue}"
            // After sorting, the last entry is the latest reading, so the selection lands there.
            mBinding.chartView.selectIndex(sortedEntries.last().x.toInt())
        }
    }

    fun showCalendarDialog() {
        calendarDialog.show(mTime)
        // Passes mTime in seconds, the same unit the month-change handler sends.
        mViewModel.queryDataDay(mTime, mType, mDataType)
    }

    private fun showHigh0rLowData(hrVal: Int, textView: TextView) {
        // Any value of zero or below counts as missing.
        if (hrVal > 0) {
            textView.text = hrVal.toString()
        } else {
            textView.text = "--"
        }
    }
}
