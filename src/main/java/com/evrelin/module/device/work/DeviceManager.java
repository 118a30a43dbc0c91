/*
 * Gives the whole app one shared entry point to the device service. Each command goes straight to
 * the bound DeviceBinder when one is held; otherwise it calls bindService and replays the command
 * once the connection arrives. binderService's connection stores the binder, moves the service to
 * the foreground and subscribes mCallback to device-state events before it runs the deferred
 * action. mCallback and onServiceDisconnected keep deviceState and the cached currentDevice in
 * step and pass state events to the listeners held here, while every other event type is
 * registered directly on the binder.
 */
package com.evrelin.module.device.work;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.evrelin.common.base.BaseApplication;
import com.evrelin.common.log.LogUtils;
import com.evrelin.commponent.module.ble.BleOrderModel;
import com.evrelin.commponent.module.device.BleDevice;
import com.evrelin.commponent.module.device.BleOrderAnalyzer;
import com.evrelin.commponent.module.device.DeviceState;
import com.evrelin.commponent.module.device.EventType;
import com.evrelin.commponent.module.device.OnEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceManager {
    private static final String TAG = "DeviceManager";
    /**
     * A null value means unbound, and each method checks it before use.
     */
    public DeviceBinder mBinder;
    /**
     * Starts at STATE_NO_CONNECTION and changes only in mCallback and onServiceDisconnected, so it
     * stays there until the service is bound and reports a state.
     */
    private int deviceState = DeviceState.STATE_NO_CONNECTION;

    /**
     * Cache for getConnectedDevice; it is cleared on any state other than STATE_CONNECTED and on
     * service disconnect, so a dropped device is not returned.
     */
    private BleDevice currentDevice;

    /**
     * Copy-on-write lists let mCallback iterate over a snapshot while listeners register or
     * unregister, without ConcurrentModificationException.
     */
    private final List<OnEventListener> mListenerList = new CopyOnWriteArrayList<>();

    private final List<BleOrderAnalyzer> analyzerList = new CopyOnWriteArrayList<>();

    private DeviceManager() {

    }

    /**
     * Holder idiom: the JVM builds INSTANCE once, on the first getInstance call, under
     * class-initialization locking, so no explicit synchronization is needed.
     */
    private static final class Holder {
        private static final DeviceManager INSTANCE = new DeviceManager();
    }

    public static DeviceManager getInstance() {
        return DeviceManager.Holder.INSTANCE;
    }

    /**
     * The success log is the deferred action, so it prints only after onServiceConnected has
     * accepted a DeviceBinder.
     */
    public void init() {
        if (mBinder == null) {
            binderService(() -> LogUtils.i(TAG, "init binderService success"));
        }
    }

    public int getDeviceState() {
        return deviceState;
    }

    /**
     * Returns false without binding when unbound; otherwise the answer comes from
     * getConnectedDevice, which may query the binder and cache the result.
     */
    public boolean isConnected() {
        if (mBinder == null) {
            return false;
        }
        return getConnectedDevice() != null;
    }

    public boolean isConnected(String mac) {
        if (mBinder == null) {
            return false;
        }
        BleDevice connectedDevice = getConnectedDevice();
        // The MAC match uses String.equals, so the same address in different letter case counts as
        // a different device.
        return connectedDevice != null && connectedDevice.getMac().equals(mac);
    }

    public String getCurrentDeviceMac() {
        if (mBinder == null) {
            return "";
        }
        BleDevice connectedDevice = getConnectedDevice();
        if (connectedDevice == null) {
            return "";
        }
        return connectedDevice.getMac();
    }

    public String getConnectingMac() {
        if (mBinder == null) {
            return "";
        }
        return mBinder.getConnectingMac();
    }

    /**
     * A call made before binding completes starts a bind with a no-op action and returns null at
     * once. When bound, the cached device wins, and the binder is asked only while the cache is
     * null. For example, after a disconnect event clears it, the next call refills it from
     * mBinder.getConnectedDevice().
     */
    public BleDevice getConnectedDevice() {
        if (mBinder == null) {
            LogUtils.e(TAG, "getConnectedDevice service unbind return null");
            binderService(() -> {
            });
            return null;
        }
        if (currentDevice != null) {
            return currentDevice;
        }
        currentDevice = mBinder.getConnectedDevice();
        return currentDevice;
    }

    public void disconnectDevice() {
        // Passes a null MAC to the binder; what null means is up to DeviceBinder.disconnectDevice.
        disconnectDevice(null);
    }

    public void disconnectDevice(String mac) {
        if (mBinder == null) {
            // The lambda reads mBinder only when it runs inside onServiceConnected, after mBinder
            // is assigned. Each unbound call issues its own bindService with a new connection.
            binderService(() -> mBinder.disconnectDevice(mac));
            return;
        }
        mBinder.disconnectDevice(mac);
    }

    public void scanDevice(List<String> bleNameList) {
        if (mBinder == null) {
            binderService(() -> mBinder.scanDevice(bleNameList));
            return;
        }
        mBinder.scanDevice(bleNameList);
    }

    public void stopScanDevice() {
        if (mBinder == null) {
            binderService(() -> mBinder.stopScan());
            return;
        }
        mBinder.stopScan();
    }

    public void connectDevice(final String macAddress) {
        connectDevice(macAddress, false, false);
    }

    public void scanAndConnectDevice(final String macAddress) {
        connectDevice(macAddress, false, true);
    }

    public void autoConnect(final String macAddress) {
        connectDevice(macAddress, true, false);
    }

    /**
     * The public wrappers pass (false, false), (false, true) and (true, false); none passes both
     * flags true.
     */
    private void connectDevice(final String mac, boolean autoConnect, boolean needScan) {
        if (mBinder == null) {
            binderService(() -> mBinder.connectDevice(mac, autoConnect, needScan));
            return;
        }
        mBinder.connectDevice(mac, autoConnect, needScan);
    }

    public void syncData() {
        if (mBinder == null) {
            binderService(() -> mBinder.syncData());
            return;
        }
        mBinder.syncData();
    }

    public void sendData(BleOrderModel bleOrderModel) {
        // Uses the split flag stored in the model; the two-argument overload lets a caller
        // override it.
        sendData(bleOrderModel, bleOrderModel.isSplit());
    }

    public void sendData(BleOrderModel... bleOrder) {
        // Orders go to the binder one by one in argument order; while unbound, each order starts
        // its own bind and deferred write.
        for (BleOrderModel bleOrderModel : bleOrder) {
            sendData(bleOrderModel, bleOrderModel.isSplit());
        }
    }

    public void sendData(BleOrderModel bleOrderModel, boolean isSplit) {
        if (mBinder == null) {
            // Type, bytes and split count are read from the model when the deferred write runs,
            // not when sendData is called.
            binderService(() -> mBinder.writeData(bleOrderModel.getType(), bleOrderModel.getBytes(), isSplit, bleOrderModel.getSplitNum()));
            return;
        }
        mBinder.writeData(bleOrderModel.getType(), bleOrderModel.getBytes(), isSplit, bleOrderModel.getSplitNum());
    }

    public void refreshBle(BluetoothDevice bluetoothDevice) {
        if (mBinder == null) {
            binderService(() -> mBinder.refreshBle(bluetoothDevice));
            return;
        }
        mBinder.refreshBle(bluetoothDevice);
    }

    public void beginAliPayCode() {
        if (mBinder == null) {
            binderService(() -> mBinder.beginAliPayCode());
            return;
        }
        mBinder.beginAliPayCode();
    }

    public void openFileTransNotify() {
        if (mBinder == null) {
            binderService(() -> mBinder.openFileTransNotify());
            return;
        }
        mBinder.openFileTransNotify();
    }

    public void sendAliPayCodeData(byte[] alipayCodeInfo) {
        if (mBinder == null) {
            binderService(() -> mBinder.sendAliPayCodeData(alipayCodeInfo));
            return;
        }
        mBinder.sendAliPayCodeData(alipayCodeInfo);
    }

    public void setPauseAutoConnect(boolean isPause) {
        if (mBinder == null) {
            binderService(() -> mBinder.setPauseAutoConnect(isPause));
            return;
        }
        mBinder.setPauseAutoConnect(isPause);
    }

    public void cancelConnect() {
        if (mBinder == null) {
            binderService(() -> mBinder.cancelConnect());
            return;
        }
        mBinder.cancelConnect();
    }

    public void registerListener(EventType type, OnEventListener listener) {
        // Device-state listeners stay in this class and are fed by mCallback, so they need no
        // binder and outlive a rebind; duplicates are ignored. Every other type is registered on
        // the binder, binding first if needed.
        if (type == EventType.TYPE_DEVICE_STATE) {
            if (!mListenerList.contains(listener)) {
                this.mListenerList.add(listener);
            }
            return;
        }
        if (mBinder == null) {
            binderService(() -> mBinder.registerDeviceCallback(type, listener));
            return;
        }
        mBinder.registerDeviceCallback(type, listener);
    }

    public void unregisterListener(OnEventListener listener) {
        // Because no type is given, the listener is removed both locally and from the binder,
        // whatever type it was registered under.
        if (mListenerList.contains(listener)) {
            mListenerList.remove(listener);
        }
        if (mBinder == null) {
            binderService(() -> mBinder.unregisterDeviceCallback(listener));
            return;
        }
        mBinder.unregisterDeviceCallback(listener);
    }

    public void addBleAnalyzer(BleOrderAnalyzer bleOrderAnalyzer) {
        if (!analyzerList.contains(bleOrderAnalyzer)) {
            analyzerList.add(bleOrderAnalyzer);
        }
    }

    /**
     * Returns the live internal list, so callers see later additions and can change it directly.
     */
    public List<BleOrderAnalyzer> getBleAnalyzerList() {
        return analyzerList;
    }

    /**
     * Registered on the binder in every onServiceConnected and ignores all but device-state
     * events. The device is read before listeners run, so a listener calling getConnectedDevice
     * sees it. For example, CONNECTING, then CONNECTED, then CONNECT_FAIL sets currentDevice to
     * null, then the binder's device, then null.
     */
    private final OnEventListener mCallback = (eventType, state, extra) -> {
        if (eventType != EventType.TYPE_DEVICE_STATE) {
            return;
        }
        LogUtils.i(TAG, "device state change: " + analysis(state));
        this.deviceState = state;
        if (state == DeviceState.STATE_CONNECTED) {
            // getConnectedDevice returns the cache when it is set, so an already cached device is
            // kept rather than fetched again.
            currentDevice = getConnectedDevice();
        } else {
            currentDevice = null;
        }
        for (OnEventListener listener : mListenerList) {
            listener.onEvent(eventType, state, extra);
        }
    };

    private void binderService(final Runnable runnable) {
        final Context context = BaseApplication.getContext();
        ServiceConnection serviceConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // Exceptions from forceForeground, registration or the deferred action are only
                // logged, and mBinder stays set even if the action throws.
                try {
                    if (iBinder instanceof DeviceBinder) {
                        // Must precede runnable.run(), since every deferred action dereferences
                        // mBinder.
                        mBinder = (DeviceBinder) iBinder;
                        mBinder.forceForeground();
                        mBinder.registerDeviceCallback(EventType.TYPE_DEVICE_STATE, mCallback);
                        runnable.run();
                    } else {
                        // With any other binder type mBinder stays null and the deferred action is
                        // dropped, so the next command binds again.
                        LogUtils.w(TAG, "onServiceConnected IBinder 类型异常");
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "onServiceConnected error: "+ e.getMessage());
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Listeners hear about the drop before mBinder is cleared. Android may later call
                // onServiceConnected again on this same connection when the service restarts,
                // which reruns its deferred action.
                LogUtils.e(TAG, "onServiceDisconnected");
                deviceState = DeviceState.STATE_NO_CONNECTION;
                currentDevice = null;
                for (OnEventListener listener : mListenerList) {
                    listener.onEvent(EventType.TYPE_DEVICE_STATE, DeviceState.STATE_NO_CONNECTION, null);
                }
                mBinder = null;
            }
        };
        Intent intent = new Intent(context, DeviceService.class);
        // BIND_AUTO_CREATE creates the service if it is not running, so its onCreate runs before
        // onBind hands back the binder.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Turns a state code into a log label; any code other than the four tested ones, including
     * STATE_NO_CONNECTION, falls through to the last label.
     */
    private static String analysis(int state) {
        String str;
        if (state == DeviceState.STATE_SEARCHING) {
            str = "扫描中";
        } else if (state == DeviceState.STATE_CONNECTING) {
            str = "连接中";
        } else if (state == DeviceState.STATE_CONNECTED) {
            str = "已连接";
        } else if (state == DeviceState.STATE_CONNECT_FAIL) {
            str = "连接失败";
        } else {
            str = "未连接";
        }
        return str;
    }

}
