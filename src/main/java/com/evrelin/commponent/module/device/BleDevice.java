/*
 * Pairs a system BluetoothDevice with the signal strength and advertising bytes seen when it was
 * scanned. All three are fixed in the constructor.
 */
package com.evrelin.commponent.module.device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

/**
 * 蓝牙设备：系统 BluetoothDevice 加上扫描时得到的信号强度和广播数据。
 * A device wrapped for a connection only (new BleDevice(device)) has rssi 0 and no scan record.
 */
public class BleDevice {

    private final BluetoothDevice mDevice;
    private final int mRssi;
    private final byte[] mScanRecord;

    public BleDevice(BluetoothDevice device) {
        this(device, 0, null);
    }

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        mDevice = device;
        mRssi = rssi;
        mScanRecord = scanRecord;
    }

    /**
     * A null device gives a null name. The lint suppression covers the Bluetooth permission that
     * getName needs on newer Android versions.
     */
    @SuppressLint("MissingPermission")
    public String getName() {
        return mDevice == null ? null : mDevice.getName();
    }

    public String getMac() {
        return mDevice == null ? null : mDevice.getAddress();
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public int getRssi() {
        return mRssi;
    }

    /**
     * Returns the stored array itself, or null for a device wrapped for a connection only.
     */
    public byte[] getScanRecord() {
        return mScanRecord;
    }
}
