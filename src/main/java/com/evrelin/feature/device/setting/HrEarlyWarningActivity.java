/*
 * Shows and edits the watch's three heart-rate warning settings (aerobic, resting, sleep) for the
 * device whose MAC the device service reports as connecting. refreshData loads the
 * DeviceSettingModel from DeviceSettingDao and writes it into three switches and five value
 * labels. It runs from initData, after each dialog choice, and whenever the device service fires a
 * setting-change event. Each user edit sends one setHrEarlyWarning command carrying all eight
 * values, so the unchanged ones are resent from the current model, and the model is saved to the
 * DAO. The event listener is registered in initData and removed in onDestroy.
 */
package com.evrelin.feature.device.setting;

import android.widget.CompoundButton;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.BaseViewModel;
import com.evrelin.common.storage.DeviceSettingDao;
import com.evrelin.common.storage.model.DeviceSettingModel;
import com.evrelin.common.utils.StringUtils;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.commonui.dialog.SetHrDialog;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.device.EventType;
import com.evrelin.commponent.module.device.OnEventListener;
import com.evrelin.feature.device.R;
import com.evrelin.feature.device.databinding.ActivityHrEarlyWarningBinding;

public class HrEarlyWarningActivity extends BaseActivity<BaseViewModel, ActivityHrEarlyWarningBinding> {
    /**
     * Replaced by each refreshData call, so every handler reads and mutates the most recently
     * loaded copy.
     */
    private DeviceSettingModel deviceSettingModel;
    /**
     * Ignores the event type and both payload arguments and simply reloads the whole screen.
     */
    private final OnEventListener callback = (type, i, o) -> refreshData();
    /**
     * Options for the upper-bound dialogs (aerobic value, resting max, sleep max). minStrs serves
     * the two lower-bound dialogs. SetHrDialog takes them as strings and hands an int back through
     * onSelect.
     */
    private String[] maxStrs;
    private String[] minStrs;

    @Override
    protected void initData() {
       maxStrs = new String[]{"100", "110", "120", "130", "150"};
       minStrs = new String[]{"40", "45", "50"};
        refreshData();
        // Later setting changes reported by the device service reload the screen through callback
        // until onDestroy unregisters it.
        ServiceManager.getDeviceService().registerListener(callback, EventType.TYPE_SICHE_SETTING_CHANGE);

    }

    private void refreshData() {
        // The lookup is keyed by the connecting MAC, and the lines below dereference the result
        // directly, so a model must exist for that MAC.
        deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().getConnectingMac());

        // Control fields are ints where 1 means on. Any other value shows the switch as off.
        mBinding.mSwitch1.setChecked(deviceSettingModel.getAerobicFitnessNotificationControl() == 1);
        // Each label is the stored int followed by the lrh_21_1027_23 string, so a stored 120
        // renders as "120" plus that string.
        mBinding.tv2IntervalHr.setText(deviceSettingModel.getAerobicFitnessNotificationVal() + getString(R.string.lrh_21_1027_23));
        mBinding.mSwitch3.setChecked(deviceSettingModel.getRestingHrNotificationControl() == 1);
        // tv5 holds the resting minimum and tv4 the resting maximum. tv8 and tv7 follow the same
        // min/max split for sleep.
        mBinding.tvIntervalHrtv5.setText(deviceSettingModel.getRestingHrNotificationMinVal() + getString(R.string.lrh_21_1027_23));
        mBinding.tvIntervalHrtv4.setText(deviceSettingModel.getRestingHrNotificationMaxVal() + getString(R.string.lrh_21_1027_23));
        mBinding.mSwitchtv6.setChecked(deviceSettingModel.getSleepHrNotificationControl() == 1);
        mBinding.tvIntervalHrtv8.setText(deviceSettingModel.getSleepHrNotificationMinVal() + getString(R.string.lrh_21_1027_23));
        mBinding.tvIntervalHrtv7.setText(deviceSettingModel.getSleepHrNotificationMaxVal() + getString(R.string.lrh_21_1027_23));
    }

    @Override
    protected void initViews() {
        initListener();
    }

    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {

            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {

            }
        });
        mBinding.mSwitch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // setChecked in refreshData also fires this listener. The isPressed check lets
                // only user taps send and save, so a reload does not echo the stored values back
                // to the watch.
                if (!compoundButton.isPressed()) return;

                // Argument order: aerobic on/off, aerobic value, resting on/off, resting min,
                // resting max, sleep on/off, sleep min, sleep max. The new flag is passed directly
                // because the model is only updated after the send.
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setHrEarlyWarning(b ? 1 : 0,
                        deviceSettingModel.getAerobicFitnessNotificationVal(), deviceSettingModel.getRestingHrNotificationControl(),
                        deviceSettingModel.getRestingHrNotificationMinVal(), deviceSettingModel.getRestingHrNotificationMaxVal(),
                        deviceSettingModel.getSleepHrNotificationControl(), deviceSettingModel.getSleepHrNotificationMinVal(),
                        deviceSettingModel.getSleepHrNotificationMaxVal()));
                // The switch already shows the new state, so the model is just updated and
                // persisted without a refresh.
                deviceSettingModel.setAerobicFitnessNotificationControl(b ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
            }
        });
        mBinding.mSwitch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) return;

                // Same eight-argument order as the aerobic switch, with b in the third slot
                // (resting on/off) and every other value taken unchanged from the model.
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setHrEarlyWarning(
                        deviceSettingModel.getAerobicFitnessNotificationControl() ,
                        deviceSettingModel.getAerobicFitnessNotificationVal(),
                        b ? 1 : 0, deviceSettingModel.getRestingHrNotificationMinVal(),
                        deviceSettingModel.getRestingHrNotificationMaxVal(),
                        deviceSettingModel.getSleepHrNotificationControl(),
                        deviceSettingModel.getSleepHrNotificationMinVal(),
                        deviceSettingModel.getSleepHrNotificationMaxVal()));
                deviceSettingModel.setRestingHrNotificationControl(b ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
            }
        });
        mBinding.mSwitchtv6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()){
                    return;
                }

                // b goes in the sixth slot (sleep on/off). The other seven arguments come from the
                // model as loaded.
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setHrEarlyWarning(
                        deviceSettingModel.getAerobicFitnessNotificationControl() ,
                        deviceSettingModel.getAerobicFitnessNotificationVal(),
                        deviceSettingModel.getRestingHrNotificationControl() ,
                        deviceSettingModel.getRestingHrNotificationMinVal(),
                        deviceSettingModel.getRestingHrNotificationMaxVal(),
                        b?1:0,
                        deviceSettingModel.getSleepHrNotificationMinVal(),
                        deviceSettingModel.getSleepHrNotificationMaxVal()));
                deviceSettingModel.setSleepHrNotificationControl(b ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
            }
        });

        // Each value row opens SetHrDialog with an option list, the unit string and the current
        // stored value. Upper-bound rows use maxStrs (100 to 150) and lower-bound rows use minStrs
        // (40 to 50).
        mBinding.llTv2.setOnClickListener(view -> SetHrDialog.show(context,
                maxStrs,
                StringUtils.getString(R.string.lrh_21_1027_23),
                deviceSettingModel.getAerobicFitnessNotificationVal(),
                new SetHrDialog.OnSetHrDialogCallBack() {
                    @Override
                    public void onSelect(int value) {
                        // The model must be updated before BleSetHrEarlyWarn runs, because that
                        // method builds the command from the model's current values.
                        deviceSettingModel.setAerobicFitnessNotificationVal(value);
                        DeviceSettingDao.save(deviceSettingModel);
                        BleSetHrEarlyWarn(deviceSettingModel);
                    }
                }));
        mBinding.llTv4.setOnClickListener(view ->SetHrDialog.show(context,
                maxStrs,
                StringUtils.getString(R.string.lrh_21_1027_23),
                deviceSettingModel.getRestingHrNotificationMaxVal(),
                new SetHrDialog.OnSetHrDialogCallBack() {
                    @Override
                    public void onSelect(int value) {
                        deviceSettingModel.setRestingHrNotificationMaxVal(value);
                        DeviceSettingDao.save(deviceSettingModel);
                        BleSetHrEarlyWarn(deviceSettingModel);
                    }
                }));
        // Each bound of a min/max pair is chosen in its own dialog and writes only its own field.
        mBinding.llTv5.setOnClickListener(view -> SetHrDialog.show(context,
                minStrs,
                StringUtils.getString(R.string.lrh_21_1027_23),
                deviceSettingModel.getRestingHrNotificationMinVal(),
                new SetHrDialog.OnSetHrDialogCallBack() {
                    @Override
                    public void onSelect(int value) {
                        deviceSettingModel.setRestingHrNotificationMinVal(value);
                        DeviceSettingDao.save(deviceSettingModel);
                        BleSetHrEarlyWarn(deviceSettingModel);
                    }
                }));

        mBinding.llIntervalHrtv7.setOnClickListener(view -> SetHrDialog.show(context,
                maxStrs,
                StringUtils.getString(R.string.lrh_21_1027_23),
                deviceSettingModel.getSleepHrNotificationMaxVal(),
                new SetHrDialog.OnSetHrDialogCallBack() {
                    @Override
                    public void onSelect(int value) {
                        deviceSettingModel.setSleepHrNotificationMaxVal(value);
                        DeviceSettingDao.save(deviceSettingModel);
                        BleSetHrEarlyWarn(deviceSettingModel);
                    }
                }));
        mBinding.llIntervalHrtv8.setOnClickListener(view -> SetHrDialog.show(context,
                minStrs,
                StringUtils.getString(R.string.lrh_21_1027_23),
                deviceSettingModel.getSleepHrNotificationMinVal(),
                new SetHrDialog.OnSetHrDialogCallBack() {
                    @Override
                    public void onSelect(int value) {
                        deviceSettingModel.setSleepHrNotificationMinVal(value);
                        DeviceSettingDao.save(deviceSettingModel);
                        BleSetHrEarlyWarn(deviceSettingModel);
                    }
                }));

    }
    /**
     * Sends the full eight-value command built from the deviceSettingModel field. It then calls
     * refreshData, which reloads the just-saved model from the DAO and redraws the labels so the
     * new choice appears.
     */
    private void BleSetHrEarlyWarn(DeviceSettingModel model){
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setHrEarlyWarning(
                deviceSettingModel.getAerobicFitnessNotificationControl(),
                deviceSettingModel.getAerobicFitnessNotificationVal(),
                deviceSettingModel.getRestingHrNotificationControl(),
                deviceSettingModel.getRestingHrNotificationMinVal(),
                deviceSettingModel.getRestingHrNotificationMaxVal(),
                deviceSettingModel.getSleepHrNotificationControl(),
                deviceSettingModel.getSleepHrNotificationMinVal(),
                deviceSettingModel.getSleepHrNotificationMaxVal()
        ));
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // After this call, setting-change events no longer run refreshData against this activity's
        // bindings.
        ServiceManager.getDeviceService().unregisterListener(callback);
    }
}
