package com.evrelin.module.device.lib.callback;

import com.evrelin.module.device.lib.exception.BleException;

/**
 * Notifications of one characteristic. Success and failure carry the device mac; the data
 * callback carries the characteristic value.
 */
public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess(String mac);

    public abstract void onNotifyFailure(String mac, BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
