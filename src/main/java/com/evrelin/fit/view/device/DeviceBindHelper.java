/*
 * Binds the current temporary device to the user's account through a server call, with an optional
 * license check first. startBind sets the shared isBinding flag and then chooses a path. A device
 * with an empty license or the license "1" goes straight to bindingDevice. Any other license goes
 * to matchLicense, which continues into bindingDevice only on a 200 result. A successful bind
 * stores the device as permanent, sets up home cards and device data, and starts two more
 * requests: a short-video switch query that may start Bluetooth pairing, and a free-function
 * lookup. A failed license check disconnects the device, deletes its local record and reports the
 * license string.
 */
package com.evrelin.fit.view.device;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.evrelin.common.GlobalLiveDataManager;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.network.BaseObserver;
import com.evrelin.common.network.FreeModel;
import com.evrelin.common.network.NetworkScheduler;
import com.evrelin.common.network.RetrofitManager;
import com.evrelin.common.network.entity.BasicRequest;
import com.evrelin.common.network.entity.BasicResponse;
import com.evrelin.common.network.entity.device.AddDevice;
import com.evrelin.common.storage.CacheManager;
import com.evrelin.common.storage.DeviceDao;
import com.evrelin.common.storage.DeviceInfoDao;
import com.evrelin.common.storage.DeviceLocalSupports;
import com.evrelin.common.storage.DeviceSettingDao;
import com.evrelin.common.storage.FreeDeviceDao;
import com.evrelin.common.storage.HomeCardManager;
import com.evrelin.common.storage.model.DeviceInfoModel;
import com.evrelin.common.storage.model.DeviceModel;
import com.evrelin.common.storage.model.DeviceSettingModel;
import com.evrelin.common.utils.ClsUtils;
import com.evrelin.common.utils.SystemUtils;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.device.BleDevice;
import com.evrelin.commponent.module.device.work.GetDeviceDataBiz;
import com.evrelin.module.device.work.DeviceManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * The JVM creates INSTANCE when Holder is first loaded, so every getInstance call returns the same
 * shared object. The private constructor keeps other code from making another one.
 */
public class DeviceBindHelper {

    private static final String TAG = "DeviceBindHelper";
    /**
     * Guards against overlapping binds: while it is true, startBind returns without calling the
     * callback. It is set before any request starts and cleared on the outcome paths of
     * bindingDevice and matchLicense. It is volatile so a write from a callback thread is seen by
     * a later startBind check on another thread.
     */
    private volatile boolean isBinding = false;

    public static DeviceBindHelper getInstance() {
        return Holder.INSTANCE;
    }

    public static class Holder {
        private static final DeviceBindHelper INSTANCE = new DeviceBindHelper();
    }

    private DeviceBindHelper() {

    }

    /**
     * The order matters: the device is disconnected first, then its local record is removed so no
     * unbound device stays saved. The callback then receives the license string as the tip, not a
     * server error message.
     */
    private static void onDisConnectLicenseEvent(DeviceInfoModel deviceInfoModel, OnBindCallback onBindCallback) {
        ServiceManager.getDeviceService().disconnectDevice(null);
        DeviceDao.removeDevice(deviceInfoModel.getMac());
        onBindCallback.onFail(deviceInfoModel.getLicense());
    }

    /**
     * 开启服务的图标
     */
    public static void sendServiceSwitch() {
        boolean support32 = DeviceDao.isSupport(32);
        boolean chatGpt = DeviceDao.isSupport(133) && CacheManager.INSTANCE.getBoolean("chat_gpt_switch");
        // Each support flag or switch sets one bit, and the chat switch sets 0x02 and 0x04
        // together. For example, flag 32 plus the chat switch, with flags 33 and 152 unsupported,
        // gives 0x01 + 0x02 + 0x04 = 7.
        int services = 0x01 * (support32 ? 1 : 0)
                + 0x02 * (chatGpt ? 1 : 0)
                + 0x04 * (chatGpt ? 1 : 0)
                + 0x08 * (DeviceDao.isSupport(33) ? 1 : 0)
                + 0x10 * (DeviceDao.isSupport(152) ? 1 : 0);

        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().marketInstall(0, 0, services));
    }

    public interface OnBindCallback {
        void onSuccess();

        void onFail(String tip);
    }

    /**
     * 开始绑定
     *
     * @param onBindCallback 绑定回调
     */
    public void startBind(OnBindCallback onBindCallback) {
        // In each early return below, the callback is never invoked, so the caller gets no result
        // when a bind is already running, there is no current device, there is no info record, or
        // the device is already bound.
        if (isBinding) {
            return;
        }
        DeviceModel mDeviceModel = DeviceDao.getCurrentDevice();
        if (mDeviceModel == null) {
            return;
        }
        DeviceInfoModel mDeviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mDeviceModel.getMac());
        if (mDeviceInfoModel == null) {
            return;
        }
        if (!mDeviceModel.isTemp()) {
            LogUtils.i(TAG, "startBind device is not temp");
            return;
        }
        // This is set before branching, so a second startBind during a pending request is ignored.
        isBinding = true;
        if (TextUtils.isEmpty(mDeviceInfoModel.getLicense()) || "1".equals(mDeviceInfoModel.getLicense())) {
            bindingDevice(mDeviceModel, mDeviceInfoModel, onBindCallback);
        } else {
            // Without a network connection the license cannot be verified, so the bind is treated
            // as failed. The flag is cleared here because no request will clear it later.
            if (!NetworkUtils.isConnected()) {
                isBinding = false;
                LogUtils.i(TAG, "bind device not network unable to detect license");
                onDisConnectLicenseEvent(mDeviceInfoModel, onBindCallback);
                return;
            }
            matchLicense(mDeviceModel, mDeviceInfoModel, onBindCallback);
        }
    }

    private void bindingDevice(DeviceModel deviceModel, DeviceInfoModel deviceInfoModel, OnBindCallback onBindCallback) {
        LogUtils.i(TAG, "bindingDevice start");
        // The request is built from the temporary device's stored fields plus the system language
        // code.
        AddDevice data =
                new AddDevice(deviceModel.getBluetoothName(),
                        deviceModel.getCode(),
                        SystemUtils.getLanguage().getLanguage(),
                        deviceModel.getMac(),
                        deviceModel.getVersion(),
                        deviceModel.getSupports());
        RetrofitManager.getInstance().getApiDevice().addDevice(data)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<DeviceModel>() {

                    @Override
                    public void onSuccess(DeviceModel data) {
                        LogUtils.i(TAG, "bindingDevice success");
                        isBinding = false;
                        // The server-returned model is marked non-temp before it is saved. A later
                        // startBind then skips it, and the click handlers in the home helpers stop
                        // showing the bad-network toast.
                        data.setTemp(false);
                        DeviceDao.addDevice(data);

                        // 查询短视频控制开关
                        setShortVideoControl(data);

                        // The home card list comes from the server's support list together with
                        // the current connection state.
                        HomeCardManager.getInstance().forceSave(data.getMac(), HomeCardManager.convertSupportList(data.getSupportList(), DeviceManager.getInstance().isConnected()));
                        // 拉取设备数据
                        GetDeviceDataBiz.deviceInfoBiz(deviceInfoModel);

                        // 打开消息推送
                        GetDeviceDataBiz.openAllMessage(data);
                        // 判断是否支持电刺激模式
                        boolean notifySupport = data.getSupportList().contains(83);
                        // This value is cached on every successful bind, so a device without flag
                        // 83 overwrites a true left behind by an earlier device.
                        CacheManager.INSTANCE.saveBoolean("notifySupport", notifySupport);
                        LogUtils.i(TAG, "bindingDevice EMS_MODE " + notifySupport);
                        // When flag 83 is present, both the red-point and the notification-remind
                        // switches are stored as 1 for this mac.
                        if (notifySupport) {
                            // 设置开关
                            DeviceSettingModel deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(data.getMac());
                            deviceSettingModel.setRedPointShowControl(1);
                            deviceSettingModel.setNotificationRemindControl(1);
                            DeviceSettingDao.save(deviceSettingModel);
                        }
                        // The caller hears of success before the free-function lookup starts and
                        // before the chat switch event is posted.
                        onBindCallback.onSuccess();
                        checkFree(data);
                        GlobalLiveDataManager.Companion.getInstance().getOpenChatGptSwitch().postValue(true);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // On failure the device data is still pulled, and the tip passed to the
                        // callback is an empty string. That separates this case from a license
                        // failure, whose tip is the license string.
                        LogUtils.i(TAG, "bindingDevice fail code: " + errorCode, "  msg: " + errorMsg);
                        isBinding = false;
                        GetDeviceDataBiz.deviceInfoBiz(deviceInfoModel);
                        onBindCallback.onFail("");
                    }
                });
    }

    private void matchLicense(DeviceModel deviceModel, DeviceInfoModel deviceInfoModel, OnBindCallback onBindCallback) {
        LogUtils.i(TAG, "matchLicense: " + deviceInfoModel.getMac());
        // The activation request carries the license, the device name and the mac, with an empty
        // fourth field.
        BasicRequest.ActivateLicense activateLicense = new BasicRequest.ActivateLicense(deviceInfoModel.getLicense(), deviceModel.getName(), deviceInfoModel.getMac(), "");
        RetrofitManager.getInstance().getApiWake().activateLicense(activateLicense)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new Observer<BasicResponse.ActivateLicenseData>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BasicResponse.ActivateLicenseData data) {
                        // Only code 200 counts as a valid license. Any other code takes the same
                        // disconnect-and-remove path as an error.
                        if (data.getCode() == 200) {
                            LogUtils.i(TAG, "License合法");
                            bindingDevice(deviceModel, deviceInfoModel, onBindCallback);
                        } else {
                            LogUtils.i(TAG, "License不合法: " + data.getCode() + "---" + data.getMsg());
                            onDisConnectLicenseEvent(deviceInfoModel, onBindCallback);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete is not called after an error
                        isBinding = false;
                        LogUtils.i(TAG, "onError---" + e.getMessage());
                        onDisConnectLicenseEvent(deviceInfoModel, onBindCallback);
                    }

                    @Override
                    public void onComplete() {
                        // The flag is cleared after a normal end of the stream; onNext has already
                        // handled both outcomes.
                        isBinding = false;
                        LogUtils.i(TAG, "activateLicense - onComplete");
                    }

                });
    }

    /**
     * This only runs when a device is connected and that mac does not have the double-connect
     * local support. Otherwise it logs and returns with no request.
     */
    private void setShortVideoControl(DeviceModel data) {
        BleDevice connectedDevice = ServiceManager.getDeviceService().getConnectedDevice();
        if(connectedDevice == null){
            LogUtils.e(TAG, "shortVideoControl device is null");
            return;
        }
        boolean isSupportDouble = DeviceLocalSupports.isSupportDouble(connectedDevice.getMac());
        if(isSupportDouble){
            LogUtils.e(TAG, "setShortVideoControl is support double_connect");
            return;
        }

        // The mother Bluetooth name wins when it is non-empty; otherwise the connected device's
        // own name is used.
        String mDeviceBluetoothName = !TextUtils.isEmpty(data.getMotherBluetoothName()) ? data.getMotherBluetoothName() : connectedDevice.getName();
        // 查询短视频控制开关，开启时发起蓝牙配对
        LogUtils.i(TAG, "check shortVideoControl start");
        RetrofitManager.getInstance().getApiWake().shortVideoControl(mDeviceBluetoothName, data.getCode())
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<BasicResponse.ControlData>() {
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        LogUtils.e(TAG, "check shortVideoControl fail: " + errorMsg);
                    }

                    @Override
                    public void onSuccess(BasicResponse.ControlData response) {
                        LogUtils.i(TAG, "check shortVideoControl onSuccess: " + response);
                        // Only a shortSwitch value of 1 starts a bond request on the connected
                        // device's underlying Bluetooth device. Exceptions are printed and
                        // swallowed, so the bind result is unaffected.
                        if (response.getShortSwitch() == 1) {
                            try {
                                ClsUtils.createBond(connectedDevice.getDevice().getClass(), connectedDevice.getDevice());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }


    /**
     * 检测功能是否免费
     */
    private void checkFree(DeviceModel deviceModel) {
        String code = deviceModel.getCode();
        String motherBluetoothName = deviceModel.getBluetoothName();
        // The name sent is the mother Bluetooth name if it is non-empty, otherwise the device's
        // Bluetooth name.
        String mDeviceBluetoothName = !TextUtils.isEmpty(deviceModel.getMotherBluetoothName()) ? deviceModel.getMotherBluetoothName() : motherBluetoothName;

        RetrofitManager.getInstance().getApiDevice().getFunctionFreeList(code, mDeviceBluetoothName)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<List<FreeModel>>() {

                    @Override
                    public void onSuccess(List<FreeModel> data) {
                        // A null or empty list leaves the stored free flags untouched.
                        if (CollectionUtils.isEmpty(data)) {
                            return;
                        }
                        boolean homeFree = false;
                        boolean firmwareFree = false;
                        // Function id 1 sets homeFree and id 2 sets firmwareFree, and a later
                        // entry with the same id overrides an earlier one. For example, [{id 1,
                        // free 1}, {id 2, free 0}] saves homeFree true and firmwareFree false. An
                        // id that never appears stays false.
                        for (FreeModel freeModel : data) {
                            long function_id = freeModel.getFunctionId();
                            int is_free = freeModel.isFree();
                            if (1 == function_id) {
                                homeFree = is_free == 1;
                            }
                            if (2 == function_id) {
                                firmwareFree = is_free == 1;
                            }
                        }
                        FreeDeviceDao.saveFree(deviceModel.getMac(), homeFree, firmwareFree);
                    }
                });
    }


}
