/*
 * Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.lbsyun BaiduMapSDK, not served; the real SDK loads native
 * engines for Android ABIs only). It keeps the privacy consent and the initialised state; no map engine is started.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static volatile boolean agreePrivacy;
    private static volatile boolean initialized;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    /** As the SDK does, initialising without privacy consent fails. */
    public static void initialize(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("setAgreePrivacy(context, true) must be called before initialize");
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
