/*
 * Lets the user enter one body-temperature reading and stores it through HiDataManager. The scale
 * view works in tenths of a degree in the user's unit, so mValue holds 360 for 36.0 ℃ or 968 for
 * 96.8 ℉. The date and the clock time are picked in two separate dialogs and kept as epoch seconds
 * in mDayTime and mMinuteTime. They are merged only in saveData, which also converts the value to
 * Celsius before saving and closes the screen.
 */
package com.evrelin.feature.health.temperature

import android.graphics.Color
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.NumberUtils
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commonui.dialog.DatePickerDialog
import com.evrelin.commonui.dialog.TimePickerDialog
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HiDataManager
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivityTemperatureAddBinding
import java.util.Calendar

class TemperatureAddActivity : BaseActivity<BaseViewModel, ActivityTemperatureAddBinding>() {
    /**
     * Unit read from UserDao: 0 selects the ℃ ranges and labels, and saveData converts from ℉ when
     * it is 1.
     */
    private var unit = 0
    private var mValue = 360f
    private var mTime: Long = 0
    var mDayTime: Long = 0
    var mMinuteTime: Long = 0

    override fun initData() {
        super.initData()
        unit = UserDao.getTemperatureUnit()
        // Epoch seconds; refreshTime and saveData multiply by 1000 to get back to milliseconds.
        mTime = Calendar.getInstance().timeInMillis / 1000
        mDayTime = mTime
        mMinuteTime = mTime
        mValue = if (unit == 0) {
            360f
        } else {
            968f
        }
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack { finish() }
        mBinding.tvUnit.text = if (unit == 0) {
            "℃"
        } else {
            "℉"
        }
        mBinding.scaleView.setColor(Color.parseColor("#69CE87"))
        // The bounds are in tenths too: 340–400 is 34.0–40.0 ℃, and 932–1040 is 93.2–104.0 ℉,
        // which is the same span.
        mBinding.scaleView.setRang(if (unit == 0) 340 else 932, if (unit == 0) 400 else 1040)
        mBinding.scaleView.setScaleType(1)
        mBinding.scaleView.setValue(if (unit == 0) 360 else 968)
        refreshTime()
        mBinding.scaleView.setSelectedListener { value ->
            mValue = value.toFloat()
            // Turns tenths into the shown number, for example 365 becomes "36.5".
            mBinding.tvValue.text = (mValue / 10.0f).toString() + ""
        }
        mBinding.llDate.setOnClickListener {
            DatePickerDialog(context, mDayTime) { time ->
                mDayTime = time
                refreshTime()
            }.show()
        }
        mBinding.llTime.setOnClickListener {
            TimePickerDialog(
                context,
                mMinuteTime
            ) { time ->
                mMinuteTime = time
                refreshTime()
            }.show()
        }
        mBinding.tvAdd.setOnClickListener { v -> saveData() }
    }

    private fun saveData() {
        val dayCalendar = Calendar.getInstance()
        dayCalendar.timeInMillis = mDayTime * 1000
        val timeCalendar = Calendar.getInstance()
        timeCalendar.timeInMillis = mMinuteTime * 1000
        // The date fields come from mDayTime and the hour and minute from mMinuteTime. Seconds and
        // milliseconds are zeroed so the stored time falls on a whole minute.
        dayCalendar[Calendar.HOUR_OF_DAY] = timeCalendar[Calendar.HOUR_OF_DAY]
        dayCalendar[Calendar.MINUTE] = timeCalendar[Calendar.MINUTE]
        dayCalendar[Calendar.SECOND] = 0
        dayCalendar[Calendar.MILLISECOND] = 0
        val time = dayCalendar.timeInMillis / 1000
        val todayStartTime = DateUtil.getDayStartTime()
        // Only the day is compared, so a later clock time on today's date is still accepted.
        if (DateUtil.getDayStartTime(mDayTime) > todayStartTime) {
            ToastUtils.showToast(getString(R.string.add_data_time_out))
            return
        }
        val value =
            if (unit == 1) NumberUtils.formatNumber((mValue - 320) / 18, 1) else mValue / 10
        val data = HealthData.createTem(time, value, "Phone")
        HiDataManager.saveData(data)
        finish()
    }

    fun refreshTime() {
        mBinding.tvDate.text = DateUtil.toString(mDayTime * 1000, "yyyy/MM/dd")
        mBinding.tvTime.text = DateUtil.toString(mMinuteTime * 1000, "HH:mm")
    }
}
