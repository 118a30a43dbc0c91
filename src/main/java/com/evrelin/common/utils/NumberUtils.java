package com.evrelin.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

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

    /**
     * Parses a decimal long; throws NumberFormatException for text that is not one.
     */
    public static long parseLong(String value) {
        return Long.parseLong(value);
    }

    /**
     * The value rounded half up to the given number of decimals, e.g. (15.43f, 1) gives 15.4f.
     */
    public static float formatNumber(float value, int scale) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return value;
        }
        return round(value, scale).floatValue();
    }

    /**
     * The value rounded half up to the given number of decimals.
     */
    public static double formatNumber(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return round(value, scale).doubleValue();
    }

    /**
     * The value rounded half up to a whole number, e.g. 12.5f gives 13.
     */
    public static int formatNumberToInt(float value) {
        return (int) formatNumber(value, 0);
    }

    /**
     * The value rounded half up to a whole number.
     */
    public static int formatNumberToInt(double value) {
        return (int) formatNumber(value, 0);
    }

    /**
     * The value as text with exactly the given number of decimals (rounded half up, '.' as the
     * separator whatever the locale), e.g. (2.5f, 2) gives "2.50".
     */
    public static String formatNumberToStr(float value, int scale) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return round(0, scale).toPlainString();
        }
        return round(value, scale).toPlainString();
    }

    /**
     * The value as text with exactly the given number of decimals (rounded half up).
     */
    public static String formatNumberToStr(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return round(0, scale).toPlainString();
        }
        return round(value, scale).toPlainString();
    }

    /**
     * Same as formatNumberToStr: the value with exactly the given number of decimals.
     */
    public static String format(float value, int scale) {
        return formatNumberToStr(value, scale);
    }

    private static BigDecimal round(float value, int scale) {
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP);
    }

    private static BigDecimal round(double value, int scale) {
        // Through the decimal string, so 2.675f rounds as written rather than as stored in binary.
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP);
    }
}
