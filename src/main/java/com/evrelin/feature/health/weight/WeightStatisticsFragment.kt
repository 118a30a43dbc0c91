/*
 * Shows weight statistics for one week, month or year: a line chart of readings, an
 * average-or-range card with BMI, and a change card for the current period. mTime (seconds) and
 * mType (1 week, 2 month, 3 year) come from the fragment arguments. The arrows and the calendar
 * dialog move mTime, then call checkLastTime, refreshTime and refreshData in that order.
 * refreshData clears the cards and asks the view model for data; the observer drops replies tagged
 * with another mTime and hands the rest to showChartData, which converts units, rescales the axis
 * through refreshAxisRange and selects the last point. The change card is built from the current
 * clock time, not mTime, and is loaded only from initViews.
 */
package com.evrelin.feature.health.weight

import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.Entry
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.HealthUtils
import com.evrelin.common.utils.NumberUtils
import com.evrelin.common.work.WeightHelp
import com.evrelin.commonui.chart.ChartUtils
import com.evrelin.commonui.chart.data.LineChartData
import com.evrelin.commonui.chart.data.RangeFill
import com.evrelin.commonui.chart.data.ScaleLabel
import com.evrelin.commonui.dialog.calendar.CalendarSelectDialog
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.FragmentWeightStatisticsBinding
import com.evrelin.feature.health.viewmodel.WeightViewModel
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min

class WeightStatisticsFragment: BaseFragment<WeightViewModel, FragmentWeightStatisticsBinding>() {
    /**
     * Period anchor in seconds since the epoch; it is multiplied by 1000 before each DateUtil or
     * DateUtils call and divided back afterwards.
     */
    private var mTime: Long=0
    /**
     * 1 means week, 2 month and 3 year; any other value leaves mTime unmoved, the title unchanged
     * and the requested range at 0..0.
     */
    private var mType: Int = 0
    private lateinit var calendarDialog: CalendarSelectDialog
    /**
     * Largest and smallest displayed values of the last loaded set, in the user's unit; 0 means
     * nothing is loaded yet, and refreshAxisRange then does nothing.
     */
    private var maxValue = 0F
    private var minValue = 0F
    /**
     * Passed unchanged to queryDataDay when the calendar needs data for a month.
     */
    private val mDataType: Int = 10011
    /**
     * 1 shows kilograms; any other value shows pounds, and every value goes through kgToLb.
     */
    private var unit = 1

    override fun initData() {
        super.initData()
        // arguments!! throws if the fragment was created without arguments; a missing key reads as
        // 0.
        mTime = arguments!!.getLong("lastTime")
        mType = arguments!!.getInt("type")
        unit = UserDao.getUnit()
    }

    override fun initViews() {
        super.initViews()
        // A picked date runs the same steps as the arrow buttons.
        calendarDialog = CalendarSelectDialog(mContext) { time,_,_,_ ->
            mTime = time
            checkLastTime(mTime)
            refreshTime()
            refreshData()
        }
        calendarDialog.setMonthChange { year, month ->
            val cal = Calendar.getInstance()
            cal[Calendar.DAY_OF_MONTH] = 1
            cal[Calendar.YEAR] = year
            // Subtracting 1 maps the listener's month onto Calendar's zero-based MONTH, so the
            // listener's month is taken as 1-based.
            cal[Calendar.MONTH] = month - 1
            mViewModel.queryDataDay(cal.timeInMillis / 1000,mType,mDataType)

        }

        mBinding.cardWeightAvg.tvTitle.text = mContext.getString(R.string.home_tizhong)
        mBinding.cardWeightAvg.tvValue.text = "--"
        mBinding.cardWeightAvg.tvUnit.text = if(unit==1) getString(R.string.set_gongjin) else getString(R.string.lb)
        mBinding.cardBmiAvg.tvTitle.text = mContext.getString(R.string.weight_avg_bmi)
        mBinding.cardBmiAvg.tvValue.text = "--"
        mBinding.cardBmiAvg.tvUnit.text = ""

        mBinding.cardChangeWeight.tvTitle.text = mContext.getString(R.string.home_tizhong)
        mBinding.cardChangeWeight.tvValue.text = "--"
        mBinding.cardChangeWeight.tvUnit.text = if(unit==1) getString(R.string.set_gongjin) else getString(R.string.lb)
        mBinding.cardChangeBmi.tvTitle.text = mContext.getString(R.string.tizhong_bmi)
        mBinding.cardChangeBmi.tvValue.text = "--"
        mBinding.cardChangeBmi.tvUnit.text = ""

        mBinding.ivLeft.setOnClickListener {
            preClick()
        }

        mBinding.ivRight.setOnClickListener {
            afterClick()
        }
        mBinding.tvWeightUnit.text = if(unit==1) getString(R.string.set_gongjin) else getString(R.string.lb)

        // The chart gets its type and period before refreshData sends the first request.
        initChart()

        refreshTime()
        refreshData()
        showChangeCardTime()
        loadChangeCardData()
        // Runs after the first load so that the forward arrow is hidden when the opening period is
        // the current one.
        checkLastTime(mTime)

    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.weightStatisticsData.observe(this) {
            // The pair's first value is the mTime passed to requestWeightStatistics, so a late
            // reply for a period the user has already left is ignored.
            if(mTime != it.first) return@observe
            showChartData(it.second)
        }

        mViewModel.weightChangeData.observe(this){
            showChangeCardData(it)
        }
    }

    /**
     * Moves back one period. The round trip through milliseconds drops any sub-second part when
     * dividing back.
     */
    private fun preClick(){
        if(mType ==1){
            mTime = DateUtil.addWeek(mTime*1000, -1) / 1000
        }else if(mType ==2){
            mTime = DateUtil.addMonth(mTime*1000, -1) / 1000
        }else if(mType == 3){
            mTime = DateUtil.addYear(mTime*1000, -1) / 1000
        }
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    /**
     * Moves forward one period, the mirror of preClick.
     */
    private fun afterClick(){
        if(mType ==1){
            mTime = DateUtil.addWeek(mTime*1000, 1) / 1000
        }else if(mType ==2){
            mTime = DateUtil.addMonth(mTime*1000, 1) / 1000
        }else if(mType == 3){
            mTime = DateUtil.addYear(mTime*1000, 1) / 1000
        }
        checkLastTime(mTime)
        refreshTime()
        refreshData()
    }

    /**
     * INVISIBLE keeps the arrow's layout space. Because the arrow disappears once the shown period
     * contains today, it cannot step past the current period.
     */
    private fun checkLastTime(time:Long){
        val last = if(mType == 1){
            HealthUtils.isThisWeek(time)
        }else if(mType == 2){
            HealthUtils.isThisMonth(time)
        }else if(mType == 3){
            HealthUtils.isThisYear(time)
        }else false;
        mBinding.ivRight.visibility = if(last) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Sets a default scale of 0 to 60 kg, or the pound equivalent, with labels every quarter.
     * refreshAxisRange replaces this once data arrives.
     */
    private fun initChart() {
        var rangeMax = if(unit==1) 60F else UnitConvertUtils.kgToLb(60F)
        mBinding.chartView.setValueRange(0F,rangeMax)
        mBinding.chartView.setIsDrawCircle(true)
        mBinding.chartView.setIndicatorColor(Color.parseColor("#41D5BF"))
        mBinding.chartView.setLineColor(Color.parseColor("#41D5BF"))
        mBinding.chartView.setType(mType, mTime)
        mBinding.chartView.setDrawCircleStyle(2)
        mBinding.chartView.setFillDrawable(mContext.getDrawable(R.drawable.shape_weight_chart_fill))
        WeightTargetMgr.getTarget()?.let {
            // The stored target is divided by 10, so it is treated as tenths of a kilogram: 655
            // becomes 65.5 kg before any pound conversion.
            var target = it.target / 10F
            target = if(unit==1) target else UnitConvertUtils.kgToLb(target)
            val rangFill = RangeFill(0F,target,Color.parseColor("#41D5BF"),0)
            rangFill.setInteger(false)
            rangFill.setLineStyle(1)
            mBinding.chartView.addRangFill(rangFill)
        }

        mBinding.chartView.setCustomLabel(arrayOf(ScaleLabel(0F),
            ScaleLabel(if(unit==1) 15F else UnitConvertUtils.kgToLb(15F)),
            ScaleLabel(if(unit==1) 30F else UnitConvertUtils.kgToLb(30F)),
            ScaleLabel(if(unit==1) 45F else UnitConvertUtils.kgToLb(45F)),
            ScaleLabel(if(unit==1) 60F else UnitConvertUtils.kgToLb(60F))))

        // For week and month, the touched position maps to that day's time. For year, the label is
        // the position followed by the month string.
        mBinding.chartView.setSelectListener { position, entry ->
            mBinding.tvTime.text = when (mType) {
                1-> {
                    val weekDate = DateUtil.getTimeByWeekIndex(mTime,position)
                    DateUtils.formatDateTime(mContext, weekDate * 1000, DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_DATE)
                }
                2-> {
                    val monthDate = DateUtil.getTimeByMonthIndex(mTime,position)
                    DateUtils.formatDateTime(mContext, monthDate * 1000, DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_DATE)
                }
                3-> "$position${getString(R.string.month)}"
                else -> ""
            }
            showSelectValue(entry)

        }

        // Selects the slot of mTime within its period before any data is loaded.
        val index = when(mType){
            2 -> ChartUtils.timeToIndexFromMonth(mTime)
            1 -> ChartUtils.timeToIndexFromWeek(mTime)
            3 -> ChartUtils.timeToIndexFromYear(mTime)
            else-> 0
        }
        mBinding.chartView.selectIndex(index)

    }

    /**
     * entry.y has already been rounded and converted to the user's unit in showChartData.
     */
    private fun showSelectValue(entry: Entry?){
        if(entry == null){
            mBinding.tvWeightValue.text = "--"
            return
        }
        mBinding.tvWeightValue.text = entry.y.toString()
    }

    /**
     * Fits the axis to the data plus 2 units of margin on each side, widened to include the target
     * line. Example: with values formatted to 61 and 65, the range is 59..67, part is 2 and the
     * labels are 59, 61, 63, 65, 67. With a target of 55, min becomes 53 and part becomes 3.5.
     */
    fun refreshAxisRange(){
        if(minValue==0F || maxValue==0F) return
        val target = WeightTargetMgr.getTarget()
        var min = NumberUtils.formatNumber(minValue,0) - 2
        var max = NumberUtils.formatNumber(maxValue,0) + 2
        if(target!=null){
            val rangFillTarget = if(unit==1) target.target / 10F else UnitConvertUtils.kgToLb(target.target / 10F)
            // Old fills are cleared first so that repeated loads do not stack target lines.
            mBinding.chartView.clearRangeFill()
            val rangFill = RangeFill(0F,rangFillTarget,Color.parseColor("#41D5BF"),0)
            rangFill.setInteger(false)
            rangFill.setLineStyle(1)
            mBinding.chartView.addRangFill(rangFill)
            if(rangFillTarget < minValue){
                min = NumberUtils.formatNumber(rangFillTarget,0) - 2
            }
            if(rangFillTarget > maxValue){
                max = NumberUtils.formatNumber(rangFillTarget,0) + 2
            }
        }


        val part = (max - min) / 4
        mBinding.chartView.setValueRange(min,max)
        mBinding.chartView.setCustomLabel(arrayOf(
            ScaleLabel(min),
            ScaleLabel(NumberUtils.formatNumber(min + part,0)),
            ScaleLabel(NumberUtils.formatNumber(min+ 2 * part,0)),
            ScaleLabel(NumberUtils.formatNumber(min + 3 * part,0)),
            ScaleLabel(max)
        ))
        mBinding.chartView.invalidate()
    }

    /**
     * Returns early when the fragment is detached, because the binding and context are then
     * unusable. Only the first HealthData item is read.
     */
    private fun showChartData(data:List<HealthData>?){
        if(activity==null || !isAdded) return
        if(data.isNullOrEmpty()){
            mBinding.cardWeightAvg.tvValue.text = "--"
            mBinding.cardBmiAvg.tvValue.text = "--"
            mBinding.cardWeightAvg.tvTitle.text = mContext.getString(R.string.home_tizhong)
            selectLast(null)
            return
        }
        val detail = data[0]
        if(detail.detailList.isNullOrEmpty()){
            mBinding.cardWeightAvg.tvValue.text = "--"
            mBinding.cardBmiAvg.tvValue.text = "--"
            mBinding.cardWeightAvg.tvTitle.text = mContext.getString(R.string.home_tizhong)
            selectLast(null)
            return
        }
        var avg = detail.getValueF("avgWeight")
        val bmi = detail.getValueF("bmi")
        // BMI is shown as received, without unit conversion.
        mBinding.cardBmiAvg.tvValue.text = bmi.toString()

        val entryList = mutableListOf<Entry>()
        // Seeds for the running min and max; every loop pass overwrites them, since the list is
        // known to be non-empty here.
        var min = Float.MAX_VALUE
        var max = Float.MIN_VALUE
        detail.detailList?.forEach {
            // Each reading is rounded to one decimal in kg before conversion, so pound values can
            // carry more decimals.
            var value = NumberUtils.formatNumber(it.getValueF("y"), 1)
            value = if(unit==1) value else UnitConvertUtils.kgToLb(value)
            // The source item rides along as the entry's data, and its position becomes the x
            // slot.
            entryList.add(Entry(it.position.toFloat(), value,it))

            min = min(min, value)
            max = max(max, value)
        }

        avg = if(unit==1) avg else UnitConvertUtils.kgToLb(avg)
        // Two or more readings that differ show a range such as "62.1-63.4". A single reading, or
        // equal readings, show the average instead.
        if(detail.detailList!!.size>1 && min != max){
            mBinding.cardWeightAvg.tvTitle.text = mContext.getString(R.string.weight_card_range)
            mBinding.cardWeightAvg.tvValue.text = "$min-$max"
        }else{
            mBinding.cardWeightAvg.tvTitle.text = mContext.getString(R.string.home_tizhong)
            mBinding.cardWeightAvg.tvValue.text = avg.toString()
        }

        // These must be set before refreshAxisRange, which reads them.
        minValue = min
        maxValue = max
        refreshAxisRange()
        mBinding.chartView.setData(LineChartData(mTime,entryList))

        // Sorting by x lets selectLast pick the highest slot, whatever order the list arrived in.
        selectLast(entryList.sortedBy {
            return@sortedBy it.x
        })
    }

    /**
     * Weeks run from Monday; months show a numeric month and year; years show the year followed by
     * the year label.
     */
    private fun refreshTime(){
        if(mType == 1){
            val start = DateUtil.getFirstDayOfWeekFromMonDay(mTime)
            val end = DateUtil.getEndDayOfWeekFromMonDay(mTime)
            val range = DateUtils.formatDateRange(mContext, start * 1000, end * 1000, DateUtils.FORMAT_ABBREV_TIME)
            mBinding.tvTitleDate.text = range
        }else if(mType == 2){
            mBinding.tvTitleDate.text = DateUtils.formatDateTime(mContext, mTime * 1000,
                DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_NO_MONTH_DAY)
        }else if(mType == 3){
            mBinding.tvTitleDate.text =  DateUtil.toString(mTime*1000, "yyyy") + getString(R.string.year)
        }
    }

    /**
     * Computes the period's first and last day from mTime and requests that range, with mTime as
     * the reply tag.
     */
    private fun refreshData(){
        var start = 0L
        var end = 0L
        if(mType == 1){

            start = DateUtil.getFirstDayOfWeekFromMonDay(mTime)
            end = DateUtil.getEndDayOfWeekFromMonDay(mTime)

        }else if(mType == 2){
            start = DateUtil.getFirstDayOfMonth(mTime)
            end = DateUtil.getEndDayOfMonth(mTime)
        }else if(mType == 3){
            start = DateUtil.getFirstDayOfYear(mTime)
            end = DateUtil.getEndDayOfYear(mTime)
        }


        // Cards and chart are emptied before the request, so the previous period's values do not
        // stay visible while loading.
        mBinding.cardWeightAvg.tvValue.text = "--"
        mBinding.cardBmiAvg.tvValue.text = "--"
        mBinding.chartView.setData(LineChartData(mTime,listOf()))
        mViewModel.requestWeightStatistics(mTime,start,end)
    }

    /**
     * Titles the change card with the period containing today, formatted per mType.
     */
    private fun showChangeCardTime(){
        val currentTime = System.currentTimeMillis() / 1000
        if(mType == 1){
            val start = DateUtil.getFirstDayOfWeekFromMonDay(currentTime)
            val end = DateUtil.getEndDayOfWeekFromMonDay(currentTime)
            val range = DateUtils.formatDateRange(mContext, start * 1000, end * 1000, DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_DATE)
            mBinding.tvTimeRange.text = mContext.getString(R.string.weight_change_title,range)
        }else if(mType == 2){
            val result = DateUtil.toString(currentTime * 1000, "M") + mContext.getString(R.string.pilao_yue)
            mBinding.tvTimeRange.text = mContext.getString(R.string.weight_change_title,result)
        }else if(mType == 3){
            val result =  DateUtil.toString(currentTime*1000, "yyyy") + getString(R.string.year)
            mBinding.tvTimeRange.text = mContext.getString(R.string.weight_change_title,result)
        }
    }

    /**
     * Requests the current period's readings for the change card. This is independent of the
     * period the chart shows.
     */
    private fun loadChangeCardData(){
        val currentTime = System.currentTimeMillis() / 1000
        var start = 0L
        var end = 0L
        if(mType == 1){
            start = DateUtil.getFirstDayOfWeekFromMonDay(currentTime)
            end = DateUtil.getEndDayOfWeekFromMonDay(currentTime)

        }else if(mType == 2){
            start = DateUtil.getFirstDayOfMonth(currentTime)
            end = DateUtil.getEndDayOfMonth(currentTime)

        }else if(mType == 3){
            start = DateUtil.getFirstDayOfYear(currentTime)
            end = DateUtil.getEndDayOfYear(currentTime)
        }

        mBinding.cardChangeWeight.tvValue.text = "--"
        mBinding.cardChangeBmi.tvValue.text = "--"
        mViewModel.requestWeighChange(start,end)
    }

    /**
     * Needs at least two readings; with fewer, both change values show "--".
     */
    private fun showChangeCardData(data:List<HealthData>?){
        if(activity==null || !isAdded) return
        if(data.isNullOrEmpty()){
            mBinding.cardChangeWeight.tvValue.text = "--"
            mBinding.cardChangeBmi.tvValue.text = "--"
            return
        }
        val detail = data[0]
        if(detail.detailList.isNullOrEmpty() || detail.detailList!!.size==1){
            mBinding.cardChangeWeight.tvValue.text = "--"
            mBinding.cardChangeBmi.tvValue.text = "--"
            return
        }
        val firstWeight = detail.detailList!![0].getValueF("y")
        val lastWeight = detail.detailList!![detail.detailList!!.size-1].getValueF("y")
        // Change is last minus first in kilograms. Example: 70.0 then 68.5 gives -1.5, shown as
        // "-1.5" in kg.
        val change = lastWeight - firstWeight
        // The BMI change uses the weight change and the stored height divided by 100.
        val bmi = WeightHelp.getBMI(change,UserDao.getHeight().toFloat()/100)
        var changeValue = NumberUtils.formatNumber(change,1)
        changeValue = if(unit==1) changeValue else UnitConvertUtils.kgToLb(changeValue)
        // Positive values get a "+" prefix, and an exact zero shows "--" rather than "0.0".
        mBinding.cardChangeWeight.tvValue.text = if(changeValue>0) "+$changeValue" else if(changeValue==0F) "--" else changeValue.toString()
        mBinding.cardChangeBmi.tvValue.text = if(bmi>0) "+$bmi" else if(bmi==0F) "--" else bmi.toString()
    }

    /**
     * Needs initViews to have run, because calendarDialog is lateinit. It also requests the days
     * with data for mTime's month.
     */
    fun showCalendarDialog(){
        calendarDialog.show(mTime)
        mViewModel.queryDataDay(mTime, mType, mDataType)
    }

    /**
     * Renders shareLayout to a jpg named with the current milliseconds, then opens the share
     * screen with that path and the given position.
     */
    fun share(position: Int) {
        val path = ImageUtils.viewSaveToImage(mBinding.shareLayout, "weight_${System.currentTimeMillis()}.jpg")
        WeightShareActivity.startWeightShareActivity(mContext, path, position)

    }

    /**
     * With no data, a fixed index is selected: the month's day count, 7 for a week or 12 for a
     * year. Otherwise the last entry's x is selected, and showChartData passes entries sorted
     * ascending.
     */
    private fun selectLast(list: List<Entry>?){
        if(list.isNullOrEmpty()){
            val index = when(mType){
                2 -> ChartUtils.getDayCount(mTime)
                1 -> 7
                3 -> 12
                else-> 0
            }
            mBinding.chartView.selectIndex(index)
            return
        }
        mBinding.chartView.selectIndex(list.last().x.toInt())
    }

}
