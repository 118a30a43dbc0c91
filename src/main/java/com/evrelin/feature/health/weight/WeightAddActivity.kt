/*
 * Lets the user pick a weight on a scale view plus a date and a time, then stores it as a
 * HealthData record with type 10011 and source "Phone" and starts an upload. Date and time are
 * held in separate second-based fields, both starting at now; saveData joins the date of one with
 * the hour and minute of the other. The scale counts tenths of the unit from UserDao.getUnit(): 1
 * shows kilograms, any other value pounds, which are converted to kilograms on save.
 */
package com.evrelin.feature.health.weight

import android.view.View
import android.view.View.OnClickListener
import androidx.core.content.ContextCompat
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.NumberUtils
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commonui.MyTitleBar.OnTopBarCallBack
import com.evrelin.commonui.dialog.DatePickerDialog
import com.evrelin.commonui.dialog.TimePickerDialog
import com.evrelin.commponent.module.data.HealthData
import com.evrelin.commponent.module.data.HiDataManager
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivityWeightAddBinding
import java.util.Calendar

class WeightAddActivity :
    BaseActivity<BaseViewModel, ActivityWeightAddBinding>() {
    /**
     * Seconds; saveData uses only its date.
     */
    var mDayTime: Long = 0
    /**
     * Seconds; saveData uses only its hour and minute.
     */
    var mMinuteTime: Long = 0
    private var mTime: Long = 0
    /**
     * Tenths of the shown unit, e.g. 600 means 60.0.
     */
    private var mValue = 0
    private var unit = 1

    override fun initData() {
        super.initData()
        mTime = Calendar.getInstance().getTimeInMillis() / 1000
        mDayTime = mTime
        mMinuteTime = mTime
        unit = UserDao.getUnit()
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack(object : OnTopBarCallBack {

            public override fun onClickBack() {
                finish()
            }
        })
        mBinding.tvUnit.text =
            if (unit == 1) getString(R.string.set_gongjin) else getString(R.string.lb)
        mBinding.scaleView.setColor(ContextCompat.getColor(context, R.color.color_primary))
        // Scale values are in tenths of the selected unit
        val min: Int = if (unit == 1) 100 else 220
        // Kilograms span 10.0 to 250.0 and pounds 22.0 to 550.0.
        val max = if (unit == 1) 2500 else 5500
        mBinding.scaleView.setRang(min, max)
        mBinding.scaleView.setScaleType(1)
        val user = UserDao.getUser()
        if (user == null) {
            // Closes the screen and stops the rest of the setup when no user is stored.
            finish()
            return
        }
        // Gender 1 starts at 60.0 kg or 132.0 lb, any other at 50.0 kg or 110.0 lb; each pound
        // default is its kilogram default times 2.2.
        var progress: Int = if (user.getGender() == 1) 600 else 500
        if (unit != 1) {
            progress = if (user.getGender() == 1) 1320 else 1100
        }
        mValue = progress
        mBinding.scaleView.setValue(mValue)
        refreshTime()
        mBinding.scaleView.setSelectedListener { value ->
            mValue = value
            // E.g. 655 is shown as 65.5.
            mBinding.tvValue.setText((value / 10F).toString())
        }
        mBinding.llDate.setOnClickListener(object : OnClickListener {
            public override fun onClick(v: View?) {
                DatePickerDialog(context, mDayTime) { time ->
                    mDayTime = time
                    refreshTime()
                }.show()
            }
        })
        mBinding.llTime.setOnClickListener({ v ->
            TimePickerDialog(
                context,
                mMinuteTime
            ) { time ->
                mMinuteTime = time
                refreshTime()
            }.show()
        })
        mBinding.tvAdd.setOnClickListener { v -> saveData() }
    }

    private fun saveData() {
        val day = Calendar.getInstance()
        day.setTimeInMillis(mDayTime * 1000)
        val time = Calendar.getInstance()
        time.setTimeInMillis(mMinuteTime * 1000)
        // The chosen day keeps its date and takes the chosen hour and minute, with seconds and
        // milliseconds cleared.
        day[Calendar.HOUR_OF_DAY] = time[Calendar.HOUR_OF_DAY]
        day[Calendar.MINUTE] = time[Calendar.MINUTE]
        day[Calendar.SECOND] = 0
        day[Calendar.MILLISECOND] = 0
        val startTime = day.getTimeInMillis() / 1000
        val todayStartTime = DateUtil.getDayStartTime()
        // Only the day is compared, so a later hour today passes and only future dates are
        // rejected.
        if (DateUtil.getDayStartTime(mDayTime) > todayStartTime) {
            ToastUtils.showToast(getString(R.string.add_data_time_out))
            return
        }
        val value =
            if (unit == 1) mValue / 10f else NumberUtils.formatNumber(
                mValue / 22f,
                1
            )
        val data =
            HealthData.create(10011, startTime, "Phone", value)
        HiDataManager.saveData(data)
        // Runs after the record is saved.
        HiDataManager.startUpload("Phone", 10011)
        finish()
    }

    fun refreshTime() {
        // Fields are in seconds, so they are turned into milliseconds before formatting.
        mBinding.tvDate.setText(DateUtil.toString(mDayTime * 1000, "yyyy/MM/dd"))
        mBinding.tvTime.setText(DateUtil.toString(mMinuteTime * 1000, "HH:mm"))
    }
}
