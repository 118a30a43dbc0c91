/*
 * Shows four workout switches (auto pause/resume, start prompt, stop prompt, key pause/resume) for
 * the connecting device and sends each change to the watch. refreshData loads the
 * DeviceSettingModel by MAC and sets the switches. It runs from initData and on every
 * setting-change event from the device service. Each toggle sends one setPhysicalTraining command
 * carrying all four flags, taking the unchanged three from the current model, then stores the new
 * flag and saves the model.
 */
package com.evrelin.feature.device.setting;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.BaseViewModel;
import com.evrelin.common.storage.DeviceSettingDao;
import com.evrelin.common.storage.model.DeviceSettingModel;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.device.EventType;
import com.evrelin.commponent.module.device.OnEventListener;
import com.evrelin.feature.device.databinding.ActivityPhyOnOffBinding;

public class PhyOnOffActivity extends BaseActivity<BaseViewModel, ActivityPhyOnOffBinding> {
    /**
     * Reassigned by each refreshData call. The switch handlers read and update whichever copy was
     * loaded last.
     */
    private DeviceSettingModel deviceSettingModel;
    private final OnEventListener callback = (type, i, o) -> refreshData();

    @Override
    protected void initData() {
        refreshData();
        ServiceManager.getDeviceService().registerListener(callback, EventType.TYPE_SICHE_SETTING_CHANGE);

    }

    private void refreshData() {
        deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().getConnectingMac());

        // Flags are ints where 1 means on. Any other stored value leaves the switch off.
        mBinding.mSwitch1.setChecked(deviceSettingModel.getAutoPauseResume()==1);
        mBinding.mSwitch2.setChecked(deviceSettingModel.getStartPrompt()==1);
        mBinding.mSwitch3.setChecked(deviceSettingModel.getStopPrompt()==1);
        mBinding.mSwitch4.setChecked(deviceSettingModel.getKeyPauseResume()==1);

    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {

            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {

            }
        });
        mBinding.mSwitch1.setOnCheckedChangeListener((compoundButton, b) -> {
            // A reload calls setChecked, which also fires these listeners. Only user taps
            // (isPressed) go on to send and save, so a reload does not resend the settings.
            if (!compoundButton.isPressed())
                return;
            // Argument order is autoPauseResume, startPrompt, stopPrompt, keyPauseResume. b
            // replaces the first, because the model still holds the old value until the setter
            // below.
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setPhysicalTraining(
                    b?1:0,deviceSettingModel.getStartPrompt(),deviceSettingModel.getStopPrompt(),deviceSettingModel.getKeyPauseResume()
            ));
            deviceSettingModel.setAutoPauseResume(b?1:0);
            DeviceSettingDao.save(deviceSettingModel);
        });
        mBinding.mSwitch2.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!compoundButton.isPressed())
                return;
            // b fills the second slot (startPrompt). The other three flags come from the model
            // unchanged.
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setPhysicalTraining(
                    deviceSettingModel.getAutoPauseResume(),b?1:0,deviceSettingModel.getStopPrompt(),deviceSettingModel.getKeyPauseResume()
            ));
            deviceSettingModel.setStartPrompt(b?1:0);
            DeviceSettingDao.save(deviceSettingModel);
        });
        mBinding.mSwitch3.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!compoundButton.isPressed())
                return;
            // b fills the third slot (stopPrompt).
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setPhysicalTraining(
                    deviceSettingModel.getAutoPauseResume(),deviceSettingModel.getStartPrompt(),b?1:0,deviceSettingModel.getKeyPauseResume()
            ));
            deviceSettingModel.setStopPrompt(b?1:0);
            DeviceSettingDao.save(deviceSettingModel);
        });
        mBinding.mSwitch4.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!compoundButton.isPressed())
                return;
            // b fills the fourth slot (keyPauseResume).
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setPhysicalTraining(
                    deviceSettingModel.getAutoPauseResume(),deviceSettingModel.getStartPrompt(),deviceSettingModel.getStopPrompt(),b?1:0
            ));
            deviceSettingModel.setKeyPauseResume(b?1:0);
            DeviceSettingDao.save(deviceSettingModel);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in initData, so events no longer reach refreshData once the
        // activity is gone.
        ServiceManager.getDeviceService().unregisterListener(callback);
    }
}
