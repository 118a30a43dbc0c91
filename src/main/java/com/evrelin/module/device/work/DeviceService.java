/*
 * Runs the wristband Bluetooth work as a bound Android service that DeviceManager connects to.
 * onCreate configures the BleManager singleton, registers receivers for Bluetooth and clock
 * broadcasts, starts AutoConnect and observes the step-start LiveData. Only then does it create
 * the DeviceBinder that onBind returns. onDestroy undoes the receiver and observer registrations,
 * and forceForeground turns the service into a started foreground service.
 */
package com.evrelin.module.device.work;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.evrelin.common.GlobalLiveDataManager;
import com.evrelin.common.log.LogUtils;
import com.evrelin.commonui.NotifyManager;
import com.evrelin.module.device.features.PhoneStepManager;
import com.evrelin.module.device.lib.BleManager;
import com.evrelin.module.device.work.auto.AutoConnect;
import com.evrelin.module.device.work.receiver.BleBroadcastReceive;
import com.evrelin.module.device.work.receiver.TimerBroadcastReceive;

/**
 * 与手环交互服务
 */
public class DeviceService extends Service {
    private final static String SERVICE_TAG = "DeviceService";

    public DeviceBinder mBinder;
    private final BleBroadcastReceive mBlueReceive = new BleBroadcastReceive(this);
    private final BroadcastReceiver timeChangedReceiver = new TimerBroadcastReceive();

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.i(SERVICE_TAG, "onCreate");
        initBleManager();
        registerReceiver();
        AutoConnect.getInstance().startAutoConnect();
        GlobalLiveDataManager.Companion.getInstance().getStartStepLiveData().observeForever(mStepObserver);
        // Built last in onCreate, which runs before onBind, so onBind returns the instance created
        // here.
        mBinder = new DeviceBinder(this);
    }

    private void initBleManager() {
        BleManager bleManager = BleManager.getInstance();
        bleManager.init(this);
        bleManager.enableLog(true);
        // Applied once per service creation and before AutoConnect starts, so the first automatic
        // connection already uses these retry and timeout settings.
        bleManager.setReConnectCount(2, 5000L);
        bleManager.setConnectOverTime(11000L);
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.i(SERVICE_TAG, "onBind");
        return mBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i(SERVICE_TAG, "onDestroy");
        unRegisterReceiver();
        // observeForever is not tied to a lifecycle, so without this removal the LiveData would
        // keep holding the observer after the service is destroyed.
        GlobalLiveDataManager.Companion.getInstance().getStartStepLiveData().removeObserver(mStepObserver);
    }

    /**
     * 监听蓝牙状态和时间变化
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        // 系统开启或关闭蓝牙
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // 设备连接或取消连接的状态更改
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        // 蓝牙适配器已关闭
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        // 蓝牙适配器已打开
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        registerReceiver(mBlueReceive, filter);

        IntentFilter timeChangeFilter = new IntentFilter();
        // ACTION_TIME_TICK fires every minute, and Android delivers it only to receivers
        // registered in code, so it is registered here rather than in the manifest.
        timeChangeFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(timeChangedReceiver, timeChangeFilter);
    }

    /**
     * Pair with one registerReceiver call; Android throws IllegalArgumentException when asked to
     * unregister a receiver that is not registered.
     */
    public void unRegisterReceiver() {
        unregisterReceiver(mBlueReceive);
        unregisterReceiver(timeChangedReceiver);
    }

    /**
     * The emitted Boolean is ignored; every emission, true or false, starts step recording.
     */
    private final Observer<Boolean> mStepObserver = (b) -> PhoneStepManager.INSTANCE.startRecordStep();

    public void forceForeground() {
        LogUtils.i(SERVICE_TAG, "forceForeground");
        // ContextCompat uses startForegroundService on Android 8.0 and later and startService
        // before that; either way the service becomes started and keeps running after all clients
        // unbind, until it is stopped.
        ContextCompat.startForegroundService(this, new Intent(this, DeviceService.class));
        NotifyManager.INSTANCE.createForegroundNotification(this);
    }
}
