package com.evrelin.common.utils;

/**
 * Masks personal data for display.
 */
public class SafeUtils {

    private SafeUtils() {
    }

    /**
     * A phone number with its middle hidden: the first 3 and last 4 digits stay,
     * "13812345678" gives "138****5678". Numbers of 7 digits or fewer keep only the first 3
     * followed by "****"; null gives "".
     */
    public static String mosaicPhone(String phone) {
        if (phone == null) {
            return "";
        }
        String trimmed = phone.trim();
        if (trimmed.length() <= 7) {
            return (trimmed.length() > 3 ? trimmed.substring(0, 3) : trimmed) + "****";
        }
        return trimmed.substring(0, 3) + "****" + trimmed.substring(trimmed.length() - 4);
    }
}
