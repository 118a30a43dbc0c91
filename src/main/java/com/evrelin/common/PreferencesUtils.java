package com.evrelin.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.evrelin.common.base.BaseApplication;

/**
 * Small values in the app's shared preferences file. The forms without a Context use the
 * application context; getInt without a default returns -1 for a missing key, getString null.
 */
public class PreferencesUtils {

    public static final String PREFERENCE_NAME = "evrelin_preferences";

    private static SharedPreferences prefs(Context context) {
        Context c = context != null ? context : BaseApplication.getContext();
        return c.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putInt(String key, int value) {
        return putInt(null, key, value);
    }

    public static boolean putInt(Context context, String key, int value) {
        return prefs(context).edit().putInt(key, value).commit();
    }

    public static int getInt(String key) {
        return getInt(null, key, -1);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static boolean putString(String key, String value) {
        return prefs(null).edit().putString(key, value).commit();
    }

    public static String getString(String key) {
        return prefs(null).getString(key, null);
    }
}
