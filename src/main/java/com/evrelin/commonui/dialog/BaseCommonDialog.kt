package com.evrelin.commonui.dialog

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View

import com.aigestudio.wheelpicker.WheelPicker
import com.aigestudio.wheelpicker.widgets.WheelDatePicker
import com.evrelin.commonui.R
import com.evrelin.commonui.databinding.DialogBaseCommonBinding

/**
 * Dialog with a title, a content area the caller fills with its own layout, and a left (cancel) and a
 * right (confirm) button; made through [Builder]. The buttons only run the caller's listeners: the caller
 * dismisses. The content's views are reached through mBinding.commonContentArea.
 */
class BaseCommonDialog(context: Context) : BaseDialog<DialogBaseCommonBinding>(context, R.style.BaseDialog) {

    class Builder(private val context: Context) {

        private val dialog = BaseCommonDialog(context)

        fun setTitle(title: String?): Builder {
            dialog.mBinding.tvCommonTitle.text = title
            dialog.mBinding.tvCommonTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            return this
        }

        fun setGravity(gravity: Int): Builder {
            dialog.setGravity(gravity)
            return this
        }

        /** Whether a touch outside the dialog closes it. */
        fun setCancelTouchOut(cancel: Boolean): Builder {
            dialog.setCanceledOnTouchOutside(cancel)
            dialog.setCancelable(cancel)
            return this
        }

        fun setLeftBtnListener(listener: () -> Unit): Builder {
            dialog.mBinding.tvCommonLeft.setOnClickListener { listener() }
            return this
        }

        fun setRightBtnListener(listener: () -> Unit): Builder {
            dialog.mBinding.tvCommonRight.setOnClickListener { listener() }
            return this
        }

        /** Puts the layout into the content area. */
        fun addContentViewRoot(layoutRes: Int): Builder {
            dialog.mBinding.commonContentArea.removeAllViews()
            LayoutInflater.from(context).inflate(layoutRes, dialog.mBinding.commonContentArea, true)
            return this
        }

        /**
         * Fills the content's two wheels with the hours 00-23 and minutes 00-59 (position = value) and
         * turns them to the given time, through the handler once the wheels are laid out.
         */
        fun addViewSelectTime(hourId: Int, minuteId: Int, hour: Int, minute: Int, handler: Handler): Builder {
            val hourPicker = dialog.mBinding.commonContentArea.findViewById<WheelPicker>(hourId) ?: return this
            val minutePicker = dialog.mBinding.commonContentArea.findViewById<WheelPicker>(minuteId) ?: return this
            hourPicker.setData((0..23).map { String.format("%02d", it) })
            minutePicker.setData((0..59).map { String.format("%02d", it) })
            handler.postDelayed({
                hourPicker.setSelectedItemPosition(hour.coerceIn(0, 23))
                minutePicker.setSelectedItemPosition(minute.coerceIn(0, 59))
            }, SELECT_DELAY)
            return this
        }

        /**
         * Sets the content's date wheel to run from the given year to yearCount years later and turns it
         * to year-month-day (month 1-12), through the handler once the wheel is laid out.
         */
        fun addViewSelectDate(dateId: Int, year: Int, month: Int, day: Int, yearCount: Int, handler: Handler): Builder {
            val datePicker = dialog.mBinding.commonContentArea.findViewById<WheelDatePicker>(dateId) ?: return this
            datePicker.setYearStart(year)
            datePicker.setYearEnd(year + yearCount)
            handler.postDelayed({
                datePicker.setYearAndMonth(year, month)
                datePicker.setSelectedDay(day)
            }, SELECT_DELAY)
            return this
        }

        fun builder(): BaseCommonDialog = dialog
    }

    companion object {
        private const val SELECT_DELAY = 50L
    }
}
