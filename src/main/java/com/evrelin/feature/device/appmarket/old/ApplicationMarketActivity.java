/*
 * Lists watch apps passed in through the intent, lets the user switch each one on or off, and
 * pushes the whole set of install flags to the device. initData copies the models into mList and
 * attaches the adapter. Every onResume overwrites each model's flag from preferences and hands the
 * list to the adapter, so changes saved on the detail screen appear on return. An install tap
 * flips one flag, saves every known flag, packs them into two bit masks and sends them in one
 * order.
 */
package com.evrelin.feature.device.appmarket.old;

import android.view.LayoutInflater;
import android.view.View;

import com.evrelin.common.PreferencesUtils;
import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.BaseViewModel;
import com.evrelin.common.network.entity.mine.ApplicationModel;
import com.evrelin.common.utils.StringUtils;
import com.evrelin.commonui.dialog.LoadingDialog;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.ble.BleOrderModel;
import com.evrelin.feature.device.R;
import com.evrelin.feature.device.appmarket.adpater.ApplicationMarketAdapter;
import com.evrelin.feature.device.bean.DeviceApplicationModel;
import com.evrelin.feature.device.databinding.ActivityApplicationmarketBinding;

import java.util.ArrayList;
import java.util.List;

public class ApplicationMarketActivity extends BaseActivity<BaseViewModel, ActivityApplicationmarketBinding> implements ApplicationMarketAdapter.OnApplicationClickCallBack {
    /**
     * Holds the models the adapter shows; onResume and onInstallClick both read and write flags on
     * these same objects.
     */
    private List<ApplicationModel> mList = new ArrayList<>();
    private ApplicationMarketAdapter adapter;
    private DeviceApplicationModel deviceApplicationModel;
    private static final String TAG = "ApplicationMarketActivity";

    @Override
    protected void initData() {
        // The "deviceApplicationModel" extra must be present, since the loop below dereferences it
        // without a check.
        deviceApplicationModel = (DeviceApplicationModel) getIntent().getSerializableExtra("deviceApplicationModel");
        for (int i = 0; i < deviceApplicationModel.getApplicationModelList().size(); i++) {
            mList.add(deviceApplicationModel.getApplicationModelList().get(i));
        }
        adapter = new ApplicationMarketAdapter(this);
        // The footer view is inflated with no parent and added after the rows.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_applicationmarket_footview, null);
        adapter.addFooterView(view);
        mBinding.mRecyclerView.setAdapter(adapter);

    }

    /**
     * The adapter must already exist here, so initData has to run before the first resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Ids 9 and 11 are read with a default of 1, so they count as installed until a 0 is
        // saved; ids outside these cases keep the flag they arrived with.
        for (int i = 0; i < mList.size(); i++) {
            switch (mList.get(i).getId()) {
                case 1:
                    mList.get(i).setInstall(1 == PreferencesUtils.getInt("market_application1"));
                    break;
                case 2:
                    mList.get(i).setInstall(1 == PreferencesUtils.getInt("market_application2"));
                    break;
                case 3:
                    mList.get(i).setInstall(1 == PreferencesUtils.getInt("market_application3"));
                    break;
                case 4:
                    mList.get(i).setInstall(1 == PreferencesUtils.getInt("market_application4"));
                    break;
                case 5:
                    mList.get(i).setInstall(1 == PreferencesUtils.getInt("market_application5"));
                    break;
                case 6:
                    mList.get(i).setInstall(1 == PreferencesUtils.getInt("market_application6"));
                    break;
                case 9:
                    mList.get(i).setInstall(1 == PreferencesUtils.getInt(context, "market_application9", 1));
                    break;
                case 10:
                    mList.get(i).setInstall(1 == PreferencesUtils.getInt("market_application10"));
                    break;
                case 11:
                    mList.get(i).setInstall(1 == PreferencesUtils.getInt(context, "market_application11", 1));
                    break;
            }
        }
        adapter.setList(mList);
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setCallBack(this::finish);
    }

    @Override
    public void onInstallClick(int position, ApplicationModel item) {

        // Flipped before the loop below so that the new state is saved and sent, provided item is
        // one of the objects in mList.
        item.setInstall(!item.isInstall());
        LoadingDialog.showLoading(this, item.isInstall() ? getString(R.string.yg_21_0831_02) : StringUtils.getString(R.string.yg_21_0831_03));
        // The dialog closes and the list redraws after a fixed 3000 ms, whatever the device does
        // with the order; until then the row keeps its old label.
        mBinding.mRecyclerView.postDelayed(() -> {
            LoadingDialog.dismissLoading();
            adapter.notifyDataSetChanged();
        }, 3000);
        // Each app owns one bit of the first mask: id 1 is 1, 2 is 2, 3 is 4, 4 is 8, 5 is 16, 6
        // is 32, 10 is 64 and 9 is 128. For example, ids 1, 3 and 9 installed give 1 | 4 | 128 =
        // 133.
        int app1 = 0;
        int app2 = 0;
        int app3 = 0;
        int app4 = 0;
        int app5 = 0;
        int app6 = 0;
        int app9 = 0;
        int app10 = 0;
        // Id 11 sets both 2 and 4 in the second mask, so that mask is 6 when it is installed and 0
        // otherwise.
        int group2 = 0;
        int secGroup = 0;
        for (int i = 0; i < mList.size(); i++) {
            switch (mList.get(i).getId()) {
                case 1:
                    app1 = mList.get(i).isInstall() ? 1 : 0;
                    // Each case also saves 1 or 0 under "market_application" plus the id, the keys
                    // that onResume and the detail screen read back.
                    PreferencesUtils.putInt("market_application1", mList.get(i).isInstall() ? 1 : 0);
                    break;
                case 2:
                    app2 = mList.get(i).isInstall() ? 2 : 0;
                    PreferencesUtils.putInt("market_application2", mList.get(i).isInstall() ? 1 : 0);
                    break;
                case 3:
                    app3 = mList.get(i).isInstall() ? 4 : 0;
                    PreferencesUtils.putInt("market_application3", mList.get(i).isInstall() ? 1 : 0);
                    break;
                case 4:
                    app4 = mList.get(i).isInstall() ? 8 : 0;
                    PreferencesUtils.putInt("market_application4", mList.get(i).isInstall() ? 1 : 0);
                    break;
                case 5:
                    app5 = mList.get(i).isInstall() ? 16 : 0;
                    PreferencesUtils.putInt("market_application5", mList.get(i).isInstall() ? 1 : 0);
                    break;
                case 6:
                    app6 = mList.get(i).isInstall() ? 32 : 0;
                    PreferencesUtils.putInt("market_application6", mList.get(i).isInstall() ? 1 : 0);
                    break;
                case 9:
                    app9 = mList.get(i).isInstall() ? 128 : 0;
                    PreferencesUtils.putInt("market_application9", mList.get(i).isInstall() ? 1 : 0);
                    break;
                case 10:
                    app10 = mList.get(i).isInstall() ? 64 : 0;
                    PreferencesUtils.putInt("market_application10", mList.get(i).isInstall() ? 1 : 0);
                    break;
                case 11:
                    group2 = mList.get(i).isInstall() ? 2 : 0;
                    secGroup = mList.get(i).isInstall() ? 4 : 0;
                    PreferencesUtils.putInt("market_application11", mList.get(i).isInstall() ? 1 : 0);
                    break;
            }
        }
        // Ids missing from the switch add no bits and are not saved; because the values are ORed,
        // each bit counts once.
        BleOrderModel model = BleOrderManager.getWatchService().marketInstall(2, app1 | app2 | app3 | app4 | app5 | app6 | app10 | app9, secGroup | group2);
        ServiceManager.getDeviceService().sendData(model);
    }

    @Override
    public void onItemClick(int position, ApplicationModel item) {
        // Opens the detail screen for the tapped model.
        ApplicationTypeActivity.open(this, item);
    }
}
