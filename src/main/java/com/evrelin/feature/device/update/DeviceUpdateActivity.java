/*
 * Runs the firmware (OTA) update screen for the device whose MAC was used last. The view model's
 * checkUpdate result arrives through an observed LiveData and picks either the "already latest"
 * layout or the "new version" layout, which holds the update model in a field. Tapping update runs
 * several guards, downloads the package into the OTA cache directory, and hands the file to the
 * OTA service through startSiChe or start. OTA progress and outcome come back as EventBus OTAEvent
 * posts on the main thread, and a device-state listener closes the screen on disconnect.
 * Everything registered in initData is unregistered in onDestroy, which also clears the OTA
 * service's installing flag.
 */
package com.evrelin.feature.device.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.DebouncingUtils;
import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.network.entity.other.DeviceUpdataModel;
import com.evrelin.common.permissions.PermissionsManager;
import com.evrelin.common.storage.CacheManager;
import com.evrelin.common.storage.DeviceDao;
import com.evrelin.common.storage.DeviceInfoDao;
import com.evrelin.common.storage.DeviceLocalSupports;
import com.evrelin.common.storage.model.DeviceInfoModel;
import com.evrelin.common.storage.model.DeviceModel;
import com.evrelin.common.temp.DownloadHelp;
import com.evrelin.common.temp.Tools;
import com.evrelin.common.temp.event.OTAEvent;
import com.evrelin.common.utils.AppPath;
import com.evrelin.common.utils.DateUtil;
import com.evrelin.common.utils.NumberUtils;
import com.evrelin.common.utils.StringUtils;
import com.evrelin.common.utils.ToastUtils;
import com.evrelin.commonui.dialog.LoadingDialog;
import com.evrelin.commonui.utils.CommonUtil;
import com.evrelin.commonui.utils.ImageUtil;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.ble.BleOrderModel;
import com.evrelin.commponent.module.device.DeviceState;
import com.evrelin.commponent.module.device.EventType;
import com.evrelin.commponent.module.device.OnEventListener;
import com.evrelin.commponent.module.device.work.DialUtil;
import com.evrelin.feature.device.R;
import com.evrelin.feature.device.databinding.ActivityDeviceUpdateBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceUpdateActivity extends BaseActivity<DeviceUpdateViewModel, ActivityDeviceUpdateBinding> {
    private static final String TAG = "DeviceUpdateActivity";
    /**
     * Loaded in initData from the last-used MAC. The views and both OTA start paths read its MAC,
     * Bluetooth name and image URL from it.
     */
    @Nullable
    private DeviceModel deviceModel;
    /**
     * Holds the latest update-check result. Null means there is nothing to offer. After a
     * successful OTA, the branch where DeviceDao.isSupport(123) is false resets it to null.
     */
    private DeviceUpdataModel deviceUpdataModel = null;
    /**
     * Reacts only to device-state events and does nothing when DeviceDao.isSupport(123) holds.
     * Otherwise any state other than STATE_CONNECTED closes the screen, so no update is attempted
     * without a link.
     */
    private final OnEventListener mCallback = (type, state, obj) -> {
        if (type != EventType.TYPE_DEVICE_STATE) {
            return;
        }
        if (DeviceDao.isSupport(123)) {
            return;
        }
        if (state != DeviceState.STATE_CONNECTED) {
            LogUtils.i(TAG, "蓝牙断开 退出设备更新界面");
            finish();
        }
    };
    /**
     * True when the activity was rebuilt from saved state. needUpdateView then keeps the update
     * button disabled even though a new version is shown.
     */
    private boolean mIsAberrant = false;

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The bundle is non-null only on recreation. onSaveInstanceState always writes true under
        // "isAberrant", so every restored instance reads true here.
        if (savedInstanceState != null) {
            mIsAberrant = savedInstanceState.getBoolean("isAberrant");
            LogUtils.i(TAG, "是否异常状态进入 - " + mIsAberrant);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Defaults to false when the extra is absent. When true, onBackPressed ignores back
        // presses.
        isForced = getIntent().getBooleanExtra("isForced",false);
        deviceModel = DeviceDao.getDevice(DeviceDao.getLastDeviceMac());
        EventBus.getDefault().register(this);
        // These three registrations are paired with the unregister calls in onDestroy. Skipping
        // either side would leave callbacks reaching a finished activity.
        ServiceManager.getDeviceService().registerListener(mCallback, EventType.TYPE_DEVICE_STATE);
        ServiceManager.getOtaService().registerSicheOtaBroadCast(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mBinding.titleBar.setStatusBarColor(getResources().getColor(R.color.white));
        mBinding.titleBar.setTitle(StringUtils.getString(R.string.deviceupdata_shebeibanbenshengji));
        mBinding.tvStatus.setText(StringUtils.getString(R.string.deviceupdata_zhengzaixiazai));
        mBinding.tv1.setText(StringUtils.getString(R.string.device_zhuyishixiang));
        mBinding.tv2.setText(StringUtils.getString(R.string.device_banbenxinxi));
        mBinding.tv3.setText(StringUtils.getString(R.string.device_xinzengjiyouhua));
        initListener();
    }

    /**
     * Once file permission is granted, opens the system picker for any MIME type with request code
     * 0. onActivityResult handles the chosen file. A denial does nothing.
     */
    private void openFilePicker(View v) {
        PermissionsManager.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(intent, 0);
            }

            @Override
            public void onDenied() {

            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        LogUtils.d(TAG, "DeviceUpdate loadData()");
        // The check returns nothing directly. Its result is delivered to the update LiveData
        // observer set up in addObserve.
        mViewModel.checkUpdate();
    }

    @Override
    public void addObserve() {
        super.addObserve();
        // A null result draws the "latest version" layout. Otherwise the model is stored first,
        // because needUpdateView and the click handler read the field rather than the lambda
        // argument.
        mViewModel.getUpdateLiveData().observe(this, deviceUpdataModel -> {
            if (deviceUpdataModel == null) {
                noneUpdateView();
                return;
            }
            this.deviceUpdataModel = deviceUpdataModel;
            needUpdateView();
        });
    }

    protected void initListener() {
        mBinding.titleBar.setCallBack(this::onBackPressed);
        // The guards run in order: debounce, connection, missing check result, then battery. Only
        // when all pass is the button locked and the download started.
        mBinding.btnUpdata.setOnClickListener(v -> {
            LogUtils.i(TAG, "点击更新按钮");
            if (!DebouncingUtils.isValid(mBinding.btnUpdata)) {
                return;
            }
            if (!ServiceManager.getDeviceService().isConnected()) {
                LogUtils.i(TAG, "未连接设备");
                ToastUtils.showToast(getString(R.string.headphone_reconnect_content));
                return;
            }
            // With no check result yet, a tap reruns the update check instead of downloading.
            if (null == deviceUpdataModel) {
                loadData();
                return;
            }
            DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(DeviceDao.getLastDeviceMac());
            // Battery protection applies only when device info exists, its byte-11 analysis is not
            // in OTA, and isSupport(123) holds. A cached "battery_<mac>" value of 49 shows the
            // low-battery toast and stops. A value of 50 proceeds.
            if (null != deviceInfoModel && !deviceInfoModel.analyzeByte11().isOta() && DeviceDao.isSupport(123)) {
                //判断电量是否低电量
                int battery = CacheManager.INSTANCE.getInt("battery_" + deviceModel.getMac());
                //低电量保护
                if (battery < 50) {
                    ToastUtils.showToast(getString(R.string.siche_ota_low_battery));
                    return;
                }
            }
            // Greys out the button and makes it unclickable so a second tap cannot start another
            // download. onDownloadFail restores it through initUpdateView.
            mBinding.btnUpdata.setBackgroundResource(R.drawable.shape_dddddd_r12);
            mBinding.btnUpdata.setText(StringUtils.getString(R.string.device_gengxin));
            mBinding.btnUpdata.setClickable(false);
            downloadFile(deviceUpdataModel);
        });
    }

    /**
     * Redraws from whatever deviceUpdataModel currently holds. Download and OTA failures use it to
     * return to the pre-update layout.
     */
    public void initUpdateView() {
        if (deviceUpdataModel == null) {
            noneUpdateView();
        } else {
            needUpdateView();
        }
    }

    /**
     * The isDestroyed/isFinishing guard matters because async callbacks can call this after the
     * screen closes. Shows the installed version in a vertical layout and leaves the button grey
     * and unclickable.
     */
    private void noneUpdateView() {
        if (!isDestroyed() && !isFinishing()) {
            DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(DeviceDao.getLastDeviceMac());
            mBinding.llProgress.setVisibility(View.GONE);
            mBinding.ivDeviceImage.setVisibility(View.VISIBLE);
            ImageUtil.load(this, deviceModel.getUrl(), mBinding.ivDeviceImage);
            mBinding.mCircleScaleProgressBar.setProgress(0);
            mBinding.llValue.setOrientation(LinearLayoutCompat.VERTICAL);//竖直方向显示
            mBinding.line.setVisibility(View.INVISIBLE);
            mBinding.tvTip.setText(StringUtils.getString(R.string.device_dangqianyishizuixinbanben));
            if (null != deviceInfoModel) {
                mBinding.tvValue.setText(deviceInfoModel.getOtaVersionCode());
            }
            mBinding.llMessage.setVisibility(View.INVISIBLE);
            mBinding.btnUpdata.setBackgroundResource(R.drawable.shape_dddddd_r12);
            mBinding.btnUpdata.setText(StringUtils.getString(R.string.device_gengxin));
            mBinding.btnUpdata.setClickable(false);
            mBinding.llCurrentVersion.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the offered version next to the installed one and enables the button, unless the
     * aberrant or installing check at the end disables it again.
     */
    private void needUpdateView() {
        if (!isDestroyed() && !isFinishing()) {
            DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(DeviceDao.getLastDeviceMac());
            mBinding.llProgress.setVisibility(View.GONE);

            ImageUtil.load(this, deviceModel.getUrl(), mBinding.ivDeviceImage);
            mBinding.ivDeviceImage.setVisibility(View.VISIBLE);
            mBinding.mCircleScaleProgressBar.setProgress(0);
            mBinding.llValue.setOrientation(LinearLayoutCompat.HORIZONTAL);//横向显示
            mBinding.tvTip.setText(StringUtils.getString(R.string.deviceupdata_faxianxinbanben));
            mBinding.tvValue.setText(deviceUpdataModel.getNextVersion());
            mBinding.line.setVisibility(View.VISIBLE);
            mBinding.llMessage.setVisibility(View.VISIBLE);
            mBinding.tvNote.setText(deviceUpdataModel.getNoteMsg());
            // The size shown is the sum of the four size fields, converted by Kb2Mb. The release
            // time is parsed as seconds and multiplied by 1000 for DateUtil, so "2" becomes 2000
            // ms before formatting as yyyy.MM.dd.
            String fileMessage = StringUtils.getString(R.string.device_banbenhao)
                    + deviceUpdataModel.getNextVersion()
                    + "\n" + StringUtils.getString(R.string.device_wenjiandaxiao)
                    + CommonUtil.Kb2Mb(deviceUpdataModel.getFileSize() + deviceUpdataModel.getUserDataSize() + deviceUpdataModel.getConfgFileSize() + deviceUpdataModel.getPatchFileSize())
                    + "\n" + StringUtils.getString(R.string.device_fabushijian)
                    + DateUtil.toString(NumberUtils.parseLong(deviceUpdataModel.getReleaseTime()) * 1000L, "yyyy.MM.dd");
            mBinding.tvFileMessage.setText(fileMessage);
            mBinding.tvNewMessage.setText(deviceUpdataModel.getUpdateMsg());
            mBinding.btnUpdata.setBackgroundResource(R.drawable.shape_00bbff_r12);
            mBinding.btnUpdata.setClickable(true);
            mBinding.btnUpdata.setText(StringUtils.getString(R.string.device_gengxin));
            mBinding.llCurrentVersion.setVisibility(View.VISIBLE);
            if (null != deviceInfoModel) {
                mBinding.tvCurrentVersion.setText(deviceInfoModel.getOtaVersionCode());
            }
            //设置是否为异常状态是否更新
            if (mIsAberrant || ServiceManager.getOtaService().isInstalling()) {
                mBinding.btnUpdata.setClickable(false);
                mBinding.btnUpdata.setBackgroundResource(R.drawable.shape_dddddd_r12);
                return;
            }
        }
    }

    /**
     * Swaps the device image for the progress ring. It shares the ring with setOTAProgressUI, and
     * only the status text tells downloading from installing.
     */
    public void setDownloadProgressUI(int progress) {
        mBinding.ivDeviceImage.setVisibility(View.INVISIBLE);
        mBinding.llProgress.setVisibility(View.VISIBLE);
        mBinding.mCircleScaleProgressBar.setProgress(progress);
        mBinding.tvProgress.setText(progress + "%");
        mBinding.tvStatus.setText(StringUtils.getString(R.string.deviceupdata_zhengzaixiazai));
    }

    /**
     * Called with 0 when OTA starts and with event progress afterwards. The percent label is the
     * raw value plus "%".
     */
    public void setOTAProgressUI(int progress) {
        mBinding.ivDeviceImage.setVisibility(View.INVISIBLE);
        mBinding.llProgress.setVisibility(View.VISIBLE);
        mBinding.mCircleScaleProgressBar.setProgress(progress);
        mBinding.tvProgress.setText(progress + "%");
        mBinding.tvStatus.setText(StringUtils.getString(R.string.tip_1123_1));
    }

    protected void downloadFile(DeviceUpdataModel deviceUpdataModel) {
        // The timestamp makes each download a new file in the OTA cache. The listener captures
        // fileName, so the success path rebuilds the same path when starting OTA.
        String fileName = System.currentTimeMillis() + "_dial.zip";
        LoadingDialog.showLoading(context);
        DownloadHelp.OnDownloadListener downloadListener = new DownloadHelp.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                LoadingDialog.dismissLoading();
                // Rechecked after the download because an OTA or a DialUtil transfer may have
                // started meanwhile. In that case the file is left unused and a toast is shown.
                if (ServiceManager.getOtaService().isInstalling() || DialUtil.getInstance().isStart()) {
                    LogUtils.i(TAG, "正在OTA中 , 不进行升级");
                    ToastUtils.showToast(StringUtils.getString(R.string.tip75));
                    return;
                }
                // When isSupport(123) holds, the file goes to startSiChe. Otherwise, devices whose
                // local type is 3 first get two fix orders, and then the generic start call runs.
                if (DeviceDao.isSupport(123)) {
                    LogUtils.i(TAG, "思澈新固件机器 来OTA升级");
                    ServiceManager.getOtaService().startSiChe(context, deviceModel.getMac(), AppPath.getAppOTACache() + fileName);
                } else {
                    if (DeviceLocalSupports.getType(DeviceDao.getLastDeviceMac()) == 3) {
                        ServiceManager.getDeviceService().sendData(new BleOrderModel[]{
                                BleOrderManager.getWatchService().sendZkOtaFix1(),
                                BleOrderManager.getWatchService().sendZkOtaFix2()
                        });
                    }
                    ServiceManager.getOtaService().start(deviceModel.getMac(), deviceModel.getBluetoothName(), AppPath.getAppOTACache() + fileName, "");
                }
            }

            @Override
            public void onDownloading(int progress) {
                setDownloadProgressUI(progress);
            }

            @Override
            public void onDownloadFail() {
                ToastUtils.showToast(StringUtils.getString(R.string.deviceupdata_xiazaishibai));
                mBinding.btnUpdata.setClickable(true);
                // Redraws the pre-download layout, which also restores or locks the button
                // according to the current model and state.
                initUpdateView();
                LoadingDialog.dismissLoading();
            }
        };
        DownloadHelp downloadHelp = new DownloadHelp(downloadListener);
        downloadHelp.download(deviceUpdataModel.getFileUrl(), fileName, AppPath.getAppOTACache());
    }
    private boolean isForced = false;
    /**
     * While installing, back shows a toast and is blocked. With isForced set, back is silently
     * ignored. Only when neither applies does normal back handling run.
     */
    @Override
    public void onBackPressed() {
        //OTA 中禁止直接退出
        if (ServiceManager.getOtaService().isInstalling()) {
            LogUtils.i(TAG, "OTA中 不准退出");
            ToastUtils.showToast(getString(R.string.device_update_tips));
            return;
        }
        if(isForced){
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ServiceManager.getDeviceService().unregisterListener(mCallback);
        ServiceManager.getOtaService().unregisterSicheOtaBroadCast(this);
        // Clears the service's installing flag when the screen goes away, so later checks of
        // isInstalling do not see a stale true from this session.
        ServiceManager.getOtaService().setInstalling(false);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.w(TAG, "onSaveInstanceState 异常");
        // Always true. On recreation, initViews reads it into mIsAberrant to lock the update
        // button.
        outState.putBoolean("isAberrant", true);
    }

    /**
     * Event types are matched by exact string: start, in progress, success and failure. Any other
     * type falls through with no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOTAEvent(OTAEvent event) {
        switch (event.getType()) {
            case "开始OTA":
                LogUtils.i(TAG, "开始OTA");
                setOTAProgressUI(0);
                break;
            case "正在OTA":
                setOTAProgressUI(event.getProgress());
                break;
            case "OTA成功":
                LogUtils.i(TAG, "OTA成功");
                // When isSupport(123) holds, success requests fresh device info and closes the
                // screen. Otherwise the model is cleared so the "latest version" layout is shown.
                if (DeviceDao.isSupport(123)) {
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().getDeviceInfoData());
                    finish();
                } else {
                    deviceUpdataModel = null;
                    noneUpdateView();
                }
                break;
            case "OTA失败":
                LogUtils.i(TAG, "OTA失败");
                initUpdateView();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches openFilePicker. The picked URI is resolved to a path and sent
        // down the same two OTA start paths as a downloaded file, without the download guards.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            //获取文件路径
            String path = Tools.getFilePathFromURI(getApplicationContext(), uri);
            Log.i(TAG, "本地OTA =: " + path);
            if (DeviceDao.isSupport(123)) {
                LogUtils.i(TAG, "思澈新固件机器 来OTA升级");
                ServiceManager.getOtaService().startSiChe(context, deviceModel.getMac(), path);
            } else {
                ServiceManager.getOtaService().start(deviceModel.getMac(), deviceModel.getBluetoothName(), path, "");
            }
        }
    }
}
