/*
 * Keeps each device's custom settings as a Gson JSON list under one cache key, matched by MAC.
 * Looking up a MAC with no entry builds a default model through init, which saves it before
 * returning. getDeviceSettingModel therefore always returns a non-null model and leaves one
 * stored. save replaces an entry by MAC or inserts the new one at the front. The two string
 * helpers pack selected switches into eight-character strings of '0' and '1'.
 */
package com.evrelin.common.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelin.common.storage.model.DeviceSettingModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeviceSettingDao {


    /************************************* 设备的自定义配置 ************************************/
    private static final String CACHE_DEVICE_SETTING_LIST = "CACHE_DEVICE_SETTING_LIST";
    private static final Gson GSON = new Gson();

    /**
     * 初始化一个默认的配置文件
     *
     * @return
     */
    private static DeviceSettingModel init(String mac) {
        // Fills a new model with defaults for the given MAC and saves it, so calling init also
        // writes to the cache. Most switches start at 0. The sedentary and drink-water windows run
        // from 9:00 to 22:00 with an interval of 45, and do-not-disturb runs from 8:00 to 22:00.
        DeviceSettingModel settingModel = new DeviceSettingModel();
        settingModel.setMac(mac);
        // 久坐提醒
        settingModel.setSedentarinessWarnControl(0); // 默认不打开久坐提醒
        settingModel.setSedentarinessWarnStartHour(9);
        settingModel.setSedentarinessWarnStartMinute(0);
        settingModel.setSedentarinessWarnEndHour(22);
        settingModel.setSedentarinessWarnEndMinute(0);
        settingModel.setSedentarinessWarnInterval(45); // 久坐默认提醒时间
        // 灭屏时间
        settingModel.setLightScreenControl(1);

        // 闹钟
        settingModel.setClockJson("[]");
        // 天气
        settingModel.setWeatherControl(true);
        // 小时测量
        settingModel.hourMeasuringControl = true;
        // 联系人
        settingModel.setContactJson("[]");

        // 消息通知
        settingModel.setNoticeControl(true);
        settingModel.setNoticeJson("[]");

        // 时间
        settingModel.setIs12H(0);

        // 喝水提醒
        settingModel.setDrinkWaterControl(0);
        settingModel.setDrinkWaterStartHour(9);
        settingModel.setDrinkWaterStartMinute(0);
        settingModel.setDrinkWaterEndHour(22);
        settingModel.setDrinkWaterEndMinute(0);
        settingModel.setDrinkWaterInterval(45);  // 喝水默认提醒间隔

        // 健康提醒
        settingModel.setLookWarnControl(0);
        settingModel.setLookInterval(45);
        settingModel.setHrWarnControl(0);
        // The heart-rate warning is off by default, but it keeps a threshold of 100 for when it is
        // switched on.
        settingModel.setHrWarn(100);
        settingModel.setSportWarnControl(0);
        settingModel.setSportWarnTimestamp(0L);
        // Each reminder repeat string starts as eight '0' characters, and each reminder timestamp
        // starts at 0.
        settingModel.setSportRepeat("00000000");

        settingModel.setEatWarnControl(0);
        settingModel.setEatWarnTimestamp(0L);
        settingModel.setEatRepeat("00000000");

        settingModel.setBookWarnControl(0);
        settingModel.setBookWarnTimestamp(0L);
        settingModel.setBookRepeat("00000000");

        settingModel.setWalkWarnControl(0);
        settingModel.setWalkWarnTimestamp(0L);
        settingModel.setWalkRepeat("00000000");

        settingModel.setRedPointShowControl(0);
        settingModel.setNotificationRemindControl(0);
        settingModel.setHideNotificationContentControl(0);

        settingModel.setAerobicFitnessNotificationControl(0);
        // The aerobic threshold defaults to 150. The resting and sleeping heart-rate notifications
        // share the default range of 40 to 150.
        settingModel.setAerobicFitnessNotificationVal(150);

        settingModel.setRestingHrNotificationControl(0);
        settingModel.setRestingHrNotificationMinVal(40);
        settingModel.setRestingHrNotificationMaxVal(150);

        settingModel.setSleepHrNotificationControl(0);
        settingModel.setSleepHrNotificationMinVal(40);
        settingModel.setSleepHrNotificationMaxVal(150);

        // 勿扰模式
        settingModel.setDisturbanceModelControl(0);
        settingModel.setDisturbanceModelStartHour(8);
        settingModel.setDisturbanceModelStartMinute(0);
        settingModel.setDisturbanceModelEndHour(22);
        settingModel.setDisturbanceModelEndMinute(0);
        // 自动打开睡眠模式
        settingModel.setAutoOpenSleepMode(0);
        settingModel.setSleepModeShowTime(0);
        // 睡眠追踪
        settingModel.setSleepTracking(0);
        settingModel.setChargeRemind(0);
        // The sleep window starts at hour 22 and ends at hour 8, so its end hour is lower than its
        // start hour.
        settingModel.setSleepModelStartHour(22);
        settingModel.setSleepModelStartMinute(0);
        settingModel.setSleepModelEndHour(8);
        settingModel.setSleepModelEndMinute(0);
        // Auto pause/resume and knob-up start enabled with 1; the start prompt, stop prompt, key
        // pause, back-to-home and daily reminder start at 0.
        settingModel.setAutoPauseResume(1);
        settingModel.setStartPrompt(0);
        settingModel.setStopPrompt(0);
        settingModel.setKeyPauseResume(0);
        settingModel.setKnobTwiddleUp(1);
        settingModel.setBackToHome(0);
        settingModel.setDailyReminder(0);

        // Saving here means a lookup for an unknown MAC creates a stored entry as a side effect.
        save(settingModel);
        return settingModel;
    }

    public static void save(DeviceSettingModel settingModel) {
        List<DeviceSettingModel> models = getList();
        // 判断MAC 是否存在如果存在，则替换，如果不存在，则Add
        boolean isExist = false;
        for (DeviceSettingModel model : models) {
            // Replaces the first entry whose MAC matches, keeping its index. A new MAC is inserted
            // at index 0.
            if (model.getMac().equals(settingModel.getMac())) {
                isExist = true;
                models.set(models.indexOf(model), settingModel);
                break;
            }
        }

        if (!isExist) {
            models.add(0, settingModel);
        }
        saveList(models);
    }

    /**
     * 根据MAC地址获取配置，不存在时创建默认配置
     *
     * @return
     */
    public static DeviceSettingModel getDeviceSettingModel(String mac) {
        // Turns a null MAC into the empty string so the default made by init gets a non-null MAC.
        // The model.getMac().equals calls here and in save depend on that. All null lookups then
        // share one stored entry.
        if (mac == null) {
            mac = "";
        }

        List<DeviceSettingModel> models = getList();
        for (DeviceSettingModel model : models) {
            if (model.getMac().equals(mac)) {
                return model;
            }
        }
        return init(mac);
    }

    private static List<DeviceSettingModel> getList() {
        String json = CacheManager.INSTANCE.getString(CACHE_DEVICE_SETTING_LIST);
        // A missing or empty string yields a new empty list; otherwise the parsed list is returned
        // as is.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        } else {
            return GSON.fromJson(json, new TypeToken<List<DeviceSettingModel>>() {
            }.getType());
        }
    }


    /**
     * 保存 List
     *
     * @param models
     */
    private static void saveList(List<DeviceSettingModel> models) {
        String json = GSON.toJson(models);
        CacheManager.INSTANCE.saveString(CACHE_DEVICE_SETTING_LIST, json);
    }


    /**
     * Builds eight characters, one per reminder switch, with '1' only when the switch equals
     * exactly 1. The order from first to last is walk, study, eat, sport, look-far, heart-rate,
     * drink water and sedentary. For example, only drink water and sedentary on gives "00000011",
     * and a null model gives "00000000".
     */
    public static String getControlStr(DeviceSettingModel model) {
        if (model == null) {
            return "00000000";
        }


        StringBuilder sb = new StringBuilder();

        int walkControl = model.getWalkWarnControl(); // 走路
        sb.append(walkControl == 1 ? "1" : "0");

        int bookControl = model.getBookWarnControl(); // 学习
        sb.append(bookControl == 1 ? "1" : "0");

        // 吃饭
        int eatControl = model.getEatWarnControl();
        sb.append(eatControl == 1 ? "1" : "0");

        int sportControl = model.getSportWarnControl(); // 运动
        sb.append(sportControl == 1 ? "1" : "0");
        // 看远
        int lookControl = model.getLookWarnControl();
        sb.append(lookControl == 1 ? "1" : "0");

        int heartControl = model.getHrWarnControl(); // 心率预警
        sb.append(heartControl == 1 ? "1" : "0");

        int drinkWaterControl = model.getDrinkWaterControl(); // 喝水
        sb.append(drinkWaterControl == 1 ? "1" : "0");

        // 久坐
        int sedentaryControl = model.getSedentarinessWarnControl();
        sb.append(sedentaryControl == 1 ? "1" : "0");
        return sb.toString();
    }

    /**
     * Appends the eighth position first and the first position last, so the string reads from the
     * high bit down. Motion recognition sits at index 3, the daily reminder at index 7, and every
     * other place is a fixed '0'. With both switches on the result is "00010001".
     */
    public static String getOtherStr(DeviceSettingModel model) {
        if (model == null) {
            return "00000000";
        }

        StringBuilder sb = new StringBuilder();

        //第8位,未定义,默认为0;
        sb.append("0");
        //第7位,未定义,默认为0;
        sb.append("0");
        //第6位,未定义,默认为0;
        sb.append("0");

        //第5位,运动识别开关,默认为0关闭;
        int motionRecognitionStatus = model.getMotionRecognitionSwitch();
        sb.append(motionRecognitionStatus == 1 ? "1" : "0");

        //第4位,未定义,默认为0;
        sb.append("0");
        //第3位,未定义,默认为0;
        sb.append("0");
        //第2位,未定义,默认为0;
        sb.append("0");
        //第1位,每日提醒开关,默认为0关闭;
        int dailyReminderStatus = model.getDailyReminder();
        sb.append(dailyReminderStatus == 1 ? "1" : "0");
        return sb.toString();
    }
}
