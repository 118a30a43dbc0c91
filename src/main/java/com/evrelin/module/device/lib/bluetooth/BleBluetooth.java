/*
 * Drives one BLE device link through the State values: connect opens a GATT client, a connected
 * report starts service discovery, and a successful discovery marks the link CONNECTED and tells
 * both the Listener and the app's BleGattCallback. A failed attempt closes its gatt and reopens
 * after retryInterval until the retries run out. GATT requests are wrapped as Operation objects in
 * a FIFO queue, and current holds the one waiting for its platform callback. Each callback, or a 5
 * s timeout, finishes that operation and starts the next. Platform callbacks are re-posted to the
 * main-thread handler, so every field is read and written on that thread.
 */
package com.evrelin.module.device.lib.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.evrelin.commponent.module.device.BleDevice;
import com.evrelin.module.device.lib.callback.BleGattCallback;
import com.evrelin.module.device.lib.callback.BleMtuChangedCallback;
import com.evrelin.module.device.lib.callback.BleNotifyCallback;
import com.evrelin.module.device.lib.callback.BleWriteCallback;
import com.evrelin.module.device.lib.exception.BleException;
import com.evrelin.module.device.lib.exception.OtherException;
import com.evrelin.module.device.lib.exception.TimeoutException;
import com.evrelin.module.device.lib.utils.BleLog;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * One GATT link: connects (with retries and an overall time limit), discovers services, and runs
 * the GATT operations (enable notify, write, MTU) one at a time, as Android allows only one
 * outstanding operation per link. Every callback is delivered on the main thread.
 */
@SuppressLint("MissingPermission")
public class BleBluetooth {

    /**
     * IDLE until connect; CONNECTING covers both the GATT connect and service discovery; FAILED
     * only once no retry is left; DISCONNECTED after an asked-for disconnect or a dropped live
     * link.
     */
    public enum State { IDLE, CONNECTING, CONNECTED, FAILED, DISCONNECTED }

    /** Client characteristic configuration descriptor, which switches notifications on. */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Packet size write uses when the caller passes 0 or less; with split on, the data is cut into
     * pieces of at most this many bytes.
     */
    private static final int DEFAULT_PACKET_SIZE = 20;
    /**
     * Milliseconds a running operation may wait for its platform callback before it is failed with
     * a TimeoutException and the queue moves on.
     */
    private static final long OPERATION_TIMEOUT = 5000;

    /** Told when the link becomes connected or goes away, so the manager's tables stay current. */
    public interface Listener {
        void onLinkConnected(BleBluetooth link);

        void onLinkClosed(BleBluetooth link);
    }

    private final BleDevice bleDevice;
    private final Listener listener;
    /**
     * Main-looper handler that runs every platform callback, timer and retry, so state, current
     * and the queue are touched on the main thread only.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by the characteristic UUID in lower case (see key); filled when notify is enabled and
     * emptied when a live link drops.
     */
    private final Map<String, BleNotifyCallback> notifyCallbacks = new HashMap<>();
    /**
     * Operations waiting to run, first in first out, behind the one in current.
     */
    private final ArrayDeque<Operation> operations = new ArrayDeque<>();

    /**
     * Client of the latest attempt; platform reports from any other gatt object are ignored by
     * comparing against it. It is closed but not cleared when the link ends.
     */
    private BluetoothGatt gatt;
    private BleGattCallback gattCallback;
    private State state = State.IDLE;
    /**
     * Set by disconnect and reset by connect; it stops further retries and is passed to
     * onDisConnected as isActiveDisConnected.
     */
    private boolean activeDisconnect;
    /**
     * Retries allowed after the first attempt; connect with retryCount 2 allows three attempts in
     * all.
     */
    private int retriesLeft;
    private long retryInterval;
    /**
     * Time limit in ms, rearmed by openGatt for each attempt; 0 or less arms no timer.
     */
    private long connectOverTime;
    private Context context;
    /**
     * Operation whose platform callback is awaited, or null when nothing is running.
     */
    private Operation current;

    public BleBluetooth(BleDevice bleDevice, Listener listener) {
        this.bleDevice = bleDevice;
        this.listener = listener;
    }

    public BleDevice getDevice() {
        return bleDevice;
    }

    public String getMac() {
        return bleDevice.getMac();
    }

    public State getState() {
        return state;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    // ---------------------------------------------------------------- connection

    public void connect(Context context, BleGattCallback callback, long overTime, int retryCount, long retryInterval) {
        this.context = context;
        this.gattCallback = callback;
        this.connectOverTime = overTime;
        // A negative retryCount means no retries.
        this.retriesLeft = Math.max(retryCount, 0);
        this.retryInterval = retryInterval;
        this.activeDisconnect = false;
        // CONNECTING is set before openGatt because the timeout, the retry and the platform
        // callbacks all check it before acting.
        state = State.CONNECTING;
        if (callback != null) {
            callback.onStartConnect(bleDevice);
        }
        openGatt();
    }

    private void openGatt() {
        BleLog.i("connect " + getMac() + ", retries left " + retriesLeft);
        BluetoothDevice device = bleDevice.getDevice();
        // From Android M the LE transport is requested explicitly; autoConnect false asks for a
        // direct connect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            gatt = device.connectGatt(context, false, coreCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            gatt = device.connectGatt(context, false, coreCallback);
        }
        // A timer left from an earlier attempt is cancelled before a fresh one is armed, so the
        // limit applies to each attempt separately.
        handler.removeCallbacks(connectTimeout);
        if (connectOverTime > 0) {
            handler.postDelayed(connectTimeout, connectOverTime);
        }
        // A null gatt counts as a failed attempt and takes the same retry path; connectFailed also
        // cancels the timer armed just above.
        if (gatt == null) {
            connectFailed(new OtherException("GATT connect returned no gatt"));
        }
    }

    private final Runnable connectTimeout = () -> {
        // Only a link still connecting times out; a successful discovery also removes this timer.
        if (state == State.CONNECTING) {
            connectFailed(new TimeoutException());
        }
    };

    private final Runnable retry = () -> {
        // A disconnect asked for during the retry delay, or a state change, stops the reopen.
        if (state == State.CONNECTING && !activeDisconnect) {
            openGatt();
        }
    };

    /** A failed attempt is retried while retries are left; then onConnectFail is reported. */
    private void connectFailed(BleException exception) {
        handler.removeCallbacks(connectTimeout);
        // The failed gatt is closed and its pending operations fail before any reopen, so each
        // attempt gets a new gatt object.
        closeGatt();
        // Example: on the first failure retriesLeft 1 becomes 0 and a retry is posted; the next
        // failure reaches FAILED and onConnectFail.
        if (!activeDisconnect && retriesLeft > 0) {
            retriesLeft--;
            handler.postDelayed(retry, retryInterval);
            return;
        }
        state = State.FAILED;
        // onLinkClosed is sent even for a link that never connected.
        listener.onLinkClosed(this);
        if (gattCallback != null) {
            gattCallback.onConnectFail(bleDevice, exception);
        }
    }

    /**
     * Asked for by the app: a live link reports onDisConnected(true, ...); a link still
     * connecting is dropped without a report.
     */
    public void disconnect() {
        // Set first, so a failure the stack still reports for this attempt ends without a reopen.
        activeDisconnect = true;
        handler.removeCallbacks(retry);
        handler.removeCallbacks(connectTimeout);
        // Only a connected link waits for the stack's report, which lets onDisConnected reach the
        // app; any other state is closed at once below.
        if (state == State.CONNECTED && gatt != null) {
            gatt.disconnect();
            // the stack reports the drop through onConnectionStateChange; if it stays silent the
            // link is closed here after a second
            BluetoothGatt closing = gatt;
            handler.postDelayed(() -> {
                if (state == State.CONNECTED && gatt == closing) {
                    onDisconnected(BluetoothGatt.GATT_SUCCESS);
                }
            }, 1000);
            return;
        }
        // Connecting, idle or failed: the gatt is closed, queued operations fail, and only the
        // Listener hears of it.
        closeGatt();
        state = State.DISCONNECTED;
        listener.onLinkClosed(this);
    }

    private void closeGatt() {
        // Running and queued operations are failed first, since no callback can arrive for them
        // from a closed gatt.
        failPending(new OtherException("link closed"));
        if (gatt != null) {
            // disconnect comes before close to end a connection that may still be open or being
            // set up.
            gatt.disconnect();
            gatt.close();
        }
    }

    private void onDisconnected(int status) {
        // Kept aside so it can still be handed to onDisConnected after closeGatt.
        BluetoothGatt old = gatt;
        closeGatt();
        state = State.DISCONNECTED;
        // Notify registrations end with the link; after a reconnect each notify has to be enabled
        // again.
        notifyCallbacks.clear();
        listener.onLinkClosed(this);
        if (gattCallback != null) {
            gattCallback.onDisConnected(activeDisconnect, bleDevice, old, status);
        }
    }

    /**
     * Clears the link's cached services (BluetoothGatt.refresh, a hidden method) so the next
     * discovery reads them from the device.
     */
    public boolean refreshDeviceCache() {
        if (gatt == null) {
            return false;
        }
        try {
            // Any exception, whether the method is absent or the call fails, is caught below and
            // gives false.
            Method refresh = BluetoothGatt.class.getMethod("refresh");
            Object result = refresh.invoke(gatt);
            // True only when refresh returned Boolean true.
            return result instanceof Boolean && (Boolean) result;
        } catch (Exception e) {
            BleLog.e("refreshDeviceCache: " + e);
            return false;
        }
    }

    public void setPreferredPhy2M() {
        // setPreferredPhy exists from Android O and is only a request; nothing here waits for or
        // reports its outcome.
        if (gatt != null && state == State.CONNECTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            gatt.setPreferredPhy(BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_LE_2M_MASK,
                    BluetoothDevice.PHY_OPTION_NO_PREFERRED);
        }
    }

    // ---------------------------------------------------------------- operations

    public void enableNotify(String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        // Queued like every operation, so the notify starts only after earlier writes or MTU
        // requests have finished.
        enqueue(new NotifyOperation(serviceUuid, notifyUuid, callback));
    }

    public void write(String serviceUuid, String writeUuid, byte[] data, boolean split, int packetSize,
                      BleWriteCallback callback) {
        int size = packetSize > 0 ? packetSize : DEFAULT_PACKET_SIZE;
        // Empty or null data fails at once and nothing is queued.
        if (data == null || data.length == 0) {
            if (callback != null) {
                callback.onWriteFailure(new OtherException("the data to write is empty"));
            }
            return;
        }
        // Ceiling division: 45 bytes at size 20 gives (45 + 19) / 20 = 3 packets of 20, 20 and 5
        // bytes; without split the whole array goes as one packet, total 1.
        int total = split ? (data.length + size - 1) / size : 1;
        for (int i = 0; i < total; i++) {
            byte[] packet;
            if (split) {
                int from = i * size;
                int len = Math.min(size, data.length - from);
                packet = new byte[len];
                System.arraycopy(data, from, packet, 0, len);
            } else {
                packet = data;
            }
            // Every packet shares the callback object, which is how a failure finds and drops the
            // rest of this write; index runs from 1.
            enqueue(new WriteOperation(serviceUuid, writeUuid, packet, i + 1, total, callback));
        }
    }

    public void setMtu(int mtu, BleMtuChangedCallback callback) {
        enqueue(new MtuOperation(mtu, callback));
    }

    private void enqueue(Operation op) {
        // Started at once when nothing is in flight; otherwise finishCurrent starts it when its
        // turn comes.
        operations.add(op);
        if (current == null) {
            runNext();
        }
    }

    private void runNext() {
        // The finished operation's timer is cleared before the next one is chosen.
        handler.removeCallbacks(operationTimeout);
        current = operations.poll();
        if (current == null) {
            return;
        }
        // Without a connected gatt each queued operation fails in turn, recursing until the queue
        // is empty.
        if (gatt == null || state != State.CONNECTED) {
            Operation op = current;
            current = null;
            op.fail(new OtherException("device is not connected"));
            runNext();
            return;
        }
        // start returns null once the GATT call is issued; the timeout is then armed and the
        // platform callback or the timer finishes the operation.
        BleException error = current.start(gatt);
        if (error != null) {
            Operation op = current;
            current = null;
            op.fail(error);
            runNext();
        } else {
            handler.postDelayed(operationTimeout, OPERATION_TIMEOUT);
        }
    }

    /**
     * Fails whichever operation is current when it fires; runNext and failPending remove it.
     */
    private final Runnable operationTimeout = () -> finishCurrent(new TimeoutException());

    /** Ends the running operation (error null = success) and starts the next one. */
    private void finishCurrent(BleException error) {
        Operation op = current;
        // A late platform callback or timer that arrives after the operation ended finds null and
        // does nothing.
        if (op == null) {
            return;
        }
        current = null;
        if (error == null) {
            op.succeed();
        } else {
            op.fail(error);
        }
        runNext();
    }

    private void failPending(BleException error) {
        // Every operation gets the same error; WriteOperation.fail also prunes its sibling packets
        // from the queue while this loop drains it.
        handler.removeCallbacks(operationTimeout);
        Operation op = current;
        current = null;
        if (op != null) {
            op.fail(error);
        }
        while (!operations.isEmpty()) {
            operations.poll().fail(error);
        }
    }

    /**
     * Null when the service or characteristic is absent or either UUID string is malformed
     * (UUID.fromString throws IllegalArgumentException); callers report that as not supported.
     */
    private BluetoothGattCharacteristic find(BluetoothGatt gatt, String serviceUuid, String charUuid) {
        try {
            BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
            return service == null ? null : service.getCharacteristic(UUID.fromString(charUuid));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Lower-cased canonical UUID form, so the key stored by NotifyOperation matches the lookup in
     * deliver.
     */
    private static String key(UUID uuid) {
        return uuid.toString().toLowerCase(Locale.ROOT);
    }

    /**
     * A queued GATT request: start issues the call on the main thread, then succeed or fail
     * reports the outcome to the app callback.
     */
    private abstract static class Operation {
        /** Starts the GATT call; returns an error when it could not be started. */
        abstract BleException start(BluetoothGatt gatt);

        abstract void succeed();

        abstract void fail(BleException error);
    }

    private class NotifyOperation extends Operation {
        final String serviceUuid;
        final String notifyUuid;
        final BleNotifyCallback callback;

        NotifyOperation(String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
            this.serviceUuid = serviceUuid;
            this.notifyUuid = notifyUuid;
            this.callback = callback;
        }

        @Override
        BleException start(BluetoothGatt gatt) {
            // Either NOTIFY or INDICATE is accepted; with neither, the operation fails before any
            // GATT call.
            BluetoothGattCharacteristic ch = find(gatt, serviceUuid, notifyUuid);
            if (ch == null || (ch.getProperties() & (BluetoothGattCharacteristic.PROPERTY_NOTIFY
                    | BluetoothGattCharacteristic.PROPERTY_INDICATE)) == 0) {
                return new OtherException("this characteristic not support notify!");
            }
            if (!gatt.setCharacteristicNotification(ch, true)) {
                return new OtherException("gatt setCharacteristicNotification fail");
            }
            // Registered before the descriptor write so values arriving right after enabling reach
            // the callback; it is removed again if the write cannot start.
            notifyCallbacks.put(key(ch.getUuid()), callback);
            BluetoothGattDescriptor descriptor = ch.getDescriptor(CCCD);
            if (descriptor == null) {
                // nothing to write: notifications are on
                handler.post(() -> finishCurrent(null));
                return null;
            }
            // Indication is enabled only when the characteristic lacks NOTIFY; with both
            // properties, notifications are chosen.
            boolean indicate = (ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0;
            descriptor.setValue(indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                    : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            // Completion arrives in onDescriptorWrite, which finishes this operation.
            if (!gatt.writeDescriptor(descriptor)) {
                notifyCallbacks.remove(key(ch.getUuid()));
                return new OtherException("gatt writeDescriptor fail");
            }
            return null;
        }

        @Override
        void succeed() {
            if (callback != null) {
                callback.onNotifySuccess(getMac());
            }
        }

        @Override
        void fail(BleException error) {
            if (callback != null) {
                callback.onNotifyFailure(getMac(), error);
            }
        }
    }

    private class WriteOperation extends Operation {
        final String serviceUuid;
        final String writeUuid;
        final byte[] packet;
        final int index;
        final int total;
        final BleWriteCallback callback;

        WriteOperation(String serviceUuid, String writeUuid, byte[] packet, int index, int total, BleWriteCallback callback) {
            this.serviceUuid = serviceUuid;
            this.writeUuid = writeUuid;
            this.packet = packet;
            this.index = index;
            this.total = total;
            this.callback = callback;
        }

        @Override
        BleException start(BluetoothGatt gatt) {
            BluetoothGattCharacteristic ch = find(gatt, serviceUuid, writeUuid);
            if (ch == null || (ch.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE
                    | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0) {
                return new OtherException("this characteristic not support write!");
            }
            // With-response writing is chosen when WRITE is present, otherwise no-response; either
            // way the operation waits for onCharacteristicWrite.
            ch.setWriteType((ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0
                    ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                    : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            ch.setValue(packet);
            if (!gatt.writeCharacteristic(ch)) {
                return new OtherException("gatt writeCharacteristic fail");
            }
            return null;
        }

        @Override
        void succeed() {
            if (callback != null) {
                callback.onWriteSuccess(index, total, packet);
            }
        }

        @Override
        void fail(BleException error) {
            // the packets of the same write still queued are dropped: one failure per write
            operations.removeIf(op -> op instanceof WriteOperation && ((WriteOperation) op).callback == callback);
            if (callback != null) {
                callback.onWriteFailure(error);
            }
        }
    }

    private class MtuOperation extends Operation {
        final int mtu;
        final BleMtuChangedCallback callback;
        /**
         * Set from the platform's reported MTU just before finishCurrent, so succeed passes on the
         * value the device granted.
         */
        int result;

        MtuOperation(int mtu, BleMtuChangedCallback callback) {
            this.mtu = mtu;
            this.callback = callback;
        }

        @Override
        BleException start(BluetoothGatt gatt) {
            // Example: 247 passes; 600 or 20 fails without any GATT call.
            if (mtu > 512 || mtu < 23) {
                return new OtherException("requiredMtu should be between 23 and 512");
            }
            if (!gatt.requestMtu(mtu)) {
                return new OtherException("gatt requestMtu fail");
            }
            return null;
        }

        @Override
        void succeed() {
            if (callback != null) {
                callback.onMtuChanged(result);
            }
        }

        @Override
        void fail(BleException error) {
            if (callback != null) {
                callback.onSetMTUFailure(error);
            }
        }
    }

    // ---------------------------------------------------------------- platform callback

    private final BluetoothGattCallback coreCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Posted to the main thread; reports from a gatt closed by an earlier attempt or
            // disconnect fail the g != gatt check.
            handler.post(() -> {
                if (g != gatt) {
                    return;
                }
                BleLog.i("onConnectionStateChange " + getMac() + " status " + status + " newState " + newState);
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // Discovery starts only during a connect; the app hears of success only after
                    // services are discovered.
                    if (state == State.CONNECTING && !g.discoverServices()) {
                        connectFailed(new OtherException("gatt discoverServices fail"));
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // A drop while connecting is a failed attempt and may be retried; a drop on a
                    // connected link ends it.
                    if (state == State.CONNECTING) {
                        connectFailed(new OtherException("gatt connect fail, status " + status));
                    } else if (state == State.CONNECTED) {
                        onDisconnected(status);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                // Discovery results outside a connect are ignored, so a later discoverServices
                // call does not announce the link again.
                if (g != gatt || state != State.CONNECTING) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // Cancelled only here, so the time limit covers both the connect and the
                    // discovery.
                    handler.removeCallbacks(connectTimeout);
                    state = State.CONNECTED;
                    listener.onLinkConnected(BleBluetooth.this);
                    if (gattCallback != null) {
                        gattCallback.onConnectSuccess(bleDevice, g, status);
                    }
                } else {
                    connectFailed(new OtherException("gatt discover services fail, status " + status));
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            // The older overload reads the characteristic's stored value, which is copied before
            // posting so the main thread gets this notification's bytes.
            byte[] value = ch.getValue();
            deliver(ch, value == null ? null : value.clone());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            // The newer overload already hands over the value as an array.
            deliver(ch, value);
        }

        private void deliver(BluetoothGattCharacteristic ch, byte[] value) {
            handler.post(() -> {
                // Looked up on the main thread; values for a characteristic with no registered
                // callback are dropped.
                BleNotifyCallback callback = notifyCallbacks.get(key(ch.getUuid()));
                if (callback != null) {
                    callback.onCharacteristicChanged(value);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> {
                // Only a running notify operation is finished; descriptor writes at other times
                // are ignored.
                if (current instanceof NotifyOperation) {
                    finishCurrent(status == BluetoothGatt.GATT_SUCCESS ? null
                            : new OtherException("gatt writeDescriptor status " + status));
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            handler.post(() -> {
                // Only a running write operation is finished; each packet waits for its own
                // report.
                if (current instanceof WriteOperation) {
                    finishCurrent(status == BluetoothGatt.GATT_SUCCESS ? null
                            : new OtherException("gatt writeCharacteristic status " + status));
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            handler.post(() -> {
                // The granted mtu is stored on the operation before finishing, so succeed reports
                // it.
                if (current instanceof MtuOperation) {
                    ((MtuOperation) current).result = mtu;
                    finishCurrent(status == BluetoothGatt.GATT_SUCCESS ? null
                            : new OtherException("gatt requestMtu status " + status));
                }
            });
        }
    };
}
