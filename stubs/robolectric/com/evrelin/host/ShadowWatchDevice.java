package com.evrelin.host;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * The host's part of a remote Bluetooth device, for the watch stand-in ({@link Watch}): the phone's Bluetooth stack
 * knows the name of a device it has seen advertising, and a GATT connection to a watch in range reaches that watch.
 * Everything else is Robolectric's own shadow. Registered in robolectric.properties.
 */
@Implements(BluetoothDevice.class)
public class ShadowWatchDevice extends ShadowBluetoothDevice {
    @RealObject
    private BluetoothDevice device;

    /** Robolectric's reset between tests, which also ends the watches of the last one. */
    @Resetter
    public static void reset() {
        ShadowBluetoothDevice.reset();
        Watch.clear();
        Phone.clear();
    }

    @Implementation
    @Override
    protected String getName() {
        Watch watch = Watch.at(device.getAddress());
        return watch != null ? watch.name : super.getName();
    }

    @Implementation
    @Override
    protected BluetoothGatt connectGatt(Context context, boolean autoConnect, BluetoothGattCallback callback,
                                        int transport) {
        BluetoothGatt gatt = super.connectGatt(context, autoConnect, callback, transport);
        Watch watch = Watch.at(device.getAddress());
        if (watch != null) watch.accept(gatt);
        return gatt;
    }
}
