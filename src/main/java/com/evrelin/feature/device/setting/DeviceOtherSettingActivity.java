/*
 * Shows and edits a set of miscellaneous settings for the connected device. The screen loads a
 * DeviceSettingModel for the connecting MAC, hides each row whose feature code the device lacks,
 * and copies the stored values into switches and labels. A user change updates the model, saves it
 * through DeviceSettingDao and sends a BLE order through the device service. Other rows open
 * sub-screens and pass them a settings model. A listener registered in initData and removed in
 * onDestroy closes the screen when the device is no longer connected and reloads everything when
 * the device reports a settings change.
 */
package com.evrelin.feature.device.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.SPUtils;
import com.evrelin.common.GlobalLiveDataManager;
import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.BaseViewModel;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.storage.DeviceDao;
import com.evrelin.common.storage.DeviceSettingDao;
import com.evrelin.common.storage.model.DeviceModel;
import com.evrelin.common.storage.model.DeviceSettingModel;
import com.evrelin.common.utils.StringUtils;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.commonui.dialog.SetHrDialog;
import com.evrelin.commponent.Navigator;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.bi.PageEventConstants;
import com.evrelin.commponent.module.bi.PageEventManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.device.DeviceState;
import com.evrelin.commponent.module.device.EventType;
import com.evrelin.commponent.module.device.OnEventListener;
import com.evrelin.feature.device.R;
import com.evrelin.feature.device.databinding.ActivityDeviceOtherSettingBinding;
import com.evrelin.feature.device.dialog.SetShortVideoLikeDialog;

public class DeviceOtherSettingActivity extends BaseActivity<BaseViewModel, ActivityDeviceOtherSettingBinding> {


    /**
     * Comes from the launching intent, and its MAC is used by the sub-screen launchers, while
     * refreshData loads settings for the service's connecting MAC instead.
     */
    private DeviceModel deviceModel;
    /**
     * Shared by every switch handler, which mutates and saves it; refreshData replaces it, so
     * handlers always act on the most recently loaded copy.
     */
    private DeviceSettingModel deviceSettingModel;
    /**
     * Labels for the three back-to-home choices; index 0, 1 and 2 correspond to stored values 0,
     * 15 and 60 through byDialoyChooseBack and byBacktoContent.
     */
    private String[] times;
    /**
     * Kept so that a dialog that is still showing can be dismissed before a new one is created.
     */
    SetShortVideoLikeDialog shortVideoLikeDialog;
    /**
     * Defaults to 1 when the preference key is absent; the dialog callback overwrites it in
     * memory, and refreshData reloads it from preferences.
     */
    int spLikeNum = 1;

    @Override
    protected void initData() {
        // The result is null if the extra is missing, and each launcher below calls getMac on it
        // without a check.
        deviceModel = (DeviceModel) getIntent().getSerializableExtra("DeviceModel");
        // Must be filled before refreshData, because byBacktoContent indexes this array.
        times = new String[]{StringUtils.getString(R.string.lrh_21_1103_02), StringUtils.getString(R.string.lrh_21_1103_03), StringUtils.getString(R.string.lrh_21_1103_04)};
        refreshData();
        // The same callback instance must be passed to unregisterListener in onDestroy.
        ServiceManager.getDeviceService().registerListener(callback, EventType.TYPE_DEVICE_STATE, EventType.TYPE_SICHE_SETTING_CHANGE);
    }

    @Override
    public void addObserve() {
        super.addObserve();
        // The observer is bound to this activity's lifecycle; only a true value re-reads the unit
        // preference.
        GlobalLiveDataManager.Companion.getInstance().getEnergyUnitLiveData().observe(this, changed -> {
            if(changed){
                mBinding.tvSetUnit.setText(getEnergyUnit());
            }
        });
    }

    private void refreshData() {
        // Everything below dereferences this model, so a null result for the connecting MAC would
        // throw here.
        deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().getConnectingMac());
        // Each check only sets rows to GONE, and nothing sets them back to visible, so repeated
        // refreshes can hide rows but never show them again.
        if (!DeviceDao.isSupport(124)) {
            mBinding.clShortVideo.setVisibility(View.GONE);
            mBinding.tvVideoHint.setVisibility(View.GONE);
        }
        if (!DeviceDao.isSupport(123)) {
            mBinding.llUnit.setVisibility(View.GONE);
            mBinding.llLanguageView.setVisibility(View.GONE);
            mBinding.llIntervalWakeUp.setVisibility(View.GONE);
        }
        //如果不支持，就不显示定时统计数据
        if (!DeviceDao.isSupport(25)) {
            mBinding.llSwitchTime.setVisibility(View.GONE);
            mBinding.tvSwitchTimeHint.setVisibility(View.GONE);
        }
        //是否支持时间测量
        if (!DeviceDao.isSupport(8)) {
            mBinding.llPointMeasurement.setVisibility(View.GONE);
        }
        if (!DeviceDao.isSupport(130)) {
            mBinding.llMotionRecognition.setVisibility(View.GONE);
            mBinding.tvMotionRecognitionHint.setVisibility(View.GONE);
        }
        // A stored 1 means on, and any other value shows the switch off. These programmatic
        // setChecked calls reach the listeners, which ignore them because the switch is not
        // pressed.
        mBinding.mSwitchSportsIdentify.setChecked(deviceSettingModel.getMotionRecognitionSwitch() == 1);
        mBinding.mSwitch.setChecked(deviceSettingModel.getLightScreenControl() == 1);
        // For example, a stored 15 shows times[1], and any value other than 0 or 15 shows
        // times[2].
        mBinding.tvIntervalwakeUp.setText(byBacktoContent(deviceSettingModel.getBackToHome()));
        mBinding.mSwitchMeasur.setChecked(deviceSettingModel.isHourMeasuringControl());
        mBinding.mSwitch12H.setChecked(deviceSettingModel.getIs12H() == 1);
        spLikeNum = SPUtils.getInstance().getInt("short_video_num_like_key", 1);
        mBinding.tvShortVideoNum.setText(String.valueOf(spLikeNum));
        mBinding.tvSetUnit.setText(getEnergyUnit());

        initC18Features();

    }

    @Override
    protected void initViews() {
        initListener();
    }



    /**
     * A second group of feature gates, each hiding one entry row; it runs at the end of every
     * refreshData.
     */
    private void initC18Features() {
        if (!DeviceDao.isSupport(89)) {
            mBinding.hrWarningLayout.setVisibility(View.GONE);
        }
        if (!DeviceDao.isSupport(77)) {
            mBinding.dndModeLayout.setVisibility(View.GONE);
        }
        if (!DeviceDao.isSupport(81)) {
            mBinding.sleepModeLayout.setVisibility(View.GONE);
        }
        if (!DeviceDao.isSupport(87)) {
            mBinding.physicalTrainingLayout.setVisibility(View.GONE);
        }
        if (!DeviceDao.isSupport(73)) {
            mBinding.timeToWashLayout.setVisibility(View.GONE);
        }
        if (!DeviceDao.isSupport(75)) {
            mBinding.llLanguage.setVisibility(View.GONE);
        }
    }

    /**
     * Dismissing the old instance first keeps two of these dialogs from stacking.
     */
    private void showShortVideoDialog() {
        if (shortVideoLikeDialog != null) {
            shortVideoLikeDialog.dismiss();
        }
        shortVideoLikeDialog = new SetShortVideoLikeDialog(this, spLikeNum);
        // The chosen number goes to the label, the field and the device, but not into
        // deviceSettingModel.
        shortVideoLikeDialog.setCallBack(num -> {
            mBinding.tvShortVideoNum.setText(String.valueOf(num));
            spLikeNum = num;
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().getShortVideoLikeNumOrder(num));
        });
        shortVideoLikeDialog.show();
    }

    /**
     * An unknown stored value falls through to the default case and yields an empty string.
     */
    private String getEnergyUnit() {
        String unitStr = "";
        int unit = SPUtils.getInstance().getInt("select_energy_unit", 1);
        switch (unit){
            case 0:
                unitStr = getString(R.string.lrh_21_1027_33);
                break;
            case 1:
                unitStr = getString(R.string.home_qianka);
                break;
            case 2:
                unitStr = getString(R.string.lrh_21_1027_34);
                break;
            default:
                break;
        }
        return unitStr;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with onPageEnd in onPause so the analytics page span matches the time the screen
        // is in front.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_DEVICE_OTHER);
    }

    @Override
    protected void onPause() {
        super.onPause();

        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_DEVICE_OTHER);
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

        mBinding.changeLanguageTv.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the model currently held by this screen rather than reloading it from
                // storage.
                bundle.putSerializable("deviceSettingModel", deviceSettingModel);
                Navigator.start(context, SetLanguageActivity.class, bundle);
            }
        });

        mBinding.mSwitchMeasur.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Lets only touches act, so setChecked calls from refreshData do not resend
                // orders.
                if (!compoundButton.isPressed()) {
                    return;
                }
                deviceSettingModel.setHourMeasuringControl(b);
                DeviceSettingDao.save(deviceSettingModel);
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setOnTimeMeasure(b ? 1 : 0));
            }
        });
        mBinding.mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                // Sends the hand-raise order first. When feature 123 is supported it then resends
                // the wake-up settings with the stored knob and back-to-home values. The model is
                // saved only after both sends.
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setUpHandLightScreen(b ? 1 : 0));
                if(DeviceDao.isSupport(123)) {
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setWakeUpScreenSettings(deviceSettingModel.getKnobTwiddleUp(), deviceSettingModel.getBackToHome()));
                }
                deviceSettingModel.setLightScreenControl(b ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
            }
        });
        mBinding.mSwitch12H.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().set12HourSystem(b ? 1 : 0));
                deviceSettingModel.setIs12H(b ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
            }
        });
        mBinding.llIntervalWakeUp.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's initial selection is the index of the stored back-to-home value.
                int backToHome = deviceSettingModel.getBackToHome();
                // The selection maps 0 to index 0 and 15 to index 1; any other stored value opens
                // on index 2.
                SetHrDialog.show(context, times, "", backToHome == 0 ? 0 : (backToHome == 15 ? 1 : 2), new SetHrDialog.OnSetHrDialogCallBack() {
                    @Override
                    public void onSelect(int index) {
                        // The index is turned back into a value through its label, for example
                        // index 1 gives times[1], which gives 15.
                        int byDialoyChooseBack = byDialoyChooseBack(times[index]);
                        // Resends the stored hand-raise state before the wake-up settings that
                        // carry the new back-to-home value. Then the choice is saved, and
                        // refreshData reloads from storage so the label shows the saved value.
                        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setUpHandLightScreen(deviceSettingModel.getLightScreenControl()));
                        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setWakeUpScreenSettings(deviceSettingModel.getKnobTwiddleUp(), byDialoyChooseBack));
                        deviceSettingModel.setBackToHome(byDialoyChooseBack);
                        DeviceSettingDao.save(deviceSettingModel);
                        refreshData();
                    }
                });
            }
        });
        // The chosen unit is not returned here; it comes back through the energy-unit LiveData
        // observed in addObserve.
        mBinding.llUnit.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putString("from_other_setting", "FromOrderSetting");
            Navigator.start(context, "/appPage/unit", bundle);
        });
        mBinding.clShortVideo.setOnClickListener(view -> showShortVideoDialog());
        mBinding.hrWarningLayout.setOnClickListener(v -> heartWarning());
        mBinding.dndModeLayout.setOnClickListener(v -> notDisturbMode());
        mBinding.sleepModeLayout.setOnClickListener(v -> sleepMode());
        mBinding.physicalTrainingLayout.setOnClickListener(v -> phyOnOff());
        mBinding.timeToWashLayout.setOnClickListener(v -> washHandTime());
        // 发送运动识别数据
        mBinding.mSwitchSportsIdentify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                // The field must be set before the order is built, because getControlStr and
                // getOtherStr read it from the model passed to them.
                deviceSettingModel.setMotionRecognitionSwitch(b ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().reminderSwitch(DeviceSettingDao.getControlStr(deviceSettingModel), DeviceSettingDao.getOtherStr(deviceSettingModel)));
            }
        });
    }

    /**
     * Each launcher reloads settings from storage by deviceModel's MAC instead of using the field.
     * Only notDisturbMode stops when that lookup returns null.
     */
    public void heartWarning() {
        DeviceSettingModel settingModel = DeviceSettingDao.getDeviceSettingModel(deviceModel.getMac());
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceSettingModel", settingModel);
        Navigator.INSTANCE.start(context, HrEarlyWarningActivity.class, bundle);
    }

    public void notDisturbMode() {
        DeviceSettingModel settingModel = DeviceSettingDao.getDeviceSettingModel(deviceModel.getMac());
        if (settingModel == null) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceSettingModel", settingModel);
        Navigator.INSTANCE.start(context, NotDisturbActivity.class, bundle);
    }

    public void sleepMode() {
        DeviceSettingModel settingModel = DeviceSettingDao.getDeviceSettingModel(deviceModel.getMac());
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceSettingModel", settingModel);
        Navigator.INSTANCE.start(context, SleepModeActivity.class, bundle);
    }

    public void phyOnOff() {
        DeviceSettingModel settingModel = DeviceSettingDao.getDeviceSettingModel(deviceModel.getMac());
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceSettingModel", settingModel);
        Navigator.INSTANCE.start(context, PhyOnOffActivity.class, bundle);
    }

    public void washHandTime() {
        DeviceSettingModel settingModel = DeviceSettingDao.getDeviceSettingModel(deviceModel.getMac());
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceSettingModel", settingModel);
        Navigator.INSTANCE.start(context, WashHandTiemActivity.class, bundle);
    }
    //转换成传递的数据
    public int byDialoyChooseBack(String content) {
        if (content.equals(times[0])) {
            return 0;
        }
        if(content.equals(times[1])){
            return 15;
        }
        return 60;
    }

    /**
     * Inverse of byDialoyChooseBack: 0 gives times[0], 15 gives times[1], and any other value
     * gives times[2].
     */
    public String byBacktoContent(int time){
        if(time == 0){
            return times[0];
        }
        if(time == 15){
            return times[1];
        }
        return times[2];
    }

    /**
     * Any device state other than connected closes the screen, and a settings-change event reloads
     * the model and the views.
     */
    private final OnEventListener callback = (type, state, data) -> {
        if (type == EventType.TYPE_DEVICE_STATE) {
            if (state != DeviceState.STATE_CONNECTED) {
                finish();
            }
        } else if (type == EventType.TYPE_SICHE_SETTING_CHANGE) {
            LogUtils.i(TAG, "--->>> TYPE_SICHE_SETTING_CHANGE");
            refreshData();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the callback so the device service stops delivering events to a destroyed
        // activity.
        ServiceManager.getDeviceService().unregisterListener(callback);
    }
}
