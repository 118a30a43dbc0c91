/*
 * Screen for turning weather push on or off for the device whose MAC arrives in the "mac" intent
 * extra. The setting is kept in that device's stored settings model. The screen listens for device
 * state events from registration in initData until onDestroy and closes on any state other than
 * connected. Each time it resumes, it shows the temperature unit symbol, taken from a per-device
 * cache when the device supports that option or from the user's global setting otherwise. Page
 * start and end events are reported on resume and pause.
 */
package com.evrelin.feature.device.setting;

import android.view.View;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.BaseViewModel;
import com.evrelin.common.storage.CacheManager;
import com.evrelin.common.storage.DeviceDao;
import com.evrelin.common.storage.DeviceSettingDao;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.storage.model.DeviceSettingModel;
import com.evrelin.common.utils.StringUtils;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.commponent.Navigator;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.bi.PageEventConstants;
import com.evrelin.commponent.module.bi.PageEventManager;
import com.evrelin.commponent.module.device.DeviceState;
import com.evrelin.commponent.module.device.EventType;
import com.evrelin.commponent.module.device.OnEventListener;
import com.evrelin.feature.device.R;
import com.evrelin.feature.device.databinding.ActivityWeatherBinding;

/*
天气推送
* */
public class WeatherActivity extends BaseActivity<BaseViewModel, ActivityWeatherBinding> {

    private String mac;
    private DeviceSettingModel deviceSettingModel;

    /**
     * Any state other than connected, not only a disconnect, closes the screen.
     */
    private final OnEventListener mCallback = (type, state, data) -> {
        if (state != DeviceState.STATE_CONNECTED) {
            // 断开连接
            finish();
        }
    };

    @Override
    protected void initData() {
        // Paired with the unregisterListener call in onDestroy so the listener is not left
        // registered after the screen is gone.
        ServiceManager.getDeviceService().registerListener(mCallback, EventType.TYPE_DEVICE_STATE);
        mac = getIntent().getStringExtra("mac");
        deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(mac);

    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.weather_tianqituisong));
        mBinding.tv1.setText(StringUtils.getString(R.string.weather_tianqituisong));
        mBinding.tvTip.setText(StringUtils.getString(R.string.tip_21_0125_06));
        mBinding.llMenu.setVisibility(DeviceDao.isSupport(65) ? View.VISIBLE : View.GONE);
        mBinding.tvText.setText(StringUtils.getString(R.string.tip_21_0402_6));
        // The switch is set from the stored value before initListener attaches its change
        // listener, so this initial setChecked does not save or push weather.
        mBinding.mSwitch.setChecked(deviceSettingModel.isWeatherControl());
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_DEVICE_WEATHER);
        int unit;
        // 是否支持 单独配置 设备 温度单位
        if (DeviceDao.isSupport(155)) {
            // The cache key uses the current device MAC from DeviceDao rather than the mac intent
            // extra.
            String key = "temperature_unit_key_" + DeviceDao.getCurrentDeviceMac();
            // Falls back to 1 when nothing is cached for this device.
            unit = CacheManager.INSTANCE.getInt(key, 1);
        } else {
            // 使用全局设置温度单位
            unit = UserDao.getUser().getTemperatureUnit();
        }
        // Only 0 maps to ℃, and any other value shows ℉, so the cache default of 1 displays ℉.
        mBinding.tvTemperature.setText(unit == 0 ? "℃" : "℉");
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_DEVICE_WEATHER);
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

        mBinding.mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            deviceSettingModel.setWeatherControl(isChecked);
            DeviceSettingDao.save(deviceSettingModel);
            // Weather is sent only when the switch is turned on, while turning it off just saves
            // the flag.
            if (isChecked) {
                ServiceManager.getDeviceService().sendWeather(true);
            }
        });

        mBinding.itemTemperature.setOnClickListener((view) -> {
            // The unit label is recomputed in onResume, so a change made on that page shows up on
            // return.
            Navigator.start(context, "/appPage/temperatureUnit");
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ServiceManager.getDeviceService().unregisterListener(mCallback);
    }


}
