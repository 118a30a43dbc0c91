package com.evrelin.commonui.utils;

import android.content.Context;
import android.location.LocationManager;

import com.evrelin.common.temp.BleUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Assorted helpers of the screens: the watch protocol's CRC and byte joins (the same as BleUtil's),
 * durations and dates as text, week-day names, the language and location switches, files.
 */
public class CommonUtil {

    /** A size in kilobytes as megabytes with two decimals, e.g. 1536 gives "1.50MB". */
    public static String Kb2Mb(long kb) {
        return String.format(Locale.US, "%.2fMB", kb / 1024f);
    }

    public static String Kb2Mb(int kb) {
        return Kb2Mb((long) kb);
    }

    /** A repeat flag string such as "01000001" as one byte (see BleUtil.bit2Byte). */
    public static byte bit2Byte(String bits) {
        return BleUtil.bit2Byte(bits);
    }

    /** The watch protocol's 16-bit CRC (see BleUtil.crcTable). */
    public static int crcTable(byte[] bytes) {
        return BleUtil.crcTable(bytes);
    }

    public static byte[] addBytes(byte[] first, byte[] second) {
        return BleUtil.addBytes(first, second);
    }

    /**
     * A dial data chunk readied for a split write in packets of mtu bytes: as
     * BleUtil.handleMessageBytes, every packet after the first starts with a sequence byte.
     */
    public static byte[] subMtu(int mtu, byte[] data) {
        return BleUtil.handleMessageBytes(data, mtu);
    }

    /** A file's bytes in chunks of 1024 (the last one shorter); empty when it cannot be read. */
    public static List<byte[]> sub1024(String filePath) {
        List<byte[]> chunks = new ArrayList<>();
        if (filePath == null) {
            return chunks;
        }
        try (InputStream in = new FileInputStream(filePath)) {
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                byte[] chunk = new byte[n];
                System.arraycopy(buffer, 0, chunk, 0, n);
                chunks.add(chunk);
            }
        } catch (IOException e) {
            chunks.clear();
        }
        return chunks;
    }

    /** Seconds as "HH:mm:ss" (hours not limited to 24): 3725 gives "01:02:05". */
    public static String convertSecond(long seconds) {
        long s = Math.max(seconds, 0);
        return String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, (s % 3600) / 60, s % 60);
    }

    public static String convertSecond(int seconds) {
        return convertSecond((long) seconds);
    }

    public static String toString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** The short name of a week day in the phone's language: 1 Monday ... 7 Sunday. */
    public static String getWeekStr(int day, Context context) {
        Locale locale = context != null
                ? context.getResources().getConfiguration().getLocales().get(0)
                : Locale.getDefault();
        String[] names = new DateFormatSymbols(locale).getShortWeekdays();
        // DateFormatSymbols counts from Sunday = 1
        int index = day % 7 + 1;
        return names[index];
    }

    /** The phone's language is Chinese. */
    public static boolean isZh() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /** Location services are on (GPS or network provider). */
    public static boolean isOpenGPS(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** Writes the bytes to a new "<time>.jpg" in dir; null when that fails. */
    public static File createFile(String dir, byte[] data) {
        if (dir == null || data == null) {
            return null;
        }
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** The MD5 digest of the text's UTF-8 bytes as 32 lower-case hex digits; null reads as "". */
    public static String md5(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5")
                    .digest((text == null ? "" : text).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
