/*
 * Keeps one set of BLE state for the whole app: the adapter found in init, one scan at a time, and
 * a map of links keyed by upper-case mac. A scan runs from scan or scanAndConnect through
 * startScan, which posts every platform result to onFound; onFound filters by the rule, drops
 * repeated macs and reports each new device. finishScan ends the scan on timeout, on platform
 * failure, on cancel, or on the first match when the rule names a mac; for scan-and-connect it
 * then calls connect. Each BleBluetooth reports back through onLinkConnected and onLinkClosed,
 * which keep currentMac and the map up to date. GATT calls look up a CONNECTED link by mac and
 * otherwise fail through their callback.
 */
package com.evrelin.module.device.lib;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evrelin.commponent.module.device.BleDevice;
import com.evrelin.module.device.lib.bluetooth.BleBluetooth;
import com.evrelin.module.device.lib.callback.BleGattCallback;
import com.evrelin.module.device.lib.callback.BleMtuChangedCallback;
import com.evrelin.module.device.lib.callback.BleNotifyCallback;
import com.evrelin.module.device.lib.callback.BleScanAndConnectCallback;
import com.evrelin.module.device.lib.callback.BleScanCallback;
import com.evrelin.module.device.lib.callback.BleWriteCallback;
import com.evrelin.module.device.lib.data.BleScanState;
import com.evrelin.module.device.lib.exception.OtherException;
import com.evrelin.module.device.lib.scan.BleScanRuleConfig;
import com.evrelin.module.device.lib.utils.BleLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app's BLE entry point (a FastBle-style manager over Android's BluetoothAdapter, LE scanner
 * and BluetoothGatt): scanning with a rule, connecting (directly or after a scan), enabling
 * notifications, split writes and MTU, for any number of links keyed by mac. Callbacks come on the
 * main thread.
 */
@SuppressLint("MissingPermission")
public class BleManager implements BleBluetooth.Listener {

    /** Auto-connect states reported by getAutoConnectSate. */
    public static final int AUTO_STATE_IDLE = 0;
    public static final int AUTO_STATE_SCANNING = 1;
    public static final int AUTO_STATE_CONNECTING = 2;
    public static final int AUTO_STATE_CONNECTED = 3;
    public static final int AUTO_STATE_NO_BLUETOOTH = 4;

    /**
     * Used when setConnectOverTime gets zero or a negative value.
     */
    private static final long DEFAULT_CONNECT_OVER_TIME = 10000;

    /**
     * Scan results, scan failures and the timeout are posted here, so onFound and finishScan run
     * on the main thread; the plain collections below have no locking.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Links by upper-case mac, connecting and connected ones. */
    private final Map<String, BleBluetooth> links = new LinkedHashMap<>();
    /** Names seen for each upper-case mac, in scans and connections. */
    private final Map<String, String> names = new LinkedHashMap<>();

    private Context context;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Decides which macs onFound keeps, how long a scan lasts, and through getDeviceMac whether
     * scan-and-connect stops at the first match.
     */
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();
    private int reConnectCount = 0;
    /**
     * These values are passed to each link when its connect starts, so later setter calls only
     * apply to later connects.
     */
    private long reConnectInterval = 5000;
    private long connectOverTime = DEFAULT_CONNECT_OVER_TIME;

    /**
     * finishScan acts only in STATE_SCANNING, so when timeout, failure, cancel and a match all
     * fire, only the first one ends the scan.
     */
    private BleScanState scanState = BleScanState.STATE_IDLE;
    /**
     * Marks the current scan: results still queued from an earlier platform callback are dropped
     * in onFound because they no longer match this reference.
     */
    private ScanCallback platformScanCallback;
    /**
     * The current scan's devices in the order they were found, one per mac regardless of case; the
     * first one is scan-and-connect's fallback.
     */
    private final List<BleDevice> scanResults = new ArrayList<>();
    /**
     * At most one of these two is set during a scan, because each scan start first cancels the
     * previous scan and finishScan clears both.
     */
    private BleScanCallback scanCallback;
    private BleScanAndConnectCallback scanAndConnectCallback;
    /**
     * Set when a connect starts and again when a link connects; it is not cleared when the link
     * closes.
     */
    private String currentMac;

    private static final class Holder {
        /**
         * The JVM initializes the holder class on the first getInstance call, so exactly one
         * instance is created.
         */
        private static final BleManager INSTANCE = new BleManager();
    }

    public static BleManager getInstance() {
        return Holder.INSTANCE;
    }

    public void init(Context context) {
        // Only the first call with a non-null context takes effect. Until it runs the adapter is
        // null, so scans report onScanStarted(false) and connects fail at once.
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            BluetoothManager manager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
            // Falls back to the default adapter when the system service can't be obtained.
            bluetoothAdapter = manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
        }
    }

    public BleManager enableLog(boolean enable) {
        BleLog.isPrint = enable;
        return this;
    }

    /**
     * A failed connect is tried again count more times, interval ms apart, before onConnectFail.
     */
    public BleManager setReConnectCount(int count, long interval) {
        // Negative input is clamped to 0, so (-1, 3000) means no retries at all.
        reConnectCount = Math.max(count, 0);
        reConnectInterval = Math.max(interval, 0);
        return this;
    }

    /** Time limit of one connect attempt, including service discovery. */
    public BleManager setConnectOverTime(long time) {
        // For example, 0 or -5 both give the 10000 ms default.
        connectOverTime = time > 0 ? time : DEFAULT_CONNECT_OVER_TIME;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRuleConfig = config != null ? config : new BleScanRuleConfig.Builder().build();
    }

    private boolean isBlueEnable() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    private static String norm(String mac) {
        // Makes map keys ignore case: "aa:bb:cc:dd:ee:ff" and "AA:BB:CC:DD:EE:FF" share one key. A
        // null mac becomes "" and finds no link.
        return mac == null ? "" : mac.toUpperCase(Locale.ROOT);
    }

    // ---------------------------------------------------------------- scan

    public void scan(BleScanCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleScanCallback can not be Null!");
        }
        // Any running scan ends first, and its own callback gets onScanFinished before the new
        // callback is installed.
        cancelScan();
        scanCallback = callback;
        boolean started = startScan();
        callback.onScanStarted(started);
        // Started is false when Bluetooth is off, there is no LE scanner, or startScan threw. The
        // callback is dropped so it gets nothing more.
        if (!started) {
            scanCallback = null;
        }
    }

    public void scanAndConnect(BleScanAndConnectCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleScanAndConnectCallback can not be Null!");
        }
        cancelScan();
        scanAndConnectCallback = callback;
        boolean started = startScan();
        callback.onScanStarted(started);
        if (!started) {
            scanAndConnectCallback = null;
        }
    }

    private boolean startScan() {
        if (!isBlueEnable()) {
            BleLog.w("Bluetooth not enable!");
            return false;
        }
        BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
        if (scanner == null) {
            return false;
        }
        // Cleared before the new scan so devices from an earlier scan are neither treated as
        // duplicates nor used as the connect fallback.
        scanResults.clear();
        platformScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                // Passes this callback along so onFound can tell a stale scan's result from the
                // current one.
                handler.post(() -> onFound(this, result));
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult result : results) {
                    handler.post(() -> onFound(this, result));
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                BleLog.e("scan failed: " + errorCode);
                // Ends the scan without a chosen device; scan-and-connect may still fall back to
                // the first result found.
                handler.post(() -> finishScan(null));
            }
        };
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        try {
            // No platform filters are given, so every advertisement arrives and the rule is
            // applied in onFound.
            scanner.startScan(null, settings, platformScanCallback);
        } catch (RuntimeException e) {
            BleLog.e("startScan: " + e);
            platformScanCallback = null;
            return false;
        }
        // The state and timeout are set only after the platform scan has started, so a failed
        // start leaves the manager idle.
        scanState = BleScanState.STATE_SCANNING;
        handler.postDelayed(scanTimeout, scanRuleConfig.getScanTimeOut());
        return true;
    }

    private final Runnable scanTimeout = () -> finishScan(null);

    private void onFound(ScanCallback source, ScanResult result) {
        if (source != platformScanCallback || result == null || result.getDevice() == null) {
            return;
        }
        ScanRecord record = result.getScanRecord();
        BleDevice device = new BleDevice(result.getDevice(), result.getRssi(),
                record == null ? null : record.getBytes());
        String mac = device.getMac();
        if (!scanRuleConfig.matches(mac)) {
            return;
        }
        String name = device.getName();
        // A device without a cached name is named from its advertisement. Names are stored before
        // the duplicate check, so repeated adverts still update getBleName.
        if (TextUtils.isEmpty(name) && record != null) {
            name = record.getDeviceName();
        }
        if (!TextUtils.isEmpty(name)) {
            names.put(norm(mac), name);
        }
        // Duplicate check by linear search over this scan's results, ignoring case.
        for (BleDevice seen : scanResults) {
            if (norm(seen.getMac()).equals(norm(mac))) {
                return;
            }
        }
        scanResults.add(device);
        if (scanCallback != null) {
            scanCallback.onScanning(device);
        }
        if (scanAndConnectCallback != null) {
            scanAndConnectCallback.onScanning(device);
            // With a mac in the rule, the first device that passes the rule ends the scan and is
            // connected. Without one, the scan runs until its timeout.
            if (!TextUtils.isEmpty(scanRuleConfig.getDeviceMac())) {
                finishScan(device);
            }
        }
    }

    /** Ends the running scan; for scan-and-connect, found is the device to connect to (or null). */
    private void finishScan(BleDevice found) {
        if (scanState != BleScanState.STATE_SCANNING) {
            return;
        }
        // State and callback fields are cleared before any callback runs. A callback that starts a
        // new scan therefore installs fields this method won't overwrite afterwards.
        stopPlatformScan();
        BleScanCallback sc = scanCallback;
        BleScanAndConnectCallback sac = scanAndConnectCallback;
        scanCallback = null;
        scanAndConnectCallback = null;
        if (sc != null) {
            // Hands out a copy so the next scan's clear doesn't change the list the caller got.
            sc.onScanFinished(new ArrayList<>(scanResults));
        }
        if (sac != null) {
            // Without a mac rule, the first device found is chosen: results [A, B] connect A. With
            // a mac rule and no match, found stays null and nothing connects.
            if (found == null && !scanResults.isEmpty() && TextUtils.isEmpty(scanRuleConfig.getDeviceMac())) {
                found = scanResults.get(0);
            }
            sac.onScanFinished(found);
            if (found != null) {
                // Connect progress and failure go to the same scan-and-connect callback.
                connect(found, sac);
            }
        }
    }

    private void stopPlatformScan() {
        // Removing the timeout matters: a stale timeout would otherwise end the next scan early,
        // since that scan is also in STATE_SCANNING.
        handler.removeCallbacks(scanTimeout);
        scanState = BleScanState.STATE_IDLE;
        if (platformScanCallback != null) {
            try {
                BluetoothLeScanner scanner = bluetoothAdapter == null ? null : bluetoothAdapter.getBluetoothLeScanner();
                if (scanner != null) {
                    scanner.stopScan(platformScanCallback);
                }
            } catch (RuntimeException e) {
                BleLog.e("stopScan: " + e);
            }
            // Nulling the reference makes results still in the handler queue stale, so onFound
            // ignores them.
            platformScanCallback = null;
        }
    }

    /** Stops a running scan; its callback still gets onScanFinished with what was found. */
    public void cancelScan() {
        finishScanQuietly();
    }

    private void finishScanQuietly() {
        if (scanState == BleScanState.STATE_SCANNING) {
            // a cancelled scan-and-connect connects to nothing
            BleScanAndConnectCallback sac = scanAndConnectCallback;
            // Taking the callback out before finishScan keeps finishScan from falling back to the
            // first result and connecting.
            scanAndConnectCallback = null;
            finishScan(null);
            if (sac != null) {
                // So a cancelled scan-and-connect gets onScanFinished(null), never the device
                // list.
                sac.onScanFinished(null);
            }
        }
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    // ---------------------------------------------------------------- connect

    public BleBluetooth connect(String mac, BleGattCallback callback) {
        // checkBluetoothAddress accepts only upper-case hex in the AA:BB:CC:DD:EE:FF form; norm
        // upper-cases first, so lower-case input passes.
        if (!isBlueEnable() || !BluetoothAdapter.checkBluetoothAddress(norm(mac))) {
            // The failure is reported with a BleDevice that wraps no platform device.
            BleDevice device = new BleDevice(null);
            if (callback != null) {
                callback.onConnectFail(device, new OtherException("Bluetooth not enable or invalid mac " + mac));
            }
            return null;
        }
        BluetoothDevice remote = bluetoothAdapter.getRemoteDevice(norm(mac));
        return connect(new BleDevice(remote), callback);
    }

    public BleBluetooth connect(BleDevice bleDevice, BleGattCallback callback) {
        if (bleDevice == null || bleDevice.getDevice() == null) {
            if (callback != null) {
                callback.onConnectFail(bleDevice, new OtherException("Not Found Device Exception Occurred!"));
            }
            return null;
        }
        if (!isBlueEnable()) {
            if (callback != null) {
                callback.onConnectFail(bleDevice, new OtherException("Bluetooth not enable!"));
            }
            return null;
        }
        String key = norm(bleDevice.getMac());
        // An earlier link for the same mac is removed and disconnected. Its later onLinkClosed
        // won't remove the new link, because of the identity check there.
        BleBluetooth old = links.remove(key);
        if (old != null) {
            old.disconnect();
        }
        if (!TextUtils.isEmpty(bleDevice.getName())) {
            names.put(key, bleDevice.getName());
        }
        BleBluetooth link = new BleBluetooth(bleDevice, this);
        // The link is registered before it starts connecting, so isConnecting, cancelConnect and
        // refreshBle can see it during the attempt.
        links.put(key, link);
        // Set at the attempt, so disconnectDevice(null) can reach a device that is still
        // connecting.
        currentMac = bleDevice.getMac();
        link.connect(context, callback, connectOverTime, reConnectCount, reConnectInterval);
        return link;
    }

    /** Drops every link that is still connecting. */
    public void cancelConnect() {
        // Loops over a copy, since disconnecting can lead to onLinkClosed removing entries from
        // links.
        for (BleBluetooth link : new ArrayList<>(links.values())) {
            if (link.getState() == BleBluetooth.State.CONNECTING) {
                link.disconnect();
            }
        }
    }

    @Override
    public void onLinkConnected(BleBluetooth link) {
        currentMac = link.getMac();
        String name = link.getDevice().getName();
        if (!TextUtils.isEmpty(name)) {
            names.put(norm(link.getMac()), name);
        }
    }

    @Override
    public void onLinkClosed(BleBluetooth link) {
        String key = norm(link.getMac());
        // Removes the entry only if it still maps to this link, so a newer link for the same mac
        // stays.
        if (links.get(key) == link) {
            links.remove(key);
        }
    }

    private BleBluetooth connectedLink(String mac) {
        BleBluetooth link = links.get(norm(mac));
        // A link that is still connecting gives null, so GATT calls on it fail with "not connect".
        return link != null && link.getState() == BleBluetooth.State.CONNECTED ? link : null;
    }

    public boolean isConnected(String mac) {
        return connectedLink(mac) != null;
    }

    public boolean isConnecting(String mac) {
        BleBluetooth link = links.get(norm(mac));
        return link != null && link.getState() == BleBluetooth.State.CONNECTING;
    }

    /** The most recently connected device that is still connected, or null. */
    public BleDevice getConnectedDevice() {
        // Prefers currentMac. Otherwise it takes the last connected link in map order: with A and
        // B connected and currentMac pointing at a closed link, it returns B.
        BleBluetooth current = connectedLink(currentMac);
        if (current != null) {
            return current.getDevice();
        }
        BleDevice last = null;
        for (BleBluetooth link : links.values()) {
            if (link.getState() == BleBluetooth.State.CONNECTED) {
                last = link.getDevice();
            }
        }
        return last;
    }

    public BleDevice getConnectedDevice(String mac) {
        BleBluetooth link = connectedLink(mac);
        return link == null ? null : link.getDevice();
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        for (BleBluetooth link : links.values()) {
            if (link.getState() == BleBluetooth.State.CONNECTED) {
                list.add(link.getDevice());
            }
        }
        return list;
    }

    /** Mac of the connected device (null when none is connected). */
    public String getCurrentDeviceMac() {
        BleDevice device = getConnectedDevice();
        return device == null ? null : device.getMac();
    }

    /** Name last seen for this mac in a scan or a connection, else the bonded device's name. */
    public String getBleName(String mac) {
        String name = names.get(norm(mac));
        // getBondedDevices can throw a SecurityException, a RuntimeException, without the
        // Bluetooth permission. If several bonded devices match, the last one wins.
        if (TextUtils.isEmpty(name) && bluetoothAdapter != null) {
            try {
                for (BluetoothDevice bonded : bluetoothAdapter.getBondedDevices()) {
                    if (norm(bonded.getAddress()).equals(norm(mac))) {
                        name = bonded.getName();
                    }
                }
            } catch (RuntimeException e) {
                BleLog.e("getBondedDevices: " + e);
            }
        }
        return name;
    }

    /** Drops the link to this mac; a null mac means the current device, as the app's callers use it. */
    public void disconnectDevice(String mac) {
        // When currentMac is also null, norm gives "" and no link is found.
        BleBluetooth link = links.get(norm(mac == null ? currentMac : mac));
        if (link != null) {
            link.disconnect();
        }
    }

    public void disconnectAllDevice() {
        for (BleBluetooth link : new ArrayList<>(links.values())) {
            link.disconnect();
        }
    }

    /**
     * What stands in the way of an automatic reconnect: scanning (1), a connect in progress (2), a
     * device already connected (3), Bluetooth off (4); 0 when nothing does.
     */
    public int getAutoConnectSate() {
        // Checks run in priority order: Bluetooth off beats scanning, and a connecting link beats
        // connected ones. One link connected while another connects gives 2.
        if (!isBlueEnable()) {
            return AUTO_STATE_NO_BLUETOOTH;
        }
        if (scanState == BleScanState.STATE_SCANNING) {
            return AUTO_STATE_SCANNING;
        }
        boolean connected = false;
        for (BleBluetooth link : links.values()) {
            if (link.getState() == BleBluetooth.State.CONNECTING) {
                return AUTO_STATE_CONNECTING;
            }
            if (link.getState() == BleBluetooth.State.CONNECTED) {
                connected = true;
            }
        }
        return connected ? AUTO_STATE_CONNECTED : AUTO_STATE_IDLE;
    }

    /**
     * Text for logs; values outside 0..4 come back as, for example, "unknown 7".
     */
    public static String analysisAutoState(int state) {
        switch (state) {
            case AUTO_STATE_IDLE:
                return "idle";
            case AUTO_STATE_SCANNING:
                return "scanning";
            case AUTO_STATE_CONNECTING:
                return "connecting";
            case AUTO_STATE_CONNECTED:
                return "connected";
            case AUTO_STATE_NO_BLUETOOTH:
                return "bluetooth off";
            default:
                return "unknown " + state;
        }
    }

    // ---------------------------------------------------------------- gatt operations

    public void notify(BleDevice bleDevice, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        // When no link is connected, the failure carries the device's mac, or null when no device
        // was given.
        BleBluetooth link = bleDevice == null ? null : connectedLink(bleDevice.getMac());
        if (link == null) {
            if (callback != null) {
                callback.onNotifyFailure(bleDevice == null ? null : bleDevice.getMac(),
                        new OtherException("This device not connect!"));
            }
            return;
        }
        link.enableNotify(serviceUuid, notifyUuid, callback);
    }

    /**
     * Writes data; when split, in packets of splitNum bytes (20 when splitNum is 0), each one
     * reported through onWriteSuccess(current, total, packet).
     */
    public void write(BleDevice bleDevice, String serviceUuid, String writeUuid, byte[] data,
                      boolean split, int splitNum, BleWriteCallback callback) {
        BleBluetooth link = bleDevice == null ? null : connectedLink(bleDevice.getMac());
        if (link == null) {
            if (callback != null) {
                callback.onWriteFailure(new OtherException("This device not connect!"));
            }
            return;
        }
        link.write(serviceUuid, writeUuid, data, split, splitNum, callback);
    }

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        BleBluetooth link = bleDevice == null ? null : connectedLink(bleDevice.getMac());
        if (link == null) {
            if (callback != null) {
                callback.onSetMTUFailure(new OtherException("This device not connect!"));
            }
            return;
        }
        link.setMtu(mtu, callback);
    }

    /** Asks for the 2M PHY on the connected device's link (Android 8+). */
    public void setPhy2M() {
        // Picks the same device getConnectedDevice would, and does nothing when none is connected.
        BleBluetooth link = connectedLink(getCurrentDeviceMac());
        if (link != null) {
            link.setPreferredPhy2M();
        }
    }

    /** Clears the cached GATT services of this device's link, if it has one. */
    public void refreshBle(BleDevice bleDevice) {
        // Looks the link up without checking its state, so a link that is still connecting is
        // refreshed too.
        BleBluetooth link = bleDevice == null ? null : links.get(norm(bleDevice.getMac()));
        if (link != null) {
            link.refreshDeviceCache();
        }
    }
}
