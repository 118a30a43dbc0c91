/*
 * Shows one day of blood oxygen readings as a line chart with maximum, minimum and average values,
 * and lets the user step a day back or forward or pick a date from a calendar. currentTime holds
 * the shown day in seconds. Each change of day calls checkLastTime and then loadData, which sets
 * beginTime and endTime and asks the view model for that day's data. The healthLiveData observer
 * passes matching results to showChartData, which fills the chart and selects a point; the chart
 * reports selections back through onSelect.
 */
package com.evrelin.feature.health.bloodOxygen

import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.HealthUtils
import com.evrelin.commonui.chart.ChartUtils
import com.evrelin.commonui.chart.IndicatorLineChart
import com.evrelin.commonui.chart.data.LineChartData
import com.evrelin.commonui.dialog.calendar.CalendarSelectDialog
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.FragmentBloodoxygenDayBinding
import com.evrelin.feature.health.viewmodel.HealthDataViewModel
import java.util.Calendar

class BloodOxygenDayFragment : BaseFragment<HealthDataViewModel, FragmentBloodoxygenDayBinding>(),
    IndicatorLineChart.OnSelectListener {
    /**
     * Kept in seconds; it is multiplied by 1000 wherever a millisecond API needs it.
     */
    private var currentTime = 0L
    private var today = 0L
    private var mType = 0
    private var calendarDialog: CalendarSelectDialog? = null
    private val mCache: MutableMap<String, List<HealthData>> = HashMap()
    private var beginTime: Long = 0
    private var endTime: Long = 0
    /**
     * Passed as the data type in every view model request made here.
     */
    private val mDataType = 10003

    override fun initData() {
        today = DateUtil.getDayStartTime()
        // A missing "lastTime" argument falls back to today, and either value is moved to the
        // start of its day.
        currentTime = DateUtil.getDayStartTime(arguments?.getLong("lastTime", today)?:today)
    }

    override fun initViews() {
        super.initViews()
        mBinding.apply {
            ivLast.setOnClickListener { onClick(it) }
            ivRight.setOnClickListener { onClick(it) }
            val lineColor = Color.parseColor("#41BA41")

            mNormalLineChart.setSmooth(true)
            mNormalLineChart.setLineColor(lineColor)
            mNormalLineChart.setIndicatorColor(lineColor)
            mNormalLineChart.setFillDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.shape_bo_chart_fill
                )
            )
            // The y axis spans 60 to 105, while the labels run from 60 to 100 in steps of 8.
            mNormalLineChart.setValueRange(60f, 105f)
            val yLabel =
                floatArrayOf(60f, 68f, 76f, 84f, 92f, 100f)
            mNormalLineChart.setCustomLabel(yLabel)
            mNormalLineChart.setSelectListener(this@BloodOxygenDayFragment)
            // Picking a date in the dialog makes it the shown day, updates the next-day arrow and
            // reloads the data.
            calendarDialog = CalendarSelectDialog(mContext) { timeStamp, year, month, day ->
                currentTime = timeStamp
                checkLastTime(currentTime)
                loadData()
            }.apply {
                setMonthChange { year, month ->
                    val calendar = Calendar.getInstance()
                    calendar[Calendar.YEAR] = year
                    calendar[Calendar.DAY_OF_MONTH] = 1
                    // Calendar months are 0-based, so the dialog's 1-based month is shifted down
                    // by one. The day of the month is the 1st, which every month has.
                    calendar[Calendar.MONTH] = month - 1
                    // Asks which days of the newly shown month have data; the answer comes back
                    // through dayListData.
                    mViewModel.queryDataDay(calendar.timeInMillis / 1000, mType, mDataType)
                }
            }
            // Sets the arrow's state for the starting day before any navigation happens.
            checkLastTime(currentTime)
        }
    }

    override fun loadData() {
        beginTime = DateUtil.getDayStartTime(currentTime)
        endTime = DateUtil.getDayEndTime(currentTime)
        mBinding.tvDay.text =
            DateUtils.formatDateTime(mContext, currentTime * 1000, DateUtils.FORMAT_SHOW_DATE)
        mViewModel.requestHealthData(mDataType, beginTime, endTime, "", 1, true, false)
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.healthLiveData.observe(this) {
            // A result for a day the user has already left is dropped.
            if (it.third != beginTime) return@observe
            val healthDataList = it.second
            mCache[beginTime.toString() + "_" + endTime] = healthDataList
            showChartData(healthDataList)
        }

        mViewModel.dayListData.observe(this, {
            // Marks the days that have data in the calendar dialog.
            calendarDialog?.setSchemeDate(it)
        })
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.iv_last,
            R.id.iv_right -> {
                // addDay works in milliseconds, so currentTime is scaled up and the result scaled
                // back to seconds; the left arrow moves one day back and the right arrow one day
                // forward.
                currentTime = DateUtil.addDay(
                    currentTime * 1000,
                    if (view.id == R.id.iv_last) -1 else 1
                ) / 1000
                checkLastTime(currentTime)
                loadData()
            }
        }
    }

    private fun showChartData(healthDataList: List<HealthData>) {
        // Skips the update once the fragment is no longer attached, since the binding and context
        // are needed below.
        if (activity == null || !isAdded) return
        val chartDataList = healthDataList.map {
            val x: Float = ChartUtils.timeToIndex(it.time).toFloat()
            val y: Float = it.value.toFloat()
            Entry(x, y)
        }
        val values = healthDataList.map { it.value }
        // With an empty list, max and min become 0 and show "--"; the average of an empty list is
        // NaN, which toInt turns into 0, so it shows "--" as well.
        val max = values.maxOrNull() ?: 0
        val min = values.minOrNull() ?: 0
        val avg = values.average().toInt()
        mBinding.tvMax.text = if (max <= 0) "--" else "$max"
        mBinding.tvMin.text = if (min <= 0) "--" else "$min"
        mBinding.tvAvg.text = if (avg <= 0) "--" else "$avg"
        // Sorted by x so the chart receives points in time order.
        val list = chartDataList.sortedBy { it.x }
        mBinding.mNormalLineChart.setData(LineChartData(beginTime, list))
        // Select the latest point, or the last minute of the day when there is no data
        mBinding.mNormalLineChart.selectIndex(list.map { it.x }.maxOrNull()?.toInt() ?: 1439)
    }

    override fun onSelect(index: Int, entry: Entry?) {
        // The selected index is turned into a time of day; when no entry sits at that index, the
        // value shows "--%".
        mBinding.tvTime.text = DateUtil.getDayTime(index)
        val result = entry?.let { "${it.y.toInt()}%" } ?: "--%"
        mBinding.tvValue.text = result
    }

    /**
     * Opens the dialog at the shown day and requests that month's data days so the calendar can
     * mark them.
     */
    fun showCalendarDialog() {
        calendarDialog?.show(currentTime)
        mViewModel.queryDataDay(currentTime, mType, mDataType)
    }

    fun share(position: Int) {
        // Renders shareLayout to a JPEG whose name includes the current time, then hands the file
        // path and position to the share screen.
        val filePath = ImageUtils.viewSaveToImage(
            mBinding.shareLayout,
            "bloodOxygen_" + System.currentTimeMillis() + ".jpg"
        )
        BloodOxygenShareActivity.startShareBloodOxygenShareActivity(
            mContext,
            filePath,
            position
        )
    }

    // Hide the "next day" arrow when the shown day is today
    private fun checkLastTime(time: Long) {
        val thisDay = HealthUtils.isThisDay(time)
        // INVISIBLE instead of GONE keeps the arrow's space in the layout.
        mBinding.ivRight.visibility = if (thisDay) View.INVISIBLE else View.VISIBLE
    }

    companion object {
        /**
         * Only "lastTime" is read back, in initData.
         */
        fun newInstance(lastTime: Long, type: Int): BloodOxygenDayFragment {
            val fragment = BloodOxygenDayFragment()
            val bundle = Bundle()
            bundle.putLong("lastTime", lastTime)
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
