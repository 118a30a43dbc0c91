package com.evrelin.common.utils;

import androidx.annotation.StringRes;

import com.evrelin.common.base.BaseApplication;

/**
 * Reads string resources through the application context, for code that has no Context at hand
 * (dialogs built before show, adapters, helpers). The text follows the application's locale.
 */
public class StringUtils {

    private StringUtils() {
    }

    public static String getString(@StringRes int id) {
        return BaseApplication.getContext().getString(id);
    }

    /**
     * The resource is a format string; the arguments fill its placeholders in order.
     */
    public static String getString(@StringRes int id, Object... formatArgs) {
        return BaseApplication.getContext().getString(id, formatArgs);
    }
}
