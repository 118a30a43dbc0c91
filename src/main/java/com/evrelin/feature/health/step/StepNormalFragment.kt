/*
 * Shows step statistics for one day, week, month or year, picked by the "type" argument that
 * newInstance stores and initData reads. currentTime, a day start in seconds, anchors the view:
 * the arrows and the calendar dialog move it, and getStepListByHttp turns it into beginTime and
 * endTime, relabels the date, then serves from mCache or asks HealthDataViewModel. Results come
 * back through healthLiveData in addObserve, are cached under a "begin_end" key and drive the
 * totals, the goal progress and device list (day view only) and the bar chart. A
 * HealthChangeManager listener for code 30001, registered in initViews and removed in
 * onDestroyView, clears the cache and reloads.
 */
package com.evrelin.feature.health.step

import android.animation.ValueAnimator
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.BarEntry
import com.evrelin.common.GlobalLiveDataManager
import com.evrelin.common.HealthChangeManager
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.event.MainNavigationClassify
import com.evrelin.common.event.MainNavigationEvent
import com.evrelin.common.storage.UserDao
import com.evrelin.common.storage.model.UserModel
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.HealthUtils
import com.evrelin.commonui.chart.BaseBarChart
import com.evrelin.commonui.chart.ChartUtils
import com.evrelin.commonui.chart.IndicatorBarChart
import com.evrelin.commonui.chart.data.BarChartData
import com.evrelin.commonui.chart.data.RangeFill
import com.evrelin.commonui.dialog.calendar.CalendarSelectDialog
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.health.StepHelp
import com.evrelin.feature.health.R
import com.evrelin.feature.health.adapter.StepTypeAdapter
import com.evrelin.feature.health.databinding.FragmentStepnormalBinding
import com.evrelin.feature.health.total.HealthTotalDetailActivity
import com.evrelin.feature.health.viewmodel.HealthDataViewModel
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class StepNormalFragment : BaseFragment<HealthDataViewModel, FragmentStepnormalBinding>(),
    IndicatorBarChart.OnSelectListener, HealthChangeManager.OnHealthChangeListener {
    /**
     * Data type code sent with every view model query and to the detail screen.
     */
    private val mDataType = 10000
    /**
     * Period mode: 0 day, 1 week, 2 month, 3 year, as the branches of getStepListByHttp show.
     */
    private var mType: Int = 0
    private var mAdapter: StepTypeAdapter? = null
    /**
     * Range bounds in seconds, set by getStepListByHttp; beginTime also decides whether an
     * incoming result is still wanted.
     */
    private var beginTime: Long = 0
    private var endTime: Long = 0
    /**
     * Anchor time in seconds; DateUtil and DateUtils calls get it multiplied by 1000.
     */
    private var currentTime: Long = 0
    /**
     * Day start when the fragment was set up; the day view shows the goal text and the go button
     * only while currentTime equals it.
     */
    private var today: Long = 0

    private var calendarDialog: CalendarSelectDialog? = null

    /**
     * Keyed by "beginTime_endTime", so revisiting a range reuses its list until the cache is
     * cleared.
     */
    private val mCache : MutableMap<String, List<HealthData>> = HashMap()

    override fun initData() {
        // Missing arguments fall back to the day view.
        mType = arguments?.getInt("type", 0) ?: 0
        currentTime = DateUtil.getDayStartTime()
        today = currentTime
    }

    override fun initViews() {
        initListener()
        // Only the day view has the per-device source list and the day layout; the other modes
        // swap to the normal layout.
        if (mType == 0) {
            mBinding.stepFrom.visibility = View.VISIBLE
            mBinding.recyclerView.visibility = View.VISIBLE
            mAdapter = StepTypeAdapter()
            mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
            mBinding.recyclerView.adapter = mAdapter
            mBinding.stepDayLayout.visibility = View.VISIBLE
            mBinding.stepNormalLayout.visibility = View.GONE

            // Each adapter item is one device's group of records, so its first record supplies the
            // time and MAC for the detail screen.
            mAdapter?.setOnItemClickListener { adapter, view, position ->
                HealthTotalDetailActivity.startHealthTotalDetailActivity(
                    mContext, mDataType,
                    mAdapter!!.data[position][0].time,
                    mAdapter!!.data[position][0].mac
                )
            }
        } else {
            mBinding.stepFrom.visibility = View.GONE
            mBinding.recyclerView.visibility = View.GONE
            mBinding.stepDayLayout.visibility = View.GONE
            mBinding.stepNormalLayout.visibility = View.VISIBLE
        }

        // A picked date becomes the new anchor; the arrow state is refreshed before the reload.
        calendarDialog = CalendarSelectDialog(mContext) { timestamp, year, month, day ->
            currentTime = timestamp
            checkLastTime(currentTime)
            getStepListByHttp()
        }
        // The dialog reports a 1-based month while Calendar.MONTH is 0-based, so month 3 is set as
        // 2 (March); the time in seconds asks for the days that have data, which come back through
        // dayListData.
        calendarDialog!!.setMonthChange { year, month ->
            val ca: Calendar = Calendar.getInstance()
            ca.set(Calendar.DAY_OF_MONTH, 1)
            ca.set(Calendar.YEAR, year)
            ca.set(Calendar.MONTH, month - 1)
            mViewModel.queryDataDay(ca.getTimeInMillis() / 1000, mType, mDataType)
        }
        // Hides the forward arrow at start when the anchor already lies in the current period.
        checkLastTime(currentTime)
    }

    override fun loadData() {
        getStepListByHttp()
    }

    override fun addObserve() {
        super.addObserve()
        // The Triple carries the record list second and the begin time of the request third; the
        // first value is not used here.
        mViewModel.healthLiveData.observe(this, Observer { data: Triple<Int, List<HealthData>, Long> ->
            // A result for a range the user has already left is dropped.
            if (data.third != beginTime) return@Observer
            val dataList = data.second
            // Empty lists are stored too but never served, because the cache lookup skips empty
            // entries.
            mCache[beginTime.toString() + "_" + endTime.toString()] = dataList
            showStepData(dataList)
            if (mType == 0) {
                showStepTypeData(dataList)
            }
        })
        // Marks the days with data in the calendar, if the dialog exists.
        mViewModel.dayListData.observe(this, Observer { dayList: List<Long> ->
            if (calendarDialog != null) {
                calendarDialog!!.setSchemeDate(
                    dayList
                )
            }
        })
    }

    private fun initListener() {
        mBinding.ivLast.setOnClickListener(View.OnClickListener { view: View -> onClick(view) })
        mBinding.ivRight.setOnClickListener(View.OnClickListener { view: View -> onClick(view) })
        mBinding.stepGo.setOnClickListener(View.OnClickListener { view: View -> onClick(view) })
        mBinding.stepGoal.setOnClickListener(View.OnClickListener { view: View -> onClick(view) })
        mBinding.stepGoalEdit.setOnClickListener(View.OnClickListener { view: View -> onClick(view) })
        mBinding.mNormalBarChart.setSelectListener(this)
        // Pairs with the unregister call in onDestroyView.
        HealthChangeManager.getInstance().registerListener(
            30001,
            this
        )
    }

    /**
     * Arrows step the anchor by one period: 1 day, 7 days, 1 month or 12 months. DateUtil works in
     * milliseconds, so the anchor is scaled up by 1000 and the result scaled back down.
     */
    fun onClick(view: View) {
        if (view.id == R.id.iv_last || view.id == R.id.iv_right) {
            var timestamp: Long = 0
            when (mType) {
                0 -> timestamp = DateUtil.addDay(
                    currentTime * 1000, if (view.id == R.id.iv_last) -1 else 1
                )

                1 -> timestamp = DateUtil.addDay(
                    currentTime * 1000, if (view.id == R.id.iv_last) -7 else 7
                )

                2 -> timestamp = DateUtil.addMonth(
                    currentTime * 1000, if (view.id == R.id.iv_last) -1 else 1
                )

                3 -> timestamp = DateUtil.addMonth(
                    currentTime * 1000, if (view.id == R.id.iv_last) -12 else 12
                )

                else -> {}
            }

            currentTime = timestamp / 1000
            checkLastTime(currentTime)
            getStepListByHttp()
        } else if (view.id == R.id.step_go) {
            // A full bar (100 or more, reachable only after initStepGoal) offers sharing;
            // otherwise it posts a go-sport navigation event and closes the host activity.
            if (mBinding.progress.progress >= 100) {
                share()
            } else {
                val event: MainNavigationEvent = MainNavigationEvent.createEvent(
                    MainNavigationClassify.CLASSIFY_GO_SPORT
                )
                GlobalLiveDataManager.getInstance().mainNavigationLiveData.postValue(event)
                if (activity != null) {
                    activity!!.finish()
                }
            }
        } else if (view.id == R.id.step_goal || view.id == R.id.step_goal_edit) {
            // The goal screen's result is handled by stepGoalResultLauncher.
            stepGoalResultLauncher.launch(Intent(mContext,SetStepGoalActivity::class.java))
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires. Only an OK result recomputes the progress from the
     * total already on screen.
     */
    private val stepGoalResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == RESULT_OK) {
            initStepGoal()
        }
    }

    /**
     * Sets beginTime and endTime for the mode and labels the date. The range must be set first,
     * since the cache key, the request and the observer check all read it.
     */
    private fun getStepListByHttp() {
        when (mType) {
            0 -> {
                beginTime = DateUtil.getDayStartTime(currentTime)
                endTime = DateUtil.getDayEndTime(currentTime)
                mBinding.tvDay.text =
                    DateUtils.formatDateTime(
                        mContext, currentTime * 1000, DateUtils.FORMAT_SHOW_DATE
                    )
                // The goal text and the go button only make sense for today, so other days hide
                // them.
                mBinding.stepGoalDesc.visibility =
                    if (currentTime == today) View.VISIBLE else View.GONE
                mBinding.stepGo.visibility = if (currentTime == today) View.VISIBLE else View.GONE
            }

            1 -> {
                beginTime = DateUtil.getFirstDayOfWeekFromMonDay(currentTime)
                endTime = DateUtil.getEndDayOfWeekFromMonDay(currentTime)
                mBinding.tvDay.text =
                    DateUtils.formatDateRange(mContext, beginTime * 1000, endTime * 1000, DateUtils.FORMAT_ABBREV_TIME)
            }

            2 -> {
                beginTime = DateUtil.getFirstDayOfMonth(currentTime)
                endTime = DateUtil.getEndDayOfMonth(currentTime)
                mBinding.tvDay.text =
                    DateUtils.formatDateTime(
                        mContext, currentTime * 1000, DateUtils.FORMAT_NUMERIC_DATE
                                or DateUtils.FORMAT_NO_MONTH_DAY
                    )
            }

            3 -> {
                beginTime = DateUtil.getFirstDayOfYear(currentTime)
                endTime = DateUtil.getEndDayOfYear(currentTime)
                mBinding.tvDay.text =
                    (DateUtil.toString(currentTime * 1000, "yyyy") + getString(R.string.year))
            }
        }
        // Same key format as in the observer, so stored results are found here.
        if (mCache.containsKey(beginTime.toString() + "_" + endTime.toString())) {
            val list: List<HealthData>? =
                mCache[beginTime.toString() + "_" + endTime.toString()]
            // A cached empty list falls through to a new request.
            if (list != null && list.isNotEmpty()) {
                showStepData(list)
                if (mType == 0) {
                    showStepTypeData(list)
                }
                return
            }
        }
        // The answer arrives through healthLiveData; if beginTime has changed by then, the
        // observer drops it.
        mViewModel.requestHealthData(
            mDataType, beginTime, endTime, "",
            1, true, (mType != 0)
        )
    }

    /**
     * Day mode adds up every record with StepHelp into steps, kcal and distance, and shows no
     * average. Other modes read the sums and average from the first record's fields. An empty list
     * shows zeros, and the chart is redrawn in every case.
     */
    private fun showStepData(dataList: List<HealthData>) {
        if (dataList.isNotEmpty()) {
            if (mType == 0) {
                val data: kotlin.Triple<Int, Int, Float> = StepHelp.getStepAllData(dataList.toMutableList())
                onShowStepData(data.first, 0, data.second, data.third.toDouble())
            } else {
                onShowStepData(
                    dataList[0].getValue("countStep"),
                    dataList[0].getValue("avgStep"),
                    dataList[0].getValue("countKcal"),
                    dataList[0].getValueF("countDistance").toDouble()
                )
            }
        } else {
            onShowStepData(0, 0, 0, 0.0)
        }
        showChartData(mType, dataList)
    }

    /**
     * Writes the totals and their hint texts. In the day view it then calls initStepGoal, which
     * parses totalStep back from the text set here, so that text must stay a plain integer.
     */
    private fun onShowStepData(step: Int, avgStep: Int, kcal: Int, distance: Double) {
        mBinding.totalStep.text = step.toString()
        mBinding.kcalTv.text = Math.round(kcal.toFloat()).toString()
        mBinding.distanceTv.text = String.format(
            Locale.ENGLISH,
            "%.2f",
            UnitConvertUtils.Km2Mile(distance.toFloat())
        )
        mBinding.distanceUnit.text = if (UnitConvertUtils.getUnit() == 1) getString(R.string.unit_gongli) else getString(R.string.mile)
        mBinding.kcalUnit.text = UnitConvertUtils.getEnergyUnit()
        mBinding.normalTotalStep.text = step.toString()
        mBinding.avgStep.text = avgStep.toString()
        // 260 kcal or more uses the third hint with the integer count of 260 units, so 600 gives
        // 2; 80 to 259 uses the second hint, below 80 the first.
        mBinding.kcalDesc.text = if (kcal >= 260) getString(
            R.string.kcal_desc_3,
            kcal / 260
        ) else if (kcal >= 80) getString(R.string.kcal_desc_2) else getString(R.string.kcal_desc_1)
        mBinding.distanceDesc.text =
            getString(
                R.string.distance_desc_1,
                String.format(Locale.ENGLISH, "%.1f", distance * 1000 / 400)
            )
        if (mType == 0) {
            initStepGoal()
        }
    }

    /**
     * Target is the user's goal, or 10000 when there is no user or the goal is not positive.
     * Progress is round(steps / target * 100): 7500 of 10000 gives 75, and 12000 gives 120, which
     * counts as done in onClick.
     */
    private fun initStepGoal() {
        val stepCount = mBinding.totalStep.text.toString().toInt()
        val user: UserModel? = UserDao.getUser()
        val target =
            if (user == null || user.goalNum <= 0) 10000 else user.goalNum
        val process = Math.round(stepCount * 1.0f / target * 100)
        setProcess(process)
        // Reaching the goal turns the button into a share action; otherwise the text shows the
        // steps still missing.
        if (stepCount >= target) {
            mBinding.stepGoalDesc.text = getString(R.string.step_goal_finish)
            mBinding.stepGo.text = getString(R.string.string_share_now)
        } else {
            mBinding.stepGoalDesc.text =
                getString(R.string.step_goal_disparity, (target - stepCount).toString())
            mBinding.stepGo.text = getString(R.string.string_walk_now)
        }
        mBinding.stepGoal.text = getString(R.string.step_goal_desc, target.toString())
    }

    /**
     * Does nothing without a stored user. The day view uses a single "MM/dd" date of beginTime;
     * other modes use "begin-end", and the figures are taken from the texts on screen.
     */
    fun share() {
        if (UserDao.getUser() == null) {
            return
        }
        val dateStr: String =
            (if (mType == 0) DateUtil.toString(beginTime * 1000, "MM/dd") else DateUtil.toString(
                beginTime * 1000,
                "MM/dd"
            ) + "-" + DateUtil.toString(endTime * 1000, "MM/dd"))
        StepShareActivity.startStepShareActivity(
            mContext, dateStr, mBinding.totalStep.text.toString(), mBinding.kcalTv.text.toString(),
            mBinding.distanceTv.text.toString()
        )
    }

    /**
     * Animates the bar from 0 to the target value over 500 ms.
     */
    private fun setProcess(process: Int) {
        val animator: ValueAnimator = ValueAnimator.ofInt(0, process)
        animator.setDuration(500)
        animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { valueAnimator: ValueAnimator ->
            val value: Int = valueAnimator.getAnimatedValue() as Int
            mBinding.progress.progress = value
        })
        animator.start()
    }

    /**
     * Clears the cache and stops change events once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mCache.clear()
        HealthChangeManager.getInstance().unregisterListener(
            30001,
            this
        )
    }

    /**
     * Labels the selected bar. Day indexes are hours, so 7 becomes "07:00"; week and month indexes
     * map to a date through DateUtil from the anchor; year indexes get the month suffix. A zero
     * value shows "--".
     */
    override fun onSelect(index: Int, entity: BarEntry) {
        when (mType) {
            0 -> mBinding.tvTime.text = String.format(Locale.ENGLISH, "%02d:00", index)
            1 -> mBinding.tvTime.text = DateUtils.formatDateTime(
                mContext, DateUtil.getTimeByWeekIndex(
                    currentTime, index
                ) * 1000, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
            )

            2 -> mBinding.tvTime.text = DateUtils.formatDateTime(
                mContext, DateUtil.getTimeByMonthIndex(
                    currentTime, index
                ) * 1000, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
            )

            3 -> mBinding.tvTime.text = (index.toString() + getString(R.string.month))
        }
        mBinding.tvStep.text = if (entity.y != 0f) entity.y.toInt().toString() else "--"
    }

    // Groups the records by device (MAC), keeping phone data and named devices only
    private fun showStepTypeData(stepList: List<HealthData>) {
        // The adapter is emptied before regrouping, so groups from an earlier range never linger.
        if (stepList.isNotEmpty()) {
            mAdapter!!.setList(ArrayList())
            val dataMap: MutableMap<String?, MutableList<HealthData>> =
                HashMap()
            for (data in stepList) {
                // A record is kept when its MAC is "Phone", or when both its MAC and its
                // device_name are non-empty.
                if (data.mac != "Phone" && (TextUtils.isEmpty(data.mac) || TextUtils.isEmpty(
                        data.getOtherValueString("device_name")
                    ))
                ) {
                    continue
                }
                // The first record of a MAC starts a new list; putting it back each time is
                // harmless.
                var list: MutableList<HealthData>? =
                    dataMap[data.mac]
                if (list == null) {
                    list = ArrayList()
                }
                list.add(data)
                dataMap[data.mac] = list
            }
            // The HashMap gives groups in no set order, so the list order can change between
            // loads. If every record was filtered out, the source list is hidden.
            if (dataMap.values.isNotEmpty()) {
                mBinding.recyclerView.visibility = View.VISIBLE
                mBinding.stepFrom.visibility = View.VISIBLE
                for (healthDatas in dataMap.values) {
                    mAdapter!!.addData(healthDatas)
                }
            } else {
                mBinding.recyclerView.visibility = View.GONE
                mBinding.stepFrom.visibility = View.GONE
            }
        } else {
            mBinding.recyclerView.visibility = View.GONE
            mBinding.stepFrom.visibility = View.GONE
        }
    }

    /**
     * Opens the calendar at the anchor and asks for the marked days; it needs initViews to have
     * built the dialog.
     */
    fun showCalendarDialog() {
        calendarDialog!!.show(currentTime)
        mViewModel.queryDataDay(currentTime, mType, mDataType)
    }

    /**
     * Hides the forward arrow while the anchor is in the current period, so the user cannot step
     * into the future. INVISIBLE keeps its space in the layout.
     */
    private fun checkLastTime(time: Long) {
        var isNowDate = false
        when (mType) {
            0 -> {
                isNowDate = HealthUtils.isThisDay(time)
            }

            1 -> {
                isNowDate = HealthUtils.isThisWeek(time)
            }

            2 -> {
                isNowDate = HealthUtils.isThisMonth(time)
            }

            3 -> {
                isNowDate = HealthUtils.isThisYear(time)
            }

            else -> {}
        }
        mBinding.ivRight.visibility = if (isNowDate) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Day mode groups records by hour in insertion order and plots the largest
     * "value_step_shallow" per hour, not the sum; hours at zero get no bar. Other modes plot the
     * first record's detail list, with position as x.
     */
    fun showChartData(type: Int, healthDataList: List<HealthData>) {
        var maxStep = 0
        val entityList: MutableList<BarEntry> = ArrayList()
        if (type == 0) {
            val groupMap: MutableMap<Int?, MutableList<HealthData>> = kotlin.collections.LinkedHashMap()
            for (healthData in healthDataList) {
                val hour: Int = DateUtil.getHour(healthData.time)
                var healthDatas: MutableList<HealthData> =
                    groupMap.getOrPut(
                        hour
                    ) { ArrayList() }

                healthDatas.add(healthData)
            }
            for (entry in groupMap.entries) {
                val healthData: HealthData = entry.value.maxBy {
                    it.getValue("value_step_shallow")
                }
                val step: Int = healthData.getValue("value_step_shallow")
                maxStep = maxStep.coerceAtLeast(step)
                if (step > 0) {
                    entityList.add(BarEntry(entry.key!!.toFloat(), step.toFloat()))
                }
            }
        } else {
            if (healthDataList.isNotEmpty()) {
                if (healthDataList[0].detailList.isNotEmpty()) {

                    for (detail in healthDataList[0].detailList) {
                        val y: Int = detail!!.getValueY("y")
                        maxStep = maxStep.coerceAtLeast(y)
                        entityList.add(BarEntry(detail.position.toFloat(), y.toFloat()))
                    }
                }
            }
        }
        // Same goal fallback as initStepGoal, used for the axis and the goal band.
        val user: UserModel? = UserDao.getUser()
        val target: Int = if (user == null || user.goalNum <= 0) 10000 else user.goalNum
        mBinding.mNormalBarChart.setBarType(BaseBarChart.BAR_TYPE_ROUND_TOP)
        mBinding.mNormalBarChart.setBarColor(
            ContextCompat.getColor(
                mContext,
                R.color.color_F88E29F
            )
        )
        mBinding.mNormalBarChart.setHighlightColor(
            ContextCompat.getColor(
                mContext,
                R.color.color_primary
            )
        )
        // Axis maximum: the goal, or the largest value rounded up to a multiple of 40
        val customMax: Int = if (maxStep < target && type != 0) {
            // In week, month or year view, a peak under the goal takes the goal as the axis top.
            // Otherwise maxStep 1234 gives 1234/4=308, /10=30, +1=31, times 40 = 1240; an exact
            // 1200 still rises to 1240, and 0 gives 40.
            target
        } else {
            ((maxStep / 4) / 10 + 1) * 10 * 4
        }
        mBinding.mNormalBarChart.clearRangeFill()
        // Outside the day view, a band from 0 to the goal shows the target on the chart.
        if (type != 0) {
            val rangeFill = RangeFill(
                0f,
                target.toFloat(),
                ContextCompat.getColor(mContext,R.color.color_primary),
                0
            )
            rangeFill.setLineStyle(1)
            mBinding.mNormalBarChart.addRangFill(rangeFill)
        }
        mBinding.mNormalBarChart.setValueRange(0f, customMax.toFloat())
        // Five labels at quarters of the top; with the rounded maximum each is a multiple of 10,
        // so 1240 gives 310, 620 and 930.
        mBinding.mNormalBarChart.setCustomLabel(
            floatArrayOf(
                0f, customMax / 4f,
                customMax * 2 / 4f, customMax * 3 / 4f, customMax.toFloat()
            )
        )
        // Mode and range start are passed before the data, so the chart knows how to read the x
        // positions.
        mBinding.mNormalBarChart.setType(type, beginTime)
        mBinding.mNormalBarChart.setData(BarChartData(beginTime, entityList))
        // Selects the rightmost bar; with no bars it falls back to the last slot: hour 23, weekday
        // 7, month 12, or the day count of the month from ChartUtils.
        val maxEntity: BarEntry? = entityList.maxByOrNull { it.x }
        val maxX = maxEntity?.x?.toInt() ?: if (type == 0) 23 else if (type == 1) 7 else if (type == 3) 12 else ChartUtils.getDayCount(beginTime)
        mBinding.mNormalBarChart.selectIndex(maxX)
    }

    /**
     * Only code 30001 is handled, the same code registered in initListener.
     */
    override fun onHealthChange(type: Int) {
        if (type == 30001) {
            // Cached ranges are dropped first, so the reload requests fresh data.
            mCache.clear()
            loadData()
        }
    }

    companion object {
        /**
         * Stores the mode under "type", where initData reads it back.
         */
        fun newInstance(type: Int): StepNormalFragment {
            val fragment = StepNormalFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
