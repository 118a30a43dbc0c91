/*
 * Stand-in for the SiFli DFU library's SifliDFUService (vendor AAR, not served): the three static
 * starts the app calls. Instead of flashing a SiFli watch, it checks the images and reports
 * progress and the end state (100) through the library's local broadcasts; the end result is 0
 * when every image file was there, 1 otherwise (and then progress never reaches 100).
 */
package com.sifli.siflidfu;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.List;

/**
 * Every broadcast is posted on the main looper. The log line goes out at once. When every image
 * exists, progress 10, 40, 70 and 100 follows at 100 to 400 ms. The exit state comes at 600 ms.
 * The tryTimes argument is ignored, and each image is checked only by its file path, never by its
 * uri.
 */
public class SifliDFUService {

    public static final String BROADCAST_DFU_LOG = "com.sifli.siflidfu.BROADCAST_DFU_LOG";
    public static final String BROADCAST_DFU_STATE = "com.sifli.siflidfu.BROADCAST_DFU_STATE";
    public static final String BROADCAST_DFU_PROGRESS = "com.sifli.siflidfu.EXTRA_BROADCAST_PROGRESS";
    public static final String EXTRA_LOG_MESSAGE = "com.sifli.siflidfu.EXTRA_LOG_MESSAGE";
    public static final String EXTRA_DFU_STATE = "com.sifli.siflidfu.EXTRA_DFU_STATE";
    public static final String EXTRA_DFU_STATE_RESULT = "com.sifli.siflidfu.EXTRA_DFU_STATE_RESULT";
    public static final String EXTRA_DFU_PROGRESS = "com.sifli.siflidfu.EXTRA_DFU_PROGRESS";
    public static final String EXTRA_DFU_PROGRESS_TYPE = "com.sifli.siflidfu.EXTRA_DFU_PROGRESS_TYPE";

    /** End of a run, whatever its result. */
    public static final int DFU_SERVICE_EXIT = 100;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final long STEP_DELAY = 100;

    public static void startActionDFUNand(Context context, String address, List<DFUImagePath> images, int mode, int tryTimes) {
        run(context, "nand", address, images, mode);
    }

    public static void startActionDFUNor(Context context, String address, List<DFUImagePath> images, int mode, int tryTimes) {
        run(context, "nor", address, images, mode);
    }

    public static void startActionDFUNorExt(Context context, String address, List<DFUImagePath> images, int mode, int tryTimes) {
        run(context, "norExt", address, images, mode);
    }

    private static void run(Context context, String kind, String address, List<DFUImagePath> images, int mode) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(
                context.getApplicationContext() != null ? context.getApplicationContext() : context);
        boolean ok = address != null && images != null && !images.isEmpty();
        if (ok) {
            for (DFUImagePath image : images) {
                String path = image.getImagePath();
                if (path == null || !new File(path).exists()) {
                    ok = false;
                }
            }
        }
        final boolean success = ok;
        log(manager, "dfu " + kind + " mode " + mode + " to " + address + ", images: " + (images == null ? 0 : images.size()));
        if (success) {
            int[] steps = {10, 40, 70, 100};
            for (int i = 0; i < steps.length; i++) {
                int progress = steps[i];
                HANDLER.postDelayed(() -> {
                    Intent intent = new Intent(BROADCAST_DFU_PROGRESS);
                    intent.putExtra(EXTRA_DFU_PROGRESS, progress);
                    intent.putExtra(EXTRA_DFU_PROGRESS_TYPE, 0);
                    manager.sendBroadcast(intent);
                }, STEP_DELAY * (i + 1));
            }
        }
        HANDLER.postDelayed(() -> {
            Intent intent = new Intent(BROADCAST_DFU_STATE);
            intent.putExtra(EXTRA_DFU_STATE, DFU_SERVICE_EXIT);
            intent.putExtra(EXTRA_DFU_STATE_RESULT, success ? 0 : 1);
            manager.sendBroadcast(intent);
        }, STEP_DELAY * 6);
    }

    private static void log(LocalBroadcastManager manager, String message) {
        HANDLER.post(() -> {
            Intent intent = new Intent(BROADCAST_DFU_LOG);
            intent.putExtra(EXTRA_LOG_MESSAGE, message);
            manager.sendBroadcast(intent);
        });
    }
}
