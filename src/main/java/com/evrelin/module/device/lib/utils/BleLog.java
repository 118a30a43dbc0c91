/*
 * Static wrappers over android.util.Log that write under one fixed tag, "FastBle", at debug, info,
 * warn and error level.
 */
package com.evrelin.module.device.lib.utils;

import android.util.Log;

public final class BleLog {
    /**
     * Public and mutable: setting it to false silences every method here, and a null message is
     * skipped rather than logged.
     */
    public static boolean isPrint = true;
    private static String defaultTag = "FastBle";

    public static void d(String msg) {
        if (isPrint && msg != null) {
            Log.d(defaultTag, msg);
        }
    }

    public static void i(String msg) {
        if (isPrint && msg != null) {
            Log.i(defaultTag, msg);
        }
    }

    public static void w(String msg) {
        if (isPrint && msg != null) {
            Log.w(defaultTag, msg);
        }
    }

    public static void e(String msg) {
        if (isPrint && msg != null) {
            Log.e(defaultTag, msg);
        }
    }
}
