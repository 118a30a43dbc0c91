package com.evrelin.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stream helpers.
 */
public class IOUtils {

    private IOUtils() {
    }

    /**
     * Reads the stream to its end as UTF-8 text and closes it; an I/O error gives what was read
     * so far ("" when nothing).
     */
    public static String streamToString(InputStream inputStream) {
        if (inputStream == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException ignored) {
                // nothing left to do
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
