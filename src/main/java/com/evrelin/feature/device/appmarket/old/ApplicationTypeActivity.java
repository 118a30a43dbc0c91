/*
 * Shows one watch app's detail page and lets the user switch it on or off from there. initData
 * reads the model from the intent and fills plain fields with text and drawable ids. initViews
 * then copies those fields into the layout, so initData must have run first. The install button
 * flips the flag and saves it, then rebuilds both bit masks from every saved flag and sends them
 * to the device, producing the same masks the list screen builds.
 */
package com.evrelin.feature.device.appmarket.old;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.evrelin.common.PreferencesUtils;
import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.BaseViewModel;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.network.entity.mine.ApplicationModel;
import com.evrelin.common.utils.StringUtils;
import com.evrelin.commonui.dialog.LoadingDialog;
import com.evrelin.commonui.utils.ImageUtil;
import com.evrelin.commponent.Navigator;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.ble.BleOrderModel;
import com.evrelin.feature.device.R;
import com.evrelin.feature.device.databinding.ActivityApplicationtypeBinding;

public class ApplicationTypeActivity extends BaseActivity<BaseViewModel, ActivityApplicationtypeBinding> {

    private ApplicationModel applicationModel;
    private String title;
    private String applicationName;
    private String tip;
    private int installNum;
    private String tip1;
    private String tip2;
    private int backgroundResource;
    private int imageResource1;
    private int imageResource2;
    private int imageResource3;
    /**
     * Nothing in this class assigns it, so it stays false and image3 is hidden.
     */
    boolean isVisibility3;
    /**
     * Read from the "id" extra, which open does not put, so it is 0 when the screen is started
     * through open.
     */
    private int id;

    private static final String TAG = "ApplicationTypeActivity";

    /**
     * Puts the model under "applicationModel", the key initData reads back.
     */
    public static void open(Activity activity, ApplicationModel applicationModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("applicationModel", applicationModel);
        Navigator.start(activity, ApplicationTypeActivity.class, bundle);
    }

    @Override
    protected void initData() {
        setStatusBarColor(false);
        id = getIntent().getIntExtra("id", 0);
        applicationModel = (ApplicationModel) getIntent().getSerializableExtra("applicationModel");
        // Shown with a suffix string in initViews, so a count of 120 becomes "120" followed by the
        // tip88 text.
        installNum = applicationModel.getDownNum();
        LogUtils.i(TAG, "手表应用详情---" + applicationModel.getApplicationName() + "--" + applicationModel.getId());
        // Ids with no case here, such as 6 and 9, take the default branch. That branch fills the
        // title, name, image, tip and drawables from the model itself; the model has no text for
        // the two tips.
        switch (applicationModel.getId()) {
            // Ids 1 to 5, 10 and 11 go to their own methods instead of the model-based values in
            // the default branch.
            case 1:
                detailOne();
                break;
            case 2:
                detailTwo();
                break;
            case 3:
                detailThree();
                break;
            case 4:
                detailFour();
                break;
            case 5:
                detailFive();
                break;
            case 10:
                temperature();
                break;
            case 11:
                gpt();
                break;
            default:
                title = applicationModel.getApplicationName();
                applicationName = applicationModel.getApplicationName();
                // The image loads here, straight into the view, while the other fields wait for
                // initViews.
                ImageUtil.load(context, applicationModel.getImgUrl(), mBinding.ivApplicationImage);
                tip = applicationModel.getDescInfo();
                backgroundResource = R.drawable.bg_breath;
                imageResource1 = R.drawable.icon_location_1;
                imageResource2 = R.drawable.icon_yam_2;
                imageResource3 = R.drawable.icon_location_3;
                break;
        }
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(title);
        mBinding.tvApplicationName.setText(applicationName);
        mBinding.tvTip.setText(tip);
        mBinding.tvInstallNum.setText(installNum + StringUtils.getString(R.string.tip88));
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0819_13));
        mBinding.tv2.setText(tip1);
        mBinding.tv3.setText(StringUtils.getString(R.string.tip_21_0728_05));
        mBinding.tv4.setText(tip2);
        mBinding.llMain.setBackgroundResource(backgroundResource);
        mBinding.image1.setImageResource(imageResource1);
        mBinding.image2.setImageResource(imageResource2);
        mBinding.image3.setImageResource(imageResource3);
        mBinding.image3.setVisibility(isVisibility3 ? View.VISIBLE : View.GONE);
        // The label depends on the flag the model arrived with; the list row uses tip77 for
        // installed apps, while this screen uses yg_21_0831_01.
        mBinding.tvInstall.setText(StringUtils.getString(applicationModel.isInstall() ? R.string.yg_21_0831_01 : R.string.tip56));
        initListener();
    }

    protected void initListener() {
        mBinding.mTopBar.setCallBack(() -> finish());
        mBinding.tvInstall.setOnClickListener(v -> {
            applicationModel.setInstall(!applicationModel.isInstall());
            // The dialog's text follows the new state; the button label changes only when the 3000
            // ms delay ends.
            LoadingDialog.showLoading(this, StringUtils.getString(applicationModel.isInstall() ? R.string.yg_21_0831_02 : R.string.yg_21_0831_03));
            mBinding.mTopBar.postDelayed(() -> {
                LoadingDialog.dismissLoading();
                mBinding.tvInstall.setText(StringUtils.getString(applicationModel.isInstall() ? R.string.yg_21_0831_01 : R.string.tip56));
            }, 3000);
            // The key is built from the id, so id 4 saves under "market_application4", the same
            // key the list screen uses.
            PreferencesUtils.putInt("market_application" + applicationModel.getId(), applicationModel.isInstall() ? 1 : 0);
            // Unlike the list screen, the masks come from preferences rather than from a list in
            // memory, so apps not shown here keep their stored state; the bit values match the
            // list screen's.
            int app1 = PreferencesUtils.getInt("market_application1") == 1 ? 1 : 0;
            int app2 = PreferencesUtils.getInt("market_application2") == 1 ? 2 : 0;
            int app3 = PreferencesUtils.getInt("market_application3") == 1 ? 4 : 0;
            int app4 = PreferencesUtils.getInt("market_application4") == 1 ? 8 : 0;
            int app5 = PreferencesUtils.getInt("market_application5") == 1 ? 16 : 0;
            int app6 = PreferencesUtils.getInt("market_application6") == 1 ? 32 : 0;
            int app10 = PreferencesUtils.getInt("market_application10") == 1 ? 64 : 0;
            // Ids 9 and 11 default to 1, so they count as installed until a 0 is saved.
            int app9 = PreferencesUtils.getInt(context, "market_application9", 1) == 1 ? 128 : 0;
            // 6 is the same value the list screen gets from 2 | 4 for id 11.
            int group2 = PreferencesUtils.getInt(context, "market_application11", 1) == 1 ? 6 : 0;

            BleOrderModel model = BleOrderManager.getWatchService().marketInstall(2, app1 | app2 | app3 | app4 | app5 | app6 | app10 | app9, group2);
            ServiceManager.getDeviceService().sendData(model);
        });
    }

    private void detailChat() {

    }

    /**
     * Reached from initData's switch for id 1; the methods below likewise serve ids 2 to 5, then
     * 10 and 11.
     */
    private void detailOne() {

    }

    private void detailTwo() {

    }

    private void detailThree() {

    }

    private void detailFour() {

    }

    private void detailFive() {

    }

    private void temperature() {

    }

    private void gpt() {

    }

}
