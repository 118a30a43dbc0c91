/*
 * Pushes the phone's stored settings and user profile to a connected watch as BLE command orders.
 * Each method reads a settings model, the user record or a cached value, builds orders through
 * BleOrderManager.getWatchService(), and hands them to the device service through sendData.
 * updateDeviceConfiguration is the main entry once device info arrives. It does nothing during
 * OTA, always sends time, time zone, measurement and notification settings, then takes a short
 * path or a full path depending on feature 117. Shared state lives outside the class, in
 * DeviceSettingDao, UserDao, CacheManager and SPUtils keys; the class keeps no fields beyond its
 * log tag.
 */
package com.evrelin.commponent.module.device.work;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.storage.CacheManager;
import com.evrelin.common.storage.DeviceDao;
import com.evrelin.common.storage.DeviceSettingDao;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.storage.model.AppMessageModel;
import com.evrelin.common.storage.model.DeviceInfoModel;
import com.evrelin.common.storage.model.DeviceModel;
import com.evrelin.common.storage.model.DeviceSettingModel;
import com.evrelin.common.storage.model.MessageAppEntity;
import com.evrelin.common.storage.model.UserModel;
import com.evrelin.common.temp.BleUtil;
import com.evrelin.common.temp.model.ClockModel;
import com.evrelin.common.temp.model.ContactModel;
import com.evrelin.common.utils.DateUtil;
import com.evrelin.common.utils.HexUtils;
import com.evrelin.common.utils.SystemUtils;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.ble.BleOrderModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * All members are static, so callers use the class directly and no instance state carries over
 * between calls.
 */
public class GetDeviceDataBiz {
    private static final String TAG = "GetDeviceDataBiz";

    /**
     * 获取设备信息
     */
    public static void deviceInfoBiz(DeviceInfoModel deviceInfoBeanMO) {
        // Delegates directly, so calling either method has the same effect.
        updateDeviceConfiguration(deviceInfoBeanMO);
    }

    public static void updateDeviceConfiguration(DeviceInfoModel deviceInfoBeanMO) {
        // During OTA nothing is sent at all, not even the time sync, so no setting orders are
        // mixed into the firmware update.
        if (deviceInfoBeanMO.analyzeByte11().isOta()) {
            LogUtils.d(TAG, " 正在OTA 不进行设备同步设置");
            return;
        }
        String mac = deviceInfoBeanMO.getMac();
        // Settings are looked up by the MAC that the device reported, not by the current device in
        // DeviceDao.
        DeviceSettingModel deviceSetModel = DeviceSettingDao.getDeviceSettingModel(mac);

        // Time, time zone, on-the-hour measurement, notification switches and the serial number
        // query run before any feature check, so every device that is not in OTA receives them.
        sendData(BleOrderManager.getWatchService().setTimeSync()); //同步时间
        sendData(BleOrderManager.getWatchService().setTimeZoneSync()); //同步时区
        wholePointMeasurement(deviceSetModel); //设置整点测量
        messagePush(deviceSetModel); //开关消息通知
        sendData(BleOrderManager.getWatchService().getDeviceSN());
        // This order goes straight to the device service instead of through sendData; the effect
        // is the same.
        if (DeviceDao.isSupport(152)) {
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().checkDeviceNaviStatus());
        }
        if (DeviceDao.isSupport(165)) {
            //同步MET目标值
            int num = CacheManager.INSTANCE.getInt("met_data_goal", 600);
            sendData(BleOrderManager.getWatchService().syncMetGoal(num));
        }
        // Without feature 117, reminders, 12/24-hour format, MTU, market install, likes, wrist
        // raise, language, alarms and plain user info are sent, and the method returns here.
        if (!DeviceDao.isSupport(117)) {
            setRemind(deviceSetModel);
            isTwelveTimeSystem(deviceSetModel);

            getMtu();
            getMarketInstall();

            shortVideoLikesNumSet();
            raiseWristBrightenScreen(deviceSetModel);
            setLanguage();
            // Gson turns the stored clock JSON into a ClockModel list; setClock then pads it to
            // eight slots.
            setClock(new Gson().fromJson(deviceSetModel.getClockJson(), new TypeToken<ArrayList<ClockModel>>() {
            }.getType()));
            syncUserInfo();
            // Returning here means this path never reaches synchronizeUserInfo, so no CRC sync
            // request is sent on it.
            return;
        }
        //处理设置短视频点赞数量的指令
        if (DeviceDao.getCurrentDevice() != null && DeviceDao.isSupport(124)) {
            // This matches shortVideoLikesNumSet: when the key is unset, 1 is sent.
            int shortVideoLikeNum = SPUtils.getInstance().getInt("short_video_num_like_key", 1);
            sendData(BleOrderManager.getWatchService().getShortVideoLikeNumOrder(shortVideoLikeNum));
        }

        // Unlike syncUserInfo, this also sends the temperature unit and a sync request that
        // carries the user CRC.
        synchronizeUserInfo(); //更新用户数据
    }


    /**
     * Resends only the 12/24-hour format, notification switches, on-the-hour measurement, MTU
     * query and market-install query; reminders, alarms, language and user info are left out.
     */
    public static void unnecessaryCRCVerify(DeviceSettingModel deviceSetModel) {
        isTwelveTimeSystem(deviceSetModel);
        messagePush(deviceSetModel);
        wholePointMeasurement(deviceSetModel);
        getMtu();
        getMarketInstall();
    }


    /**
     * 支持扩展设置的同步
     */
    public static void deviceExpandSynchronize(DeviceSettingModel deviceSetModel) {
        // Without feature 123 the whole extended block is skipped, and nothing is sent.
        if (!DeviceDao.isSupport(123)) {
            return;
        }
        setRemind(deviceSetModel);
        raiseWristBrightenScreen(deviceSetModel);
        synchronizedMesNotification(deviceSetModel);
        heartWarning(deviceSetModel);
        doNotDisturbMode(deviceSetModel);
        sleepSettings(deviceSetModel);
        physicalTraining(deviceSetModel);
        setLanguage();
        // Same clock handling as the short path in updateDeviceConfiguration, here sent after the
        // language order.
        setClock(new Gson().fromJson(deviceSetModel.getClockJson(), new TypeToken<ArrayList<ClockModel>>() {
        }.getType()));
        frequentContacts(deviceSetModel);
        exerciseDuration();
        numberOfActivities();
        // Contacts are started through SetContactUtil before the exercise goals and like count are
        // queued.
        shortVideoLikesNumSet();
    }

    /**
     * 设置语言
     */
    private static void setLanguage() {
        int language = -1;
        // The full locale string is checked as well as the language, because Locale.getLanguage()
        // returns only "zh" for both Simplified and Traditional Chinese.
        Locale locale = SystemUtils.getLanguage();
        String lan = locale.getLanguage();
        // Example: a locale of zh_HK_#Hant matches here, lan becomes "zh_TW", and the switch sends
        // 7; plain zh_CN keeps "zh" and sends 0.
        if ("zh_TW".equals(locale.toString()) || "zh_HK".equals(locale.toString()) || "zh_MO".equals(locale.toString())
                || "zh_CN_#Hant".equals(locale.toString()) || "zh_HK_#Hant".equals(locale.toString()) || "zh_TW_#Hant".equals(locale.toString())
                || "zh_MO_#Hant".equals(locale.toString())) {
            lan = "zh_TW";
        }
        // Each language code maps to a fixed device index, for example "en" to 1 and "fr" to 13.
        switch (lan) {
            case "zh":
                language = 0;
                break;
            case "en":
                language = 1;
                break;
            case "it":
                language = 2;
                break;
            case "es":
                language = 3;
                break;
            case "pt":
                language = 4;
                break;
            case "ru":
                language = 5;
                break;
            case "ja":
                language = 6;
                break;
            case "zh_TW":
                language = 7;
                break;
            case "de":
                language = 8;
                break;
            case "ko":
                language = 9;
                break;
            case "th":
                language = 10;
                break;
            case "ar":
                language = 11;
                break;
            case "tr":
                language = 12;
                break;
            case "fr":
                language = 13;
                break;
            case "pl":
                language = 14;
                break;
            case "in":
                language = 15;
                break;
            case "ms":
                language = 16;
                break;
            case "fa":
                language = 17;
                break;
            case "iw":
                language = 19;
                break;
            default:
                // Any language not listed, such as "nl", is sent as 255.
                language = 255;
                break;
        }
        sendData(BleOrderManager.getWatchService().setBandLanguage(language));
    }

    /**
     * 设置运动提醒，喝水提醒，心率预警，抬手息屏
     */
    public static void setRemind(DeviceSettingModel deviceSetModel) {
        // A null model is the only input checked here; everything after it assumes a loaded
        // settings record.
        if (deviceSetModel == null) {
            return;
        }
        // One try block covers every reminder. An exception stops the reminders still to come,
        // while orders already passed to sendData stay sent.
        try {
            //设置久坐提醒
            sendData(BleOrderManager.getWatchService().setSedentaryWarn(
                    DeviceSettingDao.getOtherStr(deviceSetModel),
                    DeviceSettingDao.getControlStr(deviceSetModel),
                    deviceSetModel.getSedentarinessWarnControl(),
                    deviceSetModel.getSedentarinessWarnStartHour(),
                    deviceSetModel.getSedentarinessWarnStartMinute(),
                    deviceSetModel.getSedentarinessWarnEndHour(),
                    deviceSetModel.getSedentarinessWarnEndMinute(),
                    deviceSetModel.getSedentarinessWarnInterval()));

            //设置喝水提醒
            sendData(BleOrderManager.getWatchService().setDrinkWater(
                    DeviceSettingDao.getOtherStr(deviceSetModel),
                    DeviceSettingDao.getControlStr(deviceSetModel),
                    deviceSetModel.getDrinkWaterControl(),
                    deviceSetModel.getDrinkWaterStartHour(),
                    deviceSetModel.getDrinkWaterStartMinute(),
                    deviceSetModel.getDrinkWaterEndHour(),
                    deviceSetModel.getDrinkWaterEndMinute(),
                    deviceSetModel.getDrinkWaterInterval()
            ));

            //心率提醒
            sendData(BleOrderManager.getWatchService().heartReminder(DeviceSettingDao.getOtherStr(deviceSetModel),
                    DeviceSettingDao.getControlStr(deviceSetModel), 1, deviceSetModel.getHrWarn()));
            //偷看心率
            sendData(BleOrderManager.getWatchService().heartReminder(DeviceSettingDao.getOtherStr(deviceSetModel),
                    DeviceSettingDao.getControlStr(deviceSetModel), 2, deviceSetModel.getLookInterval()));
            //运动提醒
            String[] sportTime = DateUtil.toString(deviceSetModel.getSportWarnTimestamp(), "HH:mm").split(":");
            // The timestamp is formatted as "HH:mm" and split; for example "07:30" gives hour 7
            // and minutes 30.
            int hour = Integer.parseInt(sportTime[0]);
            int minutes = Integer.parseInt(sportTime[1]);
            sendData(BleOrderManager.getWatchService().setRemind(
                    DeviceSettingDao.getOtherStr(deviceSetModel),
                    DeviceSettingDao.getControlStr(deviceSetModel), 0, 0,
                    deviceSetModel.getSportWarnControl(), hour, minutes,
                    BleUtil.bit2Byte(deviceSetModel.getSportRepeat())));

            //吃药提醒
            String[] eatTime = DateUtil.toString(deviceSetModel.getEatWarnTimestamp(), "HH:mm").split(":");
            // Same parsing as the sport reminder. The third argument of setRemind is 1 here,
            // against 0 for sport.
            int eatHour = Integer.parseInt(eatTime[0]);
            int eatMinutes = Integer.parseInt(eatTime[1]);
            sendData(BleOrderManager.getWatchService().setRemind(
                    DeviceSettingDao.getOtherStr(deviceSetModel),
                    DeviceSettingDao.getControlStr(deviceSetModel), 1, 0,
                    deviceSetModel.getEatWarnControl(), eatHour, eatMinutes,
                    BleUtil.bit2Byte(deviceSetModel.getEatRepeat())));

            //约会提醒
            String[] bookTime = DateUtil.toString(deviceSetModel.getBookWarnTimestamp(), "HH:mm").split(":");
            // Appointment reminder, sent with index 2.
            int bookHour = Integer.parseInt(bookTime[0]);
            int bookMinutes = Integer.parseInt(bookTime[1]);
            sendData(BleOrderManager.getWatchService().setRemind(
                    DeviceSettingDao.getOtherStr(deviceSetModel),
                    DeviceSettingDao.getControlStr(deviceSetModel), 2, 0,
                    deviceSetModel.getBookWarnControl(), bookHour, bookMinutes,
                    BleUtil.bit2Byte(deviceSetModel.getBookRepeat())));
            // A fourth reminder, sent with index 3 and built from the walk timestamp, control and
            // repeat fields in the same way.
            String[] walkTime = DateUtil.toString(deviceSetModel.getWalkWarnTimestamp(), "HH:mm").split(":");
            int walkHour = Integer.parseInt(walkTime[0]);
            int walkMinutes = Integer.parseInt(walkTime[1]);
            sendData(BleOrderManager.getWatchService().setRemind(
                    DeviceSettingDao.getOtherStr(deviceSetModel),
                    DeviceSettingDao.getControlStr(deviceSetModel), 3, 0,
                    deviceSetModel.getWalkWarnControl(), walkHour, walkMinutes,
                    BleUtil.bit2Byte(deviceSetModel.getWalkRepeat())));

        } catch (Exception e) {
            // The failure is only logged; the caller gets no signal, and the other sync steps go
            // on.
            LogUtils.e(TAG, "设置提醒错误：" + e.getMessage());
        }
    }

    /**
     * 同步闹钟
     */
    public static void setClock(List<ClockModel> clockList) {
        LogUtils.i(TAG, "setClock: " + GsonUtils.toJson(clockList));

        // Copying keeps the padding below from changing the caller's list.
        List<ClockModel> list = new ArrayList<>(clockList);
        // k is the smaller of the size and 8. With 3 alarms, fillers go into slots 3 to 7. With
        // 10, nothing is added and all ten are sent with indexes 0 to 9.
        int k = list.size() < 8 ? list.size() : 8;
        for (int i = k; i < 8; i++) {
            // Each filler is a fresh ClockModel built with fixed arguments, so every slot up to
            // eight gets an order.
            list.add(new ClockModel(false, 0, 0, "", "10000000", 0, true));
        }
        for (int i = 0; i < list.size(); i++) {
            // Alarms marked invalid are sent with state 2; others are sent as 1 or 0 depending on
            // isOpen.
            if (list.get(i).isInvalidAlarm()) {
                sendData(BleOrderManager.getWatchService().setAlertClock(i,
                        2,
                        list.get(i).getHour(),
                        list.get(i).getMin(),
                        BleUtil.bit2Byte(list.get(i).getRepeat()),
                        list.get(i).getRemindFlags() == 1 ? 1 : 0));
            } else {
                sendData(BleOrderManager.getWatchService().setAlertClock(i,
                        list.get(i).isOpen() ? 1 : 0,
                        list.get(i).getHour(),
                        list.get(i).getMin(),
                        BleUtil.bit2Byte(list.get(i).getRepeat()),
                        list.get(i).getRemindFlags() == 1 ? 1 : 0));
            }
        }
    }

    /**
     * 是否同步12进制时间
     */
    public static void isTwelveTimeSystem(DeviceSettingModel deviceSetModel) {
        // The stored value is passed through without any conversion.
        int is12H = deviceSetModel.getIs12H();
        sendData(BleOrderManager.getWatchService().set12HourSystem(is12H));
    }

    public static void weatherOrder(DeviceInfoModel deviceInfoModel) {
        // Weather is pushed only when byte 17 of the device info is present and reports weather
        // support; otherwise a warning is logged.
        if (deviceInfoModel != null && deviceInfoModel.analyzeByte17() != null && deviceInfoModel.analyzeByte17().isHasWeather()) {
            //同步天气
            ServiceManager.getDeviceService().sendWeather(true);
        } else {
            LogUtils.w(TAG, "device no support weather");
        }
    }

    /**
     * 设置消息通知
     */
    public static void messagePush(DeviceSettingModel deviceSetModel) {
        // Each entry of the notice JSON becomes one on/off order using its stored messageId as is,
        // without the idConvert mapping used in openAllMessage.
        List<AppMessageModel> list = new Gson().fromJson(deviceSetModel.getNoticeJson(), new TypeToken<ArrayList<AppMessageModel>>() {
        }.getType());
        for (AppMessageModel appMessageModel : list) {
            sendData(BleOrderManager.getWatchService().smartWarnNoContent(
                    appMessageModel.getMessageId(),
                    appMessageModel.isOpen() ? 1 : 0));
        }
        // The extended notification order needs both feature 123 and the cached "notifySupport"
        // flag.
        if (DeviceDao.isSupport(123)) {
            //如果设备支持消息通知
            boolean notifySupport = CacheManager.INSTANCE.getBoolean("notifySupport");
            if (notifySupport) {
                sendData(BleOrderManager.getWatchService().mesNotifyPush(
                        deviceSetModel.getRedPointShowControl(),
                        deviceSetModel.getNotificationRemindControl(),
                        deviceSetModel.getHideNotificationContentControl()));
            }
        }
    }

    /**
     * 设置整点测量开关
     */
    public static void wholePointMeasurement(DeviceSettingModel deviceSetModel) {
        // The boolean switch becomes 1 for on and 0 for off.
        sendData(BleOrderManager.getWatchService().setOnTimeMeasure(
                deviceSetModel.isHourMeasuringControl() ? 1 : 0));
    }

    /**
     * 设置抬手亮屏开关
     */
    public static void raiseWristBrightenScreen(DeviceSettingModel deviceSetModel) {
        // The wrist-raise switch is always sent; knob and back-to-home wake settings follow only
        // with feature 123.
        sendData(BleOrderManager.getWatchService().setUpHandLightScreen(deviceSetModel.getLightScreenControl()));
        if (DeviceDao.isSupport(123)) {
            //设置点亮屏幕设置
            sendData(BleOrderManager.getWatchService().setWakeUpScreenSettings(
                    deviceSetModel.getKnobTwiddleUp(),
                    deviceSetModel.getBackToHome()));
        }
    }

    /**
     * 常用联系人
     */
    public static void frequentContacts(DeviceSettingModel deviceSetModel) {
        // The contact JSON is parsed into ContactModel items and handed to SetContactUtil's shared
        // instance, which does the sending.
        List<ContactModel> contactList = new Gson().fromJson(deviceSetModel.getContactJson(), new TypeToken<ArrayList<ContactModel>>() {
        }.getType());

        SetContactUtil.getInstance().start(contactList);
    }

    /**
     * 同步用户信息
     */
    public static void synchronizeUserInfo() {
        // With no stored user, nothing is sent: no profile, no temperature unit and no sync
        // request.
        UserModel user = UserDao.getUser();
        if (user != null) {
            // The birthday is multiplied by 1000L, so the product is computed as a long and cannot
            // overflow the int range. The energy unit defaults to 1 when unset.
            sendData(BleOrderManager.getWatchService().sendUserInfo(
                    user.getUnit(),
                    user.getTemperatureUnit(),
                    user.getBirthday() * 1000L,
                    user.getHeight(),
                    user.getWeight(),
                    user.getGoalNum(),
                    user.getGender(),
                    SPUtils.getInstance().getInt("select_energy_unit", 1))); //修改角色信息
            sendTemperatureUnit();
            // The CRC is computed from the same user record that was just sent.
            int crcCheckData = getUserCrc(user);
            boolean RttUserCrcCheckValue = CacheManager.INSTANCE.getBoolean("RttUserCrcCheck");
            LogUtils.i(TAG, "RttUserCrcCheck is" + RttUserCrcCheckValue);
            // "RttUserCrcCheck" works as a one-shot flag. When it is set, it is cleared and the
            // request goes out with second argument 0; every other time, 2 is sent.
            if (RttUserCrcCheckValue) {
                CacheManager.INSTANCE.saveBoolean("RttUserCrcCheck", false);
                sendData(BleOrderManager.getWatchService().synchronousRequest(0, 0, crcCheckData));
            } else {
                sendData(BleOrderManager.getWatchService().synchronousRequest(0, 2, crcCheckData));
            }
        }
    }

    /**
     * Sends the same three-flag order as messagePush, but without checking feature 123 or the
     * cached flag.
     */
    public static void synchronizedMesNotification(DeviceSettingModel deviceSetModel) {
        sendData(BleOrderManager.getWatchService().mesNotifyPush(
                deviceSetModel.getRedPointShowControl(),
                deviceSetModel.getNotificationRemindControl(),
                deviceSetModel.getHideNotificationContentControl()));
    }

    /**
     * Sends the three heart-rate alerts in one order, each as a control value with its thresholds.
     */
    public static void heartWarning(DeviceSettingModel deviceSetModel) {
        sendData(BleOrderManager.getWatchService().setHrEarlyWarning(
                deviceSetModel.getAerobicFitnessNotificationControl(),
                deviceSetModel.getAerobicFitnessNotificationVal(),
                deviceSetModel.getRestingHrNotificationControl(),
                deviceSetModel.getRestingHrNotificationMinVal(),
                deviceSetModel.getRestingHrNotificationMaxVal(),
                deviceSetModel.getSleepHrNotificationControl(),
                deviceSetModel.getSleepHrNotificationMinVal(),
                deviceSetModel.getSleepHrNotificationMaxVal()));
    }

    /**
     * Two orders: first the do-not-disturb mode itself, then the timed window from the start and
     * end hour and minute.
     */
    public static void doNotDisturbMode(DeviceSettingModel deviceSetModel) {
        sendData(BleOrderManager.getWatchService().notDisturbMode(
                deviceSetModel.getDisturbanceModelOpen(),
                deviceSetModel.getDisturbanceModelOpen()));
        //时间段开启勿扰模式
        sendData(BleOrderManager.getWatchService().setDisturbanceModel(
                deviceSetModel.getDisturbanceModelControl(),
                deviceSetModel.getDisturbanceModelStartHour(),
                deviceSetModel.getDisturbanceModelStartMinute(),
                deviceSetModel.getDisturbanceModelEndHour(),
                deviceSetModel.getDisturbanceModelEndMinute()));
    }

    /**
     * Sleep mode options go out as one order, in the order the model getters are listed.
     */
    public static void sleepSettings(DeviceSettingModel deviceSetModel) {
        //睡眠模式设置
        sendData(BleOrderManager.getWatchService().setSleepMode(
                deviceSetModel.getAutoOpenSleepMode(),
                deviceSetModel.getSleepModeShowTime(),
                deviceSetModel.getSleepTracking(),
                deviceSetModel.getChargeRemind()));
    }

    /**
     * Workout prompts and pause/resume options go out as one order.
     */
    public static void physicalTraining(DeviceSettingModel deviceSetModel) {
        //运动设置
        sendData(BleOrderManager.getWatchService().setPhysicalTraining(
                deviceSetModel.getAutoPauseResume(),
                deviceSetModel.getStartPrompt(),
                deviceSetModel.getStopPrompt(),
                deviceSetModel.getKeyPauseResume()));
    }

    /**
     * 同步运动时长目标
     */
    public static void exerciseDuration() {
        // Sends nothing when no user is stored.
        UserModel user = UserDao.getUser();
        if (user != null) {
            sendData(BleOrderManager.getWatchService().exerciseDuration(user.getGoalExerciseTime()));
        }
    }

    public static void numberOfActivities() {
        // Same null rule as exerciseDuration, here for the activity count goal.
        UserModel user = UserDao.getUser();
        if (user != null) {
            sendData(BleOrderManager.getWatchService().numberOfActivities(user.getGoalExerciseCount()));
        }
    }

    /**
     * 短视频点赞数量设置
     */
    public static void shortVideoLikesNumSet() {
        // Needs both a current device and feature 124; if the likes key was never saved, 1 is
        // sent.
        if (DeviceDao.getCurrentDevice() != null && DeviceDao.isSupport(124)) {
            int shortVideoLikeNum = SPUtils.getInstance().getInt("short_video_num_like_key", 1);
            sendData(BleOrderManager.getWatchService().getShortVideoLikeNumOrder(shortVideoLikeNum));
        }
    }

    /**
     * 用户信息校验
     */
    public static int getUserCrc(UserModel user) {
        // The fields are joined in a fixed order: nickname, birthday, gender, weight, height,
        // goal. Changing the order or the set of fields changes the CRC sent in
        // synchronizeUserInfo.
        StringBuilder userInfoBuffer = new StringBuilder();
        userInfoBuffer.append(user.getNickname())//昵称
                .append(user.getBirthday())//生日
                .append(user.getGender())//性别
                .append(user.getWeight())//体重
                .append(user.getHeight())//身高
                .append(user.getGoalNum());
        // The joined text goes through HexUtils.toByteArray, and BleUtil.crcTable gives the
        // checksum of those bytes.
        byte[] data = HexUtils.toByteArray(userInfoBuffer.toString());
        return BleUtil.crcTable(data);
    }

    public static void getMtu() {
        // Queries the MTU with argument 0; the reply is handled elsewhere.
        sendData(BleOrderManager.getWatchService().getMtu(0));//获取MTU
    }

    public static void getMarketInstall() {
        // Sends the market-install order with the fixed arguments 3, 0, 0.
        sendData(BleOrderManager.getWatchService().marketInstall(3, 0, 0));
    }

    /**
     * Every order built in this class passes through here to the device service, apart from the
     * few calls that use ServiceManager directly.
     */
    private static void sendData(BleOrderModel... order) {
        ServiceManager.getDeviceService().sendData(order);
    }

    /**
     * Sends the same profile and temperature unit as synchronizeUserInfo, but computes no CRC and
     * sends no sync request.
     */
    private static void syncUserInfo() {
        UserModel user = UserDao.getUser();
        if (user != null) {
            sendData(BleOrderManager.getWatchService().sendUserInfo(
                    user.getUnit(),
                    user.getTemperatureUnit(),
                    user.getBirthday() * 1000L,
                    user.getHeight(),
                    user.getWeight(),
                    user.getGoalNum(),
                    user.getGender(),
                    SPUtils.getInstance().getInt("select_energy_unit", 1))); //修改角色信息
            sendTemperatureUnit();
        }
    }

    public static void sendTemperatureUnit() {
        // Without feature 155, no temperature unit order is sent.
        if (!DeviceDao.isSupport(155)) {
            return;
        }
        // The unit is cached per device under a key that ends in the current MAC, and defaults to
        // 1 when no value was saved for that device.
        String tmpKey = "temperature_unit_key_" + DeviceDao.getCurrentDeviceMac();
        int temperature = CacheManager.INSTANCE.getInt(tmpKey, 1);
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendTemperatureUnit(temperature));
    }

    /**
     * 打开所有的消息通知
     */
    public static void openAllMessage(DeviceModel deviceModel) {
        LogUtils.i(TAG, "openAllMessage");
        List<MessageAppEntity> noticeList = deviceModel.getMessageAppList();
        // CollectionUtils.isEmpty is true for both null and empty lists, so either case only logs
        // a warning.
        if(CollectionUtils.isEmpty(noticeList)){
            LogUtils.w(TAG, "openAllMessage list is empty");
            return;
        }
        for (MessageAppEntity message : noticeList) {
            // Every app in the list is switched on (1) after its id is mapped to the device's
            // numbering.
            int messageId = idConvert(message.getMessageId());
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().smartWarnNoContent(
                    messageId,  1));
        }
    }

    /**
     * app 端消息id 转换为设备端消息id
     */
    private static int idConvert(int messageId) {
        // Example: app id 25 is sent as 26, 29 and 30 swap places, and every other id passes
        // through unchanged.
        if(messageId == 25){
            messageId = 26;
        }else if (messageId == 29){
            messageId = 30;
        } else if (messageId == 30){
            messageId = 29;
        }
        return messageId;
    }
}
