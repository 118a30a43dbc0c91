/*
 * Edits either the distance unit or the energy unit, chosen by the from_other_setting extra. Only
 * the value FromOrderSetting shows the energy rows and hides the distance rows; any other value,
 * or none, does the reverse. A distance unit change goes to the server first and is saved and sent
 * to the watch only in the result observer. An energy unit change is stored in shared preferences
 * and sent to the watch at once. A device setting-change listener reloads the user and redraws,
 * and it is unregistered in onDestroy.
 */
package com.evrelin.fit.view.app.setting;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evrelin.common.GlobalLiveDataManager;
import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.storage.model.UserModel;
import com.evrelin.common.temp.event.RefreshUserInfoEvent;
import com.evrelin.commonui.utils.ImageUtil;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.device.EventType;
import com.evrelin.commponent.module.device.OnEventListener;
import com.evrelin.fit.R;
import com.evrelin.fit.databinding.ActivityUnitBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Unit Settings
 */
public class UnitActivity extends BaseActivity<UnitViewModel, ActivityUnitBinding> {

    private UserModel userModel;
    String fromOtherSetting;
    /**
     * Kept in a field so onDestroy can unregister the same instance; every setting-change event
     * reloads the user and redraws the screen.
     */
    private final OnEventListener callback = (type, device, data) -> refreshData();

    @Override
    public void initViews() {
        // Read before refreshData, which branches on it on every call.
        fromOtherSetting = getIntent().getStringExtra("from_other_setting");
        mBinding.topBar.setCallBack(this::finish);
        mBinding.llItem1.setOnClickListener(v -> {
            //Metric
            setUnit(1);
        });
        mBinding.llItem2.setOnClickListener(v -> {
            //Imperial
            setUnit(2);
        });

        mBinding.llItem5.setOnClickListener(v -> {
            setEnergyUnit(0);
        });

        mBinding.llItem6.setOnClickListener(v -> {
            setEnergyUnit(1);
        });

        mBinding.llItem7.setOnClickListener(v -> {
            setEnergyUnit(2);
        });

        refreshData();
        ServiceManager.getDeviceService().registerListener(callback, EventType.TYPE_SICHE_SETTING_CHANGE);
    }

    private void refreshData() {
        userModel = UserDao.getUser();
        // Only the exact string FromOrderSetting takes the energy branch; null, empty or any other
        // string takes the distance branch.
        if (TextUtils.isEmpty(fromOtherSetting) || !("FromOrderSetting".equals(fromOtherSetting))) {
            mBinding.llEnergyUnit.setVisibility(View.GONE);
            setItemView();
        } else {
            mBinding.llMotorUnit.setVisibility(View.GONE);
            // Besides redrawing the energy icons from the saved value, which defaults to 1, this
            // rewrites the preference and sends user info to the watch, so opening the screen or
            // any device event triggers a send.
            setEnergyUnit(SPUtils.getInstance().getInt("select_energy_unit", 1));
        }
    }

    private void setItemView() {
        // Unit 1 checks item1 and 2 checks item2; other values leave both unchecked.
        ImageUtil.load(mBinding.ivItem1, userModel.getUnit() == 1 ? R.drawable.ic_select_show : R.drawable.ic_select_hide);
        ImageUtil.load(mBinding.ivItem2, userModel.getUnit() == 2 ? R.drawable.ic_select_show : R.drawable.ic_select_hide);
    }

    @Override
    public void addObserve() {
        // The unit is saved and sent only after the server accepts it. On failure the model is
        // reloaded, dropping the edit from setUnit.
        mViewModel.getUserAllInfoUpdateResult().observe(this, update -> {
            if (update) {
                UserDao.editUser(userModel);
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendUserInfo(userModel.getUnit(),
                                userModel.getTemperatureUnit(),
                                userModel.getBirthday() * 1000L, userModel.getHeight(),
                                userModel.getWeight(), userModel.getGoalNum(), userModel.getGender(), SPUtils.getInstance().getInt("select_energy_unit", 1)));

                EventBus.getDefault().post(new RefreshUserInfoEvent(1));
                setItemView();
                // The settings hub observes this live data and redraws its unit label from the
                // stored user.
                GlobalLiveDataManager.Companion.getInstance().getUnitLivedata().postValue(userModel.getUnit());
            } else {
                userModel = UserDao.getUser();
                ToastUtils.showShort(R.string.ke_21_8_25_10);
            }
        });
    }

    private void setUnit(int unit) {
        // Tapping the unit that is already active sends nothing, so there is no server call and no
        // watch update.
        if (unit == userModel.getUnit()) return;
        userModel.setUnit(unit);
        mViewModel.userAllInfoUpdate(userModel.toChangeString(9));
    }

    private void setEnergyUnit(int energyUnit) {
        // Values 0, 1 and 2 check icons 3, 4 and 5 respectively, matching rows 5, 6 and 7.
        ImageUtil.load(mBinding.ivItem3, energyUnit == 0 ? R.drawable.ic_select_show : R.drawable.ic_select_hide);
        ImageUtil.load(mBinding.ivItem4, energyUnit == 1 ? R.drawable.ic_select_show : R.drawable.ic_select_hide);
        ImageUtil.load(mBinding.ivItem5, energyUnit == 2 ? R.drawable.ic_select_show : R.drawable.ic_select_hide);
        SPUtils.getInstance().put("select_energy_unit", energyUnit);
        // Reads and writes back the stored user unchanged; the fields sent below come from
        // userModel, not from this copy.
        UserDao.editUser(UserDao.getUser());
        // The fallback here is 0, unlike the 1 used elsewhere, but the value was just put above,
        // so the read returns energyUnit.
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendUserInfo(userModel.getUnit(),
                userModel.getTemperatureUnit(),
                userModel.getBirthday() * 1000L, userModel.getHeight(),
                userModel.getWeight(), userModel.getGoalNum(), userModel.getGender(), SPUtils.getInstance().getInt("select_energy_unit", 0)));
        // Posts true rather than the unit, so observers must read the preference themselves to
        // learn the new value.
        GlobalLiveDataManager.Companion.getInstance().getEnergyUnitLiveData().postValue(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ServiceManager.getDeviceService().unregisterListener(callback);
    }
}
