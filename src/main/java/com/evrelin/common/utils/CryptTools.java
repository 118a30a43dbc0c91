package com.evrelin.common.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Signing helpers for the translation API: MD5 of a text and a map as URL query parameters.
 */
public class CryptTools {

    private CryptTools() {
    }

    /**
     * The MD5 of the UTF-8 bytes of the text, as 32 lower-case hex digits.
     */
    public static String md5Encrypt(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("MD5 not available", e);
        }
    }

    /**
     * The entries as "k1=v1&k2=v2" in the map's order, the values URL-encoded (UTF-8); a null
     * value gives an empty one.
     */
    public static String parseMapToPathParam(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            String value = entry.getValue() == null ? "" : entry.getValue();
            try {
                value = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException ignored) {
                // UTF-8 is always there
            }
            builder.append(entry.getKey()).append('=').append(value);
        }
        return builder.toString();
    }
}
