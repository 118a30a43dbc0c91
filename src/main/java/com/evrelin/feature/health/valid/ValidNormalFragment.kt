/*
 * Shows a bar chart of one health data type over a week, month or year, where mType picks the
 * period and currentTime (in seconds) picks which one. The arguments set both values, and the
 * arrow buttons, the calendar dialog and newInstance change or supply them. Each change runs
 * checkLastTime and then loadData, which works out beginTime and endTime and either reuses mCache
 * or asks the view model. The healthLiveData observer then caches the result and passes it to
 * showChartData, which fills the chart and selects the latest bar. onSelect writes the selected
 * bar's date and value into the text views.
 */
package com.evrelin.feature.health.valid

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.storage.CacheManager
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.HealthUtils
import com.evrelin.commonui.chart.BaseBarChart
import com.evrelin.commonui.chart.ChartUtils
import com.evrelin.commonui.chart.IndicatorBarChart
import com.evrelin.commonui.chart.data.BarChartData
import com.evrelin.commonui.dialog.calendar.CalendarSelectDialog
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.FragmentValidnormalBinding
import com.evrelin.feature.health.viewmodel.HealthDataViewModel
import java.util.Calendar
import java.util.HashMap

class ValidNormalFragment :
    BaseFragment<HealthDataViewModel, FragmentValidnormalBinding>(), IndicatorBarChart.OnSelectListener {


    private var mType = 1   //1 周 2月 3年
    private val mDataType = 10010
    /**
     * Holds the data lists keyed as "beginTime_endTime", so a period already seen is redrawn
     * without a new request until the view is destroyed.
     */
    private val mCache: MutableMap<String, List<HealthData>> = HashMap()

    /**
     * Holds the selected time in seconds; each formatter and DateUtil.add* call multiplies it by
     * 1000 first.
     */
    private var currentTime: Long = 0
    private var today = 0L
    private lateinit var calendarDialog: CalendarSelectDialog
    override fun initData() {
        mType = if (arguments != null) requireArguments().getInt("type", 1) else 1
        arguments!!.apply {
            currentTime = getLong("lastTime")
        }
        today = DateUtil.getDayStartTime()
    }

    private var beginTime: Long = 0
    private var endTime: Long = 0
    override fun initViews() {
        mBinding.let {
            // These defaults are set before the when, so any mType other than 2 or 3 keeps the
            // weekly labels with the MET edit button hidden.
            it.tvTip1.text = getString(R.string.youxiaohuodong_benzhouleiji)
            it.tvTip2.text = getString(R.string.youxiaohuodong_mubiao)
            it.metEdit.visibility = View.GONE
            when (mType) {
                1 -> {
                    it.tvTip1.text = getString(R.string.youxiaohuodong_benzhouleiji)
                    it.tvTip2.text = getString(R.string.youxiaohuodong_mubiao)
                    it.metEdit.visibility = View.VISIBLE
                    // The weekly view shows the stored goal here (600 if none is saved), and
                    // showChartData leaves this field alone when mType is 1.
                    it.tvAvg.text =
                        CacheManager.getInt("met_data_goal", 600).toString()

                }
                2 -> {
                    it.tvTip1.text = getString(R.string.youxiaohuodong_benyueleiji)
                    it.tvTip2.text = getString(R.string.youxiaohuodong_meizhoupingjun)
                }
                3 -> {
                    it.tvTip1.text = getString(R.string.youxiaohuodong_bennianleiji)
                    it.tvTip2.text = getString(R.string.string_month_avg)
                }

            }
            // A day picked in the calendar becomes the new currentTime, so the chart jumps to the
            // period that contains it.
            calendarDialog = CalendarSelectDialog(mContext) { timestamp, year, month, day ->
                currentTime = timestamp
                checkLastTime(currentTime)
                loadData()
            }
            // Builds the first day of the displayed month, converting the 1-based month to
            // Calendar's 0-based one. It then asks in seconds for the days that have data, which
            // arrive through dayListData.
            calendarDialog.setMonthChange { year: Int, month: Int ->
                val instance = Calendar.getInstance()
                instance.set(Calendar.DAY_OF_MONTH, 1)
                instance.set(Calendar.YEAR, year)
                instance.set(Calendar.MONTH, month - 1);
                val time = instance.timeInMillis
                mViewModel.queryDataDay(time / 1000, mType, mDataType)
            }
            checkLastTime(currentTime)
            initChart()
            initListener()
        }
    }

    /**
     * Each branch sets the period bounds that the cache key, the request and showChartData's
     * BarChartData all rely on.
     */
    override fun loadData() {
        when (mType) {
            1 -> {
                beginTime = DateUtil.getFirstDayOfWeekFromMonDay(currentTime)
                endTime = DateUtil.getEndDayOfWeekFromMonDay(currentTime)
                mBinding.tvDay.text = DateUtils.formatDateRange(
                    mContext,
                    beginTime * 1000, endTime * 1000, DateUtils.FORMAT_ABBREV_TIME
                )
            }
            2 -> {
                beginTime = DateUtil.getFirstDayOfMonth(currentTime)
                endTime = DateUtil.getEndDayOfMonth(currentTime)
                mBinding.tvDay.text = DateUtils.formatDateTime(
                    mContext,
                    currentTime * 1000, DateUtils.FORMAT_NUMERIC_DATE.or(DateUtils.FORMAT_NO_MONTH_DAY)
                )
            }
            3 -> {
                beginTime = DateUtil.getFirstDayOfYear(currentTime)
                endTime = DateUtil.getEndDayOfYear(currentTime)
                mBinding.tvDay.text =
                    "${
                        DateUtil.toString(
                            currentTime * 1000, "yyyy"
                        )
                    }${getString(R.string.year)}"
            }
        }
        // The key must match the one the healthLiveData observer writes from beginTime and endTime.
        val list = mCache["${beginTime}_${endTime}"]
        // An empty cached list counts as a miss, so a period with no data is requested again on
        // every visit.
        if (!list.isNullOrEmpty()) {
            showChartData(list)
            return
        }
        // The reply comes back through healthLiveData in addObserve instead of being returned
        // here.
        mViewModel.requestHealthData(mDataType, beginTime, endTime, "", 1, true, true)
    }

    private fun initChart() {
        mBinding.mNormalBarChart.let { chart ->
            chart.setValueRange(0f, 100f)  //等后台返回数据再修改
            chart.setCustomLabel(floatArrayOf(0f, 20f, 40f, 60f, 80f, 100f))
            chart.setType(mType, beginTime)
            chart.setBarType(BaseBarChart.BAR_TYPE_ROUND_TOP)
            chart.setBarColor(ContextCompat.getColor(mContext, R.color.color_ffd6d6))
            chart.setHighlightColor(ContextCompat.getColor(mContext, R.color.color_FA9A9B))
            chart.setSelectListener(this)
            // Highlights the bar slot that currentTime falls in before any data arrives.
            mBinding.mNormalBarChart.selectIndex(
                when (mType) {
                    1 -> ChartUtils.timeToIndexFromWeek(currentTime)
                    2 -> ChartUtils.timeToIndexFromMonth(currentTime)
                    3 -> ChartUtils.timeToIndexFromYear(currentTime)
                    else -> 0
                }
            )
        }
    }

    private fun initListener() {
        mBinding.ivLast.setOnClickListener { onClick(it) }
        mBinding.ivRight.setOnClickListener { onClick(it) }
        mBinding.metEdit.setOnClickListener { showEditMetDialog() }
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_last,
            R.id.iv_right -> {
                // The time is turned into milliseconds for DateUtil and back into seconds. A week
                // steps 7 days, a month steps 1 month and a year steps 12 months, so the day
                // within the period is kept.
                val timeShift = when (mType) {
                    1 -> DateUtil.addDay(
                        currentTime * 1000,
                        if (view.id == R.id.iv_last) -7 else 7
                    )
                    2 -> DateUtil.addMonth(
                        currentTime * 1000,
                        if (view.id == R.id.iv_last) -1 else 1
                    )
                    3 -> DateUtil.addMonth(
                        currentTime * 1000,
                        if (view.id == R.id.iv_last) -12 else 12
                    )
                    else -> 0L
                }
                currentTime = timeShift / 1000

               // Hides the forward arrow once the current period is reached, which stops
               // navigation into the future.
               checkLastTime(currentTime)
                loadData()
            }

        }
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.healthLiveData.observe(this) {
            // A result for a range the user has already left is dropped.
            if (it.third != beginTime) return@observe
            val healthDataList = it.second
            // Stores the list even when it is empty, but loadData treats an empty entry as a miss.
            mCache["${beginTime}_${endTime}"] = healthDataList
            showChartData(healthDataList)
        }
        mViewModel.dayListData.observe(this) {
            calendarDialog.setSchemeDate(it)
        }
    }

    /**
     * Saves a snapshot of shareLayout under a timestamped name and opens the share screen with
     * that file path.
     */
    fun share(tabPath: String) {
        val path = ImageUtils.viewSaveToImage(
            mBinding.shareLayout,
            "valid_share_${System.currentTimeMillis()}.jpg"
        )
        ValidShareActivity.startValidShareActivity(mContext, path, tabPath)
    }


    /**
     * Clearing the cache here means a recreated view fetches every period again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mCache.clear()
    }

    private fun showChartData(healthDataList: List<HealthData>) {
        // Data can arrive after the fragment is detached, and the binding and resources are not
        // touched in that case.
        if (null == activity || !isAdded) {
            return
        }
        val dataList = ArrayList<BarEntry>()
        val total: Int
        val avg: Int
        var max = 0
        // Only the first HealthData item is read, and its detailList supplies one bar per
        // position.
        if (healthDataList.isNotEmpty()) {
            val healthData = healthDataList[0]
            total = healthData.getValue("sumMet") //总和
            avg =
                if (mType == 1) healthData.getValue("goalMet") else healthData.getValue("avgMet")   //平均 目标
            val listValues = healthData.detailList
            for (listValue in listValues) {
                val x = listValue.position
                val y = listValue.getValueY<Int>("y")
                max = max.coerceAtLeast(y)
                val barEntry =
                    BarEntry(x.toFloat(), y.toFloat())
                dataList.add(barEntry)
            }

        } else {
            total = 0
            avg = 0
        }
        // The 10 units of headroom keep the tallest bar below the top of the axis and keep the
        // range above zero with no data. For example, a peak of 0 gives labels 0,2,4,6,8,10, and a
        // peak of 90 gives max 100 with labels 0,20,40,60,80,100.
        max += 10
        mBinding.tvAll.text = if (total <= 0) "--" else "${total}"
        // In the weekly view tvAvg shows the goal set in initViews or the edit dialog, so it is
        // not overwritten here.
        if (mType != 1)
            mBinding.tvAvg.text = if (avg <= 0) "--" else "${avg}"




        //轴计算
        mBinding.mNormalBarChart.setValueRange(0f, max.toFloat())
        val avgStep = max.toFloat() / 5
        mBinding.mNormalBarChart.setCustomLabel(
            floatArrayOf(
                0f,
                avgStep,
                avgStep * 2,
                max.toFloat() - avgStep * 2,
                max.toFloat() - avgStep,
                max.toFloat()
            )
        )

        val chartData = BarChartData(beginTime, dataList)
        mBinding.mNormalBarChart.setData(chartData)
        // Sorting by x makes selectLast pick the bar with the largest position, which is the
        // latest one that has data.
        val sortedList = dataList.sortedBy {
            it.x
        }
        selectLast(sortedList)
    }

    override fun onSelect(index: Int, entry: BarEntry?) {
        val selectIndex = Math.max(index - 1, 0)
        when (mType) {
            1 -> {
              // The tapped index is turned into that day's time in seconds within the current week
              // and shown without the year. The monthly branch does the same with a day of the
              // month.
              val timeByWeekIndex = DateUtil.getTimeByWeekIndex(currentTime,index)
                mBinding.tvTime.text =
                    DateUtils.formatDateTime(
                        mContext,
                        timeByWeekIndex * 1000, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
                    )
            }
            2 -> {
              val timeByMonthIndex = DateUtil.getTimeByMonthIndex(currentTime,index)
                mBinding.tvTime.text =
                    DateUtils.formatDateTime(
                        mContext,
                        timeByMonthIndex * 1000, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
                    )
            }
            3 -> {
                // In the yearly view the index is used directly as the month number.
                mBinding.tvTime.text = index.toString() + getString(R.string.month)
            }
        }

        // A null entry leaves the value text unchanged, and a zero value is shown as "--".
        entry?.apply {
            mBinding.tvMetmin.text = if (y == 0f) "--" else y.toInt().toString()
        }
    }

    /**
     * 判断是否是本周 月 年 最快按钮
     */
    private fun checkLastTime(currentTime: Long) {
        val thisDate = when (mType) {
            1 -> HealthUtils.isThisWeek(currentTime)
            2 -> HealthUtils.isThisMonth(currentTime)
            3 -> HealthUtils.isThisYear(currentTime)
            else -> false
        }

        // INVISIBLE keeps the arrow's space in the layout so the header does not shift. Any
        // unknown mType leaves the arrow visible.
        mBinding.ivRight.visibility =
            if (thisDate) View.INVISIBLE else View.VISIBLE
    }


    /**
     * With no data the selection falls on the last slot of the period: 7 for a week, the month's
     * day count, or 12 for a year.
     */
    private fun selectLast(list: List<Entry>) {
        if (CollectionUtils.isEmpty(list)) {
            mBinding.mNormalBarChart.selectIndex(
                when (mType) {
                    1 -> 7
                    2 -> ChartUtils.getDayCount(currentTime)
                    3 -> 12
                    else -> 0
                }
            )
        } else {
            mBinding.mNormalBarChart.selectIndex(list.last().x.toInt())
        }
    }


    fun showCalendarDialog() {
        // Queries the days that have data so the dialog can mark them through dayListData.
        calendarDialog.show(currentTime)
     mViewModel.queryDataDay(currentTime, mType, mDataType)
    }

    private fun showEditMetDialog() {
        // The goal is read from and saved to "met_data_goal" with the same 600 default that
        // initViews uses. It is sent to the watch only when DeviceDao.isSupport(165) is true.
        val goal = CacheManager.getInt("met_data_goal", 600)
        EditMetDialog(mContext, goal, object : BaseCallback<Int>() {
            override fun callback(code: Int, t: Int) {
                CacheManager.saveInt("met_data_goal", t)
                mBinding.tvAvg.text = t.toString()
                //同步到手表
                if (DeviceDao.isSupport(165)) {
                    ServiceManager.getDeviceService().sendData(
                        BleOrderManager.getWatchService().syncMetGoal(t)
                    )
                }

            }
        }).show()
    }


    companion object {
        /**
         * The bundle keys must match those read in initData, and lastTime is in seconds like
         * currentTime.
         */
        fun newInstance(lastTime: Long, type: Int): ValidNormalFragment {
            val fragment = ValidNormalFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putLong("lastTime", lastTime)
            fragment.arguments = bundle
            return fragment
        }

    }
}
