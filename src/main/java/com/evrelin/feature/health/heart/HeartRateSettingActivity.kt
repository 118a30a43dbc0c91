/*
 * Shows and edits the resting heart-rate alert settings for the current device: an on/off switch
 * plus high and low thresholds. Settings are loaded from DeviceSettingDao by the current device
 * MAC into the shared deviceSettingModel field, changed there, saved back, and then sent to the
 * device as a command built by BleOrderManager. refreshData reloads the stored model and redraws
 * every control. It runs at startup and on each device-service event; the listener is registered
 * in initData and removed in onDestroy. Thresholds are picked in HeartRemindSetDialogFragment,
 * which returns a list index that is mapped to a value through resource arrays.
 */
package com.evrelin.feature.health.heart

import android.widget.TextView
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseDialogFragment
import com.evrelin.common.base.NoViewModel
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.DeviceSettingDao
import com.evrelin.common.storage.model.DeviceSettingModel
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.device.EventType
import com.evrelin.commponent.module.device.OnEventListener
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivityHeartRateSettingBinding

class HeartRateSettingActivity : BaseActivity<NoViewModel, ActivityHeartRateSettingBinding>() {
    /**
     * Set once at construction, then replaced by refreshData and the row click handlers, so each
     * edit starts from the stored values.
     */
    var deviceSettingModel: DeviceSettingModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().currentDeviceMac)

    /**
     * Every event delivered here causes a full reload; type, code and data are ignored.
     */
    private val callback = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            refreshData()
        }
    }

    override fun initData() {
        refreshData()
        ServiceManager.getDeviceService().registerListener(callback, EventType.TYPE_SICHE_SETTING_CHANGE)
    }

    private fun refreshData() {
        deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().currentDeviceMac)

        // Only a control value of 1 counts as on. Any other value disables both threshold rows, so
        // they stop responding to clicks.
        val state01 = deviceSettingModel.restingHrNotificationControl == 1
        if (!state01) {
            mBinding.tvHeartState01.isEnabled = false
            mBinding.tvHeartState02.isEnabled = false
        } else {
            mBinding.tvHeartState01.isEnabled = true
            mBinding.tvHeartState02.isEnabled = true
        }

        setHrEarlyData(deviceSettingModel.restingHrNotificationMaxVal, mBinding.tvHeartState01, state01, mBinding.tvHighHint, R.string.device_tip_07)
        setHrEarlyData(deviceSettingModel.restingHrNotificationMinVal, mBinding.tvHeartState02, state01, mBinding.tvLowHint, R.string.device_tip_09)
        // Setting isChecked from code still fires the change listener, but that listener returns
        // early unless the switch is pressed, so this line does not save or resend anything.
        mBinding.hrWarnSwitch.isChecked = state01
    }

    override fun initViews() {
        mBinding.titleBar.setCallBack { finish() }

        mBinding.hrWarnSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            // Order matters: the model is saved before refreshData, because refreshData reloads
            // from storage and would otherwise wipe out the change.
            deviceSettingModel.restingHrNotificationControl = if (isChecked) 1 else 0
            DeviceSettingDao.save(deviceSettingModel)
            bleSetHrEarlyWarn(deviceSettingModel)
            refreshData()
        }

        mBinding.tvHeartState01.setOnClickListener {
            // Reloads before reading so the dialog preselects the stored value rather than a
            // possibly stale field.
            deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().currentDeviceMac)
            val select = deviceSettingModel.restingHrNotificationMaxVal
            showBottomDialog(0, select, mBinding.tvHighHint, R.string.device_tip_07)
        }

        mBinding.tvHeartState02.setOnClickListener {
            deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().currentDeviceMac)
            val select = deviceSettingModel.restingHrNotificationMinVal
            showBottomDialog(1, select, mBinding.tvLowHint, R.string.device_tip_09)
        }
    }

    /**
     * 心率预警提醒
     */
    private fun showBottomDialog(from: Int, select: Int, textHint: TextView, hintContent: Int) {
        // A from value of 0 means the high-threshold row; any other value means the low row.
        val textView = if (from == 0) mBinding.tvHeartState01 else mBinding.tvHeartState02
        val dialog = HeartRemindSetDialogFragment(from, select)
        dialog.setListener(object : BaseDialogFragment.OnDialogListener {
            override fun onConfirmClickListener(data: Any?) {
                // data is the adapter position. The same index reads both the label array and the
                // value array, so the two arrays must match in length and order: index 2 shows
                // arr[2] and stores valueArr[2].
                val index = data as Int
                val arr = if (from == 0) resources.getStringArray(R.array.heart_remind_high) else resources.getStringArray(R.array.heart_remind_low)
                val valueArr = if (from == 0) resources.getIntArray(R.array.heart_remind_high_value) else resources.getIntArray(R.array.heart_remind_low_value)
                textView.text = arr[index]

                val value = valueArr[index]
                if (from == 0) {
                    deviceSettingModel.restingHrNotificationMaxVal = value
                } else if (from == 1) {
                    deviceSettingModel.restingHrNotificationMinVal = value
                }

                textHint.text = getString(hintContent, value.toString())
                DeviceSettingDao.save(deviceSettingModel)
                // The value is always saved locally, but it is sent to the device here only when
                // DeviceDao.isSupport(123) returns true.
                if (DeviceDao.isSupport(123)) {
                    bleSetHrEarlyWarn(deviceSettingModel)
                }
            }
        })
        dialog.show(supportFragmentManager, "dialog")
    }

    /**
     * 提醒设置
     */
    private fun bleSetHrEarlyWarn(deviceSettingMode: DeviceSettingModel) {
        // Sends all eight heart-rate alert fields each time; the aerobic and sleep values are
        // passed on unchanged from the model.
        val commandBuilder = BleOrderManager.getWatchService().setHrEarlyWarning(
            deviceSettingMode.aerobicFitnessNotificationControl,
            deviceSettingMode.aerobicFitnessNotificationVal,
            deviceSettingMode.restingHrNotificationControl,
            deviceSettingMode.restingHrNotificationMinVal,
            deviceSettingMode.restingHrNotificationMaxVal,
            deviceSettingMode.sleepHrNotificationControl,
            deviceSettingMode.sleepHrNotificationMinVal,
            deviceSettingMode.sleepHrNotificationMaxVal
        )
        ServiceManager.getDeviceService().sendData(commandBuilder)
    }

    /**
     * Shows the value followed by a unit only when the value is positive and alerts are on.
     * Otherwise it shows the close label and fills the hint with "--"; for example, a value of 0
     * shows close even while the switch is on.
     */
    private fun setHrEarlyData(value: Int, text: TextView, isOpen: Boolean, textHint: TextView, hintContent: Int) {
        if (value > 0) {
            if (isOpen) {
                text.text = String.format("%s %s", value.toString(), resources.getString(R.string.qinyou_cifenzhong))
                textHint.text = getString(hintContent, value.toString())
            } else {
                text.text = getString(R.string.close)
                textHint.text = getString(hintContent, "--")
            }
        } else {
            text.text = getString(R.string.close)
            textHint.text = getString(hintContent, "--")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener stops events from reloading data into a destroyed activity.
        ServiceManager.getDeviceService().unregisterListener(callback)
    }
}
