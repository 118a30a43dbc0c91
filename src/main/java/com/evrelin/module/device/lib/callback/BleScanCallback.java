package com.evrelin.module.device.lib.callback;

import com.evrelin.commponent.module.device.BleDevice;

import java.util.List;

/**
 * Scan events, delivered on the main thread. onScanning is called once per new device (by mac);
 * onScanFinished gets every device found before the scan timed out or was cancelled.
 */
public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
