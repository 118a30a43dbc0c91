/*
 * Records one blood pressure reading. Three scale views set systolic, diastolic and an optional
 * pulse, and two pickers set the date and the time separately. saveData joins the day from one
 * picker with the hour and minute from the other and rejects a low value that is not below the
 * high value or a day after today. It then stores the reading through HiDataManager, starts an
 * upload and closes.
 */
package com.evrelin.feature.health.bloodPressure

import android.graphics.Color
import android.view.View
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commonui.dialog.DatePickerDialog
import com.evrelin.commonui.dialog.TimePickerDialog
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HiDataManager
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivityBloodPressureAddBinding
import com.evrelin.feature.health.viewmodel.BloodPressureViewModel
import java.util.Calendar

class BloodPressureAddActivity :
    BaseActivity<BloodPressureViewModel, ActivityBloodPressureAddBinding>() {
    private var mTime: Long = 0
    /**
     * Epoch seconds; only the calendar day of mDayTime and only the hour and minute of mMinuteTime
     * are used when saving.
     */
    var mDayTime: Long = 0
    var mMinuteTime: Long = 0

    /**
     * Pulse starts hidden, and its value is saved only while this flag is true.
     */
    private var isAddPulse: Boolean = false

    /**
     * These defaults must match the setValue calls in initViews, because the fields change only
     * when a scale reports a selection.
     */
    private var mHighValue: Int = 128
    private var mLowValue: Int = 88
    private var mPulseValue: Int = 75

    override fun initData() {
        super.initData()
        mTime = Calendar.getInstance().timeInMillis / 1000
        mDayTime = mTime
        mMinuteTime = mTime
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack {
            finish()
        }

        refreshTime()

        mBinding.scaleViewHigh.setColor(Color.parseColor("#FA9A9B"))
        mBinding.scaleViewHigh.setRang(40, 220)
        mBinding.scaleViewHigh.setValue(128)

        mBinding.scaleViewLow.setColor(Color.parseColor("#FAD28D"))
        mBinding.scaleViewLow.setRang(30, 200)
        mBinding.scaleViewLow.setValue(88)

        mBinding.scaleViewPulse.setColor(Color.parseColor("#F9A01E"))
        mBinding.scaleViewPulse.setRang(30, 180)
        mBinding.scaleViewPulse.setValue(75)

        mBinding.layoutImgPulse.setOnClickListener {
            // Turning pulse on resets it to 75 in both the field and the scale; turning it off
            // leaves mPulseValue as is, but saveData then stores 0.
            isAddPulse = !isAddPulse
            if (isAddPulse) {
                mPulseValue = 75
                mBinding.scaleViewPulse.setValue(75)
                mBinding.scaleViewPulse.visibility = View.VISIBLE
                mBinding.pulseLayout.visibility = View.VISIBLE
                mBinding.imgPulse.setImageResource(R.drawable.icon_bp_pulse_close)
            } else {
                mBinding.scaleViewPulse.visibility = View.GONE
                mBinding.pulseLayout.visibility = View.GONE
                mBinding.imgPulse.setImageResource(R.drawable.icon_bp_pulse_open)
            }
        }

        mBinding.llDate.setOnClickListener {
            DatePickerDialog(context, mDayTime) { time ->
                mDayTime = time
                refreshTime()
            }.show()
        }

        mBinding.llTime.setOnClickListener {
            TimePickerDialog(context, mMinuteTime) { time ->
                mMinuteTime = time
                refreshTime()
            }.show()
        }

        mBinding.scaleViewHigh.setSelectedListener {
            mHighValue = it

            mBinding.tvValueHigh.text = it.toString()
        }

        mBinding.scaleViewLow.setSelectedListener {
            mLowValue = it

            mBinding.tvValueLow.text = it.toString()
        }

        mBinding.scaleViewPulse.setSelectedListener {
            mPulseValue = it

            mBinding.tvValuePulse.text = it.toString()
        }

        mBinding.tvSave.setOnClickListener {
            saveData()
        }
    }

    /**
     * 保存数据
     */
    private fun saveData() {

        // Equal values are rejected too, so 90 over 90 fails just like 80 over 90.
        if (mLowValue >= mHighValue) {
            ToastUtils.showToast(
                getString(com.evrelin.commonui.R.string.blood_pressure_input_error_hint)
            )
            return
        }

        // Picking 14:37 on the time picker and any day on the date picker gives that day at
        // 14:37:00.000, with seconds and milliseconds cleared.
        val dayTime = Calendar.getInstance()
        dayTime.timeInMillis = mDayTime * 1000
        val minuteTime = Calendar.getInstance()
        minuteTime.timeInMillis = mMinuteTime * 1000

        dayTime.set(Calendar.HOUR_OF_DAY, minuteTime.get(Calendar.HOUR_OF_DAY))
        dayTime.set(Calendar.MINUTE, minuteTime.get(Calendar.MINUTE))
        dayTime.set(Calendar.SECOND, 0)
        dayTime.set(Calendar.MILLISECOND, 0)

        val selectTime = dayTime.timeInMillis / 1000

        val dayStartTime = DateUtil.getDayStartTime()

        // Only the start of the chosen day is compared with today's start, so any time later today
        // still passes.
        if (DateUtil.getDayStartTime(mDayTime) > dayStartTime) {
            ToastUtils.showToast(getString(R.string.add_data_time_out))
            return
        }

        // A pulse of 0 means no pulse was recorded.
        val pulse = if (mPulseValue > 0 && isAddPulse) {
            mPulseValue
        } else {
            0
        }

        // The argument order is low before high, the reverse of the on-screen order.
        val healthData = HealthData.createBP(10002, selectTime,
            "Phone", mLowValue, mHighValue, pulse
        )
        HiDataManager.saveData(healthData)
        // The upload is started with the same "Phone" source and 10002 code that were just saved.
        HiDataManager.startUpload(
            "Phone",
            10002
        )

        ToastUtils.showToast(getString(com.evrelin.commonui.R.string.save_success))
        finish()
    }

    /**
     * The fields hold seconds, so they are multiplied by 1000 before formatting.
     */
    fun refreshTime() {
        mBinding.tvDate.text = DateUtil.toString(mDayTime * 1000, "yyyy/MM/dd")
        mBinding.tvTime.text = DateUtil.toString(mMinuteTime * 1000, "HH:mm")
    }
}
