/*
 * Relays notification-subscription results for the payment-code channel: success and incoming
 * characteristic data are only logged, the data as hex, while a subscription failure hands control
 * back to the payment handler so it can retry.
 */
package com.evrelin.module.device.work.channel.siche;

import com.evrelin.common.log.LogUtils;
import com.evrelin.common.temp.BleUtil;
import com.evrelin.module.device.lib.callback.BleNotifyCallback;
import com.evrelin.module.device.lib.exception.BleException;

public class SichePayCodeNotify extends BleNotifyCallback{
    private static final String TAG = "SichePayCodeNotify";
    private final SichePayCodeHandler mPayHandler;

    public SichePayCodeNotify(SichePayCodeHandler PayHandler){
        mPayHandler = PayHandler;
    }
    @Override
    public void onNotifySuccess(String mac) {
        LogUtils.i(TAG,"onNotifySuccess");
    }

    @Override
    public void onNotifyFailure(String mac, BleException exception) {
        LogUtils.i(TAG,"onNotifyFailure"+exception.getDescription());
        // The exception is used only for its description in the log; retry policy stays with the
        // handler, which this callback shares with its owner.
        mPayHandler.retryNotify();
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        LogUtils.i(TAG,"onCharacteristicChanged: "+BleUtil.bytesToHexStr(data));
    }
}
