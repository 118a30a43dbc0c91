/*
 * Shows and edits the connected watch's do-not-disturb settings through one DeviceSettingModel,
 * which refreshData loads for the connecting device's MAC address. The all-day switch sends its
 * own watch command. The schedule switch and the time dialog both go through sendTimed, which
 * sends the schedule flag with all four time values and then saves the model. After a time change
 * the model is saved first and then reloaded, so the rows show what was stored.
 */
package com.evrelin.feature.device.setting;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.BaseViewModel;
import com.evrelin.common.storage.DeviceSettingDao;
import com.evrelin.common.storage.model.DeviceSettingModel;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.feature.device.databinding.ActivityNotDisturbBinding;
import com.evrelin.feature.device.dialog.SetTiemSelectDialog;

/**
 * Do-not-disturb of the connected watch: all day, or on a schedule from a start to an end time.
 * Each change is sent to the watch and stored in the device's settings.
 */
public class NotDisturbActivity extends BaseActivity<BaseViewModel, ActivityNotDisturbBinding> {

    /**
     * Working copy edited by the listeners. refreshData replaces it with a fresh instance from
     * storage, so edits must be saved before each reload.
     */
    private DeviceSettingModel deviceSettingModel;

    @Override
    protected void initData() {
        refreshData();
    }

    private void refreshData() {
        deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().getConnectingMac());
        // A stored 1 means on; any other value leaves the switch off.
        mBinding.mSwitchAllDay.setChecked(deviceSettingModel.getDisturbanceModelOpen() == 1);
        mBinding.mSwitchTimed.setChecked(deviceSettingModel.getDisturbanceModelControl() == 1);
        // Times are shown as a two-digit hour and minute, e.g. a start of 22 and 0 reads "22:00"
        // and an end of 7 and 30 reads "07:30".
        mBinding.tvStartTime.setText(TimeRanges.time(deviceSettingModel.getDisturbanceModelStartHour(), deviceSettingModel.getDisturbanceModelStartMinute()));
        mBinding.tvEndTime.setText(TimeRanges.time(deviceSettingModel.getDisturbanceModelEndHour(), deviceSettingModel.getDisturbanceModelEndMinute()));
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setCallBack(this::finish);
        mBinding.mSwitchAllDay.setOnCheckedChangeListener((compoundButton, b) -> {
            // setChecked in refreshData fires this too; only a tap sends and saves.
            if (!compoundButton.isPressed()) return;
            // Only the on/off flag of the all-day mode comes from the switch. The model is updated
            // and saved after sendData is called.
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().notDisturbMode(b ? 1 : 0, 0));
            deviceSettingModel.setDisturbanceModelOpen(b ? 1 : 0);
            DeviceSettingDao.save(deviceSettingModel);
        });
        mBinding.mSwitchTimed.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!compoundButton.isPressed()) return;
            // The flag is set on the model before sendTimed, because sendTimed reads every value
            // it sends from the model.
            deviceSettingModel.setDisturbanceModelControl(b ? 1 : 0);
            sendTimed();
        });
        // Both rows open the same dialog, which edits start and end together.
        mBinding.llStartTime.setOnClickListener(v -> pickTimes());
        mBinding.llEndTime.setOnClickListener(v -> pickTimes());
    }

    private void pickTimes() {
        SetTiemSelectDialog.show(context, TimeRanges.HOURS, TimeRanges.MINUTES,
                deviceSettingModel.getDisturbanceModelStartHour(), deviceSettingModel.getDisturbanceModelStartMinute(),
                deviceSettingModel.getDisturbanceModelEndHour(), deviceSettingModel.getDisturbanceModelEndMinute(),
                (h1, m1, h2, m2) -> {
                    deviceSettingModel.setDisturbanceModelStartHour(h1);
                    deviceSettingModel.setDisturbanceModelStartMinute(m1);
                    deviceSettingModel.setDisturbanceModelEndHour(h2);
                    deviceSettingModel.setDisturbanceModelEndMinute(m2);
                    // Sending and saving come before refreshData. In the other order the reload
                    // would replace the edited model with the stored one, and the new times would
                    // be lost.
                    sendTimed();
                    refreshData();
                });
    }

    /** Sends the schedule switch with its times, then stores the model. */
    private void sendTimed() {
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setDisturbanceModel(
                deviceSettingModel.getDisturbanceModelControl(),
                deviceSettingModel.getDisturbanceModelStartHour(), deviceSettingModel.getDisturbanceModelStartMinute(),
                deviceSettingModel.getDisturbanceModelEndHour(), deviceSettingModel.getDisturbanceModelEndMinute()));
        DeviceSettingDao.save(deviceSettingModel);
    }
}
