package com.evrelin.common.temp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Byte helpers for the watch protocol: joining and cutting byte arrays, big-endian numbers, hex
 * text, the 16-bit CRC the frames carry, and the split of long frames into 20-byte packets.
 */
public class BleUtil {

    /** Packet size of a frame written with the default split. */
    private static final int PACKET_SIZE = 20;

    private static final int[] CRC16_TABLE = new int[256];

    static {
        // CRC-16/CCITT (polynomial 0x1021), high bit first
        for (int i = 0; i < 256; i++) {
            int crc = i << 8;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            CRC16_TABLE[i] = crc & 0xFFFF;
        }
    }

    /** first followed by second; a null part counts as empty. */
    public static byte[] addBytes(byte[] first, byte[] second) {
        if (first == null) first = new byte[0];
        if (second == null) second = new byte[0];
        byte[] result = new byte[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /** length bytes of src from start; cut short at the end of src. */
    public static byte[] subBytes(byte[] src, int start, int length) {
        if (src == null || start >= src.length || length <= 0) {
            return new byte[0];
        }
        int len = Math.min(length, src.length - start);
        byte[] result = new byte[len];
        System.arraycopy(src, start, result, 0, len);
        return result;
    }

    /** "AB 00 03 ..." : upper-case hex, one space between bytes; empty for null. */
    public static String bytesToHexStr(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(String.format(Locale.ROOT, "%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** Each byte as an unsigned value 0..255. */
    public static List<Integer> bytesToArrayList(byte[] bytes) {
        List<Integer> list = new ArrayList<>();
        if (bytes != null) {
            for (byte b : bytes) {
                list.add(b & 0xFF);
            }
        }
        return list;
    }

    /** Big-endian unsigned value of up to 4 bytes: {0x01, 0x02} gives 258. */
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        if (bytes != null) {
            for (byte b : bytes) {
                value = (value << 8) | (b & 0xFF);
            }
        }
        return value;
    }

    /** Big-endian signed 16-bit value of the first two bytes, as an int. */
    public static int byte2Short(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return 0;
        }
        if (bytes.length == 1) {
            return bytes[0] & 0xFF;
        }
        return (short) (((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF));
    }

    /**
     * A string of bits, most significant first ("0111110" for a weekly repeat), as one byte;
     * 0 for empty or malformed text.
     */
    public static byte bit2Byte(String bits) {
        if (bits == null || bits.isEmpty()) {
            return 0;
        }
        try {
            return (byte) Integer.parseInt(bits.length() > 8 ? bits.substring(bits.length() - 8) : bits, 2);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The frames' CRC: CRC-16/CCITT with initial value 0xFFFF, as 0..65535. */
    public static int crcTable(byte[] bytes) {
        return crcUpdate(0xFFFF, bytes, bytes == null ? 0 : bytes.length);
    }

    private static int crcUpdate(int crc, byte[] bytes, int length) {
        for (int i = 0; i < length; i++) {
            crc = ((crc << 8) ^ CRC16_TABLE[((crc >> 8) ^ bytes[i]) & 0xFF]) & 0xFFFF;
        }
        return crc;
    }

    /** crcTable over a file's contents; 0 when it cannot be read. */
    public static int crcFile(File file) {
        if (file == null || !file.isFile()) {
            return 0;
        }
        int crc = 0xFFFF;
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                crc = crcUpdate(crc, buffer, n);
            }
        } catch (IOException e) {
            return 0;
        }
        return crc;
    }

    public static int crcFilePath(String path) {
        return path == null ? 0 : crcFile(new File(path));
    }

    /**
     * Readies a frame (header byte, 2 length bytes, body) for a split write in 20-byte packets:
     * the first packet carries the first 20 bytes, every later packet a sequence byte (1, 2, ...)
     * followed by the next 19 bytes. The receiving side (DataPackager on the app's side) drops that
     * leading byte of each later packet. Frames of up to 20 bytes are returned unchanged.
     */
    public static byte[] handleMessageBytes(byte[] frame) {
        return handleMessageBytes(frame, PACKET_SIZE);
    }

    /** As handleMessageBytes(frame), for packets of packetSize bytes (20 when 2 or less). */
    public static byte[] handleMessageBytes(byte[] frame, int packetSize) {
        int size = packetSize > 2 ? packetSize : PACKET_SIZE;
        if (frame == null || frame.length <= size) {
            return frame;
        }
        int rest = frame.length - size;
        int packets = (rest + size - 2) / (size - 1);
        byte[] result = new byte[frame.length + packets];
        System.arraycopy(frame, 0, result, 0, size);
        int src = size;
        int dst = size;
        for (int i = 1; i <= packets; i++) {
            result[dst++] = (byte) i;
            int len = Math.min(size - 1, frame.length - src);
            System.arraycopy(frame, src, result, dst, len);
            src += len;
            dst += len;
        }
        return result;
    }

    /**
     * Classic (BR/EDR) address of a dual-mode watch from its BLE address: the watches advertise
     * BLE on the classic address plus one in the last byte, so this subtracts one there.
     * "AA:BB:CC:DD:EE:10" gives "AA:BB:CC:DD:EE:0F". Malformed text is returned as it is.
     */
    public static String computeBtMac(String bleMac) {
        if (bleMac == null) {
            return null;
        }
        String[] parts = bleMac.split(":");
        if (parts.length != 6) {
            return bleMac;
        }
        try {
            int last = (Integer.parseInt(parts[5], 16) - 1) & 0xFF;
            parts[5] = String.format(Locale.ROOT, "%02X", last);
        } catch (NumberFormatException e) {
            return bleMac;
        }
        return String.join(":", parts).toUpperCase(Locale.ROOT);
    }
}
