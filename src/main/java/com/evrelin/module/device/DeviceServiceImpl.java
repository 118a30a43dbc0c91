/*
 * Implements the device-manager service by forwarding almost every call to the DeviceManager
 * singleton, which holds the scan, connection, send and listener state. Three calls go elsewhere:
 * the image-code send goes to NucleicAcidHandler, weather goes to WeatherManager, and the log
 * request goes to the manager's binder only when that binder exists. Listener registration spreads
 * one listener over each event type it is given.
 */
package com.evrelin.module.device;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;

import com.evrelin.commponent.module.ble.BleOrderModel;
import com.evrelin.commponent.module.device.BleDevice;
import com.evrelin.commponent.module.device.BleOrderAnalyzer;
import com.evrelin.commponent.module.device.DeviceManagerService;
import com.evrelin.commponent.module.device.EventType;
import com.evrelin.commponent.module.device.OnEventListener;
import com.evrelin.module.device.features.NucleicAcidHandler;
import com.evrelin.module.device.features.WeatherManager;
import com.evrelin.module.device.work.DeviceManager;

import java.util.List;

public class DeviceServiceImpl implements DeviceManagerService {

    /**
     * Captured once when this object is built; the forwarding methods all share this single
     * manager, so state changed through one call is seen by the others.
     */
    private final DeviceManager mManager = DeviceManager.getInstance();


    /**
     * The context overload is empty; only the no-argument init starts the manager.
     */
    @Override
    public void init(Context application) {
    }

    @Override
    public void init() {
        mManager.init();
    }


    @Override
    public void scanDevice(List<String> bleNameList) {
        mManager.scanDevice(bleNameList);
    }

    @Override
    public void stopScanDevice() {
        mManager.stopScanDevice();
    }

    @Override
    public void connectDevice(String mac) {
        mManager.connectDevice(mac);
    }

    @Override
    public void scanAndConnectDevice(String mac) {
        mManager.scanAndConnectDevice(mac);
    }

    @Override
    public void autoConnect(String mac) {
        mManager.autoConnect(mac);
    }

    @Override
    public void disconnectDevice(String deviceMac) {
        mManager.disconnectDevice(deviceMac);
    }

    /**
     * This overload passes no mac, so the manager decides which device to drop.
     */
    @Override
    public void disconnectDevice() {
        mManager.disconnectDevice();
    }

    @Override
    public BleDevice getConnectedDevice() {
        return mManager.getConnectedDevice();
    }

    @Override
    public String getConnectingMac() {
        return mManager.getConnectingMac();
    }

    @Override
    public String getCurrentDeviceMac() {
        return mManager.getCurrentDeviceMac();
    }

    @Override
    public boolean isConnected(String mac) {
        return mManager.isConnected(mac);
    }

    @Override
    public boolean isConnected() {
        return mManager.isConnected();
    }

    @Override
    public int getDeviceState() {
        return mManager.getDeviceState();
    }

    @Override
    public void syncData() {
        mManager.syncData();
    }


    @Override
    public void sendData(BleOrderModel data) {
        mManager.sendData(data);
    }

    /**
     * The varargs array goes through in a single call; calling with no arguments passes an empty
     * array.
     */
    @Override
    public void sendData(BleOrderModel... data) {
        mManager.sendData(data);
    }

    /**
     * The split flag is passed unchanged; how splitting is done is decided by the manager.
     */
    @Override
    public void sendData(BleOrderModel data, boolean isSplit) {
        mManager.sendData(data, isSplit);
    }

    @Override
    public void refreshBle(BluetoothDevice device) {
        mManager.refreshBle(device);
    }

    @Override
    public void setPauseAutoConnect(boolean pauseAutoConnect) {
        mManager.setPauseAutoConnect(pauseAutoConnect);
    }

    @Override
    public void cancelConnect() {
        mManager.cancelConnect();
    }



    @Override
    public void startSendNucleicAcidCode(Bitmap bitmap) {
        NucleicAcidHandler.Companion.getInstance().sendNucleicAcidCodeHead(bitmap);
    }

    @Override
    public void getSicheLog() {
        // The binder field can be null; in that case the request is dropped and the caller is told
        // nothing.
        if (mManager.mBinder != null) {
            mManager.mBinder.getSicheLog();
        }
    }

    @Override
    public void registerListener(OnEventListener listener, EventType... eventType) {
        // Each type makes its own registration call with the same listener. With no types nothing
        // is registered, and a repeated type repeats the call.
        for (EventType type : eventType) {
            mManager.registerListener(type, listener);
        }
    }

    @Override
    public void unregisterListener(OnEventListener listener) {
        // Removal passes no event type, so the manager decides which registrations of this
        // listener are dropped.
        mManager.unregisterListener(listener);
    }

    @Override
    public void addAnalyzer(BleOrderAnalyzer analyzer) {
        mManager.addBleAnalyzer(analyzer);
    }

    @Override
    public void sendWeather(boolean isUserChange) {
        // A static call that does not go through mManager; the user-change flag is passed
        // unchanged.
        WeatherManager.startSend(isUserChange);
    }


    @Override
    public void beginAliPayCode() {
        mManager.beginAliPayCode();
    }

    @Override
    public void sendAliPayCodeData(byte[] aliPayByte) {
        mManager.sendAliPayCodeData(aliPayByte);
    }

    @Override
    public void openFileTransNotify() {
        mManager.openFileTransNotify();
    }


}
