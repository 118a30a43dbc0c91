/*
 * Edits the reminder settings of the connected device and sends every change to it. A single
 * DeviceSettingModel, read from DeviceSettingDao for the MAC the device service reports as
 * connecting, is the shared state. Switch listeners, the option dialogs and the time picker all
 * change that model, save it through DeviceSettingDao, and then send a complete command for that
 * reminder through the device service, using commands built by BleOrderManager's watch service.
 * refreshData sets the switches from the model, and initViews sets the row text. Both run again
 * when the service reports a settings change, any device state other than connected closes the
 * activity, and onDestroy removes the listener.
 */
package com.evrelin.feature.device.setting;

import android.view.View;
import android.widget.CompoundButton;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LanguageUtils;
import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.BaseViewModel;
import com.evrelin.common.storage.DeviceDao;
import com.evrelin.common.storage.DeviceSettingDao;
import com.evrelin.common.storage.model.DeviceSettingModel;
import com.evrelin.common.utils.DateUtil;
import com.evrelin.common.utils.StringUtils;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.commonui.dialog.SetHrDialog;
import com.evrelin.commonui.utils.CommonUtil;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.device.DeviceManagerService;
import com.evrelin.commponent.module.device.DeviceState;
import com.evrelin.commponent.module.device.EventType;
import com.evrelin.commponent.module.device.OnEventListener;
import com.evrelin.feature.device.R;
import com.evrelin.feature.device.databinding.ActivityHealthreminderBinding;
import com.evrelin.feature.device.dialog.SetRepeatDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements View.OnClickListener so that the sixteen setting rows wired in initListener share one
 * onClick method, which tells them apart by view id.
 */
public class HealthReminderActivity extends BaseActivity<BaseViewModel, ActivityHealthreminderBinding> implements View.OnClickListener {

    /**
     * The one in-memory copy of the settings that every handler changes and saves. refreshData
     * replaces it with a fresh read, so handlers reach it through this field and never keep their
     * own reference.
     */
    private DeviceSettingModel deviceSettingModel;
    private DeviceManagerService mService;
    /**
     * Holds the picker most recently built by showTimeDialog, so the next call can dismiss it
     * before it builds a new one.
     */
    private TimePickerView timePickerView;

    /**
     * Registered in initData for two event types only. Any other type passed in is ignored.
     */
    private final OnEventListener callback = (type, value, data) -> {
        if (type == EventType.TYPE_DEVICE_STATE) {//设备状态
            // Any state value other than STATE_CONNECTED finishes the activity, because every edit
            // on this screen is sent to the device.
            if (value != DeviceState.STATE_CONNECTED) {
                finish();
            }
        } else if (type == EventType.TYPE_SICHE_SETTING_CHANGE) {
            // refreshData must run before initViews, because initViews formats fields of the model
            // object that refreshData has just replaced.
            refreshData();
            initViews();
        }
    };

    /**
     * Reloads the model and sets each of the eight switches from its control field. A value of
     * exactly 1 means on, and any other value means off. setChecked also fires the switches'
     * change listeners, which is why each listener returns early unless its switch is pressed.
     */
    private void refreshData() {
        // The model is looked up by the connecting MAC, so the screen shows the settings of
        // whichever device the service reports at the moment this runs.
        deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().getConnectingMac());
        mBinding.mSwitchSit.setChecked(deviceSettingModel.getSedentarinessWarnControl() == 1);
        mBinding.mSwitchDrink.setChecked(deviceSettingModel.getDrinkWaterControl() == 1);
        mBinding.mSwitchHr.setChecked(deviceSettingModel.getHrWarnControl() == 1);
        mBinding.mSwitchLook.setChecked(deviceSettingModel.getLookWarnControl() == 1);
        mBinding.mSwitchSport.setChecked(deviceSettingModel.getSportWarnControl() == 1);
        mBinding.mSwitchEat.setChecked(deviceSettingModel.getEatWarnControl() == 1);
        mBinding.mSwitchBook.setChecked(deviceSettingModel.getBookWarnControl() == 1);
        mBinding.mSwitchWalk.setChecked(deviceSettingModel.getWalkWarnControl() == 1);
    }

    @Override
    protected void initData() {

        // mService is the same device service looked up here. It is used for every sendData call
        // below.
        mService = ServiceManager.getDeviceService();
        refreshData();
        // onDestroy unregisters this same callback instance, so the field must stay the one object
        // that was registered here.
        ServiceManager.getDeviceService().registerListener(callback, EventType.TYPE_DEVICE_STATE, EventType.TYPE_SICHE_SETTING_CHANGE);

        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        // Titles and row labels are set in code from string resources. Several resources are
        // reused across rows, for example tv4, tv6 and tv24 all use tip_21_0126_01.
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0125_01));
        mBinding.tv1.setText(StringUtils.getString(R.string.sit_jiuzuotixing));
        mBinding.tv2.setText(StringUtils.getString(R.string.sit_kaishishijian));
        mBinding.tv3.setText(StringUtils.getString(R.string.sit_jiesushijian));
        mBinding.tv4.setText(StringUtils.getString(R.string.tip_21_0126_01));
        mBinding.tv5.setText(StringUtils.getString(R.string.tip_0928_10));
        mBinding.tv6.setText(StringUtils.getString(R.string.tip_21_0126_01));
        mBinding.tv7.setText(StringUtils.getString(R.string.sit_kaishishijian));
        mBinding.tv8.setText(StringUtils.getString(R.string.sit_jiesushijian));
        mBinding.tv9.setText(StringUtils.getString(R.string.tip_21_0128_01));
        mBinding.tv10.setText(StringUtils.getString(R.string.tip_21_0128_02));
        mBinding.tv11.setText(StringUtils.getString(R.string.tip_21_0128_03));
        mBinding.tv12.setText(StringUtils.getString(R.string.tip_21_0128_04));
        mBinding.tv13.setText(StringUtils.getString(R.string.tip_21_0128_05));
        mBinding.tv14.setText(StringUtils.getString(R.string.tip_21_0128_06));
        mBinding.tv15.setText(StringUtils.getString(R.string.tip_21_0128_04));
        mBinding.tv16.setText(StringUtils.getString(R.string.tip_21_0128_05));
        mBinding.tv17.setText(StringUtils.getString(R.string.tip_21_0128_07));
        mBinding.tv18.setText(StringUtils.getString(R.string.tip_21_0128_04));
        mBinding.tv19.setText(StringUtils.getString(R.string.tip_21_0128_05));
        mBinding.tv20.setText(StringUtils.getString(R.string.tip_21_0128_08));
        mBinding.tv21.setText(StringUtils.getString(R.string.tip_21_0128_04));
        mBinding.tv22.setText(StringUtils.getString(R.string.tip_21_0128_05));
        mBinding.tv23.setText(StringUtils.getString(R.string.tip_21_0128_09));
        mBinding.tv24.setText(StringUtils.getString(R.string.tip_21_0126_01));

        // Each of these seven rows is shown only when DeviceDao.isSupport returns true for its
        // number. GONE removes the row from the layout rather than leaving a blank gap. No
        // visibility is set here for the sit row.
        mBinding.llDrink.setVisibility(DeviceDao.isSupport(55)?View.VISIBLE:View.GONE);
        mBinding.llHr.setVisibility(DeviceDao.isSupport(56)?View.VISIBLE:View.GONE);
        mBinding.llLook.setVisibility(DeviceDao.isSupport(57)?View.VISIBLE:View.GONE);
        mBinding.llSport.setVisibility(DeviceDao.isSupport(58)?View.VISIBLE:View.GONE);
        mBinding.llEat.setVisibility(DeviceDao.isSupport(59)?View.VISIBLE:View.GONE);
        mBinding.llBook.setVisibility(DeviceDao.isSupport(60)?View.VISIBLE:View.GONE);
        mBinding.llWalk.setVisibility(DeviceDao.isSupport(61)?View.VISIBLE:View.GONE);
    }

    /**
     * initViews fills each row's value text from the model and then attaches all listeners again.
     * It reads deviceSettingModel without a null check, so refreshData must already have run.
     * Every edit handler calls it again to redraw.
     */
    @Override
    protected void initViews() {
        // Interval rows show the stored number with a unit string appended. An interval of 45
        // shows as 45 followed by the home_fenzhong text.
        mBinding.tvIntervalSit.setText(deviceSettingModel.getSedentarinessWarnInterval() + StringUtils.getString(R.string.home_fenzhong));
        // %02d pads the hour and the minute to two digits each, so a start time of 8 hours 5
        // minutes shows as 08:05.
        mBinding.tvStartSit.setText(String.format("%02d:%02d", deviceSettingModel.getSedentarinessWarnStartHour(), deviceSettingModel.getSedentarinessWarnStartMinute()));
        mBinding.tvEndSit.setText(String.format("%02d:%02d", deviceSettingModel.getSedentarinessWarnEndHour(), deviceSettingModel.getSedentarinessWarnEndMinute()));

        mBinding.tvIntervalDrink.setText(deviceSettingModel.getDrinkWaterInterval() + StringUtils.getString(R.string.home_fenzhong));
        mBinding.tvStartDrink.setText(String.format("%02d:%02d", deviceSettingModel.getDrinkWaterStartHour(), deviceSettingModel.getDrinkWaterStartMinute()));
        mBinding.tvEndDrink.setText(String.format("%02d:%02d", deviceSettingModel.getDrinkWaterEndHour(), deviceSettingModel.getDrinkWaterEndMinute()));

        // The hr row uses its own unit resource, and the look row uses shuimian_fenzhong. Both
        // show the raw number stored in the model.
        mBinding.tvIntervalHr.setText(deviceSettingModel.getHrWarn() + StringUtils.getString(R.string.qinyou_cifenzhong));
        mBinding.tvIntervalLook.setText(deviceSettingModel.getLookInterval() + StringUtils.getString(R.string.shuimian_fenzhong));

        // Sport, eat, book and walk each store a full timestamp. Only its hour and minute are
        // shown here, and the repeat text for each comes from getRepeatStr.
        mBinding.tvIntervalSport.setText(DateUtil.toString(deviceSettingModel.getSportWarnTimestamp(), "HH:mm"));
        mBinding.tvRepeatSport.setText(getRepeatStr(deviceSettingModel.getSportRepeat()));
        mBinding.tvIntervalEat.setText(DateUtil.toString(deviceSettingModel.getEatWarnTimestamp(), "HH:mm"));
        mBinding.tvRepeatEat.setText(getRepeatStr(deviceSettingModel.getEatRepeat()));
        mBinding.tvIntervalBook.setText(DateUtil.toString(deviceSettingModel.getBookWarnTimestamp(), "HH:mm"));
        mBinding.tvRepeatBook.setText(getRepeatStr(deviceSettingModel.getBookRepeat()));
        mBinding.tvIntervalWalk.setText(DateUtil.toString(deviceSettingModel.getWalkWarnTimestamp(), "HH:mm"));
        mBinding.tvRepeatWalk.setText(getRepeatStr(deviceSettingModel.getWalkRepeat()));

        // initListener runs on every initViews call. setOnCheckedChangeListener and
        // setOnClickListener each replace the previous listener, so repeated calls do not pile up
        // handlers.
        initListener();
    }

    /**
     * Wires the back button, one change listener per switch, and the shared click handler for the
     * rows. Every switch listener follows the same order: write the control field as 1 or 0, save
     * the model, then send the command built from the saved model. This order makes storage and
     * the device receive the same values.
     */
    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickMenu() {

            }

            @Override
            public void onClickBack() {
                finish();
            }
        });

        mBinding.mSwitchSit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked in refreshData also triggers this listener. Only a pressed switch
                // counts as a user change, so reloading the model never saves or resends anything.
                if (!buttonView.isPressed()) {
                    return;
                }
                deviceSettingModel.setSedentarinessWarnControl(isChecked ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
                // The sedentary command carries the whole group: control, start hour and minute,
                // end hour and minute, and interval. Toggling the switch therefore also resends
                // the current times and interval.
                mService.sendData(BleOrderManager.getWatchService().setSedentaryWarn(DeviceSettingDao.getOtherStr(deviceSettingModel), DeviceSettingDao.getControlStr(deviceSettingModel),
                        deviceSettingModel.getSedentarinessWarnControl(),
                        deviceSettingModel.getSedentarinessWarnStartHour(),
                        deviceSettingModel.getSedentarinessWarnStartMinute(),
                        deviceSettingModel.getSedentarinessWarnEndHour(),
                        deviceSettingModel.getSedentarinessWarnEndMinute(),
                        deviceSettingModel.getSedentarinessWarnInterval())
                );
            }
        });

        mBinding.mSwitchDrink.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                deviceSettingModel.setDrinkWaterControl(isChecked ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
                // The drink command has the same shape as the sedentary one and sends the whole
                // drink group after the toggle.
                mService.sendData(BleOrderManager.getWatchService().setDrinkWater(DeviceSettingDao.getOtherStr(deviceSettingModel), DeviceSettingDao.getControlStr(deviceSettingModel),
                        deviceSettingModel.getDrinkWaterControl(),
                        deviceSettingModel.getDrinkWaterStartHour(),
                        deviceSettingModel.getDrinkWaterStartMinute(),
                        deviceSettingModel.getDrinkWaterEndHour(),
                        deviceSettingModel.getDrinkWaterEndMinute(),
                        deviceSettingModel.getDrinkWaterInterval())
                );
            }
        });

        mBinding.mSwitchHr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                deviceSettingModel.setHrWarnControl(isChecked ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
                // Unlike the sit and drink switches, no control value is passed here. The explicit
                // arguments are the constant 1 and the hr value, and the look switch calls the
                // same method with 2 and its interval.
                mService.sendData(BleOrderManager.getWatchService().heartReminder(DeviceSettingDao.getOtherStr(deviceSettingModel), DeviceSettingDao.getControlStr(deviceSettingModel),
                        1, deviceSettingModel.getHrWarn()));
            }
        });

        mBinding.mSwitchLook.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                deviceSettingModel.setLookWarnControl(isChecked ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
                // Same command as the hr switch, with 2 in place of 1 and the look interval in
                // place of the hr value.
                mService.sendData(BleOrderManager.getWatchService().heartReminder(DeviceSettingDao.getOtherStr(deviceSettingModel), DeviceSettingDao.getControlStr(deviceSettingModel),
                        2, deviceSettingModel.getLookInterval()));
            }
        });

        mBinding.mSwitchSport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                deviceSettingModel.setSportWarnControl(isChecked ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);

                // The command takes hour and minute as separate ints, so the stored timestamp is
                // formatted as HH:mm and split. A time that formats as 07:05 splits into 07 and
                // 05, which parse to hour 7 and minute 5, since Integer.valueOf accepts the
                // leading zero.
                String time = DateUtil.toString(deviceSettingModel.getSportWarnTimestamp(), "HH:mm");
                String[] ss = time.split(":");
                int hour = Integer.valueOf(ss[0]);
                int min = Integer.valueOf(ss[1]);

                // setRemind's first int differs per reminder: 0 here, 1 for eat, 2 for book and 3
                // for walk. The second int is 0 in each case, and the repeat string is passed
                // through CommonUtil.bit2Byte.
                mService.sendData(BleOrderManager.getWatchService().setRemind(DeviceSettingDao.getOtherStr(deviceSettingModel), DeviceSettingDao.getControlStr(deviceSettingModel),
                        0, 0, deviceSettingModel.getSportWarnControl(), hour, min, CommonUtil.bit2Byte(deviceSettingModel.getSportRepeat()))
                );
            }
        });

        mBinding.mSwitchEat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                // Same sequence as the sport switch, using the eat fields and a first argument of
                // 1.
                deviceSettingModel.setEatWarnControl(isChecked ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);

                String time = DateUtil.toString(deviceSettingModel.getEatWarnTimestamp(), "HH:mm");
                String[] ss = time.split(":");
                int hour = Integer.valueOf(ss[0]);
                int min = Integer.valueOf(ss[1]);

                mService.sendData(BleOrderManager.getWatchService().setRemind(DeviceSettingDao.getOtherStr(deviceSettingModel), DeviceSettingDao.getControlStr(deviceSettingModel),
                        1, 0, deviceSettingModel.getEatWarnControl(), hour, min, CommonUtil.bit2Byte(deviceSettingModel.getEatRepeat()))
                );
            }
        });

        mBinding.mSwitchBook.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                // Same sequence as the sport switch, using the book fields and a first argument of
                // 2.
                deviceSettingModel.setBookWarnControl(isChecked ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);

                String time = DateUtil.toString(deviceSettingModel.getBookWarnTimestamp(), "HH:mm");
                String[] ss = time.split(":");
                int hour = Integer.valueOf(ss[0]);
                int min = Integer.valueOf(ss[1]);

                mService.sendData(BleOrderManager.getWatchService().setRemind(DeviceSettingDao.getOtherStr(deviceSettingModel), DeviceSettingDao.getControlStr(deviceSettingModel),
                        2, 0, deviceSettingModel.getBookWarnControl(), hour, min, CommonUtil.bit2Byte(deviceSettingModel.getBookRepeat()))
                );
            }
        });

        mBinding.mSwitchWalk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                // Same sequence as the sport switch, using the walk fields and a first argument of
                // 3.
                deviceSettingModel.setWalkWarnControl(isChecked ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);

                String time = DateUtil.toString(deviceSettingModel.getWalkWarnTimestamp(), "HH:mm");
                String[] ss = time.split(":");
                int hour = Integer.valueOf(ss[0]);
                int min = Integer.valueOf(ss[1]);

                mService.sendData(BleOrderManager.getWatchService().setRemind(DeviceSettingDao.getOtherStr(deviceSettingModel), DeviceSettingDao.getControlStr(deviceSettingModel),
                        3, 0, deviceSettingModel.getWalkWarnControl(), hour, min, CommonUtil.bit2Byte(deviceSettingModel.getWalkRepeat()))
                );
            }
        });

        // All sixteen rows send their clicks to onClick.
        mBinding.llIntervalSit.setOnClickListener(this);
        mBinding.llStartSit.setOnClickListener(this);
        mBinding.llEndSit.setOnClickListener(this);
        mBinding.llIntervalDrink.setOnClickListener(this);
        mBinding.llStartDrink.setOnClickListener(this);
        mBinding.llEndDrink.setOnClickListener(this);
        mBinding.llIntervalHr.setOnClickListener(this);
        mBinding.llIntervalLook.setOnClickListener(this);
        mBinding.llIntervalSport.setOnClickListener(this);
        mBinding.llSportRepeat.setOnClickListener(this);
        mBinding.llIntervalEat.setOnClickListener(this);
        mBinding.llEatRepeat.setOnClickListener(this);
        mBinding.llIntervalBook.setOnClickListener(this);
        mBinding.llBookRepeat.setOnClickListener(this);
        mBinding.llIntervalWalk.setOnClickListener(this);
        mBinding.llWalkRepeat.setOnClickListener(this);
    }

    /**
     * onClick opens the editor for the tapped row. Interval rows use SetHrDialog with a fixed list
     * of option strings and the current value. Time rows go through showTimeDialog with a type
     * code. Repeat rows use SetRepeatDialog with the stored repeat string. Each selection callback
     * saves the model, resends that reminder's full command and calls initViews.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_intervalSit) {
            // The options are passed as strings, while the current value and the value given to
            // onSelect are ints. The stored interval becomes whatever int onSelect receives.
            SetHrDialog.show(context, new String[]{"30", "45", "60", "90", "120", "150", "200", "250"}, StringUtils.getString(R.string.home_fenzhong), deviceSettingModel.getSedentarinessWarnInterval(), new SetHrDialog.OnSetHrDialogCallBack() {
                @Override
                public void onSelect(int value) {
                    deviceSettingModel.setSedentarinessWarnInterval(value);
                    DeviceSettingDao.save(deviceSettingModel);
                    mService.sendData(BleOrderManager.getWatchService().setSedentaryWarn(DeviceSettingDao.getOtherStr(deviceSettingModel), DeviceSettingDao.getControlStr(deviceSettingModel),
                            deviceSettingModel.getSedentarinessWarnControl(),
                            deviceSettingModel.getSedentarinessWarnStartHour(),
                            deviceSettingModel.getSedentarinessWarnStartMinute(),
                            deviceSettingModel.getSedentarinessWarnEndHour(),
                            deviceSettingModel.getSedentarinessWarnEndMinute(),
                            deviceSettingModel.getSedentarinessWarnInterval()));
                    // Only the row text is redrawn. refreshData is not called, so the switches
                    // keep their on-screen state.
                    initViews();
                }
            });

        } else if (view.getId() == R.id.ll_startSit) {
            // Type codes 1 and 2 select the sit start and end times. The drink times use 4 and 5.
            showTimeDialog(1);

        } else if (view.getId() == R.id.ll_endSit) {
            showTimeDialog(2);

        } else if (view.getId() == R.id.ll_intervalDrink) {
            SetHrDialog.show(context, new String[]{"30", "45", "60", "90", "120", "150", "200", "250"}, StringUtils.getString(R.string.home_fenzhong), deviceSettingModel.getDrinkWaterInterval(), new SetHrDialog.OnSetHrDialogCallBack() {
                @Override
                public void onSelect(int value) {
                    deviceSettingModel.setDrinkWaterInterval(value);
                    DeviceSettingDao.save(deviceSettingModel);
                    mService.sendData(BleOrderManager.getWatchService().setDrinkWater(DeviceSettingDao.getOtherStr(deviceSettingModel), DeviceSettingDao.getControlStr(deviceSettingModel),
                            deviceSettingModel.getDrinkWaterControl(),
                            deviceSettingModel.getDrinkWaterStartHour(),
                            deviceSettingModel.getDrinkWaterStartMinute(),
                            deviceSettingModel.getDrinkWaterEndHour(),
                            deviceSettingModel.getDrinkWaterEndMinute(),
                            deviceSettingModel.getDrinkWaterInterval())
                    );
                    initViews();
                }
            });

        } else if (view.getId() == R.id.ll_startDrink) {
            showTimeDialog(4);

        } else if (view.getId() == R.id.ll_endDrink) {
            showTimeDialog(5);

        } else if (view.getId() == R.id.ll_intervalHr) {
            // The hr options run from 100 to 150 in steps of 10 and use a different unit string
            // from the minute lists.
            SetHrDialog.show(context, new String[]{"100", "110", "120", "130", "140", "150"}, StringUtils.getString(R.string.qinyou_cifenzhong), deviceSettingModel.getHrWarn(), new SetHrDialog.OnSetHrDialogCallBack() {
                @Override
                public void onSelect(int value) {
                    deviceSettingModel.setHrWarn(value);
                    DeviceSettingDao.save(deviceSettingModel);
                    mService.sendData(BleOrderManager.getWatchService().heartReminder(DeviceSettingDao.getOtherStr(deviceSettingModel), DeviceSettingDao.getControlStr(deviceSettingModel),
                            1, deviceSettingModel.getHrWarn()));
                    // The hr value is resent with the constant 1, matching the hr switch listener.
                    initViews();
                }
            });

        } else if (view.getId() == R.id.ll_intervalLook) {
            SetHrDialog.show(context, new String[]{"30", "45", "60", "90", "120", "150", "200", "250"}, StringUtils.getString(R.string.shuimian_fenzhong), deviceSettingModel.getLookInterval(), new SetHrDialog.OnSetHrDialogCallBack() {
                @Override
                public void onSelect(int value) {
                    deviceSettingModel.setLookInterval(value);
                    DeviceSettingDao.save(deviceSettingModel);
                    mService.sendData(BleOrderManager.getWatchService().heartReminder(DeviceSettingDao.getOtherStr(deviceSettingModel), DeviceSettingDao.getControlStr(deviceSettingModel),
                            2, deviceSettingModel.getLookInterval()));
                    // The look interval is resent with the constant 2, matching the look switch
                    // listener.
                    initViews();

                }
            });

        } else if (view.getId() == R.id.ll_intervalSport) {
            showTimeDialog(6);

        } else if (view.getId() == R.id.ll_sportRepeat) {
            // SetRepeatDialog receives the current repeat string and returns a new one. The new
            // string replaces the stored value as a whole, and the reminder is then resent with
            // its existing time and control.
            SetRepeatDialog.show(context, deviceSettingModel.getSportRepeat(), new SetRepeatDialog.OnSetRepeatDialogCallBack() {
                @Override
                public void onSelect(String s) {
                    deviceSettingModel.setSportRepeat(s);
                    DeviceSettingDao.save(deviceSettingModel);

                    // The time is taken from the stored timestamp in the same HH:mm way as in the
                    // switch listener, so changing the repeat days leaves the reminder time
                    // unchanged.
                    String time = DateUtil.toString(deviceSettingModel.getSportWarnTimestamp(), "HH:mm");
                    String[] ss = time.split(":");
                    int hour = Integer.valueOf(ss[0]);
                    int min = Integer.valueOf(ss[1]);

                    mService.sendData(BleOrderManager.getWatchService().setRemind(DeviceSettingDao.getOtherStr(deviceSettingModel), DeviceSettingDao.getControlStr(deviceSettingModel),
                            0, 0, deviceSettingModel.getSportWarnControl(), hour, min, CommonUtil.bit2Byte(deviceSettingModel.getSportRepeat())));
                    initViews();
                }
            });

        } else if (view.getId() == R.id.ll_intervalEat) {
            showTimeDialog(7);

        } else if (view.getId() == R.id.ll_eatRepeat) {
            // Same flow as the sport repeat row, using the eat repeat string and a first argument
            // of 1.
            SetRepeatDialog.show(context, deviceSettingModel.getEatRepeat(), new SetRepeatDialog.OnSetRepeatDialogCallBack() {
                @Override
                public void onSelect(String s) {
                    deviceSettingModel.setEatRepeat(s);
                    DeviceSettingDao.save(deviceSettingModel);

                    String time = DateUtil.toString(deviceSettingModel.getEatWarnTimestamp(), "HH:mm");
                    String[] ss = time.split(":");
                    int hour = Integer.valueOf(ss[0]);
                    int min = Integer.valueOf(ss[1]);

                    mService.sendData(BleOrderManager.getWatchService().setRemind(DeviceSettingDao.getOtherStr(deviceSettingModel), DeviceSettingDao.getControlStr(deviceSettingModel),
                            1, 0, deviceSettingModel.getEatWarnControl(), hour, min, CommonUtil.bit2Byte(deviceSettingModel.getEatRepeat())));
                    initViews();
                }
            });

        } else if (view.getId() == R.id.ll_intervalBook) {
            showTimeDialog(8);

        } else if (view.getId() == R.id.ll_bookRepeat) {
            // Same flow as the sport repeat row, using the book repeat string and a first argument
            // of 2.
            SetRepeatDialog.show(context, deviceSettingModel.getBookRepeat(), new SetRepeatDialog.OnSetRepeatDialogCallBack() {
                @Override
                public void onSelect(String s) {
                    deviceSettingModel.setBookRepeat(s);
                    DeviceSettingDao.save(deviceSettingModel);

                    String time = DateUtil.toString(deviceSettingModel.getBookWarnTimestamp(), "HH:mm");
                    String[] ss = time.split(":");
                    int hour = Integer.valueOf(ss[0]);
                    int min = Integer.valueOf(ss[1]);

                    mService.sendData(BleOrderManager.getWatchService().setRemind(DeviceSettingDao.getOtherStr(deviceSettingModel), DeviceSettingDao.getControlStr(deviceSettingModel),
                            2, 0, deviceSettingModel.getBookWarnControl(), hour, min, CommonUtil.bit2Byte(deviceSettingModel.getBookRepeat())));
                    initViews();
                }
            });

        } else if (view.getId() == R.id.ll_intervalWalk) {
            showTimeDialog(9);

        } else if (view.getId() == R.id.ll_walkRepeat) {
            // Same flow as the sport repeat row, using the walk repeat string and a first argument
            // of 3.
            SetRepeatDialog.show(context, deviceSettingModel.getWalkRepeat(), new SetRepeatDialog.OnSetRepeatDialogCallBack() {
                @Override
                public void onSelect(String s) {
                    deviceSettingModel.setWalkRepeat(s);
                    DeviceSettingDao.save(deviceSettingModel);

                    String time = DateUtil.toString(deviceSettingModel.getWalkWarnTimestamp(), "HH:mm");
                    String[] ss = time.split(":");
                    int hour = Integer.valueOf(ss[0]);
                    int min = Integer.valueOf(ss[1]);

                    mService.sendData(BleOrderManager.getWatchService().setRemind(DeviceSettingDao.getOtherStr(deviceSettingModel), DeviceSettingDao.getControlStr(deviceSettingModel),
                            3, 0, deviceSettingModel.getWalkWarnControl(), hour, min, CommonUtil.bit2Byte(deviceSettingModel.getWalkRepeat()))
                    );
                    initViews();
                }
            });

        }
    }

    /**
     * Builds and shows an hour-and-minute picker whose result is routed by type. Types 1 and 2 set
     * the sit start and end, 4 and 5 the drink start and end, and 6 to 9 the timestamps for sport,
     * eat, book and walk. A type with no matching case only redraws. Any earlier picker from this
     * screen is dismissed first.
     */
    public void showTimeDialog(int type) {
        if (timePickerView != null) {
            timePickerView.dismiss();
        }

        // setType shows only the hour and minute columns of the picker. The hour and minute labels
        // are 时 and 分 when CommonUtil.isZh() is true, S and D when the system language is tr, and
        // H and M otherwise. The year, month and day labels are set but are never visible.
        timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // type is captured from the enclosing call, so each picker writes only the field
                // that was chosen when it was opened.
                switch (type) {
                    case 1:
                        // Hour and minute are taken by formatting the picked Date with HH and mm
                        // and parsing each result. A pick of 21:30 gives 21 and 30.
                        deviceSettingModel.setSedentarinessWarnStartHour(Integer.valueOf(DateUtil.toString(date, "HH")));
                        deviceSettingModel.setSedentarinessWarnStartMinute(Integer.valueOf(DateUtil.toString(date, "mm")));
                        // The save comes before the send, so the stored model already holds the
                        // new time when the command is built from it.
                        DeviceSettingDao.save(deviceSettingModel);
                        mService.sendData(BleOrderManager.getWatchService().setSedentaryWarn(DeviceSettingDao.getOtherStr(deviceSettingModel), DeviceSettingDao.getControlStr(deviceSettingModel),
                                deviceSettingModel.getSedentarinessWarnControl(),
                                deviceSettingModel.getSedentarinessWarnStartHour(),
                                deviceSettingModel.getSedentarinessWarnStartMinute(),
                                deviceSettingModel.getSedentarinessWarnEndHour(),
                                deviceSettingModel.getSedentarinessWarnEndMinute(),
                                deviceSettingModel.getSedentarinessWarnInterval()));
                        break;
                    case 2:
                        deviceSettingModel.setSedentarinessWarnEndHour(Integer.valueOf(DateUtil.toString(date, "HH")));
                        deviceSettingModel.setSedentarinessWarnEndMinute(Integer.valueOf(DateUtil.toString(date, "mm")));
                        DeviceSettingDao.save(deviceSettingModel);
                        // Changing only the end time still resends the start time, interval and
                        // control, because the command always carries the whole group.
                        mService.sendData(BleOrderManager.getWatchService().setSedentaryWarn(DeviceSettingDao.getOtherStr(deviceSettingModel), DeviceSettingDao.getControlStr(deviceSettingModel),
                                deviceSettingModel.getSedentarinessWarnControl(),
                                deviceSettingModel.getSedentarinessWarnStartHour(),
                                deviceSettingModel.getSedentarinessWarnStartMinute(),
                                deviceSettingModel.getSedentarinessWarnEndHour(),
                                deviceSettingModel.getSedentarinessWarnEndMinute(),
                                deviceSettingModel.getSedentarinessWarnInterval()));
                        break;
                    case 4:
                        deviceSettingModel.setDrinkWaterStartHour(Integer.valueOf(DateUtil.toString(date, "HH")));
                        deviceSettingModel.setDrinkWaterStartMinute(Integer.valueOf(DateUtil.toString(date, "mm")));
                        DeviceSettingDao.save(deviceSettingModel);
                        mService.sendData(BleOrderManager.getWatchService().setDrinkWater(DeviceSettingDao.getOtherStr(deviceSettingModel), DeviceSettingDao.getControlStr(deviceSettingModel),
                                deviceSettingModel.getDrinkWaterControl(),
                                deviceSettingModel.getDrinkWaterStartHour(),
                                deviceSettingModel.getDrinkWaterStartMinute(),
                                deviceSettingModel.getDrinkWaterEndHour(),
                                deviceSettingModel.getDrinkWaterEndMinute(),
                                deviceSettingModel.getDrinkWaterInterval())
                        );
                        break;
                    case 5:
                        deviceSettingModel.setDrinkWaterEndHour(Integer.valueOf(DateUtil.toString(date, "HH")));
                        deviceSettingModel.setDrinkWaterEndMinute(Integer.valueOf(DateUtil.toString(date, "mm")));
                        DeviceSettingDao.save(deviceSettingModel);
                        mService.sendData(BleOrderManager.getWatchService().setDrinkWater(DeviceSettingDao.getOtherStr(deviceSettingModel), DeviceSettingDao.getControlStr(deviceSettingModel),
                                deviceSettingModel.getDrinkWaterControl(),
                                deviceSettingModel.getDrinkWaterStartHour(),
                                deviceSettingModel.getDrinkWaterStartMinute(),
                                deviceSettingModel.getDrinkWaterEndHour(),
                                deviceSettingModel.getDrinkWaterEndMinute(),
                                deviceSettingModel.getDrinkWaterInterval())
                        );
                        break;
                    case 6:
                        // These four reminders store the picked Date's full millisecond time. Its
                        // date part comes from the picker and is never used, since only HH:mm is
                        // read back.
                        deviceSettingModel.setSportWarnTimestamp(date.getTime());
                        DeviceSettingDao.save(deviceSettingModel);

                        // time, ss, hour and min are declared in case 6 and only reassigned in the
                        // later cases. All cases of a switch share one scope, so declaring them
                        // again would not compile.
                        String time = DateUtil.toString(deviceSettingModel.getSportWarnTimestamp(), "HH:mm");
                        String[] ss = time.split(":");
                        int hour = Integer.valueOf(ss[0]);
                        int min = Integer.valueOf(ss[1]);

                        mService.sendData(BleOrderManager.getWatchService().setRemind(DeviceSettingDao.getOtherStr(deviceSettingModel), DeviceSettingDao.getControlStr(deviceSettingModel),
                                0, 0, deviceSettingModel.getSportWarnControl(), hour, min, CommonUtil.bit2Byte(deviceSettingModel.getSportRepeat()))
                        );
                        break;
                    case 7:
                        deviceSettingModel.setEatWarnTimestamp(date.getTime());
                        DeviceSettingDao.save(deviceSettingModel);

                        time = DateUtil.toString(deviceSettingModel.getEatWarnTimestamp(), "HH:mm");
                        ss = time.split(":");
                        hour = Integer.valueOf(ss[0]);
                        min = Integer.valueOf(ss[1]);

                        mService.sendData(BleOrderManager.getWatchService().setRemind(DeviceSettingDao.getOtherStr(deviceSettingModel), DeviceSettingDao.getControlStr(deviceSettingModel),
                                1, 0, deviceSettingModel.getEatWarnControl(), hour, min, CommonUtil.bit2Byte(deviceSettingModel.getEatRepeat()))
                        );
                        break;
                    case 8:
                        deviceSettingModel.setBookWarnTimestamp(date.getTime());
                        DeviceSettingDao.save(deviceSettingModel);

                        time = DateUtil.toString(deviceSettingModel.getBookWarnTimestamp(), "HH:mm");
                        ss = time.split(":");
                        hour = Integer.valueOf(ss[0]);
                        min = Integer.valueOf(ss[1]);

                        mService.sendData(BleOrderManager.getWatchService().setRemind(DeviceSettingDao.getOtherStr(deviceSettingModel), DeviceSettingDao.getControlStr(deviceSettingModel),
                                2, 0, deviceSettingModel.getBookWarnControl(), hour, min, CommonUtil.bit2Byte(deviceSettingModel.getBookRepeat()))
                        );
                        break;
                    case 9:
                        deviceSettingModel.setWalkWarnTimestamp(date.getTime());
                        DeviceSettingDao.save(deviceSettingModel);

                        time = DateUtil.toString(deviceSettingModel.getWalkWarnTimestamp(), "HH:mm");
                        ss = time.split(":");
                        hour = Integer.valueOf(ss[0]);
                        min = Integer.valueOf(ss[1]);

                        mService.sendData(BleOrderManager.getWatchService().setRemind(DeviceSettingDao.getOtherStr(deviceSettingModel), DeviceSettingDao.getControlStr(deviceSettingModel),
                                3, 0, deviceSettingModel.getWalkWarnControl(), hour, min, CommonUtil.bit2Byte(deviceSettingModel.getWalkRepeat()))
                        );
                        break;
                }
                // Runs after every type, including codes with no case, so the labels always match
                // the model whether or not it changed.
                initViews();
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText(StringUtils.getString(R.string.help_quxiao))//取消按钮文字
                .setSubmitText(StringUtils.getString(R.string.qinyou_queding))//确认按钮文字
                .setLabel(StringUtils.getString(R.string.qinyou_nian),
                        StringUtils.getString(R.string.qinyou_yue),
                        StringUtils.getString(R.string.qinyou_ri),
                        CommonUtil.isZh() ? "时" : LanguageUtils.getSystemLanguage().getLanguage().equals("tr") ? "S" : "H",
                        CommonUtil.isZh() ? "分" : LanguageUtils.getSystemLanguage().getLanguage().equals("tr") ? "D" : "M",
                        ""
                ).build();
        // Only types 1 and 2 preset the picker to the saved time. The fixed year, month and day do
        // not matter because those columns are hidden. Every other type opens at the current time
        // from Calendar.getInstance().
        Calendar calendar = Calendar.getInstance();
        if (type == 1) {
            calendar.set(2020, 3, 27, deviceSettingModel.getSedentarinessWarnStartHour(), deviceSettingModel.getSedentarinessWarnStartMinute());
        } else if (type == 2) {
            calendar.set(2020, 3, 27, deviceSettingModel.getSedentarinessWarnEndHour(), deviceSettingModel.getSedentarinessWarnEndMinute());
        }
        timePickerView.setDate(calendar);
        // setDate runs before show, so the picker opens at the chosen time.
        timePickerView.show();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops the device service from calling finish, refreshData or
        // initViews on this activity after it is destroyed.
        super.onDestroy();
        ServiceManager.getDeviceService().unregisterListener(callback);
    }

    /**
     * Turns a repeat string of 0 and 1 characters into a list of day labels joined by 、. Each 1 at
     * position i adds the label mapped to i below. For example, 10000011 adds assistant_yi for
     * position 7, then assistant_er for position 6, then clock_buchongfu for position 0, giving
     * three items.
     */
    public String getRepeatStr(String repeat) {
        List<String> list = new ArrayList<>();
        // The scan runs from the last character to the first, so higher positions are listed
        // first. Positions above 7 and characters other than 1 add nothing. An empty string
        // returns an empty string, and a null repeat throws on length().
        for (int i = repeat.length() - 1; i >= 0; i--) {
            // substring(i, i + 1) takes the single character at position i and compares it as a
            // string.
            if (repeat.substring(i, i + 1).equals("1")) {
                // Position 0 maps to clock_buchongfu, and positions 1 through 7 map in order to
                // assistant_ri, assistant_liu, assistant_wu, assistant_si, assistant_san,
                // assistant_er and assistant_yi.
                switch (i) {
                    case 0:
                        list.add(StringUtils.getString(R.string.clock_buchongfu));
                        break;
                    case 1:
                        list.add(StringUtils.getString(R.string.assistant_ri));
                        break;
                    case 2:
                        list.add(StringUtils.getString(R.string.assistant_liu));
                        break;
                    case 3:
                        list.add(StringUtils.getString(R.string.assistant_wu));
                        break;
                    case 4:
                        list.add(StringUtils.getString(R.string.assistant_si));
                        break;
                    case 5:
                        list.add(StringUtils.getString(R.string.assistant_san));
                        break;
                    case 6:
                        list.add(StringUtils.getString(R.string.assistant_er));
                        break;
                    case 7:
                        list.add(StringUtils.getString(R.string.assistant_yi));
                        break;
                }
            }
        }
        // Items are joined with 、 between them and none after the last one, so a single item
        // returns just that label and an empty list returns an empty string.
        StringBuilder sb = new StringBuilder();
        int total = list.size();
        for (int i = 0; i < total; i++) {
            sb.append(list.get(i));
            if (i + 1 != total) {
                sb.append("、");
            }
        }
        return sb.toString();
    }

}
