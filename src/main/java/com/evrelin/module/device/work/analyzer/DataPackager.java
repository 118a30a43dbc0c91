/*
 * Reassembles one packet from a sequence of byte chunks. The first chunk starts with a three-byte
 * header whose second and third bytes give a big-endian payload length, and each later chunk adds
 * everything after its first byte. packageData reports when the packet is complete, getBuffer
 * returns a copy, and clear must be called before the next packet can start.
 */
package com.evrelin.module.device.work.analyzer;

import com.evrelin.common.log.LogUtils;
import com.evrelin.common.utils.ByteUtils;

public class DataPackager {

    private static final String TAG = "DataPackager";

    private byte[] buffer;
    private int index;

    public boolean packageData(byte[] bytes) {
        if (buffer == null) {
            if (bytes.length < 3) {
                return false;
            }
            // Example: bytes[1] = 0x01 and bytes[2] = 0x10 give 256 + 16 = 272, so the buffer
            // holds 275 bytes including the header.
            int dataSize = (bytes[2] & 0xff) | ((bytes[1] & 0xff) * 256);
            // 首包长度不超过包头声明的长度时才开始拼接
            if (bytes.length - 3 <= dataSize) {
                buffer = new byte[dataSize + 3];
                System.arraycopy(bytes, 0, buffer, 0, bytes.length);
                index = bytes.length;

                boolean isAppend = index < buffer.length;
                LogUtils.i(TAG, "packageData is need append: " + isAppend);
            }
        } else {
            // A continuation chunk adds its length minus one. Overflowing the declared size drops
            // the partial packet.
            if (bytes.length - 1 + index > buffer.length) {
                LogUtils.w(TAG, "packageData append error clear");
                // 超出限制
                clear();
                return false;
            }
            LogUtils.i(TAG, "packageData append index = " + index + " ; bytes.length: " + bytes.length);
            System.arraycopy(bytes, 1, buffer, index, bytes.length - 1);
            index += bytes.length - 1;
        }

        LogUtils.i(TAG, "packageData index = " + index + " ; buffer = " + ByteUtils.bytesToHexStr(buffer));
        // Also false when the first chunk was longer than its declared size, because the buffer
        // then stays null.
        return buffer != null && index == buffer.length;
    }

    public boolean isPackageIng() {
        return buffer != null;
    }

    /**
     * Needs a packet in progress, since buffer is dereferenced directly.
     */
    public byte[] getBuffer() {
        byte[] result = new byte[buffer.length];
        System.arraycopy(buffer, 0, result, 0, buffer.length);
        return result;
    }

    public void clear() {
        buffer = null;
        index = 0;
    }

}
