/*
 * Shows body-temperature statistics for one week, month or year as a range bar chart, with min–max
 * and average cards and a reference band, in Celsius or Fahrenheit. mTime (in seconds) and mType
 * come from the fragment arguments. Every period change, whether from the arrows or the calendar
 * dialog, runs checkLastTime, refreshTime and refreshData in that order. refreshData clears the
 * view and asks the view model for statistics. The observer drops any answer whose time no longer
 * equals mTime, and showChartData fills the bars and cards before selectLast picks the highlighted
 * bar.
 */
package com.evrelin.feature.health.temperature

import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.HealthUtils
import com.evrelin.common.utils.NumberUtils
import com.evrelin.commonui.chart.BaseBarChart
import com.evrelin.commonui.chart.ChartUtils
import com.evrelin.commonui.chart.data.BarChartData
import com.evrelin.commonui.dialog.calendar.CalendarSelectDialog
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HealthItem
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.FragmentTemperatureBinding
import com.evrelin.feature.health.viewmodel.TemperatureViewModel
import java.util.Calendar

class TemperatureFragment : BaseFragment<TemperatureViewModel, FragmentTemperatureBinding>(){

    private lateinit var calendarDialog: CalendarSelectDialog
    /**
     * Anchor time of the shown period, in seconds; every platform date call multiplies it by 1000
     * and the DateUtil add calls divide back.
     */
    private var mTime: Long = 0

    // 1 周 2 月 3 年
    private var mType = 0
    /**
     * Every check below tests unit == 0, so any other stored value is treated as Fahrenheit.
     */
    private var unit = 0 //0 摄氏度 1 华氏度

    // 体温数据类型
    private val mDataType = 10007

    override fun initData() {
        super.initData()
        // initViews and initChart read mTime, mType and unit, so these must be set before them.
        mTime = requireArguments().getLong("lastTime")
        mType = requireArguments().getInt("type")
        unit = UserDao.getTemperatureUnit()
    }

    override fun initViews() {
        super.initViews()
        initChart()

        // A picked date replaces mTime and triggers the same three-step refresh as the arrow
        // buttons.
        calendarDialog = CalendarSelectDialog(mContext) { date, _, _, _ ->
            mTime = date
            checkLastTime(mTime)
            refreshTime()
            refreshData()
        }

        // Builds the first day of the shown month so the dialog can mark days with data; month
        // arrives 1-based, so 3 becomes Calendar.MONTH 2, while the time of day stays from the
        // current clock.
        calendarDialog.setMonthChange { year, month ->
            val instance = Calendar.getInstance()
            instance[Calendar.YEAR] = year
            instance[Calendar.DAY_OF_MONTH] = 1
            instance[Calendar.MONTH] = month - 1
            mViewModel.queryDataDay(instance.timeInMillis / 1000, mType, mDataType)
        }

        // 参考区间
        mBinding.tvTemLow.text = if (unit == 0) "< 35℃" else "< 95℉"
        mBinding.tvTemNormal.text = if (unit == 0) "35.0℃-37.2℃" else "95℉-99℉"
        mBinding.tvTemHigh.text = if (unit == 0) "≥ 37.2℃" else "≥ 99℉"

        // 体温范围、平均体温
        val unitStr = if (unit == 0) "℃" else "℉"
        mBinding.cardBgRange.tvTitle.text = mContext.getString(R.string.tiwen_tiwenfanwei)
        // "--" stays until showChartData receives a usable result.
        mBinding.cardBgRange.tvValue.text = "--"
        mBinding.cardBgRange.tvUnit.text = unitStr
        mBinding.cardBgAvg.tvTitle.text = mContext.getString(R.string.tiwen_pingjuntiwen)
        mBinding.cardBgAvg.tvValue.text = "--"
        mBinding.cardBgAvg.tvUnit.text = unitStr

        mBinding.tvUnit.text = unitStr

        mBinding.ivLeft.setOnClickListener {
            preClick()
        }
        mBinding.ivRight.setOnClickListener {
            afterClick()
        }

        // First load uses the time passed in the arguments.
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.temperaTureStatisticsData.observe(this) {
            val time = it.first
            // Answers are tagged with the mTime they were requested for; if the user stepped to
            // another period meanwhile, the older answer no longer matches and is ignored.
            if (time != mTime) return@observe
            val list = it.second

            showChartData(list)
        }
        mViewModel.dayListData.observe(this) {
            // Days that have data are marked in the calendar dialog.
            calendarDialog.setSchemeDate(it)
        }
    }

    /**
     * 初始化UI样式
     */
    private fun initChart() {

        // The Y axis is fixed at 34–40 °C; in Fahrenheit both ends go through cToF, so bars and
        // axis share one unit.
        mBinding.chartView.setValueRange(if (unit == 0) 34f else UnitConvertUtils.cToF(34f), if (unit == 0) 40f else UnitConvertUtils.cToF(40f))
        mBinding.chartView.setCustomLabel(floatArrayOf(if (unit == 0) 34f else UnitConvertUtils.cToF(34f), if (unit == 0) 35f else UnitConvertUtils.cToF(35f), if (unit == 0) 36f else UnitConvertUtils.cToF(36f), if (unit == 0) 38f else UnitConvertUtils.cToF(38f), if (unit == 0) 40f else UnitConvertUtils.cToF(40f)))
        mBinding.chartView.setBarColor(Color.parseColor("#69CE87"))
        mBinding.chartView.setHighlightColor(Color.parseColor("#69CE87"))
        mBinding.chartView.setType(mType, mTime)
        mBinding.chartView.setBarType(BaseBarChart.BAR_TYPE_RANGE)
        // Each entry's yVals holds [low, high] as built in showChartData; an empty entry shows
        // "--". The week and month labels turn the bar index into a day, while the year label is
        // the index followed by the month word.
        mBinding.chartView.setSelectListener { index, entry ->
            if (entry.yVals == null || entry.yVals.isEmpty()) {
                mBinding.tvValue.text = "--"
            } else {
                val temperatureLow = NumberUtils.formatNumber(entry.getYVals()[0], 1)
                val temperatureHigh = NumberUtils.formatNumber(entry.getYVals()[1], 1)
                mBinding.tvValue.text = "$temperatureLow-$temperatureHigh"
            }

            mBinding.tvTime.text = when (mType) {
                1 -> DateUtils.formatDateTime(mContext, DateUtil.getTimeByWeekIndex(mTime, index) * 1000, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR)
                2 -> DateUtils.formatDateTime(mContext, DateUtil.getTimeByMonthIndex(mTime, index) * 1000, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR)
                3 -> "$index${getString(R.string.month)}"
                else -> ""
            }
        }
        // Starts with the bar for mTime selected inside its week, month or year.
        mBinding.chartView.selectIndex(
            when (mType) {
                1 -> ChartUtils.timeToIndexFromWeek(mTime)
                2 -> ChartUtils.timeToIndexFromMonth(mTime)
                3 -> ChartUtils.timeToIndexFromYear(mTime)
                else -> 0
            }
        )
    }

    // 切换到上一周期
    private fun preClick() {
        // Steps back one period in milliseconds and stores the result as seconds; any other type
        // leaves mTime unchanged.
        mTime = when (mType) {
            1 -> DateUtil.addWeek(1000L * mTime, -1) / 1000
            2 -> DateUtil.addMonth(1000L * mTime, -1) / 1000
            3 -> DateUtil.addYear(1000L * mTime, -1) / 1000
            else -> mTime
        }
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    // 切换到下一周期
    private fun afterClick() {
        // Same as preClick, one period forward.
        mTime = when (mType) {
            1 -> DateUtil.addWeek(1000L * mTime, 1) / 1000
            2 -> DateUtil.addMonth(1000L * mTime, 1) / 1000
            3 -> DateUtil.addYear(1000L * mTime, 1) / 1000
            else -> mTime
        }
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    /**
     * 检测当前时间是否为最近
     */
    private fun checkLastTime(t: Long) {
        val isLast: Boolean = when (mType) {
            1 -> HealthUtils.isThisWeek(t)
            2 -> HealthUtils.isThisMonth(t)
            3 -> HealthUtils.isThisYear(t)
            else -> false
        }
        // Hides the forward arrow on the current period so the user cannot step into the future;
        // INVISIBLE keeps its layout space, so the title does not shift.
        mBinding.ivRight.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
    }

    /**
     * 刷新日期
     */
    private fun refreshTime() {
        when (mType) {
            1 -> {
                // Week bounds are taken from Monday, matching the range requested in refreshData.
                val firstDayOfWeek = DateUtil.getFirstDayOfWeekFromMonDay(mTime)
                val endDayOfWeek = DateUtil.getEndDayOfWeekFromMonDay(mTime)
                mBinding.tvTitleDate.text =
                    DateUtils.formatDateRange(mContext, firstDayOfWeek * 1000, endDayOfWeek * 1000, DateUtils.FORMAT_ABBREV_TIME)
            }
            2 -> {
                mBinding.tvTitleDate.text =
                    DateUtils.formatDateTime(mContext, mTime * 1000, DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_NO_MONTH_DAY)
            }
            3 -> {
                // The year title is the four-digit year followed by the localized year word.
                val d = DateUtil.toString(mTime * 1000, "yyyy")
                mBinding.tvTitleDate.text = "$d${getString(R.string.year)}"
            }
            else -> {}
        }
    }

    private fun refreshData() {
        val rangeStartTime: Long
        val rangeEndTime: Long
        // The request range covers the whole week, month or year around mTime; an unknown type
        // sends 0–0.
        when (mType) {
            1 -> {
                rangeStartTime = DateUtil.getFirstDayOfWeekFromMonDay(mTime)
                rangeEndTime = DateUtil.getEndDayOfWeekFromMonDay(mTime)
            }
            2 -> {
                rangeStartTime = DateUtil.getFirstDayOfMonth(mTime)
                rangeEndTime = DateUtil.getEndDayOfMonth(mTime)
            }
            3 -> {
                rangeStartTime = DateUtil.getFirstDayOfYear(mTime)
                rangeEndTime = DateUtil.getEndDayOfYear(mTime)
            }
            else -> {
                rangeStartTime = 0
                rangeEndTime = 0
            }
        }

        // Clears the bars and cards before requesting, so the previous period's values never stay
        // on screen while loading.
        mBinding.chartView.setData(BarChartData(mTime, ArrayList()))
        mBinding.cardBgRange.tvValue.text = "--"
        mBinding.cardBgAvg.tvValue.text = "--"

        // mTime goes along as the tag that the observer compares against.
        mViewModel.requestTemperatureStatistics(mTime, rangeStartTime, rangeEndTime)
    }

    private fun showChartData(list: List<HealthData?>?) {
        // A result can arrive after the fragment has left its activity; then the views are not
        // touched.
        if (activity == null || !isAdded) return

        if (CollectionUtils.isEmpty(list)) {
            mBinding.cardBgRange.tvValue.text = "--"
            mBinding.cardBgAvg.tvValue.text = "--"
            selectLast(null)
            return
        }

        // Only the first element is used; it carries both the summary values and the per-bar
        // detailList.
        val healthData = list?.get(0)

        val detailList: List<HealthItem>? = healthData!!.detailList
        if (CollectionUtils.isEmpty(detailList)) {
            mBinding.cardBgRange.tvValue.text = "--"
            mBinding.cardBgAvg.tvValue.text = "--"
            selectLast(null)
            return
        }

        // Summary values arrive in Celsius and are converted only for display in Fahrenheit.
        var minimum: Float = if (unit == 0) healthData.getValueF("minimum").toFloat() else UnitConvertUtils.cToF(healthData.getValueF("minimum").toFloat())
        var maximum: Float = if (unit == 0) healthData.getValueF("maximum").toFloat() else UnitConvertUtils.cToF(healthData.getValueF("maximum").toFloat())
        var average: Float = if (unit == 0) healthData.getValueF("average").toFloat() else UnitConvertUtils.cToF(healthData.getValueF("average").toFloat())
        val barDatas = ArrayList<BarEntry>()
        // Each item becomes one bar at x = position, with a two-value stack [min, max] that the
        // select listener reads back as low and high.
        for (item in detailList!!) {
            val minY = item.getValueF("minY").toFloat()
            val maxY = item.getValueF("maxY").toFloat()
            barDatas.add(BarEntry(item.position.toFloat(), floatArrayOf(if (unit == 0) minY else UnitConvertUtils.cToF(minY), if (unit == 0) maxY else UnitConvertUtils.cToF(maxY))))
        }

        mBinding.cardBgRange.tvValue.text =
            "${NumberUtils.formatNumber(minimum, 1)}-${NumberUtils.formatNumber(maximum, 1)}"

        // The check uses the raw Celsius average, because after conversion a missing 0 °C would
        // become 32 °F and pass as positive.
        mBinding.cardBgAvg.tvValue.text =
            if (healthData.getValueF("average").toFloat() > 0) NumberUtils.formatNumber(average, 1).toString() else "--"

        mBinding.chartView.setData(BarChartData(mTime, barDatas))
        // Highlights the last bar that has data.
        selectLast(barDatas)
    }

    fun showCalendarDialog() {
        // Opens the dialog on the current period and asks for its days with data.
        calendarDialog.show(mTime)
        mViewModel.queryDataDay(mTime, mType, mDataType)
    }

    /**
     * 分享
     */
    fun share(position: Int) {
        // The file name carries the current milliseconds, so each share writes a new image of
        // shareLayout, which is then handed on with position.
        val fileName = "temperature_" + System.currentTimeMillis() + ".jpg"
        val imagePath = ImageUtils.viewSaveToImage(mBinding.shareLayout, fileName)
        TemperatureShareActivity.startTemperatureShareActivity(mContext, imagePath, position)
    }

    private fun selectLast(list: List<Entry>?) {
        // With no data, the final slot of the period is selected: 7 for a week, the month's day
        // count, or 12 for a year.
        if (CollectionUtils.isEmpty(list)) {
            mBinding.chartView.selectIndex(
                when (mType) {
                    1 -> 7
                    2 -> ChartUtils.getDayCount(mTime)
                    3 -> 12
                    else -> 0
                }
            )
            return
        }
        // Selects the x of the last entry, which is that item's position.
        mBinding.chartView.selectIndex(list!!.last().x.toInt())
    }
}
