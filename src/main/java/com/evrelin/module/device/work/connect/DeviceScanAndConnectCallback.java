/*
 * Bridges a combined scan-then-connect operation to the connection manager. Scan-phase failures,
 * where the scan could not start or finished without a result, are reported as connect failures
 * with a null MAC because no device is known yet. Once a device has been found, the connect-phase
 * events carry its MAC or the device itself, as the direct-connect callback does. Starting the
 * connect also turns off the auto-connect open strategy.
 */
package com.evrelin.module.device.work.connect;

import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;

import com.evrelin.common.log.LogUtils;
import com.evrelin.common.utils.ByteUtils;
import com.evrelin.commponent.module.device.BleDevice;
import com.evrelin.module.device.lib.callback.BleScanAndConnectCallback;
import com.evrelin.module.device.lib.exception.BleException;
import com.evrelin.module.device.work.DeviceConnectMgr;
import com.evrelin.module.device.work.auto.AutoConnect;

public class DeviceScanAndConnectCallback extends BleScanAndConnectCallback {
    private static final String TAG = "Ble_Log";
    private final DeviceConnectMgr mConnectHandler;

    public DeviceScanAndConnectCallback(DeviceConnectMgr connectHandler){
        mConnectHandler = connectHandler;
    }

    @Override
    public void onScanStarted(boolean success) {
        // A successful start is not reported; only a failed start reaches the manager.
        if(!success){
            LogUtils.i(TAG,"scan and connectDevice scan start fail");
            // A null MAC tells the manager that this failure has no device attached.
            mConnectHandler.onConnectFail(null);
        }
    }

    @Override
    public void onScanning(BleDevice result) {

    }

    @Override
    public void onScanFinished(BleDevice scanResult) {
        // A non-null result is not forwarded here; the connect callbacks that follow report the
        // outcome for that device.
        if(scanResult == null){
            LogUtils.i(TAG,"scan and connectDevice scan fail result is null");
            mConnectHandler.onConnectFail(null);
        }
    }

    @Override
    public void onStartConnect(BleDevice bleDevice) {
        LogUtils.i(TAG,"scan and connectDevice scan success start connect");
        // The auto-connect strategy is switched off as soon as this connect attempt begins, before
        // its outcome is known.
        AutoConnect.getInstance().setOpenStrategy(false);
    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException exception) {
        String deviceStr = "{name: "+ bleDevice.getName() +", mac: "+ bleDevice.getMac() +"}";
        LogUtils.i(TAG,"scan and connectDevice fail: "+deviceStr,"  msg: "+exception.toString());
        mConnectHandler.onConnectFail(bleDevice.getMac());
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        String name = bleDevice.getName();
        String deviceStr = "{name: "+ name +", mac: "+ bleDevice.getMac() +"}";
        LogUtils.i(TAG,"scan and connectDevice connect success: "+deviceStr);
        // An empty name only produces a warning with the raw scan record in hex; it does not block
        // the success path.
        if(TextUtils.isEmpty(name)){
            LogUtils.w(TAG,"bleName is empty data: "+ ByteUtils.bytesToHexStr(bleDevice.getScanRecord()));
        }
        mConnectHandler.onConnectSuccess(bleDevice);
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
        String deviceStr = "{name: "+ bleDevice.getName() +", mac: "+ bleDevice.getMac() +"}";
        LogUtils.i(TAG,"scan and connectDevice connect disConnected: "+deviceStr);
        mConnectHandler.onDisConnected(bleDevice);
    }
}
