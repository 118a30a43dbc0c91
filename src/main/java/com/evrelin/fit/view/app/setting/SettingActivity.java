/*
 * Hub of the settings screens: rows open the unit, protocol and account screens, and one clears
 * cached files. The unit label is refreshed from the stored user on start, on every device
 * setting-change event, and whenever the global unit or temperature-unit live data changes. The
 * device listener registered in initViews and both live data observers are removed in onDestroy,
 * so the activity stops receiving updates once it is destroyed.
 */
package com.evrelin.fit.view.app.setting;

import android.content.Intent;

import com.blankj.utilcode.util.FileUtils;
import com.evrelin.common.GlobalLiveDataManager;
import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.NoViewModel;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.storage.model.UserModel;
import com.evrelin.common.utils.AppPath;
import com.evrelin.common.utils.ToastUtils;
import com.evrelin.commonui.dialog.LoadingDialog;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.device.EventType;
import com.evrelin.commponent.module.device.OnEventListener;
import com.evrelin.fit.R;
import com.evrelin.fit.databinding.ActivitySettingBinding;

/**
 * Settings
 */
public class SettingActivity extends BaseActivity<NoViewModel, ActivitySettingBinding> {

    /**
     * Kept in a field so the same instance can be passed to unregisterListener in onDestroy; the
     * event type, device and data are ignored.
     */
    private final OnEventListener callback = (type, device, data) -> showUserData();

    @Override
    public void initViews() {
        mBinding.topBar.setCallBack(this::finish);

        showUserData();
        ServiceManager.getDeviceService().registerListener(callback, EventType.TYPE_SICHE_SETTING_CHANGE);

        mBinding.clUnit.setOnClickListener(v -> startActivity(new Intent(this, UnitActivity.class)));


        mBinding.clProtocol.setOnClickListener(v -> startActivity(new Intent(this, ProtocolActivity.class)));
        mBinding.clClean.setOnClickListener(v -> cleanData());
        mBinding.clSafe.setOnClickListener(v -> startActivity(new Intent(this, AccountActivity.class)));
    }

    @Override
    public void addObserve() {
        GlobalLiveDataManager.Companion.getInstance().getUnitLivedata().observe(this, integer -> showUserData());
        GlobalLiveDataManager.Companion.getInstance().
                getTemperatureUnitLivedata().observe(this, integer -> showUserData());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlobalLiveDataManager.Companion.getInstance().getUnitLivedata().removeObservers(this);
        GlobalLiveDataManager.Companion.getInstance().
                getTemperatureUnitLivedata().removeObservers(this);
        ServiceManager.getDeviceService().unregisterListener(callback);
    }

    private void showUserData() {
        UserModel model = UserDao.getUser();
        // With no stored user the label keeps whatever it showed before.
        if (model == null) return;

        // Unit 1 shows the metric string, and any other value, 2 included, shows the imperial one.
        mBinding.tvSetUnit.setText(getString(model.getUnit() == 1 ? R.string.unit_gongzhi : R.string.unit_yingzhi));
    }

    private void cleanData() {
        // The deletions run synchronously on the calling thread, so the loading dialog is shown
        // and dismissed within this one call, and the toast appears whatever the deletions return.
        LoadingDialog.showLoading(this, getString(R.string.tip41));
        FileUtils.deleteAllInDir(AppPath.getAppImageCache());
        FileUtils.deleteAllInDir(AppPath.getAppCache());
        FileUtils.deleteAllInDir(AppPath.getAppOTACache());
        FileUtils.deleteAllInDir(AppPath.getTrainVideoCache());
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(getString(R.string.setting_qingliwancheng));
    }
}
