/*
 * Shows and edits the hand-washing timer setting for the device whose MAC the device service
 * reports as connecting. The settings model is loaded from storage into the screen, and the switch
 * and the interval row write their changes back to it and save it. After an interval is picked,
 * the model is reloaded from storage so the screen matches what was saved.
 */
package com.evrelin.feature.device.setting;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.BaseViewModel;
import com.evrelin.common.storage.DeviceSettingDao;
import com.evrelin.common.storage.model.DeviceSettingModel;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.commonui.dialog.SetHrDialog;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.feature.device.databinding.ActivityHandTimeBinding;

public class WashHandTiemActivity extends BaseActivity<BaseViewModel, ActivityHandTimeBinding> {

    private String[] times;

    private DeviceSettingModel deviceSettingModel;

    @Override
    protected void initData() {
        times = new String[]{"20", "30", "60", "120"};
        refreshData();
    }

    private void refreshData() {
        // Reads the stored model for the connecting device's MAC, replacing whatever model
        // instance was held before.
        deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().getConnectingMac());
        // The switch is on only when the stored value is exactly 1.
        mBinding.mSwitchtv1.setChecked(deviceSettingModel.getHandWashTimeSwitch() == 1);

        mBinding.tvIntervalWashTime.setText(deviceSettingModel.getHandWashTime() + "s");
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

        mBinding.mSwitchtv1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Stores the switch state as 1 or 0, the encoding refreshData reads back, and saves at
            // once.
            deviceSettingModel.setHandWashTimeSwitch(isChecked ? 1 : 0);
            DeviceSettingDao.save(deviceSettingModel);
        });

        mBinding.llIntervalWashTime.setOnClickListener((v -> {
            // The dialog lists the 20, 30, 60 and 120 second choices with the current interval
            // passed in.
            SetHrDialog.show(context, times, "S", deviceSettingModel.getHandWashTime(), new SetHrDialog.OnSetHrDialogCallBack() {
                @Override
                public void onSelect(int hr) {
                    initViews();
                    mBinding.tvIntervalWashTime.setText(hr + "s");
                    // The interval is saved, then refreshData reloads the model and label from
                    // storage.
                    deviceSettingModel.setHandWashTime(hr);
                    DeviceSettingDao.save(deviceSettingModel);
                    refreshData();
                }
            });
        }));
    }
}
