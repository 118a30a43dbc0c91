package com.evrelin.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.evrelin.common.base.BaseApplication;

/**
 * Questions about the phone's Bluetooth: is BLE there, is it on, switching it on, and the
 * platform device for a mac.
 */
@SuppressLint("MissingPermission")
public class BleUtils {

    private static BluetoothAdapter adapter() {
        Context context = BaseApplication.getContext();
        if (context != null) {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager != null) {
                return manager.getAdapter();
            }
        }
        return BluetoothAdapter.getDefaultAdapter();
    }

    /** The phone has a Bluetooth adapter and the BLE feature. */
    public static boolean isSupportBle() {
        Context context = BaseApplication.getContext();
        boolean feature = context == null
                || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        return feature && adapter() != null;
    }

    public static boolean isBlueEnable() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Asks the user to switch Bluetooth on (the system dialog). Returns false when that cannot be
     * asked: no adapter, or no way to start the request.
     */
    public static boolean openBle(Context context) {
        if (adapter() == null || context == null) {
            return false;
        }
        if (isBlueEnable()) {
            return true;
        }
        try {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The platform device for a mac; null without an adapter or for a malformed mac. */
    public static BluetoothDevice getBluetoothDevice(String mac) {
        BluetoothAdapter adapter = adapter();
        if (adapter == null || mac == null || !BluetoothAdapter.checkBluetoothAddress(mac.toUpperCase())) {
            return null;
        }
        return adapter.getRemoteDevice(mac.toUpperCase());
    }
}
