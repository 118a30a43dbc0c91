/*
 * Shows sleep records for a day, a week, a month or a year, with charts, per-stage durations and
 * percentages, status labels, a score and text. initData fixes the mode and the start time in
 * seconds. Then getSleepBeatListByHttp turns currentTime into the beginTime/endTime range and
 * either shows a cached list or asks the view model. The healthLiveData observer caches the reply
 * and passes it to showSleepData, which fills every view and sets the totals that share and the
 * detail clicks read later. The arrows and the calendar dialog change currentTime, update the
 * right arrow and reload through the same path.
 */
package com.evrelin.feature.health.sleep

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.CollectionUtils
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.HealthUtils
import com.evrelin.commonui.chart.BaseBarChart
import com.evrelin.commonui.chart.ChartUtils
import com.evrelin.commonui.chart.IndicatorBarChart
import com.evrelin.commonui.chart.SleepChart
import com.evrelin.commonui.chart.data.BarChartData
import com.evrelin.commonui.chart.data.RangeFill
import com.evrelin.commonui.chart.data.SleepData
import com.evrelin.commonui.chart.data.SleepTypeData
import com.evrelin.commonui.dialog.calendar.CalendarSelectDialog
import com.evrelin.commonui.utils.CommonUtil
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.feature.health.R
import com.evrelin.feature.health.bean.SleepShareChartModel
import com.evrelin.feature.health.databinding.FragmentSleepnormalBinding
import com.evrelin.feature.health.util.HealthDataAlgorithmUtils
import com.evrelin.feature.health.viewmodel.HealthDataViewModel
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

/**
 * Receives selection callbacks from the bar chart for week, month and year, and from the stage
 * chart for a single day. The mode mType is 0 for day, 1 for week, 2 for month and 3 for year, as
 * the step sizes in onClick show.
 */
class SleepNormalFragment :
    BaseFragment<HealthDataViewModel, FragmentSleepnormalBinding>(),
    IndicatorBarChart.OnSelectListener,
    SleepChart.OnSelectListener {

    companion object {
        /**
         * lastTime is in seconds, because every use multiplies it by 1000 before passing it to a
         * millisecond API. Both keys must match the names initData reads.
         */
        fun newInstance(lastTime: Long, type: Int) = SleepNormalFragment()
            .apply {
                arguments = Bundle().also {
                    it.putInt("type", type)
                    it.putLong("lastTime", lastTime)
                }
            }
    }

    /**
     * Set once in initData from the "type" argument and never changed after that.
     */
    private var mType = 0
    /**
     * The anchor of the shown period, in seconds. The arrows and the calendar move it, and
     * getSleepBeatListByHttp derives the query range from it.
     */
    private var currentTime: Long = 0
    private lateinit var calendarDialog: CalendarSelectDialog
    /**
     * Keyed by "begin_end" in seconds. It is filled for every mode but read only when mType is not
     * 0, so day results are always requested again.
     */
    private val mCache = HashMap<String, List<HealthData>>()
    /**
     * The range of the last request. It is shared by the observer, which compares it with the
     * reply's third value, and by the charts in showSleepData and share.
     */
    private var beginTime: Long = 0
    private var endTime: Long = 0
    /**
     * Drives foldSleepDetail. showSleepData resets it to false and sets it to true only when there
     * is data to show.
     */
    private var showDetail: Boolean = false
    /**
     * In day mode this holds deep plus light minutes. In the other modes it holds the average
     * sleep minutes over the bars that have sleep, and the status and score code use it in both
     * cases.
     */
    private var totalSleepDuration = 0
    private var deepPercent = 0
    private var shallowPercent = 0
    private var awakePercent = 0
    /**
     * Passed unchanged as the data type in requestHealthData and queryDataDay.
     */
    private val mDataType = 10005

    override fun initData() {
        // Uses the non-null assertion, so the fragment must be created through newInstance or
        // given the same arguments.
        mType = arguments!!.getInt("type", 0)
        currentTime = arguments!!.getLong("lastTime")

        // Year mode starts with the details folded, and the other modes start unfolded.
        showDetail = mType != 3

        // 00:00 - 13:00 显示前一天数据
        val mTime = if (DateUtil.getHour(currentTime) in 0..12) {
            // The hour range 0..12 covers 00:00 to 12:59. A morning start is moved back one day,
            // so currentTime ends up at the start of the day before. For example, 08:00 on the
            // 10th becomes the start of the 9th.
            DateUtil.addDay(currentTime * 1000, -1) / 1000
        } else {
            currentTime
        }
        currentTime = DateUtil.getDayStartTime(mTime)


    }

    override fun initViews() {
        // Both charts report back to this fragment. The normal chart calls onSelect(index, entry)
        // and the day chart calls onSelect(SleepTypeData).
        mBinding.mSleepBarNormalChart.setSelectListener(this)
        mBinding.mSleepBarDayChart.setSelectListener(this)
        mBinding.ivLast.setOnClickListener { onClick(it) }
        mBinding.ivRight.setOnClickListener { onClick(it) }
        mBinding.sleepDetailList.foldLayout.setOnClickListener { onClick(it) }
        mBinding.sleepDetailList.totalSleepLayout.setOnClickListener { onClick(it) }
        mBinding.sleepDetailList.deepSleepLayout.setOnClickListener { onClick(it) }
        mBinding.sleepDetailList.lightSleepLayout.setOnClickListener { onClick(it) }
        mBinding.sleepDetailList.awakeSleepLayout.setOnClickListener { onClick(it) }
        // Year mode has no score and no per-stage rows, only the year total block. foldSleepDetail
        // later leaves these rows alone in year mode.
        if (mType == 3) {
            mBinding.sleepDetailList.sleepScoreLayout.visibility = View.GONE
            mBinding.sleepDetailList.yearSleepLayout.visibility = View.VISIBLE
            mBinding.sleepDetailList.sleepLongDesc.visibility = View.GONE
            mBinding.sleepDetailList.totalSleepLayout.visibility = View.GONE
            mBinding.sleepDetailList.deepSleepLayout.visibility = View.GONE
            mBinding.sleepDetailList.lightSleepLayout.visibility = View.GONE
            mBinding.sleepDetailList.awakeSleepLayout.visibility = View.GONE
        } else {
            mBinding.sleepDetailList.sleepScoreLayout.visibility = View.VISIBLE
            mBinding.sleepDetailList.yearSleepLayout.visibility = View.GONE
            mBinding.sleepDetailList.sleepLongDesc.visibility = View.VISIBLE
            mBinding.sleepDetailList.totalSleepLayout.visibility = View.VISIBLE
            mBinding.sleepDetailList.deepSleepLayout.visibility = View.VISIBLE
            mBinding.sleepDetailList.lightSleepLayout.visibility = View.VISIBLE
            mBinding.sleepDetailList.awakeSleepLayout.visibility = View.VISIBLE
        }
        // The cast assumes the rating bar uses a LayerDrawable with at least three layers. Only
        // layers 1 and 2 get the yellow tint, and layer 0 keeps its color.
        val layerDrawable = mBinding.sleepDetailList.ratingBar.progressDrawable as LayerDrawable
        layerDrawable.getDrawable(1)
            .setColorFilter(ContextCompat.getColor(mContext, R.color.color_ffcc00), PorterDuff.Mode.SRC_ATOP)
        layerDrawable.getDrawable(2)
            .setColorFilter(ContextCompat.getColor(mContext, R.color.color_ffcc00), PorterDuff.Mode.SRC_ATOP)
        // Picking a date replaces currentTime with the picked timestamp, updates the right arrow
        // and reloads. The cache may answer the reload without a new request.
        calendarDialog = CalendarSelectDialog(mContext) { timestamp, _, _, _ ->
            run {
                currentTime = timestamp
                checkLastTime(currentTime)
                getSleepBeatListByHttp()
            }
        }
        // The month from the dialog is 1-based, while Calendar.MONTH is 0-based, hence the minus
        // one. Day of month is set to 1, but the time of day stays as it is now. The result is
        // converted to seconds before asking for the dates that have data.
        calendarDialog.setMonthChange { year, month ->
            val calendar = Calendar.getInstance()
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = (month - 1)
            if (mType == 0) {
                mViewModel.querySleepDay(calendar.timeInMillis / 1000, DeviceDao.getCurrentDeviceMac())
            } else {
                mViewModel.queryDataDay(
                    calendar.timeInMillis / 1000, mType, mDataType, DeviceDao.getCurrentDeviceMac()
                )
            }
        }
        // Sets the right arrow for the starting period before any data arrives.
        checkLastTime(currentTime)

    }

    override fun loadData() {

        // The first load. The result arrives through the healthLiveData observer registered in
        // addObserve.
        getSleepBeatListByHttp()
    }

    fun onClick(view: View) {
        when (view.id) {
            // Both arrows share one branch, and the id only picks the sign. The step is one day,
            // seven days, one month or twelve months in seconds, and an unknown mode sets
            // currentTime to 0.
            R.id.iv_last, R.id.iv_right -> {
                currentTime = when (mType) {
                    0 -> DateUtil.addDay(currentTime * 1000, if (view.id == R.id.iv_last) -1 else 1) / 1000

                    1 -> DateUtil.addDay(currentTime * 1000, if (view.id == R.id.iv_last) -7 else 7) / 1000
                    2 -> DateUtil.addMonth(
                        currentTime * 1000,
                        if (view.id == R.id.iv_last) -1 else 1
                    ) / 1000

                    3 -> DateUtil.addMonth(currentTime * 1000, if (view.id == R.id.iv_last) -12 else 12) / 1000

                    else -> 0L
                }
                checkLastTime(currentTime)
                // Clears the selected value and the description until the new data is shown.
                mBinding.tvSelectHour.text="--"
                mBinding.tvSelectMin.text="--"
                mBinding.sleepDesc.text="--"
                getSleepBeatListByHttp()
            }

            R.id.fold_layout -> {
                showDetail = !showDetail
                foldSleepDetail()
            }

            // Each detail row opens the info screen with the value from the last showSleepData
            // call. The total row passes minutes, and the other rows pass percentages.
            R.id.total_sleep_layout -> SleepInfoActivity.startSleepInfoActivity(mContext, SleepInfoActivity.TYPE_TOTAL_SLEEP, totalSleepDuration)
            R.id.deep_sleep_layout -> SleepInfoActivity.startSleepInfoActivity(mContext, SleepInfoActivity.TYPE_DEEP_SLEEP, deepPercent)
            R.id.light_sleep_layout -> SleepInfoActivity.startSleepInfoActivity(mContext, SleepInfoActivity.TYPE_LIGHT_SLEEP, shallowPercent)
            R.id.awake_sleep_layout -> SleepInfoActivity.startSleepInfoActivity(mContext, SleepInfoActivity.TYPE_AWAKE_SLEEP, awakePercent)
        }
    }

    fun share() {
        // Without a stored user nothing is shared.
        val user = UserDao.getUser() ?: return
        val model = SleepShareChartModel().apply {
            avatar = user.avatar
            nickName = user.nickname
            timeStamp = beginTime

            // Reads back what showSleepData wrote into the views, so it only makes sense after
            // data has been shown. The score is parsed as an integer from the score text.
            score = mBinding.sleepDetailList.scoreTv.text.toString().toInt()
            shortWrite = mBinding.sleepDetailList.sleepInstructions.text.toString()
            longWrite = mBinding.sleepDetailList.sleepLongDesc.text.toString()
            percentDesc = mBinding.sleepDetailList.scoreDescTv.text.toString()

            deepSleepDesc = mBinding.sleepDetailList.deepSleep.text.toString()
            shallowSleepDesc = mBinding.sleepDetailList.lightSleep.text.toString()
            awakeSleepDesc = mBinding.sleepDetailList.awakeSleep.text.toString()

            totalSleepDuration = this@SleepNormalFragment.totalSleepDuration
            deepPercent = this@SleepNormalFragment.deepPercent
            shallowPercent = this@SleepNormalFragment.shallowPercent
            awakePercent = this@SleepNormalFragment.awakePercent
            // Takes the day chart's current data, including in the other modes, where
            // showSleepData gives that chart no new data when records exist.
            this.sleepData=mBinding.mSleepBarDayChart.getData()
        }
        startActivity(Intent(mContext, SleepShareActivity::class.java).apply {
            // The model goes to the share screen as a Serializable extra under "info".
            putExtra("info", model as Serializable)
        })
    }


    override fun addObserve() {
        super.addObserve()
        mViewModel.healthLiveData.observe(this) {
            // A result for a range the user has already left is dropped.
            if (it.third != beginTime) return@observe
            val healthList = it.second
            // Same "begin_end" key format, in seconds, as the lookup in getSleepBeatListByHttp.
            val key = "${beginTime}_${endTime}"
            // The reply is stored even when it is empty. The cache lookup ignores empty lists, so
            // an empty range is requested again next time.
            mCache[key] = healthList
            showSleepData(healthList)
        }
        mViewModel.dayListData.observe(this) {
            // The guard skips dates that arrive before initViews has created the dialog. The dates
            // mark the days with data in the calendar.
            if (::calendarDialog.isInitialized) calendarDialog.setSchemeDate(it)
        }

    }

    private fun getSleepBeatListByHttp() {
        when (mType) {
            0 -> {//日
                // In day mode the label shows currentTime's date, but the range is the whole next
                // day. With the morning shift from initData, a start at 08:00 on the 10th shows
                // the 9th and queries the 10th.
                mBinding.tvTime.text = DateUtils.formatDateTime(
                    mContext, currentTime * 1000,
                    DateUtils.FORMAT_SHOW_DATE
                )
                val nextDay = DateUtil.addDay(currentTime * 1000, 1) / 1000
                beginTime = DateUtil.getDayStartTime(nextDay)
                endTime = DateUtil.getDayEndTime(nextDay)
            }

            1 -> {//周
                // The week is taken from Monday, and its first and last day bound both the query
                // and the label.
                beginTime = DateUtil.getFirstDayOfWeekFromMonDay(currentTime)
                endTime = DateUtil.getEndDayOfWeekFromMonDay(currentTime)
                mBinding.tvTime.text = DateUtils.formatDateRange(
                    mContext, beginTime * 1000, endTime * 1000, DateUtils.FORMAT_ABBREV_TIME
                )
            }

            2 -> {//月
                beginTime = DateUtil.getFirstDayOfMonth(currentTime)
                endTime = DateUtil.getEndDayOfMonth(currentTime)
                // Month mode formats currentTime itself, without the day of the month.
                mBinding.tvTime.text = DateUtils.formatDateTime(
                    mContext, currentTime * 1000,
                    DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_NO_MONTH_DAY
                )
            }

            3 -> {
                beginTime = DateUtil.getFirstDayOfYear(currentTime)
                endTime = DateUtil.getEndDayOfYear(currentTime)
                // Year mode builds its label from the four-digit year plus the localized year
                // string.
                mBinding.tvTime.text =
                    DateUtil.toString(currentTime * 1000, "yyyy") + getString(R.string.year)
            }
        }

        //获取缓存
        if (mType != 0
            && mCache.containsKey("${beginTime}_${endTime}")
        ) {
            // Only a non-empty cached list is shown. Otherwise the request below runs, and its
            // reply is cached by the observer.
            val list = mCache["${beginTime}_${endTime}"]
            if (list != null && list.isNotEmpty()) {
                showSleepData(list)
                return
            }
        }
        // The view model is expected to publish a triple on healthLiveData whose third value
        // equals beginTime. Otherwise the observer drops it.
        mViewModel.requestHealthData(
            mDataType,
            beginTime,
            endTime,
            DeviceDao.getCurrentDeviceMac(),
            1,
            false,
            mType != 0
        )

    }

    private fun showSleepData(healthDataList: List<HealthData>) {
        // Replies can arrive after the fragment is detached, and touching views or resources then
        // is skipped.
        if (activity == null || !isAdded) return

        // Every view starts in its empty state here, and only the branches below that find data
        // turn the details back on. So a second call never shows stale panels.
        showDetail = false

        mBinding.sleepDetailLayout.visibility = View.GONE
        mBinding.sleepColorLayout.visibility = View.GONE

        mBinding.mSleepBarNormalChart.setCustomLabel(floatArrayOf())
        mBinding.noData.visibility = View.VISIBLE
        mBinding.sleepDesc.visibility = View.INVISIBLE
        mBinding.tvSelectLayout.visibility = View.INVISIBLE
        mBinding.mSleepBarNormalChart.visibility = if (mType == 0) View.GONE else View.VISIBLE
        mBinding.mSleepBarDayChart.visibility = if (mType == 0) View.VISIBLE else View.GONE
        mBinding.mSleepBarNormalChart.clearRangeFill()
        // These three locals and the four fields start at zero, so the texts and statuses below
        // show zero for an empty list.
        var deepSleepDuration = 0
        var shallowSleepDuration = 0
        var awakeSleepDuration = 0
        totalSleepDuration = 0
        deepPercent = 0
        shallowPercent = 0
        awakePercent = 0
        // These locals shadow the fields of the same name. Bare beginTime and endTime in this
        // method mean the first record time and the end of the last record, while this.beginTime
        // means the query range.
        var beginTime = 0L
        var endTime = 0L

        if (healthDataList.isNotEmpty()) {
            if (mType == 0) {
                val sleepTypeDataList = ArrayList<SleepTypeData>()
                // In day mode each record is one sleep segment with a start time in seconds and a
                // duration in minutes. Stage 2 is deep, 1 is light, and anything else counts as
                // awake.
                healthDataList.forEachIndexed { index, healthData ->
                    val sleepType = healthData.getValue("value_sleep_type")
                    val duration = healthData.getValue("value_duration")
                    when (sleepType) {
                        2 -> deepSleepDuration += duration
                        1 -> shallowSleepDuration += duration
                        else -> awakeSleepDuration += duration
                    }
                    sleepTypeDataList.add(SleepTypeData(sleepType, duration, healthData.time))
                    if (index == 0) beginTime = healthData.time
                    // The end is the start of the last segment plus its minutes turned into
                    // seconds. This assumes the records arrive sorted by time.
                    if (index == healthDataList.size - 1) endTime = healthData.time + duration * 60L
                }
                // Awake time is left out of the total, but it is part of the base for the
                // percentages.
                totalSleepDuration = (deepSleepDuration + shallowSleepDuration)
                // For example, deep 120, light 240 and awake 40 minutes give a base of 400, so
                // deep is 30%, light is 60% and awake is the 10% remainder. Taking awake as the
                // remainder makes the three always add up to 100.
                deepPercent = (deepSleepDuration * 1f / (totalSleepDuration + awakeSleepDuration) * 100).roundToInt()
                shallowPercent = (shallowSleepDuration * 1f / (totalSleepDuration + awakeSleepDuration) * 100).roundToInt()
                awakePercent = (100 - deepPercent - shallowPercent).toFloat().roundToInt()


                showDetail = true
                mBinding.mSleepBarDayChart.setData(SleepData(beginTime, endTime, sleepTypeDataList))
                mBinding.noData.visibility = View.GONE
                mBinding.tvSelectLayout.visibility = View.VISIBLE
                mBinding.sleepDesc.visibility = View.VISIBLE
                mBinding.sleepDetailLayout.visibility = View.VISIBLE
                mBinding.sleepColorLayout.visibility = View.VISIBLE
                // The total minutes are formatted as time-of-day text and split at the colon into
                // an hour part and a minute part.
                val array = CommonUtil.toString(Date(1000 * 60 * totalSleepDuration.toLong()), "HH:mm").split(":")
                mBinding.tvSelectHour.text = array[0]
                mBinding.tvSelectMin.text = array[1]
                // Selects the last segment, so the description shows the final stage when the
                // chart first appears.
                onSelect(sleepTypeDataList[sleepTypeDataList.size - 1])
            } else {
                // In week, month and year modes only the first record is read. Its detailList
                // holds one bar per position, and the record also holds the ratios and
                // sumDuration.
                val data = healthDataList[0]
                var sumDuration = 0
                var effectiveCount = 0
                var deepSleepCount = 0
                var shallowSleepCount = 0
                var awakeSleepCount = 0
                var deepSleepDurationCount = 0
                var shallowSleepDurationCount = 0
                var awakeSleepDurationCount = 0
                val list = ArrayList<BarEntry>()
                if (healthDataList.isNotEmpty()) {
                    var maxDuration = 0
                    healthDataList[0].detailList.forEach {
                        // The three values are minutes. They become hours in the stacked bar, in
                        // the order deep, light and awake, which matches the two color arrays
                        // below.
                        val deepSleep = it.getValueY<Int>("deepY")
                        val shallowSleep = it.getValueY<Int>("shallowY")
                        val awakeSleep = it.getValueY<Int>("awakeY")

                        list.add(
                            BarEntry(
                            it.position.toFloat(), floatArrayOf(
                                deepSleep / 60f,
                                shallowSleep / 60f,
                                awakeSleep / 60f
                            )))
                        // The sum excludes awake time, and effectiveCount counts only bars
                        // with sleep. Seven bars with 420 and 480 minutes and five zeros
                        // average 900 / 2 = 450 with integer division.
                        sumDuration += (deepSleep + shallowSleep)
                        if (deepSleep + shallowSleep > 0) effectiveCount++
                        deepSleepDurationCount += deepSleep
                        if (deepSleep > 0) deepSleepCount++
                        shallowSleepDurationCount += shallowSleep
                        if (shallowSleep > 0) shallowSleepCount++
                        awakeSleepDurationCount += awakeSleep
                        if (awakeSleep > 0) awakeSleepCount++

                        maxDuration = (deepSleep + shallowSleep).coerceAtLeast(maxDuration)
                    }
                }
                // Each average divides by its own count of nonzero bars. For example, deep values
                // of 90, 0 and 60 average 150 / 2 = 75, not 50.
                totalSleepDuration = if (effectiveCount == 0) 0 else sumDuration / effectiveCount
                deepSleepDuration = if (deepSleepCount == 0) 0 else deepSleepDurationCount / deepSleepCount
                shallowSleepDuration = if (shallowSleepCount == 0) 0 else shallowSleepDurationCount / shallowSleepCount
                awakeSleepDuration = if (awakeSleepCount == 0) 0 else awakeSleepDurationCount / awakeSleepCount

                // The percentages in these modes come from the record's ratio values and are not
                // computed from the bars.
                deepPercent = data.getValue("deepRatio")
                shallowPercent = data.getValue("shallowRatio")
                awakePercent = data.getValue("awakeRatio")
                mBinding.sleepDetailList.deepSleepTitle.text = getString(R.string.avg_deep_sleep)
                mBinding.sleepDetailList.lightSleepTitle.text = getString(R.string.avg_light_sleep)
                mBinding.sleepDetailList.awakeSleepTitle.text = getString(R.string.avg_awake_sleep)

                // The chart is anchored at the query start of the range, not at currentTime.
                val barChartData = BarChartData(this.beginTime, list)
                val colors = intArrayOf(
                    ContextCompat.getColor(mContext, R.color.color_99892BE2),
                    ContextCompat.getColor(mContext, R.color.color_99C54BE4),
                    ContextCompat.getColor(mContext, R.color.color_99FC8281)
                )
                val selectColors = intArrayOf(
                    ContextCompat.getColor(mContext, R.color.color_892BE2),
                    ContextCompat.getColor(mContext, R.color.color_C54BE4),
                    ContextCompat.getColor(mContext, R.color.color_FC8281)
                )
                barChartData.setColors(colors)
                barChartData.setHighlightColors(selectColors)
                mBinding.mSleepBarNormalChart.setBarType(BaseBarChart.BAR_TYPE_NORMAL)
                mBinding.mSleepBarNormalChart.setType(mType, this.beginTime)
                mBinding.mSleepBarNormalChart.setData(barChartData)
                // Selects the highest x among the bars. With no bars it uses the period's last
                // index: 7 for a week, 12 for a year, or the day count of the month.
                mBinding.mSleepBarNormalChart.selectIndex(
                    list.map { it.x }.maxOrNull()?.toInt()
                        ?: when (mType) {
                            1 -> 7
                            3 -> 12
                            else -> ChartUtils.getDayCount(this.beginTime)
                        })
                // The summary panels and the average band appear only when the record's
                // sumDuration is above zero.
                if (data.getValue("sumDuration") > 0) {
                    showDetail = true
                    mBinding.noData.visibility = View.GONE
                    mBinding.tvSelectLayout.visibility = View.VISIBLE
                    mBinding.sleepDesc.visibility = View.VISIBLE
                    mBinding.sleepDetailLayout.visibility = View.VISIBLE
                    mBinding.sleepColorLayout.visibility = View.VISIBLE

                    // The band spans from zero to the average in hours. For example, 450 minutes
                    // gives 7.5 and the label 7 hours 30 minutes.
                    val rangeFill = RangeFill(
                        0f, totalSleepDuration * 1f / 60, ContextCompat.getColor(mContext, R.color.color_eeeeee), 0
                    )
                    rangeFill.rangText = "" +
                            totalSleepDuration / 60 + getString(R.string.shuimian_xiaoshi) +
                            totalSleepDuration % 60 + getString(R.string.shuimian_fenzhong)
                    rangeFill.rangTextColor = ContextCompat.getColor(mContext, R.color.color_333333)
                    mBinding.mSleepBarNormalChart.addRangFill(rangeFill)
                }
                // Selects the last bar in the list. This selection replaces the one made above
                // through onSelect.
                selectLast(list)
            }
        } else {
            // With no data the day chart gets an empty 24-hour window, 12 hours either side of the
            // query start in seconds. The bar chart gets no bars, and selectLast(null) selects the
            // period's default index.
            mBinding.mSleepBarDayChart.setData(
                SleepData(
                    this.beginTime - 12 * 60 * 60,
                    this.beginTime + 12 * 60 * 60,
                    ArrayList()
                )
            )
            mBinding.mSleepBarNormalChart.setType(mType, this.beginTime)

            mBinding.mSleepBarNormalChart.setData(BarChartData(this.beginTime, ArrayList()))
            selectLast(null)
        }
        // This part runs for every mode, with or without data, so zeros reset the circle and the
        // texts.
        mBinding.sleepDetailList.mSleepCircleView.setSleepPercentageData(
            deepPercent,
            shallowPercent,
            awakePercent
        )
        mBinding.sleepDetailList.totalSleepRatio.text = getString(R.string.night_sleep) + " " +
                totalSleepDuration / 60 + getString(R.string.shuimian_xiaoshi) +
                totalSleepDuration % 60 + getString(R.string.shuimian_fenzhong)
        mBinding.sleepDetailList.deepSleepRatio.text = getString(R.string.shuimian_shenshuibili) +
                "$deepPercent%"
        mBinding.sleepDetailList.lightSleepRatio.text = getString(R.string.shuimian_qianshuibili) +
                "$shallowPercent%"
        mBinding.sleepDetailList.awakeSleepRatio.text = getString(R.string.shuimian_qingxingbili) +
                "$awakePercent%"
        mBinding.sleepDetailList.deepSleep.text = "" + deepSleepDuration / 60 +
                getString(R.string.shuimian_xiaoshi) + deepSleepDuration % 60 +
                getString(R.string.shuimian_fenzhong)
        mBinding.sleepDetailList.lightSleep.text = "" + shallowSleepDuration / 60 +
                getString(R.string.shuimian_xiaoshi) + shallowSleepDuration % 60 +
                getString(R.string.shuimian_fenzhong)
        mBinding.sleepDetailList.awakeSleep.text = "" + awakeSleepDuration / 60 +
                getString(R.string.shuimian_xiaoshi) + awakeSleepDuration % 60 +
                getString(R.string.shuimian_fenzhong)

        // In minutes: more than 600 (10 h) is high, less than 360 (6 h) is low. In the other modes
        // the value is the average, not a single night.
        val totalSleepStatus = when {
            totalSleepDuration > 600 -> 1
            totalSleepDuration < 360 -> 2
            else -> 0
        }
        setStatusText(totalSleepStatus, mBinding.sleepDetailList.totalSleepRatioStatus)

        // Deep sleep is high above 60% and low below 20%. Light sleep and awake time have only a
        // high level.
        val deepSleepStatus = when {
            deepPercent > 60 -> 1
            deepPercent < 20 -> 2
            else -> 0
        }
        setStatusText(deepSleepStatus, mBinding.sleepDetailList.deepSleepRatioStatus)

        val lightSleepStatus = when {
            shallowPercent > 55 -> 1
            else -> 0
        }
        setStatusText(lightSleepStatus, mBinding.sleepDetailList.lightSleepRatioStatus)

        val awakeSleepStatus = when {
            awakePercent > 10 -> 1
            else -> 0
        }
        setStatusText(awakeSleepStatus, mBinding.sleepDetailList.awakeSleepRatioStatus)
        when (mType) {
            0 -> {
                // Day mode passes the local beginTime, which is the first segment's start, or 0
                // when there were no records.
                val score = HealthDataAlgorithmUtils.getSleepDayScore(totalSleepDuration, beginTime)
                val scoreRate = score.first
                val percent = score.second
                val copyWriting =
                    HealthDataAlgorithmUtils.getSleepDayCopyWriting(mContext, totalSleepDuration, beginTime)
                val instructions = copyWriting.first
                val longWriting = copyWriting.second
                mBinding.sleepDetailList.scoreTv.text = scoreRate.toString()
                mBinding.sleepDetailList.scoreDescTv.text =
                    getString(R.string.percentage_users_exceeded, "$percent%")
                // The score becomes 0 to 5 stars. For example, a score of 80 gives 4.0.
                mBinding.sleepDetailList.ratingBar.rating = (scoreRate * 1f / 100) * 5
                mBinding.sleepDetailList.sleepInstructions.text = instructions
                mBinding.sleepDetailList.sleepLongDesc.text = longWriting
            }

            3 -> {
                // Year mode shows only the average sleep per bar as hours and minutes, since the
                // score views are hidden there.
                mBinding.sleepDetailList.yearSleepHour.text = (totalSleepDuration / 60).toString()
                mBinding.sleepDetailList.yearSleepMinute.text = (totalSleepDuration % 60).toString()
            }

            else -> {

                // Week mode uses the week helper, and month mode uses the month helper. Each
                // returns the score, the percentile and a long text in a triple.
                val score = when (mType) {
                    1 -> HealthDataAlgorithmUtils.getSleepWeekScoreAndCopyWriting(
                        mContext, totalSleepDuration, this.beginTime
                    )

                    else -> HealthDataAlgorithmUtils.getSleepMonthScore(
                        mContext, totalSleepDuration, this.beginTime
                    )
                }
                val scoreRate = score.first
                val percent = score.second
                val longWriting = score.third
                mBinding.sleepDetailList.scoreTv.text = scoreRate.toString()
                mBinding.sleepDetailList.scoreDescTv.text =
                    getString(R.string.percentage_users_exceeded, "$percent%")
                mBinding.sleepDetailList.ratingBar.rating = (scoreRate * 1f / 100) * 5
                // The short text is formatted from the score, the hours and the remaining minutes,
                // using a different string for week and for month.
                mBinding.sleepDetailList.sleepInstructions.text = if (mType == 1) mContext.getString(
                    R.string.sleep_short_describe_11, scoreRate,
                    totalSleepDuration / 60,
                    totalSleepDuration % 60
                ) else mContext.getString(
                    R.string.sleep_short_describe_12, scoreRate,
                    totalSleepDuration / 60,
                    totalSleepDuration % 60
                )
                mBinding.sleepDetailList.sleepLongDesc.text = longWriting
            }
        }
        // Applies the showDetail value set above to the detail rows and the arrow icon.
        foldSleepDetail()
    }

    private fun foldSleepDetail() {
        mBinding.sleepDetailList.sleepLayout.visibility = if (showDetail) View.VISIBLE else View.GONE
        // Year mode keeps its rows hidden as initViews set them, and only the outer layout and the
        // icon follow the fold state.
        if (mType != 3) {
            mBinding.sleepDetailList.totalSleepLayout.visibility = if (showDetail) View.VISIBLE else View.GONE
            mBinding.sleepDetailList.deepSleepLayout.visibility = if (showDetail) View.VISIBLE else View.GONE
            mBinding.sleepDetailList.lightSleepLayout.visibility = if (showDetail) View.VISIBLE else View.GONE
            mBinding.sleepDetailList.awakeSleepLayout.visibility = if (showDetail) View.VISIBLE else View.GONE
            mBinding.sleepDetailList.sleepLongDesc.visibility = if (showDetail) View.VISIBLE else View.GONE
        }
        mBinding.sleepDetailList.foldIv.setImageResource(
            if (showDetail) R.drawable.ic_jiantou_top
            else R.drawable.ic_jiantou_bottom
        )
    }

    /**
     * Status 1 means high, 2 means low, and any other value means normal. Each state has its own
     * text and color.
     */
    private fun setStatusText(status: Int, textView: TextView) {
        when (status) {
            1 -> {
                textView.text = getString(R.string.to_high)
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_EC6657))
            }

            2 -> {
                textView.text = getString(R.string.to_low)
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_4EACFF))
            }

            else -> {
                textView.text = getString(R.string.bp_level_normal)
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_75D26D))
            }
        }
    }

    /**
     * Called from showSleepData for the last segment and from the day chart when the user taps
     * one. It does nothing once the fragment is detached.
     */
    override fun onSelect(data: SleepTypeData) {
        if (activity == null || !isAdded) return
        var info = ""
        // Stages 2, 1 and 3 have labels, and any other value gets no label.
        info += when (data.type) {
            2 -> getString(R.string.deep_sleep)
            1 -> {
                getString(R.string.light_sleep)
            }

            3 -> {
                getString(R.string.wake)
            }

            else -> ""
        }
        // The minutes are formatted as time-of-day text and split. If the hour part is above zero,
        // only whole hours are shown and the minutes are dropped. Otherwise the minute part is
        // shown.
        val duration = CommonUtil.toString(Date(data.duration * 1000 * 60L), "HH:mm").split(":")
        info += " ${
            if (duration[0].toInt() > 0) "${duration[0].toInt()}${getString(R.string.hour)}"
            else "${duration[1]}${getString(R.string.min)}"
        } ${DateUtil.toString(data.sleepTime * 1000L, "HH:mm")}-${
            DateUtil.toString((data.sleepTime + data.duration * 60) * 1000L, "HH:mm")
        }"
        mBinding.sleepDesc.visibility = View.VISIBLE
        mBinding.sleepDesc.text = info
    }

    /**
     * The week and month labels come from currentTime plus the bar index, while the year label is
     * the index followed by the month string.
     */
    override fun onSelect(index: Int, entry: BarEntry) {
        if (activity == null || !isAdded) return
        mBinding.sleepDesc.text = when (mType) {
            1 -> {
                val timestamp = DateUtil.getTimeByWeekIndex(currentTime, index)
                DateUtils.formatDateTime(mContext, timestamp * 1000, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR)
            }

            2 -> {
                val timestamp = DateUtil.getTimeByMonthIndex(currentTime, index)
                DateUtils.formatDateTime(mContext, timestamp * 1000, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR)
            }

            3 -> {
                "$index${getString(R.string.month)}"
            }

            else -> ""
        }
        // For a stacked BarEntry, y is the sum of all three stacks, so awake time is included
        // here. Stacks of 1.5, 5 and 0.5 hours give 420 minutes, shown as 7 and 0.
        val minutes = (entry.y * 60).roundToInt()
        mBinding.tvSelectHour.text = (minutes / 60).toString()
        mBinding.tvSelectMin.text = (minutes % 60).toString()

    }

    fun showCalendarDialog() {
        // Opens at the current period, then asks for the dates that have data so the dialog can
        // mark them. Day mode uses the sleep-day query, and the other modes pass the mode and the
        // data type.
        calendarDialog.show(currentTime)
        if (mType == 0) {
            mViewModel.querySleepDay(currentTime, DeviceDao.getCurrentDeviceMac())
        } else {
            mViewModel.queryDataDay(
                currentTime, mType, mDataType, DeviceDao.getCurrentDeviceMac()
            )
        }
    }

    /**
     * An empty or null list selects the period's last slot: 7 for a week, the day count of the
     * month, or 12 for a year, and 0 otherwise. Otherwise it selects the x of the last entry,
     * which assumes the entries are in order.
     */
    private fun selectLast(list: List<Entry>?) {
        if (CollectionUtils.isEmpty(list)) {
            mBinding.mSleepBarNormalChart.selectIndex(
                when (mType) {
                    1 -> 7
                    2 -> ChartUtils.getDayCount(currentTime)
                    3 -> 12
                    else -> 0
                }
            )

            return
        }
        mBinding.mSleepBarNormalChart.selectIndex(list!!.last().x.toInt())
    }

    /**
     * When the time falls in the current day, week, month or year, the right arrow is hidden so
     * navigation cannot move past the current period. INVISIBLE keeps its space in the layout, and
     * an unknown mode always shows it.
     */
    private fun checkLastTime(time: Long) {
        val isLastTime = when (mType) {
            0 -> HealthUtils.isThisDay(time)
            1 -> HealthUtils.isThisWeek(time)
            2 -> HealthUtils.isThisMonth(time)
            3 -> HealthUtils.isThisYear(time)
            else -> false
        }
        mBinding.ivRight.visibility = if (isLastTime) View.INVISIBLE else View.VISIBLE
    }
}
