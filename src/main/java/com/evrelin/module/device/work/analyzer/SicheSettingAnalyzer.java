package com.evrelin.module.device.work.analyzer;

import com.evrelin.common.log.LogUtils;
import com.evrelin.common.storage.DeviceSettingDao;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.storage.model.DeviceSettingModel;
import com.evrelin.common.storage.model.UserModel;
import com.evrelin.common.utils.ByteUtils;
import com.evrelin.commponent.module.device.BleOrderAnalyzer;
import com.evrelin.commponent.module.device.EventType;
import com.evrelin.module.device.work.DeviceEventMgr;

import java.util.List;

/**
 * Settings changed on a SiChe watch itself. Frame: 0xAB, length (2 bytes), 0x00, type 0xB8, then
 * the setting id at index 5 and its values from index 6:
 * 0x01 unit (1 metric, 2 imperial), 0x02 temperature unit (0 Celsius, 1 Fahrenheit),
 * 0x03 12-hour clock (1 on), 0x04 raise to wake (1 on),
 * 0x05 resting heart rate warning (on, min, max), 0x06 sleep heart rate warning (on, min, max),
 * 0x07 aerobic fitness warning (on, value), 0x08 do not disturb (on, start h, start m, end h, end m).
 * The stored settings (or the user's units) are updated and TYPE_SICHE_SETTING_CHANGE is sent,
 * so open setting screens reload.
 */
public class SicheSettingAnalyzer implements BleOrderAnalyzer {
    private static final String TAG = "SicheSettingAnalyzer";
    private static final int TYPE_SETTING_CHANGE = 0xB8;

    /** Values (index 6 on) each setting id needs. */
    private static int valueCount(int id) {
        switch (id) {
            case 0x05:
            case 0x06:
                return 3;
            case 0x07:
                return 2;
            case 0x08:
                return 5;
            default:
                return 1;
        }
    }

    @Override
    public void analyzeOrder(String mac, byte[] bytes, List<Integer> datas) {
        if (datas.size() < 6 || datas.get(0) != 0xAB || datas.get(4) != TYPE_SETTING_CHANGE) {
            return;
        }
        int id = datas.get(5);
        if (datas.size() < 6 + valueCount(id)) {
            LogUtils.e(TAG, "0xB8 data error: " + ByteUtils.bytesToHexStr(bytes));
            return;
        }
        LogUtils.i(TAG, "setting changed on the watch, id = " + id);
        if (id == 0x01 || id == 0x02) {
            UserModel user = UserDao.getUser();
            if (user == null) {
                return;
            }
            if (id == 0x01) {
                user.setUnit(datas.get(6));
            } else {
                user.setTemperatureUnit(datas.get(6));
            }
            UserDao.editUser(user);
        } else {
            DeviceSettingModel model = DeviceSettingDao.getDeviceSettingModel(mac);
            switch (id) {
                case 0x03:
                    model.setIs12H(datas.get(6));
                    break;
                case 0x04:
                    model.setLightScreenControl(datas.get(6));
                    break;
                case 0x05:
                    model.setRestingHrNotificationControl(datas.get(6));
                    model.setRestingHrNotificationMinVal(datas.get(7));
                    model.setRestingHrNotificationMaxVal(datas.get(8));
                    break;
                case 0x06:
                    model.setSleepHrNotificationControl(datas.get(6));
                    model.setSleepHrNotificationMinVal(datas.get(7));
                    model.setSleepHrNotificationMaxVal(datas.get(8));
                    break;
                case 0x07:
                    model.setAerobicFitnessNotificationControl(datas.get(6));
                    model.setAerobicFitnessNotificationVal(datas.get(7));
                    break;
                case 0x08:
                    model.setDisturbanceModelOpen(datas.get(6));
                    model.setDisturbanceModelStartHour(datas.get(7));
                    model.setDisturbanceModelStartMinute(datas.get(8));
                    model.setDisturbanceModelEndHour(datas.get(9));
                    model.setDisturbanceModelEndMinute(datas.get(10));
                    break;
                default:
                    LogUtils.w(TAG, "unknown setting id " + id);
                    return;
            }
            DeviceSettingDao.save(model);
        }
        DeviceEventMgr.send(EventType.TYPE_SICHE_SETTING_CHANGE);
    }
}
