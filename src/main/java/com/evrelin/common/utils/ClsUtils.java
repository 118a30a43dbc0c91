package com.evrelin.common.utils;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * Bonding calls of BluetoothDevice reached by reflection (removeBond is hidden; createBond is
 * called the same way for symmetry). Each returns what the platform returned, false on error.
 */
public class ClsUtils {

    public static boolean createBond(Class<?> btClass, BluetoothDevice device) {
        return invoke(btClass, device, "createBond");
    }

    public static boolean removeBond(Class<?> btClass, BluetoothDevice device) {
        return invoke(btClass, device, "removeBond");
    }

    private static boolean invoke(Class<?> btClass, BluetoothDevice device, String name) {
        if (btClass == null || device == null) {
            return false;
        }
        try {
            Method method = btClass.getMethod(name);
            Object result = method.invoke(device);
            return result instanceof Boolean && (Boolean) result;
        } catch (Exception e) {
            return false;
        }
    }
}
