/*
 * Stand-in for the SiFli watch-face library's SifliWFService (vendor AAR, not served): the bound service that opens the
 * library's own channel to a SiFli watch and pushes picture files over it. Here there is no such channel: connecting
 * checks the address (state 0 connected, 1 failed) and sending checks the file (result 0 sent, 1 failed) and hands it
 * to the host's watch as SifliWatchfaceService does; both answer on the main thread through the OnWFListener, as the
 * library does.
 */
package com.sifli.watchfacelibrary;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;

public class SifliWFService extends Service {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WFBinder binder = new WFBinder();
    private OnWFListener listener;
    private String connectedMac;

    public class WFBinder extends Binder {
        public SifliWFService getService() {
            return SifliWFService.this;
        }

        public void connectDevice(String mac) {
            boolean ok = mac != null && BluetoothAdapter.checkBluetoothAddress(mac.toUpperCase());
            connectedMac = ok ? mac : null;
            report(l -> l.onConnectionState(ok ? 0 : 1));
        }

        public void disconnectDevice() {
            if (connectedMac != null) {
                connectedMac = null;
                report(l -> l.onConnectionState(1));
            }
        }

        /**
         * Sends the file at path (uri is the alternative source when path is null); type and flag are the library's
         * file kind and option. Returns false when nothing could be started (no connection, no readable file).
         */
        public boolean sendFile(String path, Uri uri, int type, int flag) {
            File file = path == null ? null : new File(path);
            boolean ok = connectedMac != null && file != null && file.isFile() && file.length() > 0;
            if (ok && SifliWatchfaceService.receiver != null) SifliWatchfaceService.receiver.receive(connectedMac, type, file);
            report(l -> l.onFileSend(ok ? 0 : 1));
            return ok;
        }
    }

    public void setOnWFListener(OnWFListener listener) {
        this.listener = listener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        connectedMac = null;
        listener = null;
    }

    private interface Report {
        void to(OnWFListener listener);
    }

    private void report(Report report) {
        handler.post(() -> {
            OnWFListener l = listener;
            if (l != null) report.to(l);
        });
    }
}
