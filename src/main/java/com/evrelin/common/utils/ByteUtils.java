package com.evrelin.common.utils;

import com.evrelin.common.temp.BleUtil;

import java.util.Locale;

/**
 * Byte and hex text helpers (the watch protocol's ones live in BleUtil; these use the same forms).
 */
public class ByteUtils {

    /** "AB 00 03": upper-case hex with spaces; empty for null. */
    public static String bytesToHexStr(byte[] bytes) {
        return BleUtil.bytesToHexStr(bytes);
    }

    public static byte[] subBytes(byte[] src, int start, int length) {
        return BleUtil.subBytes(src, start, length);
    }

    /** Big-endian signed 16-bit value of the first two bytes. */
    public static short byte2Short(byte[] bytes) {
        return (short) BleUtil.byte2Short(bytes);
    }

    /** One byte as two upper-case hex digits: (byte) 0x0A gives "0A". */
    public static String byteToHex(byte b) {
        return String.format(Locale.ROOT, "%02X", b & 0xFF);
    }

    /**
     * Hex text to bytes, two digits per byte ("1A2B" gives {0x1A, 0x2B}); spaces are ignored and an
     * odd length gets a leading 0. Non-hex digits read as 0.
     */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        String s = hex.replace(" ", "");
        if (s.length() % 2 != 0) {
            s = "0" + s;
        }
        byte[] result = new byte[s.length() / 2];
        for (int i = 0; i < result.length; i++) {
            int hi = Character.digit(s.charAt(2 * i), 16);
            int lo = Character.digit(s.charAt(2 * i + 1), 16);
            result[i] = (byte) ((Math.max(hi, 0) << 4) | Math.max(lo, 0));
        }
        return result;
    }
}
