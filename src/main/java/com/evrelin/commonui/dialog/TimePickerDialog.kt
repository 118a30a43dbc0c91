/*
 * Shows hour and minute wheels seeded from a time in epoch seconds, and passes the chosen time
 * back in epoch seconds. initViews fills both wheels with zero-padded labels, selects the seeded
 * hour and minute after a short delay on the main thread, and wires confirm and cancel. onStart
 * then stretches the window to the full display width.
 */
package com.evrelin.commonui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import com.evrelin.commonui.R
import com.evrelin.commonui.databinding.DialogTimePickerBinding
import com.evrelin.commonui.utils.UIHelper
import java.util.Calendar

class TimePickerDialog(context: Context, var mDate: Long, private val callback: (date: Long) -> Unit) : BaseDialog<DialogTimePickerBinding>(
    context,
    R.style.BaseDialog
) {

    private val mHandler = Handler(Looper.getMainLooper())

    override fun initViews() {
        super.initViews()

        // mDate is in seconds, so it is scaled to milliseconds; only its hour and minute are read
        // back.
        val calendar = Calendar.getInstance().also {
            it.timeInMillis = mDate * 1000
        }
        val mSelectHour = calendar.get(Calendar.HOUR_OF_DAY)
        val mSelectMinute = calendar.get(Calendar.MINUTE)

        val hourArray = mutableListOf<String>()
        // The labels run from "00" to "23", so a wheel position equals the hour it shows. The
        // confirm handler relies on this when it reads positions back as hour and minute.
        for (i in 0..23) {
            hourArray.add(String.format("%02d", (i)))
        }
        mBinding.hourPicker.setData(hourArray)
        mBinding.hourPicker.setIndicator(false)
        mBinding.hourPicker.setItemTextSize(UIHelper.dp2px(16f))
        val minuteArray = mutableListOf<String>()
        for (i in 0..59) {
            minuteArray.add(String.format("%02d", (i)))
        }
        mBinding.minutePicker.setData(minuteArray)
        mBinding.minutePicker.setIndicator(false)
        mBinding.minutePicker.setItemTextSize(UIHelper.dp2px(16f))
        // The selection is applied 50 ms later, after initViews has returned, rather than right
        // away.
        mHandler.postDelayed({
            mBinding.hourPicker.setSelectedItemPosition(mSelectHour)
            mBinding.minutePicker.setSelectedItemPosition(mSelectMinute)
        }, 50)

        mBinding.tvConfirm.setOnClickListener {
            val mSelectHour = mBinding.hourPicker.getCurrentItemPosition()
            val mSelectMinute = mBinding.minutePicker.getCurrentItemPosition()

            // This starts from the current moment, so the result keeps today's date and the
            // current seconds. For positions 9 and 5 it gives today at 09:05, cut down to whole
            // seconds.
            val mCalendar = Calendar.getInstance()
            mCalendar.set(Calendar.HOUR_OF_DAY, mSelectHour)
            mCalendar.set(Calendar.MINUTE, mSelectMinute)
            mDate = mCalendar.timeInMillis/1000
            callback.invoke(mDate)
            dismiss()
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        window!!.apply {
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.bottom_int_out_dialog_style)
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            // The width is the full display width; the height stays whatever the window attributes
            // already hold.
            setLayout(dm.widthPixels, attributes.height)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
