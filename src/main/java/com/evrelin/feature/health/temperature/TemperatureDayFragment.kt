/*
 * Shows one day of temperature readings as a line chart with range and average cards, and lets the
 * user move by day or pick a day in a calendar dialog. mTime, in epoch seconds, is the shared
 * state: each way of changing the day updates it, then calls checkLastTime, refreshTime and
 * refreshData. refreshData clears the chart and asks TemperatureViewModel for that day. The reply
 * arrives through temperaTureData and is drawn by showData only if it still matches mTime's day.
 * Readings are converted from Celsius for display when unit is 1, and with mType 0 the fragment
 * reloads on data-change callbacks until it is destroyed.
 */
package com.evrelin.feature.health.temperature

import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.Entry
import com.evrelin.common.HealthChangeManager
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.HealthUtils
import com.evrelin.common.utils.NumberUtils
import com.evrelin.commonui.chart.ChartUtils
import com.evrelin.commonui.chart.data.LineChartData
import com.evrelin.commonui.chart.data.ScaleLabel
import com.evrelin.commonui.dialog.calendar.CalendarSelectDialog
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.FragmentTemperatureDayBinding
import com.evrelin.feature.health.viewmodel.TemperatureViewModel
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min

class TemperatureDayFragment :
    BaseFragment<TemperatureViewModel, FragmentTemperatureDayBinding>() {
    var mTime: Long = 0
    var mType = 0
    // temperature data type
    private val mDataType = 10007
    private lateinit var calendarDialog: CalendarSelectDialog
    private var unit = 0
    override fun initData() {
        super.initData()
        // Arguments are required, and lastTime is read as epoch seconds that set the day shown
        // first.
        val bundle = arguments!!
        mType = bundle.getInt("type")
        mTime = bundle.getLong("lastTime")
        unit = UserDao.getTemperatureUnit()

        // Registration here and removal in onDestroy are both gated on mType 0, so other types
        // never get change callbacks.
        if (mType == 0) {
            HealthChangeManager.getInstance().registerListener(
                mDataType, dataChangeListener
            )
        }
    }

    override fun initViews() {
        super.initViews()
        // Picking a day follows the same steps as the arrow buttons; year, month and day go unused
        // because currentTime already holds the choice.
        calendarDialog = CalendarSelectDialog(mContext) { currentTime, year, month, day ->
            mTime = currentTime
            checkLastTime(mTime)
            refreshTime()
            refreshData()
        }
        // The dialog gives a 1-based month, but Calendar.MONTH is 0-based. The day is set to the
        // 1st; the time keeps the current value.
        calendarDialog.setMonthChange { year, month ->
            val c = Calendar.getInstance()
            c[Calendar.YEAR] = year
            c[Calendar.DAY_OF_MONTH] = 1
            c[Calendar.MONTH] = month - 1
            // The result comes back through dayListData and is passed to the dialog with
            // setSchemeDate.
            mViewModel.queryDataDay(
                c.timeInMillis / 1000,
                mType,
                mDataType
            )
        }
        initChart()
        mBinding.tvTemLow.text = if (unit == 0) "< 35℃" else "< 95℉"
        mBinding.tvTemNormal.text = if (unit == 0) "35.0℃-37.2℃" else "95℉-99℉"
        mBinding.tvTemHigh.text = if (unit == 0) "≥ 37.2℃" else "≥ 99℉"
        val unitStr = if (unit == 0) "℃" else "℉"
        mBinding.cardBgRange.tvTitle.text = mContext.getString(R.string.tiwen_tiwenfanwei)
        mBinding.cardBgRange.tvValue.text = "--"
        mBinding.cardBgRange.tvUnit.text = unitStr
        mBinding.cardBgAvg.tvTitle.text = mContext.getString(R.string.tiwen_pingjuntiwen)
        mBinding.cardBgAvg.tvValue.text = "--"
        mBinding.cardBgAvg.tvUnit.text = unitStr
        mBinding.tvUnit.text = unitStr
        mBinding.ivLeft.setOnClickListener {
            // addDay works in milliseconds, so mTime is scaled up and then back down to seconds.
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
        checkLastTime(mTime)
    }

    private fun checkLastTime(time: Long) {
        val last = HealthUtils.isThisDay(time)
        // The forward arrow is hidden when HealthUtils.isThisDay is true for the shown day;
        // INVISIBLE keeps its space so the layout does not shift.
        mBinding.ivRight.visibility = if (last) View.INVISIBLE else View.VISIBLE
    }

    private fun refreshTime() {
        mBinding.tvDay.text = DateUtils.formatDateTime(
            mContext,
            mTime * 1000,
            DateUtils.FORMAT_SHOW_DATE
        )
    }

    private fun initChart() {
        mBinding.chartView.setLineColor(ContextCompat.getColor(mContext, R.color.color_69CE87))
        mBinding.chartView.setFillDrawable(mContext.getDrawable(R.drawable.shape_temperature_chart_fill))
        // The chart and its labels cover 34–40 ℃, converted with cToF for ℉, which matches the
        // range of the add screen.
        mBinding.chartView.setValueRange(
            if (unit == 0) 34f else UnitConvertUtils.cToF(34f),
            if (unit == 0) 40f else UnitConvertUtils.cToF(40f)
        )
        val labels = arrayOf(
            ScaleLabel(if (unit == 0) 34f else UnitConvertUtils.cToF(34f)),
            ScaleLabel(if (unit == 0) 35f else UnitConvertUtils.cToF(35f)),
            ScaleLabel(if (unit == 0) 36f else UnitConvertUtils.cToF(36f)),
            ScaleLabel(if (unit == 0) 38f else UnitConvertUtils.cToF(38f)),
            ScaleLabel(if (unit == 0) 40f else UnitConvertUtils.cToF(40f))
        )
        mBinding.chartView.setCustomLabel(labels)
        // Touching the chart shows the time for that index and the entry's value, or "--" when no
        // reading sits at that index.
        mBinding.chartView.setSelectListener { index, entry ->
            mBinding.tvTime.text = DateUtil.getDayTime(index)
            if (entry != null) {
                mBinding.tvValue.text = "${entry.y}"
            } else {
                mBinding.tvValue.text = "--"
            }
        }
        mBinding.chartView.selectIndex(ChartUtils.timeToIndex(mTime))
    }

    override fun addObserve() {
        super.addObserve()
        // dayData.first is compared with the day start of mTime, so it must be a day start in the
        // same seconds scale.
        mViewModel.temperaTureData.observe(this, Observer { dayData: Pair<Long, List<HealthData>> ->
            // A day the user has already left is dropped.
            if (DateUtil.getDayStartTime(mTime) != dayData.first) return@Observer
            showData(dayData.second)
        })
        mViewModel.dayListData.observe(this, Observer { list: List<Long> ->
            calendarDialog.setSchemeDate(list)
        })
    }

    override fun loadData() {
        super.loadData()
        refreshData()
    }

    private fun refreshData() {
        val startTime = DateUtil.getDayStartTime(mTime)
        val endTime = DateUtil.getDayEndTime(mTime)
        // Clearing first keeps the previous day's line from showing while the request is pending.
        mBinding.chartView.setData(LineChartData(mTime, emptyList()))
        mViewModel.requestTemperature(startTime, endTime)
    }

    private fun showData(dataList: List<HealthData>) {
        if (CollectionUtils.isEmpty(dataList)) {
            mBinding.cardBgRange.tvValue.text = "--"
            mBinding.cardBgAvg.tvValue.text = "--"
            selectLast(null)
            return
        }
        // The minimum, maximum and total are gathered inside the map over the unsorted list; the
        // results are the same after sorting.
        var minValue = Float.MAX_VALUE
        var maxValue = Float.MIN_VALUE
        var totalValue = 0f
        val entries = dataList.map {
            val index = ChartUtils.timeToIndex(it.time)
            val value = if (unit == 1) UnitConvertUtils.cToF(it.valueF.toFloat()) else it.valueF.toFloat()
            totalValue += value
            maxValue = max(maxValue, value)
            minValue = min(minValue, value)
            Entry(index.toFloat(), value)
        }.sortedBy { it.x }
        mBinding.chartView.setData(LineChartData(mTime, entries))
        mBinding.cardBgRange.tvValue.text =
            "${NumberUtils.formatNumber(minValue, 1)}-${NumberUtils.formatNumber(maxValue, 1)}"
        // Averaged over all readings: 36.4 and 37.0 sum to 73.4 and give 36.7.
        val avg = NumberUtils.formatNumber(totalValue / dataList.size, 1)
        mBinding.cardBgAvg.tvValue.text = avg.toString()
        selectLast(entries)
    }

    fun showCalendarDialog() {
        calendarDialog.show(mTime)
        // This query passes mTime itself, while month changes send the first of the month.
        mViewModel.queryDataDay(mTime, mType, mDataType)
    }

    fun share(position: Int) {
        // The share image is a snapshot of shareLayout, saved under a name with a timestamp; its
        // path and the given position go to TemperatureShareActivity.
        val path = ImageUtils.viewSaveToImage(
            mBinding.shareLayout,
            "temperature_" + System.currentTimeMillis() + ".jpg"
        )
        TemperatureShareActivity.startTemperatureShareActivity(
            mContext,
            path,
            position
        )
    }

    private fun selectLast(chartList: List<Entry>?) {
        if (CollectionUtils.isEmpty(chartList)) {
            // last minute of the day
            mBinding.chartView.selectIndex(1439)
            return
        }
        // Otherwise the selection moves to the latest reading, which is the last entry after the
        // sort in showData.
        val last = chartList!!.last()
        val index = last.x.toInt()
        mBinding.chartView.selectIndex(index)
    }

    /**
     * The changed data type is ignored, and any callback reloads the current day while mType is 0.
     */
    private val dataChangeListener = HealthChangeManager.OnHealthChangeListener { dataType: Int ->
        if (mType == 0) {
            refreshData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This must mirror the registration in initData so the listener does not outlive the
        // fragment.
        if (mType == 0) {
            HealthChangeManager.getInstance().unregisterListener(mDataType, dataChangeListener)
        }
    }
}
