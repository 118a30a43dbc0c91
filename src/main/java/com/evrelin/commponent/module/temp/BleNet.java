/*
 * Wraps the device and wake APIs for watch faces: fetching the face catalog for a device,
 * reporting an install, starting a PayPal payment and syncing an order. Each request passes
 * through NetworkScheduler's transformer before it reaches an observer. Except for installDial,
 * which uses its own empty observer, the result goes back to the caller's observer. getDialShow
 * uses the service cached in the constructor, while the other calls fetch the API from
 * RetrofitManager each time.
 */
package com.evrelin.commponent.module.temp;

import android.text.TextUtils;

import com.evrelin.common.PreferencesUtils;
import com.evrelin.common.base.BaseApplication;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.network.BaseObserver;
import com.evrelin.common.network.NetworkScheduler;
import com.evrelin.common.network.RetrofitManager;
import com.evrelin.common.network.api.DeviceService;
import com.evrelin.common.network.entity.BasicRequest;
import com.evrelin.common.network.entity.BasicResponse;
import com.evrelin.common.network.entity.PayModel;
import com.evrelin.common.network.entity.device.DialModel;
import com.evrelin.common.network.entity.device.InstallDial;
import com.evrelin.common.storage.model.DeviceModel;
import com.evrelin.common.utils.SystemUtils;

import java.util.List;

public class BleNet {

    private static final String TAG = "BleNet";

    private DeviceService service;

    public BleNet() {
        service = RetrofitManager.getInstance().getApiDevice();
    }

    public void getDialShow(DeviceModel device, BaseObserver<List<DialModel>> observer) {
        String deviceCode = device.getCode();
        String mac = device.getMac();
        String bluetoothName = device.getBluetoothName();
        //有母设备蓝牙名时优先使用母设备蓝牙名
        if (!TextUtils.isEmpty(device.getMotherBluetoothName())) {
            bluetoothName = device.getMotherBluetoothName();
        }
        LogUtils.d("getDialShow: bluetoothName = " + bluetoothName);
        String language = SystemUtils.getLanguage().getLanguage();

        // The version is stored per device under the MAC plus "_majorVersion", and defaults to 6
        // when missing.
        int majorVersion = PreferencesUtils.getInt(BaseApplication.getContext(), mac + "_majorVersion", 6);

        // Non-positive stored values fall back to "6": a stored 0 sends "6", a stored 7 sends "7".
        String vn = majorVersion <= 0 ? "6" : String.valueOf(majorVersion);

        service.getDialShow(language, deviceCode, "1", bluetoothName, vn)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public static void installDial(int type, int dialId, int equipmentId, String mac, float currentPrice, int sourceType) {
        // The timestamp is sent in whole seconds. The anonymous observer overrides nothing, so the
        // caller never sees the response.
        RetrofitManager.getInstance()
                .getApiDevice()
                .installDial(new InstallDial(System.currentTimeMillis() / 1000L
                        ,dialId, equipmentId, mac, currentPrice, sourceType, type))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<String>() {
                });
    }

    public void paypal(DialModel dialModel, BaseObserver<BasicResponse.PaypalResponse> observer) {
        RetrofitManager.getInstance()
                .getApiWake()
                .paypalAppPay(dialModel.getId())
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<BasicResponse.PaypalResponse>() {
                    @Override
                    public void onSuccess(BasicResponse.PaypalResponse paypalResponse) {
                        // The dial is saved in PayModel under "DIAL" before the caller is told.
                        // The caller then gets a new PaypalResponse holding the same href, token
                        // and order number.
                        PayModel.getInstance().setDialPay("DIAL", dialModel);
                        observer.onSuccess(new BasicResponse.PaypalResponse(paypalResponse.getPayHref()
                                , paypalResponse.getToken(), paypalResponse.getOrderNo()));
                    }

                    @Override
                    public void onFail(int errorCode, String err) {
                        // The base failure handling runs first, then the same code and message go
                        // to the caller's observer.
                        super.onFail(errorCode, err);
                        observer.onFail(errorCode, err);
                    }
                });
    }

    public void syncOrder(String orderNo, BaseObserver<String> observer) {
        // The order number is wrapped in a SyncOrder request whose second argument is always "1".
        RetrofitManager.getInstance()
                .getApiWake()
                .syncOrder(new BasicRequest.SyncOrder(orderNo, "1"))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }
}
