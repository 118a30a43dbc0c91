/*
 * Shows a centered date wheel set from a Unix time in seconds, and passes the chosen date, also in
 * seconds, to the callback when the user confirms. Styling and the initial selection happen in
 * initViews, which BaseDialog calls once the window is attached. onStart then reapplies center
 * gravity, the animation, full width and a transparent background each time the dialog starts.
 */
package com.evrelin.commonui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import com.evrelin.commonui.R
import com.evrelin.commonui.databinding.DialogDatePickerBinding
import com.evrelin.commonui.utils.UIHelper

import java.util.Calendar

class DatePickerDialog(
    context: Context,
    var mDate: Long,
    private val callback: (Long) -> Unit
) : BaseDialog<DialogDatePickerBinding>(context, R.style.BaseDialog) {

    private val mHandler = Handler(Looper.getMainLooper())

    override fun initViews() {
        super.initViews()
        mBinding.apply {
            datePick.setSelectedItemTextColor(Color.parseColor("#FA9A9B"))
            datePick.setItemTextColor(Color.parseColor("#666666"))
            datePick.setItemTextSize(UIHelper.dp2px(16F))
            datePick.isCurved = false
            datePick.visibleItemCount = 3
            datePick.yearStart = 1900
            // Years range from 1900 up to the current year, read when the views are set up.
            datePick.yearEnd = Calendar.getInstance()[Calendar.YEAR]
            datePick.setItemSpace(UIHelper.dp2px(30F))
            datePick.wheelDayPicker.isCyclic = true
            datePick.textViewYear.setTextColor(Color.parseColor("#FA9A9B"))
            datePick.textViewMonth.setTextColor(Color.parseColor("#FA9A9B"))
            datePick.textViewDay.setTextColor(Color.parseColor("#FA9A9B"))
            setWidth(datePick.wheelYearPicker)
            setWidth(datePick.wheelMonthPicker)
            setWidth(datePick.wheelDayPicker)
            val calendar: Calendar = Calendar.getInstance()
            // mDate is in seconds, so 1,700,000,000 becomes 1,700,000,000,000 milliseconds for
            // Calendar.
            calendar.setTimeInMillis(mDate * 1000)
            val year: Int = calendar.get(Calendar.YEAR)
            // Calendar months start at 0, so January becomes 1 before it is passed to
            // setYearAndMonth.
            val month: Int = calendar.get(Calendar.MONTH) + 1
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
            // The selection is posted to the main looper 50 ms later, so it is applied after the
            // styling above has finished.
            mHandler.postDelayed({
                datePick.setYearAndMonth(year, month)
                datePick.selectedDay = day
            }, 50)
            tvConfirm.setOnClickListener {
                // Integer division by 1000 turns milliseconds back into seconds and drops any
                // sub-second remainder. mDate is updated before the callback sees it.
                mDate = datePick.currentDate.time / 1000
                callback.invoke(mDate)
                dismiss()
            }
            tvCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Keeps the current height and sets only the width, to 80 dp.
     */
    private fun setWidth(v: View) {
        val params: ViewGroup.LayoutParams = v.layoutParams
        UIHelper.setViewSize(v, UIHelper.dp2px(80F), params.height)
    }

    override fun onStart() {
        super.onStart()
        val window: Window = window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style)
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        val params: WindowManager.LayoutParams = window.attributes
        params.width = dm.widthPixels
        window.setLayout(params.width, params.height)
        val dw = ColorDrawable(Color.TRANSPARENT)
        window.setBackgroundDrawable(dw)
    }
}
