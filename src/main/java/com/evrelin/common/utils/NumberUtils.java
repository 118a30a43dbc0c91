package com.evrelin.common.utils;

/**
 * Number helpers.
 */
public class NumberUtils {

    /**
     * Parses a decimal integer; throws NumberFormatException for text that is not one.
     */
    public static int parseInt(String value) {
        return Integer.parseInt(value);
    }
}
