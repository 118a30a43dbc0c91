/*
 * Drives the device home screen: a list of stored devices, a feature grid, a dial grid, and
 * actions for update, reset, info and unbinding. Device-service events, the bind callback,
 * onResume and loadData all rebuild the screen the same way, through refreshViewStatus for the
 * connected-device controls and setDevice for the list read back from DeviceDao. Unbinding goes
 * through untieDevice, which deletes on the server unless the device is temporary, and then
 * through onDeleteDevice to clear local state. Two notices share the top of the screen, and the
 * notification-permission notice takes precedence over the Bluetooth-audio one. After a
 * connection, beginConnectedProcess chains a wear tip, then an audio dialog or a keep-alive
 * dialog.
 */
package com.evrelin.fit.view.device.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.evrelin.common.GlobalLiveDataManager;
import com.evrelin.common.base.BaseFragment;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.network.BaseObserver;
import com.evrelin.common.network.NetworkScheduler;
import com.evrelin.common.network.RetrofitManager;
import com.evrelin.common.permissions.PermissionGroup;
import com.evrelin.common.permissions.PermissionsManager;
import com.evrelin.common.storage.CacheManager;
import com.evrelin.common.storage.DeviceDao;
import com.evrelin.common.storage.DeviceInfoDao;
import com.evrelin.common.storage.DeviceLocalSupports;
import com.evrelin.common.storage.HomeCardManager;
import com.evrelin.common.storage.NotifyViewManager;
import com.evrelin.common.storage.model.DeviceInfoModel;
import com.evrelin.common.storage.model.DeviceModel;
import com.evrelin.common.utils.BleUtils;
import com.evrelin.common.utils.NotificationsUtils;
import com.evrelin.common.utils.StringUtils;
import com.evrelin.common.utils.SystemUtils;
import com.evrelin.common.utils.ToastUtils;
import com.evrelin.commonui.dialog.CommonBottomTipDialog;
import com.evrelin.commonui.dialog.CommonTipDialog;
import com.evrelin.commonui.dialog.LoadingDialog;
import com.evrelin.commonui.utils.PermissionsTipHelper;
import com.evrelin.commonui.utils.UIHelper;
import com.evrelin.commonui.view.CommonNotifyView;
import com.evrelin.commonui.viewHolder.GridSpacingItemDecoration;
import com.evrelin.commponent.Navigator;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.ble.BleOrderModel;
import com.evrelin.commponent.module.device.BleDevice;
import com.evrelin.commponent.module.device.DeviceManagerService;
import com.evrelin.commponent.module.device.DeviceState;
import com.evrelin.commponent.module.device.EventType;
import com.evrelin.commponent.module.device.OnEventListener;
import com.evrelin.feature.device.DeviceInfoActivity;
import com.evrelin.feature.device.PhoneSystemSettingActivity;
import com.evrelin.feature.device.dialog.DeviceUpdateDialog;
import com.evrelin.feature.device.dialog.KeepAliveDialog;
import com.evrelin.feature.device.dialog.WearTipDialog;
import com.evrelin.fit.R;
import com.evrelin.fit.databinding.FragmentDeviceHomeBinding;
import com.evrelin.fit.view.MainUIActivity;
import com.evrelin.fit.view.device.DeviceBindHelper;
import com.evrelin.fit.view.device.home.adapter.DeviceFeaturesAdapter;
import com.evrelin.fit.view.device.home.adapter.DeviceHomeDialAdapter;
import com.evrelin.fit.view.device.home.adapter.MineDeviceAdapter;
import com.evrelin.module.device.work.DeviceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Also serves as the MineDeviceAdapter callback, so connect, remove and add taps on list rows land
 * in onClickConnect, removeDevice and onClickDevice.
 */
public class DeviceHomeFragment extends BaseFragment<DeviceHomeViewModel, FragmentDeviceHomeBinding> implements MineDeviceAdapter.OnMineDeviceAdapterCallBack {

    private static final String TAG = "DeviceHomeFragment";

    /**
     * A single listener instance is shared by five clickable views, and it holds this fragment so
     * it can call back into methods such as updateDevice and resetDevice.
     */
    private final DeviceHomeClickListener mClickListener = new DeviceHomeClickListener(this);
    /**
     * Both helpers are built in initViews, and refreshViewStatus uses them, so views must be
     * initialised before any refresh runs.
     */
    private DeviceDialHelper mDialHelper;
    private DeviceFeatureHelper mFeatureHelper;

    /**
     * Set in initData; most methods below read it, including the event listener, refreshViewStatus
     * and setDevice.
     */
    private DeviceManagerService mService;
    private MineDeviceAdapter deviceAdapter;
    /**
     * Bound to the main looper so the delayed dismissal of the loading dialog after a reset runs
     * on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Backs deviceAdapter by reference. setDevice clears and refills it in place, so replacing
     * this list would leave the adapter showing stale rows.
     */
    private final List<HomeDeviceItem> deviceList = new ArrayList<>();
    /**
     * Registered in initData and removed in onDestroy. State events rebuild the screen, and
     * battery events only redraw the list. TYPE_DEVICE_WRITE is registered, but neither branch
     * handles it.
     */
    private final OnEventListener mCallback = new OnEventListener() {
        @Override
        public void onEvent(EventType type, int state, Object obj) {
            if (type == EventType.TYPE_DEVICE_STATE) {
                refreshViewStatus();
                setDevice(DeviceDao.getDeviceList());
                // The remaining steps run only on a connect transition. Any other state change
                // stops after the refresh above.
                if (state == DeviceState.STATE_CONNECTED) {
                    DeviceModel model = DeviceDao.getCurrentDevice();
                    if (model == null) {
                        LogUtils.w(TAG, "onEvent STATE_CONNECTED model is null");
                        return;
                    }
                    // Temporary devices skip the update check, the service switch and the
                    // temperature unit. Home cards are still saved for them.
                    if(!DeviceDao.getCurrentDevice().isTemp()){
                        afterBind();
                    }
                    // Stores the home-card support list under the device MAC, derived from the
                    // model's support list and the current connection flag.
                    HomeCardManager.getInstance().connectSave(model.getMac(),
                            HomeCardManager.convertSupportList(model.getSupportList(), DeviceManager.getInstance().isConnected()));
                }
            } else if (type == EventType.TYPE_DEVICE_BATTERY) {
                deviceAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Kept as a field so openAudioDialog can refuse to stack a second dialog, and so the repeat-BT
     * observer can dismiss it once audio connects.
     */
    private CommonBottomTipDialog audioDialog;
    /**
     * MAC from the most recent showBtDialog call. A different MAC clears isNeglect, so a newly
     * seen device can show the audio notice again.
     */
    private String lastConnectMac;
    /**
     * Set when the user closes the audio notice. While true, showBtDialog shows nothing for the
     * same device, and untieDevice also resets it.
     */
    private boolean isNeglect = false;
    /**
     * Handed to DeviceBindHelper.startBind on every onResume. On success it refreshes the screen
     * and runs the post-bind steps.
     */
    private final DeviceBindHelper.OnBindCallback mBindCallback = new DeviceBindHelper.OnBindCallback() {
        @Override
        public void onSuccess() {
            refreshViewStatus();
            setDevice(DeviceDao.getDeviceList());
            afterBind();
        }

        @Override
        public void onFail(String msg) {
            // A null or empty message gives no toast, so the failure goes unseen.
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showToast(StringUtils.getString(R.string.license_is_not_msg, msg));
            }
        }
    };

    @Override
    public void initData() {
        mService = ServiceManager.getDeviceService();
        // The listener stays registered for the fragment's whole life, until onDestroy.
        mService.registerListener(mCallback,
                EventType.TYPE_DEVICE_STATE,
                EventType.TYPE_DEVICE_BATTERY,
                EventType.TYPE_DEVICE_WRITE);
    }

    @Override
    public void initViews() {
        super.initViews();

        UIHelper.setViewSize(mBinding.statusBarLayout.statusBar, -1, UIHelper.getStatusBarHeight());

        mBinding.ivMenu.setOnClickListener(view -> showPopMenu());

        mBinding.notifyView.setTitle(getString(R.string.device_notify_tip_title));
        mBinding.notifyView.setContentHint(getString(R.string.device_notify_tip_content));
        mBinding.notifyView.setBtnClickListener(new CommonNotifyView.BtnClickListener() {

            @Override
            public void onCloseClick() {
                // Records the dismissal with NotifyViewManager, then, if repeat-BT info has been
                // posted, lets showBtDialog decide whether the audio notice should appear.
                NotifyViewManager.closeDeviceTip();
                if(getDeviceInfoModel() != null) showBtDialog(getDeviceInfoModel());
            }


            @Override
            public void onConfirmClick() {
                // The confirm button requests notification-listener access, which is the condition
                // showNotifyTip checks.
                NotificationsUtils.requestNotifyListeners(mContext);
            }

            @Override
            public void onIgnoreClick() {
                // Ignoring does not record anything with NotifyViewManager, unlike closing. It
                // only hands over to the audio notice logic.
                if(getDeviceInfoModel() != null) showBtDialog(getDeviceInfoModel());
            }
        });

        mBinding.audioNotifyView.setTitle(getResources().getString(R.string.audio_not_paired));
        mBinding.audioNotifyView.setContentHint(getResources().getString(R.string.audio_on_pairing));
        mBinding.audioNotifyView.setContent(getResources().getString(R.string.audio_unpair));
        mBinding.audioNotifyView.setBtnClickListener(new CommonNotifyView.BtnClickListener() {
            @Override
            public void onIgnoreClick() {
                super.onIgnoreClick();
            }

            @Override
            public void onCloseClick() {
                super.onCloseClick();
                //忽略事件 -> 忽略
                isNeglect = true;
            }

            @Override
            public void onConfirmClick() {
                // Type 0 means no keep-alive dialog follows the confirmation, unlike the
                // post-connection flow, which uses type 1.
                openAudioDialog(0);
            }
        });

        DeviceFeaturesAdapter adapterFeatures = new DeviceFeaturesAdapter();
        mBinding.rvFeatures.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Removing the item animator stops change animations from running on each refresh of the
        // feature grid.
        mBinding.rvFeatures.setItemAnimator(null);
        mBinding.rvFeatures.addItemDecoration(new GridSpacingItemDecoration(2, UIHelper.dp2px(12), UIHelper.dp2px(12)));
        mBinding.rvFeatures.setAdapter(adapterFeatures);
        // The helper receives this fragment and the adapter, and refreshViewStatus calls it to
        // refill the features and the application market list.
        mFeatureHelper = new DeviceFeatureHelper(this, adapterFeatures);

        // The adapter is given deviceList itself, plus this fragment as the row callback.
        deviceAdapter = new MineDeviceAdapter(mContext, deviceList, this);
        mBinding.rvDevice.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvDevice.setAdapter(deviceAdapter);

        DeviceHomeDialAdapter adapterDial = new DeviceHomeDialAdapter();
        mBinding.rvDial.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.rvDial.addItemDecoration(new GridSpacingItemDecoration(3, UIHelper.dp2px(20), 0));
        mBinding.rvDial.setAdapter(adapterDial);
        // The dial helper owns the dial adapter's contents, which refreshViewStatus reloads
        // through refreshDialList.
        mDialHelper = new DeviceDialHelper(this, adapterDial);

        // All five views share mClickListener, and the action for each one is chosen there.
        mBinding.deviceUpdateLayout.setOnClickListener(mClickListener);
        mBinding.deviceResetLayout.setOnClickListener(mClickListener);
        mBinding.deviceInfoLayout.setOnClickListener(mClickListener);
        mBinding.tvDelDevice.setOnClickListener(mClickListener);
        mBinding.tvTotalDial.setOnClickListener(mClickListener);

        // The position indexes deviceList directly, and the row's MAC is passed to
        // DeviceInfoActivity under the key "mac".
        deviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("mac", deviceList.get(position).getMac());
            Navigator.start(mContext, DeviceInfoActivity.class, bundle);
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The screen first shows the locally stored devices. getUserDeviceList then calls
        // setDevice again once the server answers.
        refreshViewStatus();
        setDevice(DeviceDao.getDeviceList());
        getUserDeviceList();
    }

    public void showPopMenu() {
        FragmentActivity mActivity = getActivity();
        if (mActivity instanceof MainUIActivity) {
            ((MainUIActivity) mActivity).showMenuDialog();
        }
    }

    /**
     * Does nothing unless a device is connected and stored. File permission is checked before the
     * update page is opened by route.
     */
    public void updateDevice() {
        if (null == getDeviceModel()) return;
        PermissionsManager.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                Navigator.start(mContext, "/devicePage/update");
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(mContext, null);
            }
        });
    }

    /**
     * Confirmation first. The connection is checked again inside the callback because it can drop
     * while the dialog is open.
     */
    public void resetDevice() {
        if (null == getDeviceModel()) return;
        String btn[] = new String[]{
                getString(R.string.dialog_quxiao),
                getString(R.string.dialog_queding),
        };
        CommonBottomTipDialog bottomTipDialog = new CommonBottomTipDialog(mContext, getString(R.string.dialog_tip4), getString(R.string.dialog_huifuchuchangshezhi), btn);
        bottomTipDialog.setCallBack(() -> {
            if (!mService.isConnected()) {
                ToastUtils.showToast(StringUtils.getString(R.string.tip49));
                return;
            }
            LoadingDialog.showLoading(mContext, StringUtils.getString(R.string.tip48));
            mService.sendData(BleOrderManager.getWatchService().setResetBand());
            // The loading dialog is dismissed after a fixed 2000 ms, whatever the device replies.
            mHandler.postDelayed(() -> LoadingDialog.dismissLoading(), 2000);
        });
        bottomTipDialog.show();
    }

    public void deleteDevice() {
        // The model is captured before the dialog opens, so confirming unbinds that device even if
        // the connection changes in the meantime.
        DeviceModel model = getDeviceModel();
        if (null == model) return;
        CommonBottomTipDialog bottomTipDialog = new CommonBottomTipDialog(mContext, getString(R.string.dialog_jiechupeidui), getString(R.string.dialog_tip5), new String[]{
                getString(R.string.dialog_quxiao),
                getString(R.string.dialog_queding),
        });
        bottomTipDialog.setCallBack(() -> untieDevice(model));

        bottomTipDialog.show();
    }

    /*------------------------------------------------------------------------------------------
     管理设备
     ------------------------------------------------------------------------------------------*/

    public void refreshViewStatus() {
        // Every control below keys off whether a device is connected right now. With none, delete
        // and info are hidden, the update dot is cleared, and update and reset are dimmed to 0.4
        // alpha.
        BleDevice device = mService.getConnectedDevice();
        mBinding.tvDelDevice.setVisibility(device != null ? View.VISIBLE : View.GONE);

        mBinding.deviceInfoLayout.setVisibility(device != null ? View.VISIBLE : View.GONE);
        mBinding.deviceInfoDivider.setVisibility(device != null ? View.VISIBLE : View.GONE);
        if (device == null) {
            mBinding.deviceUpdateRedDot.setVisibility(View.GONE);
        }

        // The features, dials and application market list are refreshed on every call, whatever
        // the connection state.
        mFeatureHelper.setFeaturesList();

        mDialHelper.refreshDialList();

        mFeatureHelper.getApplicationMarketList();

        mBinding.deviceUpdateLayout.setAlpha(device != null ? 1.0f : 0.4f);
        mBinding.deviceResetLayout.setAlpha(device != null ? 1.0f : 0.4f);

    }

    @Override
    public void removeDevice(HomeDeviceItem item) {
        // The row is resolved by MAC against DeviceDao. If the device is no longer stored, nothing
        // happens.
        DeviceModel model = DeviceDao.getDevice(item.getMac());
        if (model != null) {
            untieDevice(model);
        }
    }

    public void untieDevice(DeviceModel deviceModel) {
        // Clearing isNeglect means the audio notice can show again for whatever device connects
        // next.
        isNeglect = false;
        // Sends the phone model to the device before the unbind begins.
        connectRequestType();
        // Temporary devices are removed only on the local side, with no server request.
        if(deviceModel.isTemp()){
            onDeleteDevice(deviceModel.getMac());
            return;
        }
        String version = deviceModel.getVersion();
        // A missing version is sent as an empty string. The name, code and MAC come straight from
        // the model.
        RetrofitManager.getInstance()
                .getApiDevice()
                .deleteDevice(TextUtils.isEmpty(version) ? "" : version,
                        deviceModel.getBluetoothName(),
                        deviceModel.getCode(),
                        deviceModel.getMac())
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        onDeleteDevice(deviceModel.getMac());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A fail code of 30104 is handled exactly like success, so the device is
                        // removed locally too. Any other failure shows the server message and
                        // keeps the device.
                        if(code == 30104){
                            onSuccess("");
                        }else{
                            ToastUtils.showToast(msg);
                        }
                    }
                });
    }

    /**
     * Order of local cleanup: drop the record, disconnect, unbind Bluetooth through the view
     * model, remove home cards, hide both notices, and post false to the ChatGPT switch.
     */
    public void onDeleteDevice(String mac) {
        DeviceDao.removeDevice(mac);
        mService.disconnectDevice(mac);
        mViewModel.unbindBt(mac);
        HomeCardManager.getInstance().remove(mac);
        mBinding.notifyView.setVisibility(View.GONE);
        mBinding.audioNotifyView.setVisibility(View.GONE);
        GlobalLiveDataManager.Companion.getInstance().getOpenChatGptSwitch().postValue(false);
        List<DeviceModel> deviceList = DeviceDao.getDeviceList();
        // The last-device MAC moves to the first remaining stored device, or is cleared when none
        // remain. For example, removing A from [A, B] makes B the last device.
        if (CollectionUtils.isEmpty(deviceList)) {
            DeviceDao.clearLastMac();
        }else {
            DeviceDao.saveLastDeviceMac(deviceList.get(0).getMac());
        }
        // The list is rebuilt before the controls refresh. Both read the state that has just been
        // updated.
        setDevice(deviceList);
        refreshViewStatus();
        ToastUtils.showToast(StringUtils.getString(R.string.tip19));
    }

    /*------------------------------------------------------------------------------------------
     设备连接成功流程：弹窗控制
     ------------------------------------------------------------------------------------------*/

    public void beginConnectedProcess() {
        // Entry to the post-connection chain: the wear tip leads to showOpenAudioDialog, which
        // shows either the audio dialog or the keep-alive dialog.
        showWearTipDialog();
    }

    private void showOpenAudioDialog() {
        String mac = ServiceManager.getDeviceService().getCurrentDeviceMac();
        DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac);
        if(deviceInfoModel == null) {
            LogUtils.i(TAG, "deviceInfoModel is null");
            return;
        }
        // The audio dialog is shown only when the cached "isSupportAudi" flag is true, audio is
        // not connected, and isSupportDouble is false for this MAC. Otherwise the chain goes
        // straight to keep-alive. For example, flag true with audio already connected gives
        // keep-alive.
        if(CacheManager.INSTANCE.getBoolean("isSupportAudi") && !deviceInfoModel.isAudioDeviceConnected&&!DeviceLocalSupports.isSupportDouble(mac)) openAudioDialog(1);
        else showKeepAliveDialog();
    }

    private void showWearTipDialog() {
        WearTipDialog dialog = new WearTipDialog(mContext, view -> {
            showOpenAudioDialog();
        });
        dialog.show();
    }


    private void showKeepAliveDialog() {
        // The keep-alive tip flag is set before the dialog appears, even if the user never opens
        // the settings page.
        NotifyViewManager.setKeepAliveTip(true);
        KeepAliveDialog dialog = new KeepAliveDialog(mContext, view -> {
            Navigator.start(mContext, PhoneSystemSettingActivity.class);
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A bind attempt is started on every resume. The notice and the list are then recomputed,
        // because permissions or devices may have changed while the fragment was away.
        DeviceBindHelper.getInstance().startBind(mBindCallback);
        mFeatureHelper.refreshNotify();
        showNotifyTip();
        refreshViewStatus();
        setDevice(DeviceDao.getDeviceList());
    }


    /**
     * The permission notice shows only when a last-device MAC exists, notification-listener access
     * is missing, and NotifyViewManager allows it. If that last check fails, the current
     * visibility is left unchanged.
     */
    private void showNotifyTip() {
        //没有连接手环，不显示提示
        if (TextUtils.isEmpty(DeviceDao.getLastDeviceMac())) {
            mBinding.notifyView.setVisibility(View.GONE);
            return;
        }

        //有权限的时候，也不显示提示
        if (NotificationsUtils.isNotificationListenersEnabled(mContext)) {
            mBinding.notifyView.setVisibility(View.GONE);
            return;
        }

        //没权限，才显示
        if (NotifyViewManager.canShowDeiceTip()) {//每次进来，判断一次是否能显示
            // Showing the notice updates its timestamp for the next canShowDeiceTip check, and
            // hides the audio notice so that only one is visible.
            NotifyViewManager.refreshDeviceTipLastTime();
            if (mBinding.audioNotifyView.getVisibility() == View.VISIBLE) {
                mBinding.audioNotifyView.setVisibility(View.GONE);
            }
            mBinding.notifyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 拉取设备列表
     */
    private void getUserDeviceList() {
        // The device list is requested with the system language code.
        RetrofitManager.getInstance()
                .getApiDevice()
                .getDeviceList(SystemUtils.getLanguage().getLanguage())
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<List<DeviceModel>>() {
                    @Override
                    public void onSuccess(List<DeviceModel> list) {
                        // Server devices are merged into DeviceDao. The first one becomes the last
                        // device only if no last MAC is stored yet.
                        if (!list.isEmpty()) {
                            DeviceDao.addDevice(list);
                            if (TextUtils.isEmpty(DeviceDao.getLastDeviceMac())) {
                                DeviceDao.saveLastDeviceMac(list.get(0).getMac());
                            }
                        }
                        // The list is rebuilt from DeviceDao, not from the response, so an empty
                        // reply still shows the locally stored devices. A failure leaves the list
                        // as it is.
                        setDevice(DeviceDao.getDeviceList());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    @Override
    public void onClickDevice(HomeDeviceItem item) {
        // Any tap on a device item, whatever it is, starts the add-device flow in the hosting
        // activity.
        addDevice();
    }

    @Override
    public void onClickConnect(HomeDeviceItem item) {
        // Checks in order: BLE hardware support, an existing connection to this MAC (returns
        // silently), BLE permissions, and then whether Bluetooth is on.
        if (!BleUtils.isSupportBle()) {
            ToastUtils.showToast(getString(R.string.tip14));
            return;
        }
        if (mService.isConnected(item.getMac())) {
            return;
        }

        PermissionsManager.queryPermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                if (BleUtils.isBlueEnable()) {
                    mService.connectDevice(item.getMac());
                } else {
                    // When Bluetooth is off, no connection is attempted. The toast appears only if
                    // openBle reports false.
                    if (!BleUtils.openBle(mContext)) {
                        ToastUtils.showToast(mContext.getString(R.string.device_not_open_tip));
                    }
                }
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(mContext, null);
            }

            @Override
            public void onShowDesc() {
                // The description tip is shown under the "LOCATION" key on the activity's decor
                // view.
                PermissionsTipHelper.showDesc(getActivity().getWindow().getDecorView(), "LOCATION");
            }

        }, PermissionGroup.BLE_PERMISSIONS);
    }

    /**
     * Sorts the given list in place, so callers' lists are reordered. The device being connected
     * comes first, otherwise the last-device MAC does.
     */
    protected void setDevice(List<DeviceModel> list) {
        deviceList.clear();
        if (list != null) {
            String mac = mService.getConnectingMac();
            sortList(TextUtils.isEmpty(mac) ? DeviceDao.getLastDeviceMac() : mac, list);
            for (DeviceModel item : list) {
                LogUtils.i(TAG, "--->>> url: " + item.getUrl());
                deviceList.add(HomeDeviceItem.createDevice(item.getMac(), item.getName(), item.getUrl()));
            }
        }

        // An empty or null input still yields exactly one row, the add placeholder, so the adapter
        // never shows an empty list.
        if (deviceList.isEmpty()) {
            deviceList.add(HomeDeviceItem.createAdd());
        }
        deviceAdapter.notifyDataSetChanged();
    }

    /**
     * Swaps the matching device with index 0 rather than shifting the others. For example, [A, B,
     * C] with C's MAC becomes [C, B, A]. Only the first match moves, and with no match or an empty
     * MAC the list stays unchanged.
     */
    private void sortList(String mac, List<DeviceModel> list) {
        if (TextUtils.isEmpty(mac)) return;
        DeviceModel connect = null;
        for (DeviceModel d : list) {
            if (mac.equals(d.getMac())) {
                connect = d;
                break;
            }
        }

        if (connect != null) {
            int index = list.indexOf(connect);
            Collections.swap(list, index, 0);
        }
    }


    public void addDevice() {
        FragmentActivity mActivity = getActivity();
        if (mActivity instanceof MainUIActivity) {
            ((MainUIActivity) mActivity).addDevice();
        }
    }

    /**
     * Returns null when nothing is connected, or when the connected MAC has no stored record in
     * DeviceDao.
     */
    public DeviceModel getDeviceModel() {
        BleDevice cur = mService.getConnectedDevice();
        if (null == cur) return null;

        return DeviceDao.getDevice(cur.getMac());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mService.unregisterListener(mCallback);
        // Observers tied to this fragment on the repeat-BT data are removed along with the device
        // listener.
        GlobalLiveDataManager.Companion.getInstance().getRepeatBtLiveData().removeObservers(this);
    }

    @Override
    public void addObserve() {
        // Each repeat-BT update runs the notice logic, then closes an open audio dialog once audio
        // is reported connected.
        GlobalLiveDataManager.Companion.getInstance().getRepeatBtLiveData().observe(this, info -> {
            showBtDialog(info);
            if (CacheManager.INSTANCE.getBoolean("isSupportAudi") && info.isAudioDeviceConnected) {
                if (audioDialog != null && audioDialog.isShowing()) {
                    audioDialog.dismiss();
                }
            }
        });
        // A null model hides the update dot. Otherwise both the dot and the update dialog need a
        // connected device, so an update found after a disconnect shows nothing.
        mViewModel.getUpdateLiveData().observe(this, model -> {
            if (model == null) {
                mBinding.deviceUpdateRedDot.setVisibility(View.GONE);
                return;
            }
            DeviceModel current = getDeviceModel();
            mBinding.deviceUpdateRedDot.setVisibility(current != null ? View.VISIBLE : View.GONE);
            if(current != null) new DeviceUpdateDialog(mContext, current.getMac(), model).show();

        });
    }

    private void showBtDialog(DeviceInfoModel info){
        // Without the cached "isSupportAudi" flag, the audio notice is never shown or hidden here.
        if(!CacheManager.INSTANCE.getBoolean("isSupportAudi")){
            LogUtils.i(TAG,"当前设备不支持A6弹框音频");
            return;
        }
        // Once audio is connected, the notice is hidden whatever isNeglect holds.
        if(info.isAudioDeviceConnected){
            mBinding.audioNotifyView.setVisibility(View.GONE);
        }else {
            String mac = info.getMac();
            //两者不同，则是不同设备，重新点击忽略事件可以弹框
            if(!TextUtils.isEmpty(lastConnectMac) && !lastConnectMac.equals(mac)){
                isNeglect = false;
            }
            lastConnectMac = mac;

            if(isNeglect) {
                LogUtils.i(TAG,"蓝牙音频蓝牙忽略");
                return;
            }
            checkAudioDialog();
        }
    }

    private void checkAudioDialog() {
        // The permission notice takes precedence, so the audio notice appears only while
        // notifyView is gone.
        if (mBinding.notifyView.getVisibility() == View.GONE) {
            mBinding.audioNotifyView.setVisibility(View.VISIBLE);
            mBinding.audioNotifyView.setContentVisible(View.VISIBLE);
            mBinding.audioNotifyView.setContentHintSize();
        }
    }

    /**
     * Type 1 comes from the post-connection flow and shows the keep-alive dialog after
     * confirmation. Type 0 comes from the audio notice and does not.
     */
    private void openAudioDialog(int type) {
        // A dialog that is already showing is kept, and no second one is created.
        if (audioDialog != null && audioDialog.isShowing()) {
            return;
        }
        String audioTitle = getString(R.string.audio_phone_title);
        String audioCotent = getString(R.string.audio_phone_content);
        String btn[] = new String[]{getString(R.string.dialog_quxiao), getString(R.string.tip123)};
        String contentTip = getString(R.string.audio_phone_tip);
        audioDialog = new CommonBottomTipDialog(getContext(), audioTitle, audioCotent, btn);
        audioDialog.setImageVisible(View.VISIBLE);
        audioDialog.setTvTipVisible(View.VISIBLE);
        audioDialog.setTvTip(contentTip);
        audioDialog.setCallBack(new CommonBottomTipDialog.OnCommonBottomTipDialogCallBack() {
            @Override
            public void onSuccess() {
                // Confirming tells the watch to enable Bluetooth audio, then opens the system
                // Bluetooth settings so the user can pair.
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendAudioBle(true));
                startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                //从连接成功流程进入时，继续显示后台允许弹框
                if(type == 1) showKeepAliveDialog();
            }

            @Override
            public void onFail() {
                audioDialog.dismiss();
            }
        });
        // Not cancelable, so it closes only through its buttons. Cancel dismisses it explicitly.
        audioDialog.setCancelable(false);
        audioDialog.show();
    }

    private DeviceInfoModel getDeviceInfoModel(){
        // Returns the latest repeat-BT info, or null if none has been posted.
        DeviceInfoModel deviceInfoModel = GlobalLiveDataManager.Companion.getInstance().getRepeatBtLiveData().getValue();
        if(deviceInfoModel != null) return deviceInfoModel;
        return null;
    }

    //发送手机型号
    public void connectRequestType() {
        // The phone's model string is sent through sendConnectRequestType with a first argument of
        // 2.
        String model = DeviceUtils.getModel();
        BleOrderModel order = BleOrderManager.getWatchService().sendConnectRequestType(2, model);
        ServiceManager.getDeviceService().sendData(order);
    }


    private void afterBind(){
        // The result of the update check comes back through getUpdateLiveData, which is observed
        // in addObserve.
        mViewModel.checkUpdate();
        DeviceBindHelper.sendServiceSwitch();
        sendTemperatureUnit();
    }

    /**
     * 温度单位取App缓存中的值，默认为1
     */
    private void sendTemperatureUnit() {
        // Skipped entirely when DeviceDao.isSupport(155) is false for the current device.
        if(!DeviceDao.isSupport(155)){
            return;
        }
        String key = "temperature_unit_key_" + DeviceDao.getCurrentDeviceMac();
        // The unit is cached per device MAC, and 1 is used when nothing is stored for that key.
        int unit = CacheManager.INSTANCE.getInt(key,1);

        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendTemperatureUnit(unit));
    }

}
