/*
 * Handles clicks on the device home screen's fixed views and provides helpers that open the dial,
 * wallpaper, music library and app market pages. onClick first serves the two views that need no
 * device model, device info and delete, then requires a model through checkDevice before reset,
 * update or the dial page. The page helpers return silently when the model is missing and show a
 * toast when the model is temporary.
 */
package com.evrelin.fit.view.device.home;

import android.os.Bundle;
import android.view.View;

import com.evrelin.common.base.BaseApplication;
import com.evrelin.common.storage.DeviceDao;
import com.evrelin.common.storage.DeviceInfoDao;
import com.evrelin.common.storage.model.DeviceModel;
import com.evrelin.common.utils.ToastUtils;
import com.evrelin.commponent.Navigator;
import com.evrelin.commponent.module.h5.KeepAliveUtils;
import com.evrelin.feature.device.DeviceInfoActivity;
import com.evrelin.fit.R;

public class DeviceHomeClickListener implements View.OnClickListener {


    private final DeviceHomeFragment mFragment;

    protected DeviceHomeClickListener(DeviceHomeFragment fragment) {
        mFragment = fragment;
    }


    @Override
    public void onClick(View v) {
        // These two cases run before checkDevice, so device info and delete still work with no
        // model; openDeviceInfo does its own lookup.
        switch (v.getId()) {
            case R.id.device_info_layout:
                openDeviceInfo();
                return;
            case R.id.tv_del_device:
                mFragment.deleteDevice();
                return;
        }

        if (!checkDevice()) {
            return;
        }

        switch (v.getId()) {
            case R.id.device_reset_layout:
                mFragment.resetDevice();
                break;
            case R.id.device_update_layout:
                mFragment.updateDevice();
                break;
            case R.id.total_dial_layout:
            case R.id.tv_total_dial:
                openDialPage();
                break;
            default:
                break;
        }

    }


    /**
     * Opens the dial market only when the model exists, is not temporary, and device info is
     * stored for its MAC. Of these failures, only the temporary case shows a toast.
     */
    public void openDialPage() {
        final DeviceModel model = mFragment.getDeviceModel();
        if (model == null) {
            return;
        }
        if(model.isTemp()){
            ToastUtils.showToast("您当前网络环境不好，请检查网络后使用。");
            return;
        }
        if (DeviceInfoDao.getDeviceInfoModel(model.getMac()) == null) {
            return;
        }
        Navigator.start(mFragment.getContext(), "/devicePage/dialMarket");
    }

    public void openDeviceInfo() {
        // Reads the last stored device straight from DeviceDao instead of the fragment's
        // getDeviceModel.
        DeviceModel model = DeviceDao.getDevice(DeviceDao.getLastDeviceMac());
        if (model == null) {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.tip_21_0204_01));//查询的时候,设备离线
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("mac", model.getMac());
        Navigator.start(mFragment.getActivity(), DeviceInfoActivity.class, bundle);

    }

    public void openKeepAlivePage() {
        KeepAliveUtils.jumpPage(mFragment.mContext);
    }


    /**
     * Shared guard for the second switch in onClick: a missing model shows the offline toast and
     * stops the click.
     */
    private boolean checkDevice() {
        DeviceModel model = mFragment.getDeviceModel();
        if (model == null) {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.tip_21_0204_01));//查询的时候,设备离线
            return false;
        }
        return true;
    }


    public void openMenuWallpaperPage() {
        final DeviceModel model = mFragment.getDeviceModel();
        if (model == null) {
            return;
        }
        if(model.isTemp()){
            ToastUtils.showToast(mFragment.getString(R.string.tip_1026_1));
            return;
        }
        Bundle bundle = new Bundle();
        // Opens the dial market on the "157" page, the same value DeviceThemeHelper passes for its
        // 157 tile.
        bundle.putString("initPage","157");
        Navigator.start(mFragment.mContext, "/devicePage/dialMarket",bundle);
    }

    public void openMusicLibraryPage() {
        final DeviceModel model = mFragment.getDeviceModel();
        if (model == null) {
            return;
        }
        if(model.isTemp()){
            ToastUtils.showToast(mFragment.getString(R.string.tip_1026_1));
            return;
        }
        Navigator.start(mFragment.mContext, "/devicePage/musicLibrary");
    }

    public void openAppMarket() {
        final DeviceModel model = mFragment.getDeviceModel();
        if (model == null) {
            return;
        }
        if(model.isTemp()){
            ToastUtils.showToast(mFragment.getString(R.string.tip_1026_1));
            return;
        }
        Navigator.start(mFragment.mContext, "/devicePage/appMarket");
    }


}
