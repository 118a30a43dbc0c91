/*
 * ARouter provider contract for the BLE device layer. It covers scanning, connecting,
 * disconnecting, connection state, sending BleOrderModel commands, data sync, and pushing payment
 * codes, images and weather to the watch.
 */
package com.evrelin.commponent.module.device;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.evrelin.commponent.module.ble.BleOrderModel;

import java.util.List;

public interface DeviceManagerService extends IProvider {

    void addAnalyzer(BleOrderAnalyzer analyzer);

    /**
     * DialUtil registers for state, write, MTU and dial-transfer events. It casts their data to a
     * String command name or an int.
     */
    void registerListener(OnEventListener onEventListener,EventType... types);

    void unregisterListener(OnEventListener onEventListener);

    String getCurrentDeviceMac();

    String getConnectingMac();

    boolean isConnected();

    boolean isConnected(String mac);

    void autoConnect(String mac);

    BleDevice getConnectedDevice();

    int getDeviceState();

    void cancelConnect();

    void setPauseAutoConnect(boolean pause);

    void disconnectDevice();

    void disconnectDevice(String mac);

    void stopScanDevice();

    void scanDevice(List<String> bleNameList);
    void refreshBle(BluetoothDevice device);

    void init();

    void connectDevice(String mac);

    void scanAndConnectDevice(String mac);

    /**
     * The varargs form lets several commands go in one call; DialUtil uses the single-model form.
     */
    void sendData(BleOrderModel... bleOrderModels);

    void sendData(BleOrderModel bleOrderModel);

    void sendData(BleOrderModel bleOrderModel, boolean connect);

    void syncData();

    void sendWeather(boolean vip);

    void openFileTransNotify();

    //启用支付宝传码
    void beginAliPayCode();

    //开启核酸码 传图页面
    void startSendNucleicAcidCode(Bitmap bitmap);

    //传送支付宝的图片
    void sendAliPayCodeData(byte[] data);

    void getSicheLog();
}
