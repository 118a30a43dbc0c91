package com.evrelin.module.device.lib.callback;

import com.evrelin.commponent.module.device.BleDevice;

/**
 * Scan for the device named by the scan rule, then connect to it. onScanFinished gets the device
 * found, or null when the scan ended without it (no connect follows then).
 */
public abstract class BleScanAndConnectCallback extends BleGattCallback {

    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(BleDevice scanResult);
}
