/*
 * Shows and edits the connected watch's sleep-mode settings through one DeviceSettingModel, which
 * refreshData loads for the connecting MAC address. Each of the four switches writes its flag into
 * the model and calls sendMode, which sends all four flags in one command and saves the model. The
 * time range goes through sendRange, which sends the automatic-mode flag with the start and end
 * times and saves. The automatic flag is part of both commands, so changing it calls both senders.
 */
package com.evrelin.feature.device.setting;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.BaseViewModel;
import com.evrelin.common.storage.DeviceSettingDao;
import com.evrelin.common.storage.model.DeviceSettingModel;
import com.evrelin.common.utils.StringUtils;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.feature.device.R;
import com.evrelin.feature.device.databinding.ActivitySleepModeBinding;
import com.evrelin.feature.device.dialog.SetTiemSelectDialog;

/**
 * Sleep mode of the connected watch: turn it on automatically (in the sleep time range), show the
 * time while in it, sleep tracking and the charging reminder. Each change is sent to the watch and
 * stored in the device's settings.
 */
public class SleepModeActivity extends BaseActivity<BaseViewModel, ActivitySleepModeBinding> {

    /**
     * Shared by every listener and both senders. Each reload from storage replaces it, so values
     * must be saved before refreshData runs.
     */
    private DeviceSettingModel deviceSettingModel;

    @Override
    protected void initData() {
        refreshData();
    }

    private void refreshData() {
        deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().getConnectingMac());
        // Each switch is on only when its stored value is exactly 1.
        mBinding.mSwitchtv1.setChecked(deviceSettingModel.getAutoOpenSleepMode() == 1);
        mBinding.mSwitchtv2.setChecked(deviceSettingModel.getSleepModeShowTime() == 1);
        mBinding.mSwitchtv4.setChecked(deviceSettingModel.getSleepTracking() == 1);
        mBinding.mSwitchtv5.setChecked(deviceSettingModel.getChargeRemind() == 1);
        // Start and end share one row, e.g. 22:00 to 07:30 gives "22:00-07:30".
        mBinding.tvIntervaltv3.setText(TimeRanges.time(deviceSettingModel.getSleepModelStartHour(), deviceSettingModel.getSleepModelStartMinute())
                + "-" + TimeRanges.time(deviceSettingModel.getSleepModelEndHour(), deviceSettingModel.getSleepModelEndMinute()));
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setCallBack(this::finish);
        mBinding.tv1.setText(StringUtils.getString(R.string.jdev_sleep_auto));
        mBinding.tv2.setText(StringUtils.getString(R.string.jdev_sleep_show_time));
        mBinding.tv3.setText(StringUtils.getString(R.string.jdev_sleep_range));
        mBinding.tv4.setText(StringUtils.getString(R.string.jdev_sleep_tracking));
        mBinding.tv5.setText(StringUtils.getString(R.string.jdev_sleep_charge));
        // setChecked in refreshData fires these too; only a tap sends and saves.
        mBinding.mSwitchtv1.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!compoundButton.isPressed()) return;
            // The automatic flag is carried by both the mode command and the range command, so
            // both are sent; each sender also saves the model.
            deviceSettingModel.setAutoOpenSleepMode(b ? 1 : 0);
            sendMode();
            sendRange();
        });
        mBinding.mSwitchtv2.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!compoundButton.isPressed()) return;
            // sendMode reads all four flags from the model, so the model has to be updated first.
            deviceSettingModel.setSleepModeShowTime(b ? 1 : 0);
            sendMode();
        });
        mBinding.mSwitchtv4.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!compoundButton.isPressed()) return;
            deviceSettingModel.setSleepTracking(b ? 1 : 0);
            sendMode();
        });
        mBinding.mSwitchtv5.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!compoundButton.isPressed()) return;
            deviceSettingModel.setChargeRemind(b ? 1 : 0);
            sendMode();
        });
        // The dialog starts from the stored start and end times and hands all four values back at
        // once.
        mBinding.llTv3.setOnClickListener(v -> SetTiemSelectDialog.show(context, TimeRanges.HOURS, TimeRanges.MINUTES,
                deviceSettingModel.getSleepModelStartHour(), deviceSettingModel.getSleepModelStartMinute(),
                deviceSettingModel.getSleepModelEndHour(), deviceSettingModel.getSleepModelEndMinute(),
                (h1, m1, h2, m2) -> {
                    deviceSettingModel.setSleepModelStartHour(h1);
                    deviceSettingModel.setSleepModelStartMinute(m1);
                    deviceSettingModel.setSleepModelEndHour(h2);
                    deviceSettingModel.setSleepModelEndMinute(m2);
                    // Only the range command is sent, because no flag changed. sendRange saves
                    // before refreshData runs, so the reload does not replace the new times with
                    // the old stored ones.
                    sendRange();
                    refreshData();
                }));
    }

    private void sendMode() {
        // The four flags go in a fixed order: automatic, show time, tracking, charge reminder.
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setSleepMode(
                deviceSettingModel.getAutoOpenSleepMode(), deviceSettingModel.getSleepModeShowTime(),
                deviceSettingModel.getSleepTracking(), deviceSettingModel.getChargeRemind()));
        DeviceSettingDao.save(deviceSettingModel);
    }

    /** The time range in which sleep mode turns itself on; its switch is the automatic one. */
    private void sendRange() {
        // The flag travels with the times, so turning automatic mode off is also sent as a range
        // command that carries the current times.
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setSleepTimeRange(
                deviceSettingModel.getAutoOpenSleepMode(),
                deviceSettingModel.getSleepModelStartHour(), deviceSettingModel.getSleepModelStartMinute(),
                deviceSettingModel.getSleepModelEndHour(), deviceSettingModel.getSleepModelEndMinute()));
        DeviceSettingDao.save(deviceSettingModel);
    }
}
