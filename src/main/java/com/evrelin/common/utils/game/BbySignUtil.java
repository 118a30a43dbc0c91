/*
 * Builds a lowercase hex MD5 signature over a parameter map: sorted keys are joined as key=value
 * with &, then the API key is appended directly after the last value. If hashing throws, MD5
 * returns its input unchanged.
 */
package com.evrelin.common.utils.game;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;

public class BbySignUtil {
    public static String generateSignature(Map<String, String> parms, String APIKey) throws Exception {
        String[] keys = parms.keySet().toArray(new String[parms.keySet().size()]);
        // Sorting fixes the order: {b=2, a=1} with key K hashes "a=1&b=2K".
        Arrays.sort(keys);

        StringBuilder query = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            String value = parms.get(key);

            query.append(key).append("=").append(value);
            if (i < keys.length - 1) {
                query.append("&");
            }
        }
        query.append(APIKey);
        return MD5(query.toString()).toLowerCase();
    }

    public static String MD5(String content) {
        try {
            final String MD5 = "MD5";
            MessageDigest md = MessageDigest.getInstance(MD5);
            byte[] digestInput = md.digest(content.getBytes("UTF-8"));
            StringBuilder str = new StringBuilder();
            String temp;
            for (byte b : digestInput) {
                // OR with 0x100 forces three hex digits, so substring(1,3) keeps a zero-padded
                // pair: byte 0x0A gives "10a" and then "0a".
                temp = Integer.toHexString(b & 0xFF | 0x100);
                str.append(temp.substring(1, 3));
            }
            return str.toString().toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
            return content;
        }
    }
}
