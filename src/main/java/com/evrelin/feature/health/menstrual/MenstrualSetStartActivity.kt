/*
 * First data step of setup: starts from the stored entity or a blank one, shows a calendar from 1
 * Jan 1990 to today, and on tvNext writes the selected day into startTime before passing the
 * entity to MenstrualSetSeveralDayActivity. calendarTime follows the month the calendar shows,
 * while currMonth holds today. Comparing the two sets the right arrow to 0.4 alpha when the
 * current month is shown. tvDate shows the month and year of the displayed month.
 */
package com.evrelin.feature.health.menstrual

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.storage.MenstrualManager
import com.evrelin.common.storage.model.MenstrualEntity
import com.evrelin.commponent.Navigator
import com.evrelin.commponent.module.health.MenstrualUtils
import com.evrelin.feature.health.databinding.ActivityMenstrualSetStartBinding
import java.util.Calendar

class MenstrualSetStartActivity : BaseActivity<BaseViewModel, ActivityMenstrualSetStartBinding>() {
    private val hasData = MenstrualManager.hasData()
    lateinit var menuEntity: MenstrualEntity
    /**
     * Kept in the same unit as startTime, which the code multiplies by 1000 to get milliseconds.
     */
    private var calendarTime: Long = 0
    private var currMonth: Long = 0
    private val handler = Handler(Looper.getMainLooper())
    private val callback = SetMenstrualManager.Callback { finish() }

    override fun initData() {
        super.initData()
        SetMenstrualManager.getInstance().registerCallback(callback)
        // A zero startTime in the blank entity means no day is preselected.
        menuEntity = if (hasData) MenstrualManager.getData() else MenstrualEntity(0L, 0, 0, 0L)
        calendarTime = MenstrualUtils.getTime(System.currentTimeMillis() / 1000)
        if (menuEntity.startTime != 0L) {
            calendarTime = menuEntity.startTime
        }
        currMonth = MenstrualUtils.getTime(System.currentTimeMillis() / 1000)
    }

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack { finish() }
        mBinding.tvNext.setOnClickListener {
            val selectedCalendar = mBinding.calendarView.selectedCalendar
            // Milliseconds are divided down to seconds before getTime, matching the later
            // startTime * 1000.
            menuEntity.startTime = MenstrualUtils.getTime(selectedCalendar.timeInMillis / 1000)
            val bundle = Bundle()
            bundle.putSerializable("entity", menuEntity)
            Navigator.start(context, MenstrualSetSeveralDayActivity::class.java, bundle)
        }
        val instance = Calendar.getInstance()
        instance.setTimeInMillis(System.currentTimeMillis())
        // Calendar.MONTH is 0-based while the range takes 1-based months, so March (2) becomes 3.
        mBinding.calendarView.setRange(
            1990,
            1,
            1,
            instance.get(Calendar.YEAR),
            instance.get(Calendar.MONTH) + 1,
            instance.get(Calendar.DAY_OF_MONTH),
        )
        mBinding.flLeft.setOnClickListener {
            // Moving back always restores full opacity; only this handler sets it back to 1.0.
            mBinding.ivRight.alpha = 1.0f
            mBinding.calendarView.scrollToPre()
        }
        mBinding.flRight.setOnClickListener {
            mBinding.calendarView.scrollToNext()

            // Depends on calendarTime having been updated by the month-change listener.
            if (MenstrualUtils.isSameMonth(calendarTime, currMonth)) {
                mBinding.ivRight.alpha = 0.4f
            }
        }
        mBinding.calendarView.setOnMonthChangeListener { year, month ->
            val cal = Calendar.getInstance()
            // The day of month is set to the 1st before year and month are replaced. The month from
            // the listener is 1-based.
            cal.set(Calendar.DAY_OF_MONTH, 1)
            cal.set(Calendar.MONTH, month - 1)
            cal.set(Calendar.YEAR, year)
            val timeInMillis = cal.getTimeInMillis()
            // The raw milliseconds feed the header, while calendarTime gets the seconds-based
            // value used for the same-month check.
            calendarTime = MenstrualUtils.getTime(cal.getTimeInMillis() / 1000)
            refreshTime(timeInMillis)
        }

        // Dims the arrow at start when the stored start lies in the current month or there is no
        // stored start.
        if (MenstrualUtils.isSameMonth(calendarTime, currMonth)) {
            mBinding.ivRight.alpha = 0.4f
        }

        if (menuEntity.startTime != 0L) {
            refreshTime(menuEntity.startTime * 1000)

            val instance = Calendar.getInstance()
            instance.setTimeInMillis(menuEntity.startTime * 1000)
            val year = instance.get(Calendar.YEAR)
            val month = instance.get(Calendar.MONTH) + 1
            val d = instance.get(Calendar.DAY_OF_MONTH)
            // Scrolls to day 1 of the month first, then after 100 ms to the stored day d, e.g. day
            // 17.
            mBinding.calendarView.scrollToCalendar(year, month, 1, false)
            handler.postDelayed({ mBinding.calendarView.scrollToCalendar(year, month, d, false) }, 100)
        } else {
            // With no stored start, the header shows the current month.
            refreshTime(System.currentTimeMillis())
        }
    }

    fun refreshTime(time: Long) {
        // FORMAT_NO_MONTH_DAY leaves only the month and year.
        val value = DateUtils.formatDateTime(
            context, time,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY
        )
        mBinding.tvDate.text = value
    }

    override fun onDestroy() {
        super.onDestroy()
        SetMenstrualManager.getInstance().unregisterCallback(callback)
    }

}
