/*
 * Builds the device feature tiles on the device home screen and routes taps on them to the
 * matching screens. setFeaturesList fills mList with type codes, either a fixed set when no device
 * is stored for the last MAC or a set filtered by DeviceDao.isSupport, then hands mList to the
 * adapter. The click listener set in the constructor reads mList by adapter position, so the
 * adapter's data must stay in the same order as mList. Most open methods read the device model
 * from the fragment and show an offline toast when it is null; otherwise they start an activity or
 * route, some after a permission query. getApplicationMarketList decides whether market data is
 * fetched and caches it in mApplicationModel, which appMarket later passes on.
 */
package com.evrelin.fit.view.device.home;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.evrelin.common.base.BaseApplication;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.network.BaseObserver;
import com.evrelin.common.network.NetworkScheduler;
import com.evrelin.common.network.RetrofitManager;
import com.evrelin.common.network.entity.mine.ApplicationModel;
import com.evrelin.common.permissions.PermissionGroup;
import com.evrelin.common.permissions.PermissionsManager;
import com.evrelin.common.storage.CardInfoDao;
import com.evrelin.common.storage.DeviceDao;
import com.evrelin.common.storage.DeviceSettingDao;
import com.evrelin.common.storage.model.DeviceModel;
import com.evrelin.common.storage.model.DeviceSettingModel;
import com.evrelin.common.utils.StringUtils;
import com.evrelin.common.utils.ToastUtils;
import com.evrelin.commonui.dialog.CommonTipDialog;
import com.evrelin.commponent.Navigator;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.baidu.BaiduMapToolManager;
import com.evrelin.commponent.module.bi.PageEventConstants;
import com.evrelin.commponent.module.bi.PageEventManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.device.BleDevice;
import com.evrelin.feature.device.DeviceNotifyActivity;
import com.evrelin.feature.device.appmarket.activity.AppMarketActivity;
import com.evrelin.feature.device.appmarket.old.ApplicationMarketActivity;
import com.evrelin.feature.device.bean.DeviceApplicationModel;
import com.evrelin.feature.device.gallery.DeviceGalleryActivity;
import com.evrelin.feature.device.nucleicAcid.nfc.CardBagActivity;
import com.evrelin.feature.device.nucleicAcid.nfc.CardBagNoCardActivity;
import com.evrelin.feature.device.setting.CameraActivity;
import com.evrelin.feature.device.setting.ContactActivity;
import com.evrelin.feature.device.setting.DeviceOtherSettingActivity;
import com.evrelin.feature.device.setting.HealthReminderActivity;
import com.evrelin.feature.device.setting.QrListActivity;
import com.evrelin.feature.device.setting.WeatherActivity;
import com.evrelin.feature.device.setting.clock.ClockActivity;
import com.evrelin.fit.R;
import com.evrelin.fit.view.device.home.adapter.DeviceFeaturesAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeviceFeatureHelper {
    private static final String TAG = "DeviceFeatureHelper";

    /**
     * Feature tiles in display order. setFeaturesList clears and rebuilds this list, and the click
     * listener and refreshNotify index it by adapter position.
     */
    private final List<DeviceFeatureModel> mList = new ArrayList<>();

    private final DeviceFeaturesAdapter mAdapter;
    private final DeviceHomeFragment mFragment;

    /**
     * Market list cached from the last non-empty response. While it is non-null,
     * getApplicationMarketList makes no new request, and appMarket opens the old market screen
     * only when it is set.
     */
    private DeviceApplicationModel mApplicationModel;

    public DeviceFeatureHelper(DeviceHomeFragment fragment, DeviceFeaturesAdapter adapter) {
        mFragment = fragment;
        mAdapter = adapter;
        // A single tap handler serves every tile. It dispatches on the tile's type code rather
        // than its position, so reordering setAllFeature or setSupport does not change which
        // screen a tile opens.
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
                DeviceFeatureModel deviceFeatureModel = mList.get(position);
                // Every tile, the settings ones included, is blocked while no BLE device is
                // connected; a stored device model alone is not enough.
                if(ServiceManager.getDeviceService().getConnectedDevice() == null){
                    ToastUtils.showToast(StringUtils.getString(R.string.tip_21_0204_01));//查询的时候,设备离线
                    return;
                }
            // The debounce key is shared by all tiles, so a second tap on any tile within 500 ms
            // is dropped and a double tap cannot open two screens.
            if(!DebouncingUtils.isValid("DeviceFeatureHelperClickListener",500)){return;}
                switch (deviceFeatureModel.getType()) {
                    case 10:
                        openContact();
                        break;
                    // Types 11 and 83 both open the notification screen.
                    case 11:
                    case 83:
                        openNotification();
                        break;
                    case 10001:
                        healthReminder();
                        break;
                    case 63:
                        openBusiness();
                        break;
                    case 62:
                        openWallet();
                        break;
                    case 13:
                        openAlarmClock();
                        break;
                    case 6:
                        openWeather();
                        break;
                    case 14:
                        // Find-band also has its own per-view 3000 ms debounce on top of the
                        // shared 500 ms one, so fast repeated taps do not resend the BLE command.
                        if (DebouncingUtils.isValid(view, 3000)) {
                            findBand();
                        }
                        break;
                    case 10002:
                        otherSettings();
                        break;
                    case 176:
                        Navigator.start(mFragment.mContext, DeviceGalleryActivity.class);
                        break;
                    case 17:
                        takePicture();
                        break;
                    case 133:
                        // The chat route opens whether or not the audio permission is granted; the
                        // query only gives the user a chance to grant it first.
                        PermissionsManager.queryPermission(new PermissionsManager.Callback() {
                            @Override
                            public void onGranted() {
                                Navigator.start(mFragment.mContext, "/chatGpt/home");
                            }

                            @Override
                            public void onDenied() {
                                Navigator.start(mFragment.mContext, "/chatGpt/home");
                            }
                        },"android.permission.RECORD_AUDIO");

                        break;
                    case 156:
                        Navigator.start(mFragment.mContext, "/devicePage/localMusic");
                        break;
                    case 168:
                        Navigator.start(mFragment.mContext, "/translate/home");
                        break;
                    case 163:
                        // Opens the dial market on its custom page instead of its default start
                        // page.
                        Bundle bundle = new Bundle();
                        bundle.putString("initPage","custom");
                        Navigator.start(mFragment.mContext, "/devicePage/dialMarket",bundle);
                        break;
                    case 152:
                        // Map and navigation tooling is initialised before the route starts.
                        BaiduMapToolManager.INSTANCE.initBuiDuMapAndNav();
                        Navigator.start(mFragment.mContext, "/devicePage/navi/home");
                        break;
                    // A type code with no case here does nothing, so a tile added to mList without
                    // a matching case would be inert.
                    default:
                        break;
                }
        });
    }

    /**
     * Rebuilds the tiles. For example, a stored device that supports only 10 and 13 gives 11, 10,
     * 10001, 13, 10002. The connection flag is set on the adapter before the list is handed over.
     */
    public void setFeaturesList() {
        // Clearing first keeps repeated calls, such as every setHashAppMarket, from duplicating
        // tiles.
        mList.clear();
        String mac = DeviceDao.getLastDeviceMac();
        DeviceModel device = DeviceDao.getDevice(mac);
        if (device == null) {
            setAllFeature();
        } else {
            setSupport();
        }
        BleDevice connectedDevice = ServiceManager.getDeviceService().getConnectedDevice();
        mAdapter.setHashConnectDevice(connectedDevice != null);
        mAdapter.setList(mList);
    }


    /**
     * 刷新通知
     */
    public void refreshNotify() {
        // Only type-11 tiles are redrawn; the other tiles keep their current views.
        for (DeviceFeatureModel item : mList) {
            if (item.getType() == 11) {
                mAdapter.notifyItemChanged(mList.indexOf(item));
            }
        }
    }

    /**
     * Fallback set used when no device model is stored. It never includes 152, 168 or 133, which
     * setSupport can add. It starts with 11 and ends with 10002, just as setSupport does.
     */
    private void setAllFeature() {
        mList.add(new DeviceFeatureModel(11));
        mList.add(new DeviceFeatureModel(10));
        mList.add(new DeviceFeatureModel(63));
        mList.add(new DeviceFeatureModel(6));
        mList.add(new DeviceFeatureModel(14));
        mList.add(new DeviceFeatureModel(10001));
        mList.add(new DeviceFeatureModel(62));
        mList.add(new DeviceFeatureModel(13));
        mList.add(new DeviceFeatureModel(17));
        mList.add(new DeviceFeatureModel(10002));
    }

    /**
     * Types 11, 10001 and 10002 are added without a check; every other type depends on
     * DeviceDao.isSupport. The order of the checks is the display order.
     */
    private void setSupport() {
        mList.add(new DeviceFeatureModel(11));
        if (DeviceDao.isSupport(10)) {
            mList.add(new DeviceFeatureModel(10));
        }
        if (DeviceDao.isSupport(63)) {
            mList.add(new DeviceFeatureModel(63));
        }
        if (DeviceDao.isSupport(6)) {
            mList.add(new DeviceFeatureModel(6));
        }
        if (DeviceDao.isSupport(14)) {
            mList.add(new DeviceFeatureModel(14));
        }

        mList.add(new DeviceFeatureModel(10001));
        if (DeviceDao.isSupport(62)) {
            mList.add(new DeviceFeatureModel(62));
        }

        if (DeviceDao.isSupport(13)) {
            mList.add(new DeviceFeatureModel(13));
        }

        if (DeviceDao.isSupport(17)) {
            mList.add(new DeviceFeatureModel(17));
        }

        if (DeviceDao.isSupport(152)) {
            mList.add(new DeviceFeatureModel(152));
        }

        if (DeviceDao.isSupport(168)) {
            mList.add(new DeviceFeatureModel(168));
        }

        if (DeviceDao.isSupport(133)) {
            mList.add(new DeviceFeatureModel(133));
        }
        mList.add(new DeviceFeatureModel(10002));
    }


    /**
     * 刷新功能列表
     *
     * @param hasEntrance 未使用
     */
    public void setHashAppMarket(boolean hasEntrance) {
        // Each call rebuilds mList and resets the adapter's list, so every outcome of
        // getApplicationMarketList that reaches here refreshes the tiles.
        setFeaturesList();
    }

    /**
     * 获取应用市场列表
     */
    public void getApplicationMarketList() {
        // Three outcomes are possible. With no model, or with 123 supported but not 159, the cache
        // is cleared; with 159 the method stops early; otherwise the list is fetched at most once.
        DeviceModel model = mFragment.getDeviceModel();
        boolean newType = DeviceDao.isSupport(123);//新应用市场
        boolean shyEntrance = DeviceDao.isSupport(159);//app市场页面入口
        // Example: with 123 supported and 159 not, mApplicationModel becomes null and the list is
        // rebuilt, and no request is made.
        if (model == null || (newType&&!shyEntrance)) {
            mApplicationModel = null;
            setHashAppMarket(false);
            return;
        }
        // With 159 nothing is fetched and mApplicationModel keeps its previous value; appMarket
        // opens AppMarketActivity in this case without reading it.
        if(shyEntrance){
            setHashAppMarket(true);
            return;
        }

        if (this.mApplicationModel != null) {
            return;
        }//加载过就不做重复请求
        String code = model.getCode();
        String btName = model.getBluetoothName();

        // A non-empty mother Bluetooth name replaces the device's own name in the request.
        if (!TextUtils.isEmpty(model.getMotherBluetoothName())) {
            btName = model.getMotherBluetoothName();
        }
        // The request goes through NetworkScheduler's transformer before it is subscribed to, and
        // both callbacks can rebuild the feature list.
        RetrofitManager.getInstance().getApiDevice().getApplicationMarketList(code, btName)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<List<ApplicationModel>>() {
                    @Override
                    public void onFail(int code, String message) {
                        LogUtils.w(TAG, "getAppMarket fail");
                        // A failure leaves mApplicationModel null, so the next call requests
                        // again.
                        setHashAppMarket(false);
                    }

                    @Override
                    public void onSuccess(List<ApplicationModel> applicationModels) {
                        LogUtils.i(TAG, "getAppMarket success");
                        // A null or empty list is treated as no market: nothing is cached and the
                        // tiles are not rebuilt, so a later call requests again.
                        if (CollectionUtils.isNotEmpty(applicationModels)) {
                            mApplicationModel = new DeviceApplicationModel(applicationModels);
                            setHashAppMarket(true);
                        } else {
                            LogUtils.i(TAG, "getAppMarket success list is empty");
                        }
                    }
                });

    }

    /**
     * Wallet and business both open QrListActivity and differ only in the type extra, 0 here and 1
     * in openBusiness.
     */
    public void openWallet() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        Navigator.start(mFragment.mContext, QrListActivity.class, bundle);
    }

    public void openBusiness() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        Navigator.start(mFragment.mContext, QrListActivity.class, bundle);
    }

    public void openWeather() {
        DeviceModel model = mFragment.getDeviceModel();
        if (model == null) {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.tip_21_0204_01));//查询的时候,设备离线
            return;
        }
        // Denying the background location permission does not block this screen: both callbacks
        // open the weather screen with the device MAC.
        PermissionsManager.queryPermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                Bundle bundle = new Bundle();
                bundle.putString("mac", model.getMac());
                Navigator.start(mFragment.mContext, WeatherActivity.class, bundle);
            }

            @Override
            public void onDenied() {
                Bundle bundle = new Bundle();
                bundle.putString("mac", model.getMac());
                Navigator.start(mFragment.mContext, WeatherActivity.class, bundle);
            }
        }, PermissionGroup.BACK_LOCATION_PERMISSIONS);

    }

    public void openNotification() {
        DeviceModel model = mFragment.getDeviceModel();
        if (model == null) {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.tip_21_0204_01));//查询的时候,设备离线
            return;
        }
        // Unlike weather, denying the phone-state permission blocks the screen; the permissions
        // tip dialog is shown instead.
        PermissionsManager.queryPermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                Bundle bundle = new Bundle();
                bundle.putString("mac", model.getMac());
                Navigator.start(mFragment.mContext, DeviceNotifyActivity.class, bundle);
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(mFragment.mContext, null);
            }
        }, "android.permission.READ_PHONE_STATE");

    }

    /**
     * 闹钟
     */
    public void openAlarmClock() {
        DeviceModel model = mFragment.getDeviceModel();
        if (model == null) {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.tip_21_0204_01));//查询的时候,设备离线
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("mac", model.getMac());
        Navigator.start(mFragment.mContext, ClockActivity.class, bundle);
    }

    public void openContact() {
        DeviceModel model = mFragment.getDeviceModel();
        if (model == null) {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.tip_21_0204_01));//查询的时候,设备离线
            return;
        }
        // Screens tied to one device receive its MAC in the "mac" extra.
        Bundle bundle = new Bundle();
        bundle.putString("mac", model.getMac());
        Navigator.start(mFragment.mContext, ContactActivity.class, bundle);
    }

    public void takePicture() {
        DeviceModel model = mFragment.getDeviceModel();
        if (model == null) {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.tip_21_0204_01));//查询的时候,设备离线
            return;
        }
        // The camera screen opens only when the camera permission group is granted; on denial the
        // permissions tip is shown.
        PermissionsManager.queryPermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                Bundle bundle = new Bundle();
                bundle.putString("mac", model.getMac());
                Navigator.start(mFragment.mContext, CameraActivity.class, bundle);
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(mFragment.mContext, null);
            }
        }, PermissionGroup.CAMERA_PERMISSIONS);

    }

    /**
     * Sends the find-band BLE command without reading the stored model; the connected-device check
     * in the tap handler is what guards it. A page event is recorded and a toast is shown.
     */
    public void findBand() {
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().findBand());
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_DEVICE_FIND_DEVICE);
        ToastUtils.showToast(mFragment.getString(R.string.tip_0928_1));
    }

    public void otherSettings() {
        DeviceModel model = mFragment.getDeviceModel();
        if (model == null) {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.tip_21_0204_01));//查询的时候,设备离线
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("mac", model.getMac());
        // The screen receives both the MAC and the whole serializable model.
        bundle.putSerializable("DeviceModel", model);
        Navigator.start(mFragment.mContext, DeviceOtherSettingActivity.class, bundle);
    }

    /**
     * 健康提醒
     */
    public void healthReminder() {
        DeviceModel model = mFragment.getDeviceModel();
        if (model == null) {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.tip_21_0204_01));//查询的时候,设备离线
            return;
        }
        // Settings are looked up by MAC and passed on as they are; a null result goes into the
        // bundle unchanged.
        DeviceSettingModel deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(model.getMac());
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceSettingModel", deviceSettingModel);
        Navigator.start(mFragment.mContext, HealthReminderActivity.class, bundle);
    }

    /**
     * Picks the card screen by how many cards are stored: one or more opens CardBagActivity, zero
     * opens CardBagNoCardActivity, and a null query result is only logged.
     */
    public void nfcCard() {
        List<?> cardInfoList = CardInfoDao.queryAllCard();
        if (cardInfoList != null) {
            LogUtils.d("cardInfoList 长度:" + cardInfoList.size());
            if (cardInfoList.size() > 0) {
                Bundle bundle = new Bundle();
                Navigator.start(mFragment.mContext, CardBagActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                Navigator.start(mFragment.mContext, CardBagNoCardActivity.class, bundle);
            }
        } else {
            LogUtils.d("cardInfoList TextUtils null");
        }
    }

    /**
     * With 159 the new market opens directly. Otherwise the old market opens only when
     * getApplicationMarketList has cached a non-empty list; without one the tap does nothing.
     */
    public void appMarket() {
        if (DeviceDao.isSupport(159)) {
            Navigator.start(mFragment.mContext, AppMarketActivity.class);
            return;
        }
        if (mApplicationModel == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceApplicationModel", mApplicationModel);
        Navigator.start(mFragment.mContext, ApplicationMarketActivity.class, bundle);
    }
}
