/*
 * Binder that DeviceService hands to clients, turning their calls into work for the service, one
 * DeviceConnectMgr, the BleManager and AutoConnect singletons, DataSyncMgr and DeviceEventMgr.
 * Most calls run on the caller's thread; writeData and openFileTransNotify are instead posted to
 * the main thread.
 */
package com.evrelin.module.device.work;

import android.bluetooth.BluetoothDevice;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;

import com.evrelin.common.log.LogUtils;
import com.evrelin.commponent.module.device.BleDevice;
import com.evrelin.commponent.module.device.EventType;
import com.evrelin.commponent.module.device.OnEventListener;
import com.evrelin.module.device.lib.BleManager;
import com.evrelin.module.device.work.auto.AutoConnect;
import com.evrelin.module.device.work.dataSync.DataSyncMgr;

import java.util.List;

public class DeviceBinder extends Binder {
    private static final String TAG = "Ble_Log";
    private final DeviceService mService;
    /**
     * Created with the binder and public, so callers can also reach the connection manager
     * directly.
     */
    public final DeviceConnectMgr mConnectHandler = new DeviceConnectMgr();
    /**
     * Bound to the main Looper, so anything posted here runs on the UI thread whichever thread
     * called in.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Protected, so it is built from within its package; it keeps the service to forward
     * forceForeground.
     */
    protected DeviceBinder(DeviceService service) {
        mService = service;
    }

    public void forceForeground() {
        mService.forceForeground();
    }

    public void writeData(String bleAddress, byte[] data, boolean forceWrite, int splitPack) {
        // The lambda captures the arguments and hands them to preWrite later on the main thread,
        // so this method returns before any write is attempted.
        mHandler.post(() -> mConnectHandler.preWrite(bleAddress, data, forceWrite, splitPack));
    }


    public BleDevice getConnectedDevice() {
        return BleManager.getInstance().getConnectedDevice();
    }

    public String getConnectingMac() {
        return mConnectHandler.getCurrentMac();
    }

    public void disconnectDevice(String bleAddress) {
        mConnectHandler.disconnectDevice(bleAddress);
    }

    public void connectDevice(String bleAddress, boolean isFromAuto, boolean isScan) {
        mConnectHandler.connectDevice(bleAddress, isFromAuto, isScan);
    }

    public void stopScan() {
        BleManager.getInstance().cancelScan();
    }

    public void scanDevice(List<String> bleNameList) {
        mConnectHandler.scanDevice(bleNameList);
    }

    public void syncData() {
        DataSyncMgr.startSyncData();
    }

    public void refreshBle(BluetoothDevice bleDevice) {
        // Wraps the platform BluetoothDevice in a BleDevice before asking BleManager to refresh
        // it.
        BleManager.getInstance().refreshBle(new BleDevice(bleDevice));
    }


    public void setPauseAutoConnect(boolean isPause) {
        LogUtils.i(TAG, "setPauseAutoConnect: " + isPause);
        AutoConnect.getInstance().setPause(isPause);
    }

    public void cancelConnect() {
        mConnectHandler.cancelConnect();
    }

    public void getSicheLog() {
        mConnectHandler.getSicheLog();
    }

    public void beginAliPayCode() {
        mConnectHandler.beginAliPayCode();
    }

    public void openFileTransNotify() {
        // Runs openFileTransNotify 600 ms later on the main thread rather than at once.
        mHandler.postDelayed(mConnectHandler::openFileTransNotify, 600);
    }


    public void sendAliPayCodeData(byte[] data) {
        mConnectHandler.sendAliPayCodeData(data);
    }

    /**
     * Registration is keyed by event type, while unregister removes by listener alone.
     */
    public void registerDeviceCallback(EventType event, OnEventListener callback) {
        DeviceEventMgr.register(event, callback);
    }

    public void unregisterDeviceCallback(OnEventListener callback) {
        DeviceEventMgr.unregister(callback);
    }
}
