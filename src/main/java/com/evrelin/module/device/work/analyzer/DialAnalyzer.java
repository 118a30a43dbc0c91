/*
 * Decodes device replies by the code at position 0. Two dial-transfer codes become transfer events
 * that carry the packet index. A connection-information reply, marked by 0xa7 at position 4, sets
 * the communication MTU, stores it with the firmware version in preferences, and broadcasts it.
 * Values are read by position, so the transfer cases need at least five entries.
 */
package com.evrelin.module.device.work.analyzer;

import com.blankj.utilcode.util.SPUtils;
import com.evrelin.common.PreferencesUtils;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.storage.DeviceLocalSupports;
import com.evrelin.common.utils.ByteUtils;
import com.evrelin.commponent.module.device.BleOrderAnalyzer;
import com.evrelin.commponent.module.device.EventType;
import com.evrelin.module.device.work.DeviceEventMgr;

import java.util.List;

public class DialAnalyzer implements BleOrderAnalyzer {

    private static final String TAG = "DialAnalyzer";

    @Override
    public void analyzeOrder(String deviceId, byte[] bytes, List<Integer> values) {
        int type = values.get(0);
        switch (type) {
            case 0xad:
                // 表盘产品传输响应
                int dialLength = values.get(1);
                // The two values are combined as high and low bytes: 1 and 23 give 279.
                int index = (values.get(2) << 8) | values.get(3);
                int status = values.get(4);
                int deviceType = 0;
                if (values.size() > 5) {
                    deviceType = values.get(5);
                }
                LogUtils.i(TAG, "analyzeOrder image dial length = " + dialLength
                        + "    index = " + index
                        + "    status = " + status
                        + "   type = " + deviceType);

                // The optional sixth value goes out as the event's second argument and stays 0
                // when absent.
                DeviceEventMgr.send(EventType.TYPE_DEVICE_ALBUM_DIAL_TRANSFER, deviceType, Integer.valueOf(index));

                return;
            case 0xb0:
                // 表盘传输进度
                int progressDialLength = values.get(1);
                // Reads the index from raw bytes 2 and 3, the positions the 0xad case reads from
                // values, through ByteUtils.byte2Short.
                byte[] bs = ByteUtils.subBytes(bytes, 2, 2);
                LogUtils.i(TAG, "bytes = " + ByteUtils.bytesToHexStr(bytes) + "    b = " + ByteUtils.bytesToHexStr(bs));

                short progressIndex = ByteUtils.byte2Short(bs);
                int progressStatus = values.get(4);

                LogUtils.i(TAG, "analyzeOrder dial length = " + progressDialLength
                        + "    index = " + progressIndex
                        + "    status = " + progressStatus);

                DeviceEventMgr.send(EventType.TYPE_DEVICE_DIAL_TRANSFER, 0, Integer.valueOf(progressIndex));

                return;
        }
        /**
         * 更新手环的通信mtu
         */
        if(values.size() < 5) {
            return;
        }
        int type1 = values.get(4);
        // 连接信息
        if (type1 != 0xa7) {
            return;
        }

        switch (type) {
            case 0xab:
                // The reported MTU comes from raw bytes 6 and 7. Values above 512 leave 512;
                // otherwise three is subtracted, so 247 gives 244.
                short reportedMtu = ByteUtils.byte2Short(ByteUtils.subBytes(bytes, 6, 2));
                int version = values.get(8);
                int mtu = 512;
                if (reportedMtu <= 512) {
                    mtu = reportedMtu - 3;
                }

                int deviceType2 = DeviceLocalSupports.getType(deviceId);
                // 旧版本固件限制mtu，设备类型2、5、7除外
                if (version <= 6 && deviceType2 != 2 && deviceType2 != 5 &&
                        deviceType2 != 7 && mtu >= 0x100){
                    mtu = 0xfd;
                }
                LogUtils.i(TAG, "device mtu = " + mtu);
                // The version is stored per device id, but the MTU goes under one global key, so
                // the last device handled sets it.
                PreferencesUtils.putInt(deviceId + "_majorVersion", version);
                SPUtils.getInstance().put("device_mtu", mtu);

                DeviceEventMgr.send(EventType.TYPE_DEVICE_MTU, 0, Integer.valueOf(mtu));
                break;
        }
    }
}
