/*
 * Shows a month calendar marked with period, predicted period and fertile days worked out from the
 * stored MenstrualEntity, with a header giving the cycle length and the status of the chosen day.
 * Every time is handled as seconds since 1970. Picking a day or changing month stores the new time
 * in calendarTime, then refreshData, refreshCalendar and refreshTime redraw the header, the marks
 * and the date title. Saving the settings elsewhere triggers callback through SetMenstrualManager;
 * it is registered in initData and unregistered in onDestroy.
 */
package com.evrelin.feature.health.menstrual

import android.text.format.DateUtils
import com.haibin.calendarview.CalendarView
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.storage.MenstrualManager
import com.evrelin.common.storage.model.MenstrualEntity
import com.evrelin.common.utils.DateUtil
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.ad.ListAdAdapter
import com.evrelin.commonui.dialog.HomeTopDialog
import com.evrelin.commponent.Navigator
import com.evrelin.commponent.module.health.MenstrualType
import com.evrelin.commponent.module.health.MenstrualUtils
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivityMenstrualBinding
import com.evrelin.feature.health.viewmodel.HealthBaseViewModel
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap

class MenstrualActivity : BaseActivity<HealthBaseViewModel, ActivityMenstrualBinding>() {

    private val mAdAdapter = ListAdAdapter()//广告

    /**
     * Seconds value passed through MenstrualUtils.getTime; it is the day selected, or the first of
     * the month shown, and every refresh reads it.
     */
    private var calendarTime: Long = 0 //当前的时间

    /**
     * One month after now, in seconds; the right arrow will not move past this month.
     */
    private var nextMonth: Long = 0
    /**
     * Redraws only the header and the marks for the day already chosen; the date title stays as it
     * is.
     */
    private val callback = SetMenstrualManager.Callback {
        refreshData(calendarTime)
        refreshCalendar(calendarTime)
    }

    override fun initData() {
        super.initData()
        //初始化日历时间
        calendarTime = MenstrualUtils.getTime(System.currentTimeMillis() / 1000)
        //添加监听事件
        SetMenstrualManager.getInstance().registerCallback(callback)

        // addMonth works in milliseconds, so the result is divided by 1000 to match calendarTime.
        nextMonth = DateUtil.addMonth(System.currentTimeMillis(), 1) / 1000

    }

    override fun initViews() {
        super.initViews()

        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {

            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                val menus: MutableList<HomeTopDialog.MenuBean> = ArrayList()
                menus.add(HomeTopDialog.MenuBean(getString(R.string.menstrual_set), 0))
                menus.add(HomeTopDialog.MenuBean(getString(R.string.explain), 0))
                HomeTopDialog(context, menus) { position: Int ->
                    when (position) {
                        0 -> { // 跳转 月经期设置页面
                            Navigator.start(context, MenstrualSetStartActivity::class.java)
                            return@HomeTopDialog
                        }
                        1 -> { // 跳转 月经期说明页面
                            Navigator.start(context, MenstrualInfoActivity::class.java)
                            return@HomeTopDialog
                        }
                    }
                }.showMenuDialog()
            }
        })
        // Month swipes are switched off, so months change only through the arrows, and the arrows
        // enforce the nextMonth limit.
        mBinding.calendarView.setMonthViewScrollable(false)
        mBinding.tvReset.setOnClickListener {
            //月经周期设置
            Navigator.start(context, MenstrualSetStartActivity::class.java)
        }

        mBinding.ivLeft.setOnClickListener {
            // Going back always leaves room to go forward again, so the right arrow is made fully
            // opaque.
            mBinding.ivRight.alpha = 1f
            mBinding.calendarView.scrollToPre()

        }
        mBinding.ivRight.setOnClickListener {
            // Does nothing while the shown month is already the month after today.
            if (MenstrualUtils.isSameMonth(calendarTime, nextMonth)) {
                return@setOnClickListener
            }
            mBinding.calendarView.scrollToNext()
            // Checked again after the scroll, so the arrow dims once the limit month is shown;
            // this relies on the month change listener having already updated calendarTime.
            if (MenstrualUtils.isSameMonth(calendarTime, nextMonth)) {
                mBinding.ivRight.alpha = 0.4f
            }
        }
        mBinding.calendarView.setOnMonthChangeListener { year, month ->
            val instance = Calendar.getInstance()
            instance[Calendar.YEAR] = year
            // The library gives 1-based months and java.util.Calendar uses 0-based ones, so March
            // arrives as 3 and is stored as 2. Day 1 makes calendarTime the first of the shown
            // month.
            instance[Calendar.MONTH] = month - 1
            instance[Calendar.DATE] = 1
            calendarTime = MenstrualUtils.getTime(instance.timeInMillis / 1000)
            refreshData(calendarTime)
            refreshCalendar(calendarTime)
            refreshTime(calendarTime)
        }
        mBinding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {}
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                val instance = Calendar.getInstance()
                instance[Calendar.MONTH] = calendar.month - 1
                instance[Calendar.YEAR] = calendar.year
                instance[Calendar.DATE] = calendar.day
                // Only the date fields are replaced; the time of day stays the current one before
                // getTime is applied.
                calendarTime = MenstrualUtils.getTime(instance.timeInMillis / 1000)
                refreshData(calendarTime)
                refreshCalendar(calendarTime)
                refreshTime(calendarTime)
            }
        })

        //初始化日历头部的 数据信息
        refreshData(calendarTime)
        //初始化 日历滚动的标识和事件
        refreshCalendar(calendarTime)
        // 初始化底部滚动的标题
        refreshTime(calendarTime)
    }

    //刷新月经期得到的时间戳  是1970 年以来的秒数
    private fun refreshData(selectTime: Long) {
        val entity = MenstrualManager.getData()
        mBinding.tvCycleValue.text = entity.cycle.toString()

        //月经期的结束时间, 之后的日期为预测
        val startMillis = entity.startTime * 1000
        // Last day of the stored period: start plus severalDay - 1 days. With a start on the 10th
        // and severalDay 5 this is the 14th, and any later selected time counts as a forecast.
        val preTime = DateUtil.addDay(startMillis, entity.severalDay - 1) / 1000
        val isForecast = selectTime > preTime
        val menstrualType = MenstrualUtils.calculationType(selectTime, entity)
        //计算月经期得到的 类型
        refreshDataView(menstrualType, isForecast)
    }

    //计算最后的 信息展示
    private fun refreshDataView(menstrualType: MenstrualType, isForecast: Boolean) {
        val type = menstrualType.type
        val diffDay = menstrualType.diffDay
        // Type 1 gets the period title, or its forecast form when isForecast is set; type 2 and
        // every other type each get their own title and tip.
        when (type) {
            1 -> {
                mBinding.tvMenstrualTitle.text = if (isForecast) {
                    getString(R.string.menstrual_forecast)
                } else {
                    getString(R.string.menstrual_title)
                }
                mBinding.tvTips.text = getString(R.string.menstrual_tips1)
            }
            2 -> {
                mBinding.tvMenstrualTitle.text = getString(R.string.menstrual_pregnancy)
                mBinding.tvTips.text = getString(R.string.menstrual_tips2)
            }
            else -> {
                mBinding.tvMenstrualTitle.text = getString(R.string.menstrual_security)
                mBinding.tvTips.text = getString(R.string.menstrual_tips3)
            }
        }
        //      得到的 时间
        mBinding.tvMenstrualValue.text = diffDay.toString()
    }


    private fun refreshCalendar(time: Long) {
        // Old marks are cleared first so that marks from the previous month do not build up.
        mBinding.calendarView.clearSchemeDate()
        //月经的数据
        val entity = MenstrualManager.getData()
        val startTime = entity.startTime

        //下一个周期
        val anchorTime = MenstrualUtils.calculation(
            MenstrualUtils.getTime(System.currentTimeMillis() / 1000),
            entity.startTime,
            entity.cycle
        )

        //下下一个周期
        val nextEnd = MenstrualUtils.addCycle(anchorTime, entity.cycle * 2)
        //注册当前日历 的 前两个周期
        calculationScheme(
            entity, MenstrualUtils.addCycle(
                MenstrualUtils.calculation(
                    time, startTime, entity.cycle
                ), -(entity.cycle * 2)
            ), anchorTime, nextEnd
        )
        //注册当前日历 的 上一个周期
        calculationScheme(
            entity, MenstrualUtils.addCycle(
                MenstrualUtils.calculation(
                    time, startTime, entity.cycle
                ), -entity.cycle
            ), anchorTime, nextEnd
        )

        //注册当前日历的 标识
        calculationScheme(
            entity,
            MenstrualUtils.calculation(time, startTime, entity.cycle),
            anchorTime,
            nextEnd
        )

        // 注册当前日历的 下一个周期
        calculationScheme(
            entity, MenstrualUtils.addCycle(
                MenstrualUtils.calculation(
                    time, startTime, entity.cycle
                ), entity.cycle
            ), anchorTime, nextEnd
        )

        // Two cycles ahead. Together with the four calls above, marks cover five consecutive
        // cycles around the cycle that MenstrualUtils.calculation returns for time.
        calculationScheme(
            entity, MenstrualUtils.addCycle(
                MenstrualUtils.calculation(
                    time, startTime, entity.cycle
                ), entity.cycle * 2
            ), anchorTime, nextEnd
        )
    }


    /**
     * @param startTime 经过计算 得到的 当前时间
     * @param anchorTime 下个周期 得到的 数据
     * @param nextEnd    下下个周期 得到的 anchorTime
     */
    private fun calculationScheme(
        entity: MenstrualEntity, startTime: Long, anchorTime: Long,
        nextEnd: Long,
    ) {
        // Works in milliseconds internally and stores results in seconds.
        val startMillis = startTime * 1000
        // 真实的结束时间
        val endTime =
            DateUtil.addDay(startMillis, entity.severalDay - 1) / 1000
        val scheme: MutableList<Long> = java.util.ArrayList()
        val instance = Calendar.getInstance()
        // One entry per period day. With severalDay 5 the days run from start to start + 4.
        for (i in 0 until entity.severalDay) {
            // add changes the instance itself, so it is reset to the start on each pass to avoid
            // the offsets adding up.
            instance.timeInMillis = startMillis
            instance.add(Calendar.DATE, i)
            scheme.add(instance.timeInMillis / 1000)
        }
        //标注月经数据
        addScheme(scheme, if (startTime > entity.startTime) "3" else "1")
        //计算易孕期的日期
        instance.timeInMillis = startMillis
        // The fertile window starts cycle - 19 days after the period start. With cycle 28 and a
        // start on the 1st, it starts on the 10th and the loop covers the 10th to the 19th.
        instance.add(Calendar.DATE, entity.cycle)
        instance.add(Calendar.DATE, -19)
        val ovulationDay = instance.timeInMillis / 1000
        val eggLife = java.util.ArrayList<Long>()
        for (i in 0..9) {
            instance.timeInMillis = ovulationDay * 1000
            instance.add(Calendar.DATE, i)
            val time = instance.timeInMillis / 1000
            // Days inside the period keep only the period mark. With cycle 22, severalDay 5 and a
            // start on the 1st, the window would start on the 4th; the 4th and 5th are skipped,
            // leaving the 6th to the 13th.
            if (time <= endTime) {
                continue
            }
            eggLife.add(time)
        }
        addScheme(eggLife, "2")//标注易孕期
    }

    /**
     * Turns second timestamps into library day objects tagged with type. Each map key is that
     * object's toString, so a day repeated in list yields one entry.
     */
    private fun addScheme(list: MutableList<Long>, type: String) {
        val map = LinkedHashMap<String, com.haibin.calendarview.Calendar>()
        for (time in list) {
            val instance = Calendar.getInstance()
            instance.timeInMillis = time * 1000
            val schemeCalendar = com.haibin.calendarview.Calendar()
            schemeCalendar.year = instance[Calendar.YEAR]
            // java.util.Calendar months are 0-based and the library expects 1-based months.
            schemeCalendar.month = instance[Calendar.MONTH] + 1
            schemeCalendar.day = instance[Calendar.DATE]
            schemeCalendar.scheme = type
            val scheme: String = schemeCalendar.toString()
            map[scheme] = schemeCalendar
        }
        mBinding.calendarView.addSchemeDate(map)
    }

    private fun refreshTime(time: Long) {
        // The flags show the year and month without the day, which gives the title of the month
        // being viewed.
        val dateText = DateUtils.formatDateTime(
            context,
            time * 1000,
            DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_MONTH_DAY
        )
        mBinding.tvDate.text = dateText
    }


    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initData, so saves made after this screen closes no longer
        // reach it.
        SetMenstrualManager.getInstance().unregisterCallback(callback)
    }

}
