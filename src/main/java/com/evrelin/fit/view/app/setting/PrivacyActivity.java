/*
 * Lets the user pick one of two values for each of two privacy fields on the stored user model,
 * healthType and listType. A tap changes one field, keeps the other as it is, and sends the
 * model's change string to the view model. The result observer then saves the model, sends the
 * full user info to the watch, posts a refresh event and redraws the checkmarks. On failure it
 * reloads the stored user and shows a toast. initViews loads userModel before any handler can run,
 * and every handler reads it.
 */
package com.evrelin.fit.view.app.setting;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.storage.model.UserModel;
import com.evrelin.common.temp.event.RefreshUserInfoEvent;
import com.evrelin.commonui.utils.ImageUtil;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.device.work.GetDeviceDataBiz;
import com.evrelin.fit.R;
import com.evrelin.fit.databinding.ActivityPrivacyBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * 隐私设置
 */
public class PrivacyActivity extends BaseActivity<UnitViewModel, ActivityPrivacyBinding> {


    private UserModel userModel;

    @Override
    public void initViews() {
        userModel = UserDao.getUser();
        mBinding.topBar.setCallBack(this::finish);
        mBinding.llItem1.setOnClickListener(v -> {
            // Items 1 and 2 set healthType to 2 or 1 with change code 11, and items 3 and 4 set
            // listType to 2 or 1 with change code 12.
            setPrivacy(2, userModel.getListType(), 11);
        });
        mBinding.llItem2.setOnClickListener(v -> {
            setPrivacy(1, userModel.getListType(), 11);
        });
        mBinding.llItem3.setOnClickListener(v -> {
            setPrivacy(userModel.getHealthType(), 2, 12);
        });
        mBinding.llItem4.setOnClickListener(v -> {
            setPrivacy(userModel.getHealthType(), 1, 12);
        });
        setItemView();
    }

    @Override
    public void addObserve() {
        mViewModel.getUserAllInfoUpdateResult().observe(this, update -> {
            if (update) {
                UserDao.editUser(userModel);
                // Energy unit falls back to 1 when none has been saved, and birthday is multiplied
                // by 1000 as a long so the product cannot overflow int.
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendUserInfo(userModel.getUnit(), userModel.getTemperatureUnit(),
                        userModel.getBirthday() * 1000L, userModel.getHeight(),
                        userModel.getWeight(), userModel.getGoalNum(), userModel.getGender(), SPUtils.getInstance().getInt("select_energy_unit", 1)));
                GetDeviceDataBiz.sendTemperatureUnit();
                EventBus.getDefault().post(new RefreshUserInfoEvent(1));
                setItemView();
            } else {
                userModel = UserDao.getUser();
                ToastUtils.showShort(R.string.ke_21_8_25_10);
            }
        });
    }

    /**
     * Mutates the shared userModel before the server answers, so if the update fails the observer
     * replaces it with the stored copy, undoing this edit.
     */
    private void setPrivacy(int healthType, int listType, int changeType) {
        userModel.setHealthType(healthType);
        userModel.setListType(listType);
        mViewModel.userAllInfoUpdate(userModel.toChangeString(changeType));
    }

    /**
     * Each pair of icons marks the active value: item1 for healthType 2, item2 for 1, item3 for
     * listType 2 and item4 for 1. A value outside 1 and 2 leaves both icons of its pair hidden.
     */
    public void setItemView() {
        ImageUtil.load(mBinding.ivItem1, userModel.getHealthType() == 2 ? R.drawable.ic_select_show : R.drawable.ic_select_hide);
        ImageUtil.load(mBinding.ivItem2, userModel.getHealthType() == 1 ? R.drawable.ic_select_show : R.drawable.ic_select_hide);
        ImageUtil.load(mBinding.ivItem3, userModel.getListType() == 2 ? R.drawable.ic_select_show : R.drawable.ic_select_hide);
        ImageUtil.load(mBinding.ivItem4, userModel.getListType() == 1 ? R.drawable.ic_select_show : R.drawable.ic_select_hide);
    }
}
