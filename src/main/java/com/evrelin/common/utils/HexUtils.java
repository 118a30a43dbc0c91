package com.evrelin.common.utils;

/**
 * Hex text conversions.
 */
public class HexUtils {

    /** Hex text ("0A1B...") to bytes, two digits per byte. */
    public static byte[] toByteArray(String hex) {
        return ByteUtils.hexStringToBytes(hex);
    }
}
