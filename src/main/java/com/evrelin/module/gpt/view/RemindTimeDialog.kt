/*
 * Shows a bottom dialog where the user picks a date, hour and minute, then stores that moment as
 * the reminder time on a ChatGptEntity through ChatGptCacheMgr. The dialog is kept in mDialog, and
 * showDialog dismisses any earlier one first, so only one is held at a time. The right button
 * reads the wheels in addRemind before destroyDialog clears mDialog. Both buttons report
 * callback(0, true) and close the dialog, even when addRemind rejects the chosen time.
 */
package com.evrelin.module.gpt.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity

import com.aigestudio.wheelpicker.WheelPicker
import com.aigestudio.wheelpicker.widgets.WheelDatePicker
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commonui.dialog.BaseCommonDialog
import com.evrelin.module.gpt.R
import com.evrelin.module.gpt.entity.ChatGptEntity
import com.evrelin.module.gpt.utils.ChatGptCacheMgr

import java.util.Calendar

object RemindTimeDialog {

    private val TAG = RemindTimeDialog::class.java.simpleName

    private var mDialog: BaseCommonDialog? = null

    private val mHandler = Handler(Looper.getMainLooper())

    fun showDialog(context: Context, entity: ChatGptEntity, callback: BaseCallback<Boolean>) {

        destroyDialog()

        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so this gives 1 to 12 (March is 2 + 1 = 3).
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        mDialog = BaseCommonDialog.Builder(context)
            .setTitle(context.getString(R.string.chat_dialog_title))
            .setGravity(Gravity.BOTTOM)
            .setCancelTouchOut(false)
            .setLeftBtnListener {
                callback.callback(0, true)
                destroyDialog()
            }
            .setRightBtnListener {
                // addRemind reads the pickers through mDialog, so it must run before destroyDialog
                // sets mDialog to null.
                addRemind(context, entity)
                callback.callback(0, true)
                destroyDialog()
            }
            .addContentViewRoot(R.layout.dialog_chat_remind)
            .addViewSelectTime(
                R.id.chat_remind_hour_picker, R.id.chat_remind_minute_picker,
                DateUtil.getCurrentHour(), DateUtil.getMinute(System.currentTimeMillis() / 1000),
                mHandler
            )
            .addViewSelectDate(
                R.id.chat_remind_date_pick,
                year,
                month,
                day,
                8, mHandler
            ).builder()
        // The identity check means that closing an older dialog does not clear the reference to a
        // newer one.
        mDialog?.setOnDismissListener { dialog ->
            if (mDialog === dialog) {
                mDialog = null
            }
        }
        mDialog?.show()
    }

    private fun addRemind(context: Context, entity: ChatGptEntity) {
        val hour = mDialog?.mBinding?.commonContentArea!!.findViewById<WheelPicker>(R.id.chat_remind_hour_picker)
        val minute = mDialog?.mBinding?.commonContentArea!!.findViewById<WheelPicker>(R.id.chat_remind_minute_picker)
        val dateWheel = mDialog?.mBinding?.commonContentArea!!.findViewById<WheelDatePicker>(R.id.chat_remind_date_pick)

        // Each wheel position is used as the value itself, so position 9 on the hour wheel means 9
        // o'clock.
        val pickHour = hour.currentItemPosition
        val pickMinute = minute.currentItemPosition
        val pickDate = dateWheel.currentDate

        // todoTime is in seconds
        val dateTimestamp = DateUtil.getDayStartTime(pickDate.time)
        // The day start is in milliseconds and becomes seconds here before the time of day is
        // added. For example, 14:30 adds 14*3600 + 30*60 = 52200 seconds.
        val todoTime = dateTimestamp / 1000 + (pickHour * 60 * 60 + pickMinute * 60)

        val dateStr = DateUtil.timeStamp2Date(todoTime * 1000, null)
        LogUtils.i(TAG, "rightBtn click date : $dateStr")

        // Both sides are in milliseconds. A past time shows a toast and nothing is saved.
        if (todoTime * 1000 < System.currentTimeMillis()) {
            ToastUtils.showToast(context.getString(R.string.chat_gpt_dialog_time_valid))
            return
        }
        var hasSame: ChatGptEntity? = null
        ChatGptCacheMgr.getNotes().forEach {
            if (it.todoTime == todoTime) {
                hasSame = it
                return@forEach
            }
        }
        if (hasSame != null) {
            ToastUtils.showToast(context.getString(R.string.chat_gpt_dialog_time_same_valid))
            return
        }
        // The caller's entity is changed in place before it is saved.
        entity.todoTime = todoTime
        ChatGptCacheMgr.saveNote(entity)
    }

    /**
     * This is also called when no dialog exists, and the null-safe call makes that harmless.
     */
    private fun destroyDialog() {
        mDialog?.dismiss()
        mDialog = null
    }


}
