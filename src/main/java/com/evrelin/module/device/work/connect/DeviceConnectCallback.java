/*
 * Adapts GATT events for a direct connect, with no scan, to the connection manager. Each fail,
 * success or disconnect event is logged with the device's name and MAC and then forwarded; the
 * start-of-connect event is ignored.
 */
package com.evrelin.module.device.work.connect;

import android.bluetooth.BluetoothGatt;

import com.evrelin.common.log.LogUtils;
import com.evrelin.commponent.module.device.BleDevice;
import com.evrelin.module.device.lib.callback.BleGattCallback;
import com.evrelin.module.device.lib.exception.BleException;
import com.evrelin.module.device.work.DeviceConnectMgr;

public class DeviceConnectCallback extends BleGattCallback {
    private static final String TAG = "Ble_Log";
    private final DeviceConnectMgr mConnectHandler;

    public DeviceConnectCallback(DeviceConnectMgr connectHandler){
        mConnectHandler = connectHandler;
    }

    @Override
    public void onStartConnect(BleDevice bleDevice) {

    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException exception) {
        // The name and MAC are read straight from bleDevice, so these callbacks expect a non-null
        // device.
        String deviceStr = "{name: "+ bleDevice.getName() +", mac: "+ bleDevice.getMac() +"}";
        LogUtils.i(TAG,"connectDevice fail: "+deviceStr,"  msg: "+exception.toString());
        // On failure only the MAC is forwarded, so the manager identifies the failed device by its
        // address alone.
        mConnectHandler.onConnectFail(bleDevice.getMac());
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        String deviceStr = "{name: "+ bleDevice.getName() +", mac: "+ bleDevice.getMac() +"}";
        LogUtils.i(TAG,"connectDevice connect success: "+deviceStr);
        // The manager gets the whole device object here, unlike the failure path, which passes
        // only its MAC.
        mConnectHandler.onConnectSuccess(bleDevice);
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
        String deviceStr = "{name: "+ bleDevice.getName() +", mac: "+ bleDevice.getMac() +"}";
        LogUtils.i(TAG,"connectDevice connect disConnected: "+deviceStr);
        // The active-disconnect flag, the gatt and the status are dropped; the manager receives
        // only the device.
        mConnectHandler.onDisConnected(bleDevice);
    }
}
