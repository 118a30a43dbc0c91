/*
 * Stand-in for the SiFli watch-face library's SifliWatchfaceService (vendor AAR, not served): the
 * two static calls the app makes. Instead of sending the archive to a SiFli watch over its own BLE
 * channel, it checks the archive, hands it whole to the host's watch ({@link #receiver}) and reports
 * progress and the final state through the same local broadcasts the library sends (state 0 = done,
 * anything else failed).
 */
package com.sifli.watchfacelibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;

public class SifliWatchfaceService {

    public static final String BROADCAST_WATCHFACE_STATE = "com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE";
    public static final String BROADCAST_PROGRESS = "com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS";
    public static final String EXTRA_WATCHFACE_STATE = "Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_STATE";
    public static final String EXTRA_WATCHFACE_RESPONSE = "Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_RESPONSE";
    public static final String EXTRA_WATCHFACE_PROGRESS = "Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_PROGRESS";

    /** The watch's end of the library's own channel, where the phone's host has a watch: takes each archive sent. */
    public interface Receiver {
        void receive(String mac, int type, File archive);
    }

    /** Set by the host whose watch takes the archives; none: they go nowhere. */
    public static Receiver receiver;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final long STEP_DELAY = 100;
    private static int session = 0;

    /**
     * Starts "sending" the archive at path to the watch mac; type is the kind of file (dial,
     * picture, ...). A missing or empty archive fails with response 1.
     */
    public static void startActionWatchface(Context context, String path, String mac, int type) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(app);
        int id = ++session;
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile() || file.length() == 0 || mac == null) {
            HANDLER.post(() -> sendState(manager, id, 1, 1));
            return;
        }
        int[] steps = {0, 25, 50, 75, 100};
        for (int i = 0; i < steps.length; i++) {
            int progress = steps[i];
            HANDLER.postDelayed(() -> {
                if (id != session) {
                    return;
                }
                Intent intent = new Intent(BROADCAST_PROGRESS);
                intent.putExtra(EXTRA_WATCHFACE_PROGRESS, progress);
                manager.sendBroadcast(intent);
            }, STEP_DELAY * (i + 1));
        }
        HANDLER.postDelayed(() -> {
            if (id == session && receiver != null) {
                receiver.receive(mac, type, file);
            }
            sendState(manager, id, 0, 0);
        }, STEP_DELAY * (steps.length + 1));
    }

    /** Stops a running send: no further broadcasts for it. */
    public static void stopActionWatchface(Context context) {
        session++;
    }

    private static void sendState(LocalBroadcastManager manager, int id, int state, int response) {
        if (id != session) {
            return;
        }
        Intent intent = new Intent(BROADCAST_WATCHFACE_STATE);
        intent.putExtra(EXTRA_WATCHFACE_STATE, state);
        intent.putExtra(EXTRA_WATCHFACE_RESPONSE, response);
        manager.sendBroadcast(intent);
    }
}
