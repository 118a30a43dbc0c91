package com.evrelin.host;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.util.List;

/**
 * The host's part of an LE scan, for the watch stand-in ({@link Watch}): a scan hears the watches in range when it
 * starts. Robolectric's own shadow then reports them to the scan's callback. Registered in robolectric.properties.
 */
@Implements(BluetoothLeScanner.class)
public class ShadowWatchScanner extends ShadowBluetoothLeScanner {

    @Implementation
    @Override
    protected void startScan(List<ScanFilter> filters, ScanSettings settings, ScanCallback callback) {
        for (Watch watch : Watch.all()) addScanResult(watch.advertisement());
        super.startScan(filters, settings, callback);
    }
}
