/*
 * Shows blood-oxygen readings for one day, week, month or year in a bar chart, with maximum,
 * minimum and average figures and the value of the selected bar. initData reads the period type
 * and anchor time, initViews sets up the chart and calendar, and loadData turns currentTime into a
 * beginTime/endTime range, then either serves a cached list or asks the view model. The health
 * LiveData observer caches each result by range and calls showChartData, which builds the entries
 * and selects a bar, and that selection fires onSelect. The arrows and the calendar move
 * currentTime, update the forward arrow and run loadData again.
 */
package com.evrelin.feature.health.bloodOxygen

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.BarEntry
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.HealthUtils
import com.evrelin.commonui.chart.BaseBarChart
import com.evrelin.commonui.chart.ChartUtils
import com.evrelin.commonui.chart.IndicatorBarChart
import com.evrelin.commonui.chart.data.BarChartData
import com.evrelin.commonui.chart.data.RangeColor
import com.evrelin.commonui.dialog.calendar.CalendarSelectDialog
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.FragmentBloodoxygenBinding
import com.evrelin.feature.health.viewmodel.HealthDataViewModel
import java.util.Calendar
import java.util.Locale

class BloodOxygenFragment : BaseFragment<HealthDataViewModel, FragmentBloodoxygenBinding>(), IndicatorBarChart.OnSelectListener {

    companion object {

        /**
         * Packs the anchor time and period type into the arguments, which initData reads back with
         * defaults of today and type 1.
         */
        fun newInstance(lastTime: Long, type: Int): BloodOxygenFragment {
            val fragment = BloodOxygenFragment()
            val bundle = Bundle()
            bundle.putLong("lastTime", lastTime)
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Period shown: 0 day, 1 week starting Monday, 2 month, 3 year, as chosen in loadData; any
     * other value leaves the range unchanged.
     */
    private var mType = 0
    private var beginTime: Long = 0
    private var endTime: Long = 0
    private var today: Long = 0
    /**
     * currentTime is the anchor of the shown period in seconds, since it is multiplied by 1000 for
     * formatting; beginTime and endTime are the bounds loadData derives from it, and beginTime
     * also tells the observer which response is current.
     */
    private var currentTime: Long = 0

    private var calendarDialog: CalendarSelectDialog? = null

    /**
     * Data type code passed to every view model query in this screen.
     */
    private val mDataType = 10003
    /**
     * Keyed by "begin_end"; only non-empty lists are served from it, so an empty result is
     * requested again on the next visit.
     */
    private val mCache: HashMap<String, List<HealthData>> = HashMap()

    override fun initData() {
        mType = arguments?.getInt("type", 1) ?: 1
        today = DateUtil.getDayStartTime()
        // Anchors the view at the start of the day holding lastTime, falling back to today.
        currentTime = DateUtil.getDayStartTime(arguments?.getLong("lastTime", today) ?: today)
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        super.initViews()
        mBinding.ivLast.setOnClickListener { view -> onClick(view) }
        mBinding.ivRight.setOnClickListener { view -> onClick(view) }
        mBinding.mNormalBarChart.setSelectListener(this)
        // Y axis spans 60 to 105, with labels every 8 points from 60 to 100.
        mBinding.mNormalBarChart.setValueRange(60F, 105F)
        mBinding.mNormalBarChart.setCustomLabel(floatArrayOf(60F, 68F, 76F, 84F, 92F, 100F))
        // The day view draws one rounded bar per reading, and other periods draw min–max range
        // bars, matching the entries built in showChartData.
        mBinding.mNormalBarChart.setBarType(if (mType == 0) BaseBarChart.BAR_TYPE_ROUND_TOP else BaseBarChart.BAR_TYPE_RANGE)
        mBinding.mNormalBarChart.setBarColor(ContextCompat.getColor(mContext, R.color.color_A4DEA4))
        mBinding.mNormalBarChart.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_primary))
        // Bands of 0–70, 70–89 and 89–100 each get their own normal and highlight color.
        mBinding.mNormalBarChart.addRangeColor(RangeColor(0F, 70F, ContextCompat.getColor(mContext, R.color.color_FD999B), ContextCompat.getColor(mContext, R.color.color_FA2A2D)))
        mBinding.mNormalBarChart.addRangeColor(RangeColor(70F, 89F, ContextCompat.getColor(mContext, R.color.color_FFCD93), ContextCompat.getColor(mContext, R.color.color_FF961E)))
        mBinding.mNormalBarChart.addRangeColor(RangeColor(89F, 100F, ContextCompat.getColor(mContext, R.color.color_A4DEA4), ContextCompat.getColor(mContext, R.color.color_primary)))
        calendarDialog = CalendarSelectDialog(mContext) { timeStart: Long?, _, _, _ ->
            currentTime = timeStart!!
            checkLastTime(currentTime)
            loadData()
        }
        calendarDialog?.setMonthChange { year, month ->
            val cal = Calendar.getInstance()
            // Fixing the day to 1 stops a current date such as the 31st from rolling into the next
            // month when the chosen month is shorter; the dialog's month is 1-based and Calendar's
            // is 0-based.
            cal[Calendar.DAY_OF_MONTH] = 1
            cal[Calendar.YEAR] = year
            cal[Calendar.MONTH] = month - 1
            // Converted to seconds. The day of month is the 1st.
            mViewModel.queryDataDay(cal.timeInMillis / 1000, mType, mDataType)
        }
        // Hides the forward arrow when the screen opens on the current period.
        checkLastTime(currentTime)
    }


    override fun loadData() {
        when (mType) {
            0 -> {
                beginTime = DateUtil.getDayStartTime(currentTime)
                endTime = DateUtil.getDayEndTime(currentTime)
                mBinding.tvDay.text = DateUtils.formatDateTime(mContext, currentTime * 1000, DateUtils.FORMAT_SHOW_DATE)
            }
            1 -> {
                beginTime = DateUtil.getFirstDayOfWeekFromMonDay(currentTime)
                endTime = DateUtil.getEndDayOfWeekFromMonDay(currentTime)
                mBinding.tvDay.text = DateUtils.formatDateRange(mContext, beginTime * 1000, endTime * 1000, DateUtils.FORMAT_ABBREV_TIME)
            }
            2 -> {
                beginTime = DateUtil.getFirstDayOfMonth(currentTime)
                endTime = DateUtil.getEndDayOfMonth(currentTime)
                mBinding.tvDay.text = DateUtils.formatDateTime(mContext, currentTime * 1000, DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_NO_MONTH_DAY)
            }
            3 -> {
                beginTime = DateUtil.getFirstDayOfYear(currentTime)
                endTime = DateUtil.getEndDayOfYear(currentTime)
                mBinding.tvDay.text = DateUtil.toString(currentTime * 1000, "yyyy") + getString(R.string.year)
            }
        }
        // Results are cached per requested time range
        val key = "${beginTime}_${endTime}"
        // A missing or empty cached list falls through to a new request.
        if (mCache.containsKey(key)) {
            val dataList = mCache[key]
            if (!dataList.isNullOrEmpty()) {
                showChartData(dataList)
                return
            }
        }
        // The last flag is false only for the day view, which showChartData reads as raw readings;
        // other periods are read as one summary item with detail entries.
        mViewModel.requestHealthData(mDataType, beginTime, endTime, "", 1, true, mType != 0)
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.healthLiveData.observe(this) {
            // A result for a range the user has already left is dropped.
            if (it.third != beginTime) return@observe
            it.second.let { data ->
                mCache["${beginTime}_$endTime"] = data
                showChartData(data)
            }
        }
        mViewModel.dayListData.observe(this) {
            // Marks the days that have data in the calendar.
            calendarDialog?.setSchemeDate(it)
        }
    }

    private fun onClick(view: View) {
        if (view.id == R.id.iv_last || view.id == R.id.iv_right) {
            var time: Long = 0
            when (mType) {
                // Steps are one day, seven days, one month or twelve months back or forward.
                0 -> time = DateUtil.addDay(currentTime * 1000, if (view.id == R.id.iv_last) -1 else 1)
                1 -> time = DateUtil.addDay(currentTime * 1000, if (view.id == R.id.iv_last) -7 else 7)
                2 -> time = DateUtil.addMonth(currentTime * 1000, if (view.id == R.id.iv_last) -1 else 1)
                3 -> time = DateUtil.addMonth(currentTime * 1000, if (view.id == R.id.iv_last) -12 else 12)
            }
            // addDay and addMonth work in milliseconds, so the result goes back to seconds.
            currentTime = time / 1000
            checkLastTime(currentTime)
            loadData()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showChartData(healthDataList: List<HealthData>) {
        // Skips drawing once the fragment is detached, because results can arrive after it has
        // left.
        if(activity == null || !isAdded) return
        var maxValue = 0
        var minValue = 0
        var avgValue = 0
        val list: MutableList<BarEntry> = ArrayList()
        if (mType == 0) {
            for (data in healthDataList) {
                // Each reading becomes a bar at its hour, so readings from the same hour share an
                // x position.
                list.add(BarEntry(DateUtil.getHour(data.time).toFloat(), data.value.toFloat()))
            }
            val values = arrayListOf(*(healthDataList.map { it.value }.toTypedArray()))
            maxValue = values.maxOrNull() ?: 0
            minValue = values.minOrNull() ?: 0
            // An empty list averages to NaN, which toInt turns into 0, shown as "--".
            avgValue = values.average().toInt()
        } else {
            if (healthDataList.isNotEmpty()) {
                val data = healthDataList[0]
                // Range views read their totals from the first item and build one bar per detail
                // entry.
                maxValue = data.getValue("maximum")
                minValue = data.getValue("minimum")
                avgValue = data.getValue("average")
                for (item in data.detailList) {
                    val maxY: Int = item.getValueY("maxY")
                    val minY: Int = item.getValueY("minY")
                    // The stacked entry holds minY then maxY, which onSelect prints as a range.
                    list.add(BarEntry(item.position.toFloat(), floatArrayOf(minY.toFloat(), maxY.toFloat())))
                }
            }
        }
        // Zero or negative figures show as "--".
        mBinding.tvMax.text = if (maxValue <= 0) "--" else maxValue.toString()
        mBinding.tvMin.text = if (minValue <= 0) "--" else minValue.toString()
        mBinding.tvAvg.text = if (avgValue <= 0) "--" else avgValue.toString()
        mBinding.mNormalBarChart.setType(mType, beginTime)
        mBinding.mNormalBarChart.setData(BarChartData(beginTime, list))
        // Select the last entry, or the last slot of the period when there is no data
        mBinding.mNormalBarChart.selectIndex(
            list.map { it.x }.maxOrNull()?.toInt() ?: when (mType) {
                // For example, day readings at hours 8 and 14 select 14; an empty week selects 7,
                // and an empty month selects the day count of beginTime's month.
                0 -> 23
                1 -> 7
                3 -> 12
                else -> ChartUtils.getDayCount(beginTime)
            }
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onSelect(index: Int, entry: BarEntry?) {
        when (mType) {
            // The day view labels the hour, e.g. index 9 gives "09:00".
            0 -> mBinding.tvTime.text = String.format(Locale.ENGLISH, "%02d:00", index)
            1 -> {
                // Week and month indices are mapped back to a date relative to currentTime.
                val timeByWeekIndex = DateUtil.getTimeByWeekIndex(currentTime, index)
                mBinding.tvTime.text = DateUtils.formatDateTime(mContext, timeByWeekIndex * 1000, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR)
            }
            2 -> {
                val timeByMonthIndex = DateUtil.getTimeByMonthIndex(currentTime, index)
                mBinding.tvTime.text = DateUtils.formatDateTime(mContext, timeByMonthIndex * 1000, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR)
            }
            // The year view shows the month index followed by the month string.
            3 -> mBinding.tvTime.text = index.toString() + getString(R.string.month)
        }
        // A null entry shows "--%".
        if (entry != null) {
            var x = "--%"
            when (mType) {
                0 -> x = entry.y.toInt().toString() + "%"
                else -> {
                    if (entry.yVals?.isNotEmpty() == true) {
                        entry.yVals?.let {
                            // Range bars show both ends, e.g. yVals of 92 and 98 give "92% - 98%";
                            // a single value shows alone.
                            x = if (it.size >= 2) it[0].toInt().toString() + "% - " + it[1].toInt() + "%" else it[0].toInt().toString() + "%"
                        }
                    }
                }
            }
            mBinding.tvValue.text = x
        } else {
            mBinding.tvValue.text = "--%"
        }
    }

    fun showCalendarDialog() {
        // Opens at the current anchor and queries the days that have data, which arrive through
        // dayListData.
        calendarDialog?.show(currentTime)
        mViewModel.queryDataDay(currentTime, mType, mDataType)
    }

    fun share(position: Int) {
        // Captures shareLayout to a JPEG named with the current time, then opens the share screen
        // with that path and the given position.
        val path: String = ImageUtils.viewSaveToImage(mBinding.shareLayout, "bloodOxygen_" + System.currentTimeMillis() + ".jpg")
        BloodOxygenShareActivity.startShareBloodOxygenShareActivity(mContext, path, position)
    }

    private fun checkLastTime(time: Long) {
        val isToday = when (mType) {
            0 -> HealthUtils.isThisDay(time)
            1 -> HealthUtils.isThisWeek(time)
            2 -> HealthUtils.isThisMonth(time)
            3 -> HealthUtils.isThisYear(time)
            else -> false
        }
        // The arrow is hidden on the current period so that the user cannot step into the future;
        // INVISIBLE keeps its space in the layout.
        mBinding.ivRight.visibility = if (isToday) View.INVISIBLE else View.VISIBLE
    }
}
