/*
 * Toggles the temperature unit between 0 and 1, storing it in one of two places depending on
 * whether DeviceDao.isSupport(155) holds. With support, the unit is sent straight to the watch,
 * cached under a key for the current device, and the view is redrawn at once. Without it, the user
 * model is changed and sent to the server, and the result observer saves it, sends the full user
 * info to the watch, posts a refresh event and publishes the new unit on the global live data.
 * getTemperatureUnit and setTemperatureUnit take the same branch, so the toggle reads back what it
 * wrote.
 */
package com.evrelin.fit.view.app.setting;

import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evrelin.common.GlobalLiveDataManager;
import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.storage.CacheManager;
import com.evrelin.common.storage.DeviceDao;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.storage.model.UserModel;
import com.evrelin.common.temp.event.RefreshUserInfoEvent;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.fit.R;
import com.evrelin.fit.databinding.ActivityTemperatureunitBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Temperature Unit Settings
 */
public class TemperatureUnitActivity extends BaseActivity<UnitViewModel, ActivityTemperatureunitBinding> {

    private UserModel userModel;

    @Override
    public void initViews() {
        userModel = UserDao.getUser();

        mBinding.llToChange.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_f96623_r8_line, null));
        setItemView();

        mBinding.topBar.setCallBack(this::finish);
        mBinding.llTemperature.setOnClickListener(v -> {
            // Flips the value: 1 becomes 0, and anything else, 0 included, becomes 1.
            int unitType = getTemperatureUnit() == 1 ? 0 : 1;
            setTemperatureUnit(unitType);
        });
    }

    private void setItemView() {
        int unitType = getTemperatureUnit();

        // Value 0 highlights Celsius with white text on the left filled shape and leaves
        // Fahrenheit plain; any other value does the opposite.
        mBinding.tvCelsius.setTextColor(this.getResources().getColor(unitType == 0 ? R.color.white : R.color.color_primary));
        mBinding.tvCelsius.setBackgroundResource(unitType == 0 ? R.drawable.shape_f96623_left_r8 : R.color.transp);
        mBinding.tvFahrenheit.setTextColor(this.getResources().getColor(unitType == 0 ? R.color.color_primary : R.color.white));
        mBinding.tvFahrenheit.setBackgroundResource(unitType == 0 ? R.color.transp : R.drawable.shape_f96623_right_r8);
    }

    @Override
    public void addObserve() {
        mViewModel.getUserAllInfoUpdateResult().observe(this, update -> {
            if (update) {
                UserDao.editUser(userModel);
                // Energy unit defaults to 1 here when never chosen.
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendUserInfo(userModel.getUnit(),
                                userModel.getTemperatureUnit(),
                                userModel.getBirthday() * 1000L, userModel.getHeight(),
                                userModel.getWeight(), userModel.getGoalNum(), userModel.getGender(), SPUtils.getInstance().getInt("select_energy_unit", 1)));
                EventBus.getDefault().post(new RefreshUserInfoEvent(1));
                GlobalLiveDataManager.Companion.getInstance().
                        getTemperatureUnitLivedata().postValue(userModel.getTemperatureUnit());
                setItemView();
            } else {
                // On failure the model is reloaded from storage, dropping the unit set in
                // setTemperatureUnit; the toggle was never redrawn on this path, so it still shows
                // the stored value.
                userModel = UserDao.getUser();
                ToastUtils.showShort(R.string.ke_21_8_25_10);
            }
        });
    }

    private void setTemperatureUnit(int unitType) {
        if (DeviceDao.isSupport(155)) {
            ServiceManager.getDeviceService()
                    .sendData(BleOrderManager.getWatchService().sendTemperatureUnit(unitType));

            // The key includes the current device MAC, so each device keeps its own unit; this
            // branch never touches userModel or the server.
            String key = "temperature_unit_key_" + DeviceDao.getCurrentDeviceMac();
            CacheManager.INSTANCE.saveInt(key, unitType);
            setItemView();
        } else {
            userModel.setTemperatureUnit(unitType);
            // Nothing is saved or redrawn here; the observer in addObserve does that once the
            // server replies.
            mViewModel.userAllInfoUpdate(userModel.toChangeString(10));
        }
    }

    /**
     * This must read from the same place setTemperatureUnit writes. The per-device value defaults
     * to 1 (Fahrenheit) when never stored.
     */
    private int getTemperatureUnit() {
        int unitType;
        if (DeviceDao.isSupport(155)) {
            String key = "temperature_unit_key_" + DeviceDao.getCurrentDeviceMac();
            unitType = CacheManager.INSTANCE.getInt(key, 1);
        } else {
            unitType = userModel.getTemperatureUnit();
        }
        return unitType;
    }
}
