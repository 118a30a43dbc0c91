/*
 * Signs a parameter map as a sorted key=value query, but drops any entry named sign and ends with
 * key= plus the API key before taking a lowercase MD5 hex digest.
 */
package com.evrelin.common.utils.game;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;

public class DySignUtil {
    /*
  创建签名所使用的MD5  参数是一个参数值 返回参数MD5使用后的值
   */
    public static String generateSignature(Map<String, String> parms, String APIKey) throws Exception {
        String[] keys = parms.keySet().toArray(new String[parms.keySet().size()]);
        Arrays.sort(keys);

        StringBuilder query = new StringBuilder();
        for (String key : keys) {
            // A sign entry never takes part, so the result is the same whether or not the map
            // already holds one.
            if (key.equals("sign")) {
                continue;
            }
            String value = parms.get(key);
            query.append(key).append("=").append(value);
            query.append("&");
        }
        // Every pair ends with &, so {a=1, b=2} with key K hashes "a=1&b=2&key=K", and an empty
        // map hashes just "key=K".
        query.append("key=").append(APIKey);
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
