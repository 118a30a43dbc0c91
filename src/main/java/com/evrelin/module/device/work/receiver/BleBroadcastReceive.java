/*
 * Reacts to system Bluetooth adapter power broadcasts for the device service. When the adapter
 * turns off or on, it drops the device connection through the service's connection manager and
 * cancels any pending connect in the BLE library; turning off also publishes a no-connection
 * state. Other actions and the intermediate turning-on and turning-off states are ignored.
 */
package com.evrelin.module.device.work.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evrelin.common.log.LogUtils;
import com.evrelin.commponent.module.device.DeviceState;
import com.evrelin.module.device.lib.BleManager;
import com.evrelin.module.device.work.DeviceEventMgr;
import com.evrelin.module.device.work.DeviceService;

/**
 * 蓝牙广播接收
 */
public class BleBroadcastReceive extends BroadcastReceiver {
    private static final String TAG = "BleBroadcastReceive";
    private final DeviceService mService;

    public BleBroadcastReceive(DeviceService service) {
        this.mService = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())){
            // If the extra is missing the default 0 matches neither case, so nothing happens.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,0);
            switch (state) {
                case BluetoothAdapter.STATE_OFF:
                    closeBlue();
                    break;
                case BluetoothAdapter.STATE_ON:
                    openBlue();
                    break;
            }
        }
    }

    /**
     * 关闭
     */
    private void closeBlue(){
        LogUtils.i(TAG,"监听到蓝牙关闭");
        // The manager is reached through the service's binder, which must already be set up when a
        // broadcast arrives.
        mService.mBinder.mConnectHandler.disconnectDevice(null);
        BleManager.getInstance().cancelConnect();
        DeviceEventMgr.sendState(DeviceState.STATE_NO_CONNECTION);
    }

    /**
     * 打开
     */
    private void openBlue(){
        LogUtils.i(TAG,"监听到蓝牙开启");
        // Power-on runs the same teardown but publishes no state.
        mService.mBinder.mConnectHandler.disconnectDevice(null);
        BleManager.getInstance().cancelConnect();
    }
}
