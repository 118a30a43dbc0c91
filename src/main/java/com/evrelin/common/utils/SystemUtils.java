package com.evrelin.common.utils;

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
}
