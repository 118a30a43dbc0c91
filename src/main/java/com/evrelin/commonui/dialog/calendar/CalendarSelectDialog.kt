/*
 * Shows a month calendar bounded from the fixed start year in setRange up to today, and reports
 * the day the user taps, as epoch seconds plus year, month and day, before closing. Callers open
 * it with show(time), which posts refreshView so the calendar jumps to that time once the dialog
 * is up. setSchemeDate marks days, but only while the dialog is showing. Every month change,
 * whether from the arrows or from the calendar, goes through setTime to refresh the month-year
 * header and hide the next arrow on the current month. It then reaches the optional listener given
 * to setMonthChange.
 */
package com.evrelin.commonui.dialog.calendar

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.View
import com.haibin.calendarview.CalendarView
import com.evrelin.commonui.R
import com.evrelin.commonui.databinding.DialogCalendarSelectBinding
import com.evrelin.commonui.dialog.BaseDialog
import java.util.Calendar
import java.util.LinkedHashMap

class CalendarSelectDialog(context: Context,val onSelectListener: (date: Long, year: Int, month: Int, day: Int) -> Unit) :
    BaseDialog<DialogCalendarSelectBinding>(context, R.style.BaseDialog) {

    private val mHandler = Handler(Looper.getMainLooper())

    private var listener: CalendarView.OnMonthChangeListener? = null

    override fun initViews() {
        super.initViews()

        // The library counts months from 1 while java.util.Calendar counts from 0, hence the +1
        // for the upper bound of the range.
        val mCalendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }
        mBinding.calendarView.setRange(1990, 1, 1,
            mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH)+1, mCalendar.get(Calendar.DATE)
        )
        // The header refresh runs before the external listener, so that listener sees the header
        // already updated.
        mBinding.calendarView.setOnMonthChangeListener { year, month ->
            setTime(year, month)
            listener?.onMonthChange(year, month)
        }
        mBinding.ivLeft.setOnClickListener {
            mBinding.calendarView.scrollToPre()
        }
        mBinding.ivRight.setOnClickListener {
            mBinding.calendarView.scrollToNext()
        }
        mBinding.calendarView.setSchemeColor(
            Color.parseColor("#FF7300"), Color.parseColor("#333333"),
            Color.parseColor("#333333")
        )
        mBinding.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {

            }

            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                // Only selections reported as clicks reach the callback and close the dialog; all
                // others are dropped.
                if (!isClick) {
                    return
                }
                val selectYear = calendar.year
                val selectMonth = calendar.month
                val selectDay = calendar.day
                onSelectListener.invoke(calendar.timeInMillis / 1000, selectYear, selectMonth, selectDay)
                dismiss()
            }
        })
    }

    /**
     * time is in epoch seconds. The view jumps there without animation, and swiping between months
     * and years is switched off, which leaves the arrow buttons to move between months.
     */
    private fun refreshView(time: Long) {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = time * 1000
        }
        val year = calendar.get(Calendar.YEAR)       //当前选择年份
        val month = calendar.get(Calendar.MONTH) + 1 //当前选择月份
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        mBinding.calendarView.setMonthViewScrollable(false)
        mBinding.calendarView.setMonthViewScrollable(false)
        mBinding.calendarView.setYearViewScrollable(false)
        mBinding.calendarView.scrollToCalendar(year, month, day, false)
        setTime(year, month)
    }

    /**
     * Does nothing unless the dialog is showing, so calls made before show have no effect.
     * Otherwise it replaces all marks with one per entry. Each epoch-seconds value is reduced to
     * its local year, 1-based month and day, and keyed by the mark's string form.
     */
    fun setSchemeDate(schemeList: List<Long>) {
        if (isShowing) {
            mBinding.calendarView.clearSchemeDate()
            val mapList: MutableMap<String, com.haibin.calendarview.Calendar> = LinkedHashMap()
            for (time in schemeList) {
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = time * 1000
                }
                val scheme = com.haibin.calendarview.Calendar()
                scheme.year = calendar.get(Calendar.YEAR)
                scheme.month = calendar.get(Calendar.MONTH) + 1
                scheme.day = calendar.get(Calendar.DAY_OF_MONTH)
                mapList[scheme.toString()] = scheme
            }
            mBinding.calendarView.setSchemeDate(mapList)
        }
    }

    /**
     * The refresh is posted rather than run directly, so it executes after show() has returned.
     */
    fun show(time: Long){
        super.show()
        mHandler.post {
            refreshView(time)
        }
    }

    /**
     * month is 1-based, so for example month 3 is stored as index 2. The calendar time is used
     * only to format a header that shows month and year but no day.
     */
    private fun setTime(year: Int, month: Int) {
        val calendar = Calendar.getInstance()
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        val currentYear = calendar.get(Calendar.YEAR)
        // 先设为 1 号，避免切换到较短月份时日期溢出到下个月
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.YEAR] = year
        val timeInMillis = calendar.timeInMillis
        //设置日期显示
        val dateTime = DateUtils.formatDateTime(
            mContext, timeInMillis,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY
        )
        mBinding.tvDate.text = dateTime
        //防止无限滑动
        mBinding.ivRight.visibility =
            if (currentMonth == month && currentYear == year) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setMonthChange(listener: CalendarView.OnMonthChangeListener) {
        this.listener = listener
    }
}
