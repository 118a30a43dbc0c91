/*
 * Shows one day of breathing readings as a line chart, along with the day's minimum, maximum and
 * average. mTime, in seconds, is the selected day, and the arrows, the calendar dialog and the
 * start time from the arguments all change or set it. Each change runs checkLastTime, refreshTime
 * and refreshData. refreshData clears the chart and asks the view model for that day's readings,
 * and the breatheData observer then draws them through showData. The calendar dialog is created in
 * initViews, so showCalendarDialog and the dayListData observer need initViews to have run first.
 */
package com.evrelin.feature.health.breathe

import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.Entry
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.HealthUtils
import com.evrelin.commonui.chart.ChartUtils
import com.evrelin.commonui.chart.data.LineChartData
import com.evrelin.commonui.chart.data.ScaleLabel
import com.evrelin.commonui.dialog.calendar.CalendarSelectDialog
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.FragmentBreatheDayBinding
import com.evrelin.feature.health.viewmodel.BreatheViewModel
import java.util.Calendar

class BreatheDayFragment:BaseFragment<BreatheViewModel,FragmentBreatheDayBinding>() {
    private var mTime:Long = 0
    private var mType = 0

    /**
     * Data type sent with queryDataDay.
     */
    private val mDataType = 10008

    override fun initData() {
        super.initData()
        // These throw if the fragment was created without the bundle from createBundle.
        mTime = arguments!!.getLong("lastTime")
        mType = arguments!!.getInt("type")
    }

    private lateinit var calendarDialog:CalendarSelectDialog

    override fun initViews() {
        super.initViews()

        // The picked time replaces mTime and goes through the same three refresh steps as the
        // arrow buttons.
        calendarDialog = CalendarSelectDialog(mContext){ time, _, _, _ ->
            mTime = time
            checkLastTime(mTime)
            refreshTime()
            refreshData()
        }


        // Loads the days with data for the month the user moves to, so the dialog can mark them.
        calendarDialog.setMonthChange {
            year, month ->
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR,year)
            // `Calendar` months are 0-based while the callback's month is 1-based. The day is set
            // to the first of the month, and the time of day stays at the current one.
            calendar.set(Calendar.DAY_OF_MONTH,1)
            calendar.set(Calendar.MONTH,month-1)
            mViewModel.queryDataDay(calendar.timeInMillis/1000,mType,mDataType)
        }

        initChart()

        mBinding.viewHeartRange.tvTitle.setText(mContext.getString(R.string.tip_21_0629_liu_1))
        mBinding.viewHeartRange.tvRangeLeftValue.setText("--")
        mBinding.viewHeartRange.tvRangeRightValue.setText("--")
        mBinding.viewHeartRange.tvUnit.visibility = View.GONE
        mBinding.viewHeartRange.tvUnitEnd.setText(getString(R.string.heart_num_minute))

        mBinding.viewHeartHigh.tvTitle.setText(mContext.getString(R.string.tip_21_0629_liu_2))
        mBinding.viewHeartHigh.tvValue.setText("--")
        mBinding.viewHeartHigh.tvUnit.setText(mContext.getString(R.string.heart_num_minute))


        mBinding.viewDateTime.ivDateTimeLeft.setOnClickListener {
            // DateUtil works in milliseconds, so mTime is scaled up and the result is divided back
            // to seconds.
            mTime = DateUtil.addDay(mTime*1000L,-1)/1000
            checkLastTime(mTime)
            refreshTime()
            refreshData()
        }

        mBinding.viewDateTime.ivDateTimeRight.setOnClickListener {
            mTime = DateUtil.addDay(mTime*1000L,1)/1000
            checkLastTime(mTime)
            refreshTime()
            refreshData()
        }

        refreshTime()

        checkLastTime(mTime)

    }

    /**
     * The right arrow is hidden on the current day, so the arrows cannot go past today. INVISIBLE
     * keeps its space in the layout.
     */
    private fun checkLastTime(time: Long){
        val curDay = HealthUtils.isThisDay(time)
        mBinding.viewDateTime.ivDateTimeRight.visibility = if(curDay) View.INVISIBLE else View.VISIBLE
    }

    private fun refreshTime(){
        mBinding.viewDateTime.tvDateTime.text = DateUtils.formatDateTime(mContext,mTime*1000L,DateUtils.FORMAT_SHOW_DATE)
    }

    private fun initChart(){

        val lineColor = Color.parseColor("#94D894")
        mBinding.lineChat.setLineColor(lineColor)
        mBinding.lineChat.setIndicatorColor(lineColor)
        mBinding.lineChat.setFillDrawable(mContext.getDrawable(R.drawable.shape_breath_chart_fill))
        // Values run from 8 to 48 and are labelled every 8.
        mBinding.lineChat.setValueRange(8f,48f)

        mBinding.lineChat.setCustomLabel(
            arrayOf(ScaleLabel(8f),
                ScaleLabel(16f),
                ScaleLabel(24f),
                ScaleLabel(32f),
                ScaleLabel(40f),
                ScaleLabel(48f))
        )

        // Selecting a chart index shows the time for that index and the value there, or "--" where
        // the index has no entry.
        mBinding.lineChat.setSelectListener { index, entry ->
            mBinding.viewDateTime.tvTime.text = DateUtil.getDayTime(index)
            if(entry != null){
                mBinding.viewDateTime.tvStepValue.text = entry.y.toInt().toString()
            }else{
                mBinding.viewDateTime.tvStepValue.text = "--"
            }

        }
        mBinding.lineChat.selectIndex(ChartUtils.timeToIndex(mTime))
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.breatheData.observe(this,{
            // A day the user has already left is dropped.
            if (DateUtil.getDayStartTime(mTime) != it.first) return@observe
            showData(it.second)
        })
        mViewModel.dayListData.observe(this,{
            calendarDialog.setSchemeDate(it)
        })
    }

    override fun loadData() {
        super.loadData()
        refreshData()
    }

    private fun refreshData() {
        val startTime = DateUtil.getDayStartTime(mTime)
        val endTime = DateUtil.getDayEndTime(mTime)
        // The chart is emptied first so the previous day's line does not stay on screen while the
        // request runs.
        mBinding.lineChat.setData(LineChartData(mTime, emptyList()))
        mViewModel.requestBreathe(startTime,endTime)
    }

    private fun showData(dataList:List<HealthData>){
        // With no readings, every figure shows "--" and the chart selects the fixed fallback
        // index.
        if(CollectionUtils.isEmpty(dataList)){
            mBinding.viewHeartHigh.tvValue.text = "--"
            mBinding.viewHeartRange.tvRangeLeftValue.text = "--"
            mBinding.viewHeartRange.tvRangeRightValue.text = "--"
            selectLast(null)
            return
        }
        var minValue = Int.MAX_VALUE
        var maxValue = Int.MIN_VALUE
        // The map builds the entries and tracks min and max in one pass. For readings 14, 18 and
        // 16, min is 14 and max is 18.
        val entryList = dataList.map {
            val index = ChartUtils.timeToIndex(it.time)
            maxValue = maxValue.coerceAtLeast(it.value)
            minValue = minValue.coerceAtMost(it.value)
            Entry(index.toFloat(),it.value.toFloat())
        }.sortedBy { it.x }
        mBinding.lineChat.setData(LineChartData(mTime, entryList))

        mBinding.viewHeartRange.tvRangeLeftValue.text = minValue.toString()
        mBinding.viewHeartRange.tvRangeRightValue.text = maxValue.toString()

        // average() returns a Double, and toInt truncates it. For the readings above, 16.0 gives
        // 16, and 14, 18 and 17 would give 16.33, which shows as 16.
        val avgValue = dataList.map { it.value }.average().toInt()
        mBinding.viewHeartHigh.tvValue.text = avgValue.toString()
        selectLast(entryList)
    }


    fun showCalendarDialog() {
        calendarDialog.show(mTime)
        // The marked days are queried for the month of mTime, at the moment the dialog opens.
        mViewModel.queryDataDay(mTime,mType,mDataType)
    }

    fun share(position:Int){
        // The file name carries the current milliseconds, so each share writes a new image.
        val filePath = ImageUtils.viewSaveToImage(mBinding.llContent, "breathe_" + System.currentTimeMillis() + ".jpg")
        BreatheShareActivity.startBreatheShareActivity(mContext,filePath,position)
    }


    /**
     * Selects the latest reading, which is the last entry after the sort. With no list, it falls
     * back to index 1439.
     */
    private fun selectLast(entryList:List<Entry>?){
        if(CollectionUtils.isEmpty(entryList)){
            mBinding.lineChat.selectIndex(1439)
        }else{
            mBinding.lineChat.selectIndex(entryList!!.last().x.toInt())
        }
    }

}
