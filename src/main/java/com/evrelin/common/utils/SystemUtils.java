package com.evrelin.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.evrelin.common.base.BaseApplication;

import java.util.Locale;

/**
 * System helpers.
 */
public class SystemUtils {

    /**
     * The locale the app runs in; callers send its language code (e.g. "en", "zh") to the server.
     */
    public static Locale getLanguage() {
        return Locale.getDefault();
    }

    /**
     * Whether the phone has a network connection that reaches the internet.
     */
    public static boolean hasNetwork() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
