/*
 * Turns a byte array into a lowercase hex string, two digits per byte, optionally separated by
 * spaces.
 */
package com.evrelin.module.device.lib.utils;

/**
 * Description 十六进制工具类
 */
public class HexUtil {

    public static String formatHexString(byte[] data) {
        return formatHexString(data, false);
    }

    public static String formatHexString(byte[] bytes, boolean space) {
        // Null or empty input returns null, not an empty string.
        if (bytes == null || bytes.length < 1) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int val;
        String hex;
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps negative bytes into 0..255, so (byte)0xFF becomes 255 and
            // prints "ff"; values below 0x10 get a leading zero, so 0x0A prints "0a".
            val = (bytes[i]) & 0xFF;
            hex = Integer.toHexString(val);
            if (val < 0x10) {
                hex = "0" + hex;
            }
            sb.append(hex);
            if (space) {
                sb.append(" ");
            }
        }
        // trim drops the space left after the last byte, so {0x0A, 0xFF} with spacing gives "0a
        // ff".
        return sb.toString().trim();
    }
}
