package com.evrelin.module.device.work.channel.siche;

import android.os.Handler;
import android.os.Looper;

import com.evrelin.common.log.LogUtils;
import com.evrelin.commponent.module.device.BleDevice;
import com.evrelin.module.device.lib.BleManager;
import com.evrelin.module.device.lib.callback.BleWriteCallback;
import com.evrelin.module.device.lib.exception.BleException;
import com.evrelin.module.device.work.utils.BleUUID;

/**
 * The pay code channel of SiChe watches (service PAY_CODE_SERVICE_UUID): subscribes to its
 * notifications and writes the pay code data the app receives for the watch. A failed subscription
 * is tried again up to MAX_RETRY times, 1 s apart.
 */
public class SichePayCodeHandler {
    private static final String TAG = "SichePayCodeHandler";
    private static final int MAX_RETRY = 3;
    private static final long RETRY_DELAY = 1000;

    private final SichePayCodeNotify mNotify = new SichePayCodeNotify(this);
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int retryCount = 0;

    /** Subscribes to the pay code notifications; a new start resets the retries. */
    public void startNotifyPayCode() {
        retryCount = 0;
        openNotify();
    }

    private void openNotify() {
        BleDevice device = BleManager.getInstance().getConnectedDevice();
        if (device == null) {
            LogUtils.w(TAG, "startNotifyPayCode device is null");
            return;
        }
        BleManager.getInstance().notify(device, BleUUID.PAY_CODE_SERVICE_UUID,
                BleUUID.PAY_CODE_NOTIFY_UUID, mNotify);
    }

    /** Called by SichePayCodeNotify when the subscription failed. */
    public void retryNotify() {
        if (retryCount >= MAX_RETRY) {
            LogUtils.w(TAG, "retryNotify give up after " + retryCount);
            return;
        }
        retryCount++;
        LogUtils.i(TAG, "retryNotify " + retryCount);
        mHandler.postDelayed(this::openNotify, RETRY_DELAY);
    }

    /** Writes the pay code data to the watch, split into 20-byte packets. */
    public void sendAliPayCodeData(byte[] data) {
        BleDevice device = BleManager.getInstance().getConnectedDevice();
        if (device == null) {
            LogUtils.w(TAG, "sendAliPayCodeData device is null");
            return;
        }
        BleManager.getInstance().write(device, BleUUID.PAY_CODE_SERVICE_UUID, BleUUID.PAY_CODE_WRITE_UUID,
                data, true, 0, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        if (current == total) {
                            LogUtils.i(TAG, "sendAliPayCodeData success, packets: " + total);
                        }
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtils.w(TAG, "sendAliPayCodeData fail: " + exception.getDescription());
                    }
                });
    }
}
