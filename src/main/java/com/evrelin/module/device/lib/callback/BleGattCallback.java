package com.evrelin.module.device.lib.callback;

import android.bluetooth.BluetoothGatt;

import com.evrelin.commponent.module.device.BleDevice;
import com.evrelin.module.device.lib.exception.BleException;

/**
 * Connection events of one device, delivered on the main thread.
 */
public abstract class BleGattCallback {

    public abstract void onStartConnect(BleDevice bleDevice);

    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    /**
     * isActiveDisConnected is true when the app asked for the disconnect (disconnectDevice,
     * disconnectAllDevice), false when the link dropped.
     */
    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status);
}
