package com.evrelin.module.ble

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.evrelin.common.location.LocationBean
import com.evrelin.common.network.entity.weather.WeatherAllInfo
import com.evrelin.common.network.entity.weather.WeatherDayModel
import com.evrelin.common.temp.BleUtil
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderModel
import com.evrelin.commponent.module.ble.BleWatchService
import com.evrelin.commponent.module.ble.DeviceSportStatus
import com.evrelin.commponent.module.ble.WatchBleOrder
import com.evrelin.commponent.module.data.SportData
import com.evrelin.commponent.module.health.MenstrualBean
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Builds the frames the app writes to the watch (provider "/ble/watch/api").
 *
 * Frame forms, as the app's own order builders (TransferOrder, GptOrder, AppMarketOrder,
 * CameraPreviewBle) and the analyzers that read the watch's answers use them:
 * - AB frame: 0xAB, 2-byte big-endian length, 0xFF, command, then byte 5 and the payload.
 *   Byte 5 is 0x80 ("set by the app", as in TransferOrder.sendMultipleWatchBitmapNum) unless
 *   the command has sub-commands, where it is the sub-command (0x31 measure, 0xC8 health data,
 *   0xE1 sport, 0xE7 menstrual, 0xB8 setting id, 0xB5 contacts, 0xA0 reminders, 0x7E weather,
 *   0xA8 QR type, 0xC9 market type).
 * - EA frame: 0xEA, 2-byte length, 2-byte business id, sub-command, payload (GptOrder).
 * - The length counts every byte after the first three. Frames longer than 20 bytes go through
 *   BleUtil.handleMessageBytes (a sequence byte leads every packet after the first), so the
 *   transport's 20-byte split gives packets the watch reassembles as DataPackager does.
 * - Block transfers (dial 0xB0, nucleic-acid code 0xD5/0xD6, file transfer 0xA0/0xA1 and the
 *   0xB0/0xB1 answers) carry no length field; their data blocks carry a CRC-16/CCITT field
 *   (BleUtil.crcTable) computed by the caller.
 * - Multi-byte numbers are big-endian; dates go as year - 2000, month 1..12, day, hour, minute,
 *   as the watch's records are read (DataSyncProxy, GptOrder).
 *
 * Command bytes fixed by the code (the analyzers read the watch's answer under the same byte):
 * 0x92 device info, 0xA1 audio MAC, 0xA7 MTU, 0xAA SN, 0xCB license, 0xE0 connect request,
 * 0x7B language, 0xA8 QR, 0xC9 market apps, 0xA0 reminder switches (bit order of
 * SettingsAnalyzer and DeviceSettingDao.getControlStr), 0x31 measure (sub-commands of HealthDataAnalyzer),
 * 0x51/0x52 data and sleep sync, 0xC8 health data replies (ids 1, 2, 3, 6 of
 * RequestHealthAnalyzer), 0xE1/0xE9/0xEB sport, 0xE7 menstrual, 0xB8 setting ids 0x02..0x08
 * (SicheSettingAnalyzer); EA 0x02/0x03 memory, 0x09 navigation, 0x0B heartbeat, 0x11 foreground,
 * 0x14 screen, 0x1B GPS (ephemeris 0x01, location 0x02); 0xB0/0xB1 file transfer answers
 * (FileTransferMgr), 0xB0 dial progress (DialAnalyzer), 0xE5 nucleic-acid answers.
 *
 * Assumptions (no reader in the code fixes these values):
 * - Orders that share the byte of a related watch message: 0x20 phone system (the watch's first
 *   message, its pairing type, comes as 0x20), 0x21 BT pairing state (the watch's pairing-state
 *   answer), 0xA6 audio BT on/off (the watch's audio BT state), 0x79 shake-to-shoot camera (the
 *   watch's shutter press).
 * - AB commands 0x71 find watch, 0x72 notifications (message id, type, text), 0x73 alarm,
 *   0x74 user info, 0x76 in-app message, 0x78 hourly measuring, 0x93 time, 0x94 time zone,
 *   0x23 clear data, 0x24 factory reset, 0xBC transfer speed, 0xE2 live sport data,
 *   0x7E weather (subs 0x01..0x06), 0xB5 contacts (subs 0x01..0x03), 0xC0 SiChe log request.
 * - 0xA0 reminder settings use the switch's bit number + 1 as sub-command: 0x01 sedentary,
 *   0x02 drink water, 0x03 heart rate, 0x04 look far, 0x05..0x08 sport/medicine/appointment/walk;
 *   the switches themselves go with sub 0x80.
 * - 0xB8 setting ids above 0x08 (the watch reports only 0x01..0x08): 0x09 do-not-disturb modes,
 *   0x0A wake-up screen, 0x0B sleep mode, 0x0C sleep time range, 0x0D physical training,
 *   0x0E notification display, 0x0F exercise minutes, 0x10 activity count, 0x11 short-video likes,
 *   0x12 MET goal. One frame may carry several settings, each id followed by its values.
 * - 0xC8 ids 0x04 body fat and 0x05 muscle mass fill the gap of RequestHealthAnalyzer's ids;
 *   0x07 MET data.
 * - 0xE7 subs: 0x02 month table, 0x03 check result (the watch sends 0x00 ask, 0x01 answer).
 * - EA businesses: 0x09 subs 0x02 start/end, 0x03 map mode, 0x04 direction, 0x05 guidance;
 *   0x0C SiChe sync, user info and friends (subs 0x01..0x09; as the watch's answers are read,
 *   the user's CRC at bytes 6-7 (SicheUserInfoHandler), a friend's index at byte 6 and CRC at
 *   bytes 7-8 (FriendImagePushBiz)); 0x16 NFC card state; 0x1B 0x03 GPS sport records (sent
 *   back by file transfer).
 * - Temperatures go as signed bytes, coordinates as signed 32-bit degrees x 1e6, weather icons and
 *   pressure (hPa) as 2 bytes; step goal and steps as 3 bytes, like the watch's step records.
 * - The ZK OTA fix orders are written to the Nordic secure DFU service (BleUUID.ZK_OTA_FIX_*):
 *   0x0C (abort) to the control point, then 0x00 to the packet characteristic.
 */
class BleWatchServiceImpl : BleWatchService {

    override fun init(context: Context?) {}

    // ---------------------------------------------------------------- connection and device

    override fun getSicheLog(): BleOrderModel =
        BleOrderModel(ORDER_SICHE_LOG, ab(0xC0), false, 0)

    override fun setSetLanguageSettings(language: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SET_LANGUAGE, ab(0x7B, bytes(language)))

    override fun setBandLanguage(language: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SET_BAND_LANGUAGE_ORDER, ab(0x7B, bytes(language)))

    override fun setTimeSync(): BleOrderModel {
        val c = Calendar.getInstance()
        val payload = bytes(
            c[Calendar.YEAR] - 2000, c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH],
            c[Calendar.HOUR_OF_DAY], c[Calendar.MINUTE], c[Calendar.SECOND]
        )
        return BleOrderModel(WatchBleOrder.SET_TIME_SYNC_ORDER, ab(0x93, payload))
    }

    override fun setTimeZoneSync(): BleOrderModel {
        // 0 east of UTC, 1 west; then hours and minutes of the offset now (with summer time)
        val offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000
        val absMinutes = abs(offsetMinutes)
        val payload = bytes(if (offsetMinutes < 0) 1 else 0, absMinutes / 60, absMinutes % 60)
        return BleOrderModel(ORDER_TIME_ZONE, ab(0x94, payload))
    }

    override fun getDeviceInfoData(): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_DEVICE_INFO, ab(0x92))

    override fun getAvailableMemory(type: Int): BleOrderModel =
        BleOrderModel(ORDER_AVAILABLE_MEMORY, ea(0x02, 0x03, bytes(type)))

    override fun getMtu(type: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.GET_MTU_GET, ab(0xA7, bytes(type)))

    override fun setSendPhoneSystem(): BleOrderModel =
        // 1 = Android, then its API level
        BleOrderModel(WatchBleOrder.SEND_PHONE_SYSTEM, ab(0x20, bytes(1, Build.VERSION.SDK_INT)))

    override fun getDeviceSN(): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_GET_DEVICE_SN, ab(0xAA))

    override fun getScreen(): BleOrderModel =
        BleOrderModel(ORDER_SCREEN, ea(0x14, 0x01))

    override fun setSendLicenseNum(): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_LICENSE_NUM, ab(0xCB))

    override fun getAudioBleMac(): BleOrderModel =
        BleOrderModel(WatchBleOrder.GET_DEVICE_AUDIO_MAC, ab(0xA1))

    override fun sendAudioBle(open: Boolean): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_DEVICE_AUDIO_COM, ab(0xA6, bytes(if (open) 1 else 0)))

    override fun sendBtStatus(state: Int): BleOrderModel =
        BleOrderModel(ORDER_BT_STATUS, ab(0x21, bytes(state)))

    override fun sendConnectRequestType(connectType: Int, deviceModel: String): BleOrderModel =
        BleOrderModel(
            WatchBleOrder.SEND_BlE_CONNECTION_REQUEST_TYPE,
            ab(0xE0, bytes(connectType) + text(deviceModel))
        )

    override fun replyDeviceHeartBeat(): BleOrderModel =
        // 1 = the app is connected
        BleOrderModel(WatchBleOrder.SEND_REPLY_DEVICE_HEART_BEAT, ea(0x0B, 0x01, bytes(1)))

    override fun sendIsForeground(): BleOrderModel =
        BleOrderModel(ORDER_FOREGROUND, ea(0x11, 0x03, bytes(if (AppUtils.isAppForeground()) 1 else 0)))

    override fun findBand(): BleOrderModel =
        BleOrderModel(WatchBleOrder.FIND_BAND_ORDER, ab(0x71))

    override fun setClearData(): BleOrderModel =
        BleOrderModel(WatchBleOrder.SET_CLEAR_DATA_ORDER, ab(0x23))

    override fun setResetBand(): BleOrderModel =
        BleOrderModel(WatchBleOrder.SET_RESET_BAND_ORDER, ab(0x24))

    override fun switchSpeed(isOpen: Boolean): BleOrderModel =
        if (isOpen) {
            BleOrderModel(WatchBleOrder.HIGH_SPEED_SWITCH_ORDER, ab(0xBC, bytes(1)))
        } else {
            BleOrderModel(WatchBleOrder.LOW_SPEED_SWITCH_ORDER, ab(0xBC, bytes(0)))
        }

    override fun sendZkOtaFix1(): BleOrderModel =
        BleOrderModel(WatchBleOrder.ZK_OTA_FIX_1, bytes(0x0C), false, 0)

    override fun sendZkOtaFix2(): BleOrderModel =
        BleOrderModel(WatchBleOrder.ZK_OTA_FIX_2, bytes(0x00), false, 0)

    override fun setQr(qr: String, type: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SET_QR, ab(0xA8, text(qr), type))

    override fun marketInstall(typeId: Int, data: Int, weChatPaySwitch: Int): BleOrderModel =
        // the flags sit where the watch's 0xC9 answer carries them: byte 6 and byte 7
        BleOrderModel(WatchBleOrder.MARKET_INSTALL, ab(0xC9, bytes(data, weChatPaySwitch), typeId))

    // ---------------------------------------------------------------- user and settings

    override fun sendUserInfo(
        unit: Int, temperatureUnit: Int, birthday: Long, height: Int, weight: Float,
        goalNum: Int, gender: Int, energyUnit: Int
    ): BleOrderModel {
        val c = Calendar.getInstance()
        c.timeInMillis = birthday
        val payload = bytes(unit, temperatureUnit) + u16(c[Calendar.YEAR]) +
                bytes(c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH], height) +
                u16((weight * 10).roundToInt()) + u24(goalNum) + bytes(gender, energyUnit)
        return BleOrderModel(WatchBleOrder.SET_USERINFO_ORDER2, ab(0x74, payload))
    }

    override fun sendTemperatureUnit(state: Int): BleOrderModel =
        BleOrderModel(ORDER_TEMPERATURE_UNIT, setting(0x02, bytes(state)))

    override fun set12HourSystem(control: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SET_12HOUR_SYSTEM_ORDER, setting(0x03, bytes(control)))

    override fun setUpHandLightScreen(control: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SET_UP_HAND_LIGHT_SCREEN_ORDER, setting(0x04, bytes(control)))

    override fun setHrEarlyWarning(
        aerobicFitnessNotificationControl: Int, aerobicFitnessNotificationVal: Int,
        control: Int, restingHrNotificationMinVal: Int, restingHrNotificationMaxVal: Int,
        sleepHrNotificationControl: Int, sleepHrNotificationMinVal: Int, sleepHrNotificationMaxVal: Int
    ): BleOrderModel {
        // three settings in one frame: resting (0x05), sleep (0x06), aerobic fitness (0x07)
        val payload = bytes(control, restingHrNotificationMinVal, restingHrNotificationMaxVal) +
                bytes(0x06, sleepHrNotificationControl, sleepHrNotificationMinVal, sleepHrNotificationMaxVal) +
                bytes(0x07, aerobicFitnessNotificationControl, aerobicFitnessNotificationVal)
        return BleOrderModel(WatchBleOrder.SEND_HR_PY_WARNING, setting(0x05, payload))
    }

    override fun setDisturbanceModel(
        isOpen: Int, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int
    ): BleOrderModel = BleOrderModel(
        WatchBleOrder.SET_DISTURBANCE_MODEL_ORDER,
        setting(0x08, bytes(isOpen, startHour, startMinute, endHour, endMinute))
    )

    override fun notDisturbMode(allDay: Int, sportDisturb: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_NOT_DISTURB_MODE, setting(0x09, bytes(allDay, sportDisturb)))

    override fun setWakeUpScreenSettings(knobTwiddleUp: Int, backToHome: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.RAISE_YOUR_WRIST_TO_WAKE_UP, setting(0x0A, bytes(knobTwiddleUp, backToHome)))

    override fun setSleepMode(autoOpen: Int, sleepMode: Int, sleepTracking: Int, chargeMind: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_SLEEP_SET, setting(0x0B, bytes(autoOpen, sleepMode, sleepTracking, chargeMind)))

    override fun setSleepTimeRange(
        control: Int, sleepHour: Int, sleepMinute: Int, soberHour: Int, soberMinute: Int
    ): BleOrderModel = BleOrderModel(
        WatchBleOrder.SET_SLEEP_TIME_RANGE_ORDER,
        setting(0x0C, bytes(control, sleepHour, sleepMinute, soberHour, soberMinute))
    )

    override fun setPhysicalTraining(
        autoPauseResume: Int, startPrompt: Int, stopPrompt: Int, keyPauseResume: Int
    ): BleOrderModel = BleOrderModel(
        WatchBleOrder.SEND_PHYSICAL_TRAINING,
        setting(0x0D, bytes(autoPauseResume, startPrompt, stopPrompt, keyPauseResume))
    )

    override fun mesNotifyPush(iconPrompt: Int, notifyDisplay: Int, hideNotifyDetail: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_MES_PUSH, setting(0x0E, bytes(iconPrompt, notifyDisplay, hideNotifyDetail)))

    override fun exerciseDuration(data: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_EXERCISE_DURATION, setting(0x0F, u16(data)))

    override fun numberOfActivities(times: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_NUM_ACTIVITY, setting(0x10, bytes(times)))

    override fun getShortVideoLikeNumOrder(likes: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SET_SHORT_VIDEO_LIKE_NUM_ORDER, setting(0x11, u16(likes)))

    override fun syncMetGoal(met: Int): BleOrderModel =
        BleOrderModel(ORDER_MET_GOAL, setting(0x12, u16(met)))

    override fun setSharkTakePhoto(control: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SET_SHARK_TAKE_PHOTO_ORDER, ab(0x79, bytes(control)))

    override fun setAlertClock(id: Int, status: Int, hour: Int, minute: Int, repeat: Int, remindFlags: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SET_ALERT_CLOCK_ORDER, ab(0x73, bytes(id, status, hour, minute, repeat, remindFlags)))

    // ---------------------------------------------------------------- reminders

    override fun reminderSwitch(controlStr: String, other: String): BleOrderModel =
        // read back by SettingsAnalyzer: switches at byte 6 (bit 0 sedentary .. bit 7 walk), byte 7 bit 0 daily
        BleOrderModel(
            WatchBleOrder.REMINDER_SWITCH_ORDER,
            ab(0xA0, bytes(BleUtil.bit2Byte(controlStr).toInt(), BleUtil.bit2Byte(other).toInt()))
        )

    override fun heartReminder(otherStr: String, controlStr: String, type: Int, num: Int): Array<BleOrderModel> {
        // type 1: heart-rate warning value, type 2: look-far interval
        val sub = if (type == 2) REMIND_LOOK else REMIND_HEART
        return arrayOf(
            BleOrderModel(WatchBleOrder.HEART_REMINDER, ab(0xA0, bytes(num), sub)),
            reminderSwitch(controlStr, otherStr)
        )
    }

    override fun setRemind(
        otherStr: String, controlStr: String, type: Int, index: Int, control: Int,
        hour: Int, min: Int, other: Int
    ): Array<BleOrderModel> {
        // type: 0 sport, 1 medicine, 2 appointment, 3 walk; other: the weekly repeat bits
        val sub = REMIND_SPORT + type
        return arrayOf(
            BleOrderModel(WatchBleOrder.REMIND_4, ab(0xA0, bytes(index, control, hour, min, other), sub)),
            reminderSwitch(controlStr, otherStr)
        )
    }

    override fun setDrinkWater(
        otherStr: String, controlStr: String, control: Int, startHour: Int, startMin: Int,
        endHour: Int, endMin: Int, interval: Int
    ): Array<BleOrderModel> = arrayOf(
        BleOrderModel(
            WatchBleOrder.DrinkWater_ORDER,
            ab(0xA0, bytes(control, startHour, startMin, endHour, endMin) + u16(interval), REMIND_DRINK)
        ),
        reminderSwitch(controlStr, otherStr)
    )

    override fun setSedentaryWarn(
        otherStr: String, controlStr: String, control: Int, startHour: Int, startMinute: Int,
        endHour: Int, endMinute: Int, interval: Int
    ): Array<BleOrderModel> = arrayOf(
        BleOrderModel(
            WatchBleOrder.SET_SEDENTARY_WARN_ORDER,
            ab(0xA0, bytes(control, startHour, startMinute, endHour, endMinute) + u16(interval), REMIND_SEDENTARY)
        ),
        reminderSwitch(controlStr, otherStr)
    )

    // ---------------------------------------------------------------- notifications

    override fun setSmartWarnCarryContent(messageId: Int, type: Int, content: String): BleOrderModel =
        BleOrderModel(
            WatchBleOrder.SMART_WARN_NO_CONTENT_CARRY_CONTENT_ORDER,
            ab(0x72, bytes(messageId, type) + text(content))
        )

    override fun smartWarnNoContent(messageId: Int, type: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SMART_WARN_NO_CONTENT_ORDER, ab(0x72, bytes(messageId, type)))

    override fun sendProjectMessageNotification(content: String, title: String): BleOrderModel {
        val titleBytes = text(title)
        return BleOrderModel(
            WatchBleOrder.SEND_PROJECT_MESSAGE_NOTIFICATION,
            ab(0x76, bytes(titleBytes.size) + titleBytes + text(content))
        )
    }

    // ---------------------------------------------------------------- health data

    override fun bodyTempMeasure(control: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.MEASURE_ORDER, ab(0x31, bytes(control), 0x81))

    override fun setOnceOrRealTimeMeasure(status: Int, control: Int): BleOrderModel =
        // status is the measurement's sub-command as HealthDataAnalyzer reads it (0x09 heart rate, 0x11 oxygen ...)
        BleOrderModel(WatchBleOrder.MEASURE_ORDER, ab(0x31, bytes(control), status))

    override fun setOnTimeMeasure(control: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SET_ON_TIME_MEASURE_ORDER, ab(0x78, bytes(control)))

    override fun setSyncDataHr(timeInMillis: Long): BleOrderModel =
        BleOrderModel(WatchBleOrder.SYNC_DATA_ORDER2, ab(0x51, bytes(0) + dateTime(timeInMillis)))

    override fun syncSleepData(timeInMillis: Long): BleOrderModel =
        BleOrderModel(WatchBleOrder.SYNC_SLEEP_DATA_ORDER, ab(0x52, bytes(0) + dateTime(timeInMillis)))

    override fun sendGlucose(data: ByteArray): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_GLUCOSE, prebuilt(data))

    override fun sendBreathe(data: ByteArray): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_BREATHE, prebuilt(data))

    override fun sendWeight(data: ByteArray): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_WEIGHT, prebuilt(data))

    override fun setSendWeight(bytes: ByteArray): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_WEIGHT, prebuilt(bytes))

    override fun setSendBmi(bytes: ByteArray): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_BMI, prebuilt(bytes))

    override fun setSendBodyFatRate(rate: Int, flag: Int, state: Int, fatRate7Integer: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_BODY_FAT_RATE, ab(0xC8, bytes(rate, flag, state, fatRate7Integer), 0x04))

    override fun setSendMuscleMass(rate: Int, flag: Int, state: Int, value: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_MUSCLE_MASS, ab(0xC8, bytes(rate, flag, state, value), 0x05))

    override fun sendMetData(dataList: List<Int>): BleOrderModel {
        var payload = bytes(dataList.size)
        for (value in dataList) {
            payload += u16(value)
        }
        return BleOrderModel(ORDER_MET_DATA, ab(0xC8, payload, 0x07))
    }

    // ---------------------------------------------------------------- menstrual cycle

    override fun sendMenstrualInfo(list: List<MenstrualBean>, crc: Int) {
        // crc, count, then per run: type, month, day (of its first day), length in days
        var payload = u16(crc) + bytes(list.size)
        val c = Calendar.getInstance()
        for (bean in list) {
            c.timeInMillis = bean.time * 1000L
            payload += bytes(bean.type, c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH], bean.len)
        }
        ServiceManager.getDeviceService().sendData(
            BleOrderModel(WatchBleOrder.SEND_MENSTRUAL_INFO, ab(0xE7, payload, 0x02))
        )
    }

    override fun sendMenstrualCheckData(index: Int, status: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_MENSTRUAL_CHECK_RESULT, ab(0xE7, bytes(index, status), 0x03))

    // ---------------------------------------------------------------- weather

    override fun sendCityName(cityName: String): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_CITY, ab(0x7E, text(cityName), 0x01))

    override fun sendWeatherInfo(weatherAllInfo: WeatherAllInfo): BleOrderModel {
        // today: icon, max, min, humidity
        val day = today(weatherAllInfo)
        val payload = if (day == null) ByteArray(0) else
            u16(day.iconDay) + bytes(day.tempMax, day.tempMin, day.humidity)
        return BleOrderModel(WatchBleOrder.SEND_WEATHER_INFO_ORDER, ab(0x7E, payload, 0x02))
    }

    override fun sendWeatherInfo2(weatherAllInfo: WeatherAllInfo): BleOrderModel {
        // the forecast, up to 7 days from today: icon, max, min each
        val days = weatherAllInfo.dailyVoList.orEmpty().take(7)
        var payload = bytes(days.size)
        for (day in days) {
            payload += u16(day.iconDay) + bytes(day.tempMax, day.tempMin)
        }
        return BleOrderModel(WatchBleOrder.SET_WEATHER_SYNC_ORDER, ab(0x7E, payload, 0x03))
    }

    override fun sendCityWeather(weatherAllInfo: WeatherAllInfo): BleOrderModel {
        // today's wind scale and the condition's text
        val day = today(weatherAllInfo)
        val payload = if (day == null) ByteArray(0) else bytes(day.windScaleDay) + text(day.textDay.orEmpty())
        return BleOrderModel(WatchBleOrder.SEND_CITY_WEATHER, ab(0x7E, payload, 0x04))
    }

    override fun sendAirPressureAndUV(weatherAllInfo: WeatherAllInfo): BleOrderModel {
        val day = today(weatherAllInfo)
        val payload = if (day == null) ByteArray(0) else u16(day.pressure) + bytes(day.uvIndex)
        return BleOrderModel(WatchBleOrder.SEND_AIR_UV, ab(0x7E, payload, 0x05))
    }

    override fun sendAltitudeAndPressure(altitude: Int, weatherInfo: WeatherAllInfo): BleOrderModel {
        val day = today(weatherInfo)
        val payload = u16(altitude) + u16(day?.pressure ?: 0)
        return BleOrderModel(WatchBleOrder.SEND_ALTITUDE_PRESSURE, ab(0x7E, payload, 0x06))
    }

    // ---------------------------------------------------------------- sport

    override fun sendSwitchResponse(status: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_SWITCH_RESPONSE, ab(0xE9, bytes(status)))

    override fun sendSportStatus(status: DeviceSportStatus, sportType: Int): BleOrderModel =
        // the watch's 0xE1 answer repeats the status code at byte 5
        BleOrderModel(WatchBleOrder.SEND_SPORT_STATUS, ab(0xE1, u16(sportType), status.status))

    override fun checkSportDisConnectStatus(): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_CHECK_SPORT_DISCONNECT_STATUS, ab(0xEB))

    override fun sendSportData(sportData: SportData): BleOrderModel {
        // type, duration s, distance m, kcal, steps, heart rate, pace s/km, speed cm/s
        val payload = u16(sportData.type) + u24(sportData.duration) +
                u24(sportData.distance.roundToInt()) + u16(sportData.kcal.roundToInt()) +
                u24(sportData.step) + bytes(sportData.heart) + u16(sportData.pace) +
                u16((sportData.speed * 100).roundToInt())
        return BleOrderModel(WatchBleOrder.SEND_SPORT_DATA, ab(0xE2, payload))
    }

    // ---------------------------------------------------------------- GPS and navigation

    override fun sendEphemerisState(state: Int, errorCode: Int): BleOrderModel =
        // laid out as TransferOrder.sendMenuBgState: a zero byte, then state and error
        BleOrderModel(ORDER_EPHEMERIS_STATE, ea(0x1B, 0x01, bytes(0, state, errorCode)))

    override fun sendLocation(bean: LocationBean): BleOrderModel {
        val payload = u32((bean.lat * 1_000_000).roundToLong()) + u32((bean.lon * 1_000_000).roundToLong()) +
                u16((bean.altitude ?: 0.0).roundToInt()) + u16((bean.accuracy ?: 0f).roundToInt())
        return BleOrderModel(ORDER_LOCATION, ea(0x1B, 0x02, payload))
    }

    override fun syncGpsData(time: Int): BleOrderModel =
        // 0: every record the watch holds
        BleOrderModel(ORDER_GPS_SYNC, ea(0x1B, 0x03, u32(time.toLong())))

    override fun checkDeviceNaviStatus(): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_MAP_NAVIGATION_STATUS, ea(0x09, 0x01))

    override fun sendMapNaviStatus(naviType: Int, status: Int, destination: String): BleOrderModel =
        BleOrderModel(
            WatchBleOrder.SEND_MAP_NAVIGATION_START_OR_END_STATUS,
            ea(0x09, 0x02, bytes(naviType, status) + text(destination))
        )

    override fun sendMapMode(mode: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_MAP_MODE, ea(0x09, 0x03, bytes(mode)))

    override fun sendMapNaviDirection(direction: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_MAP_NAVIGATION_DIRECTION, ea(0x09, 0x04, bytes(direction)))

    override fun sendMapNaviData(direction: Int, destination: String): BleOrderModel =
        BleOrderModel(
            WatchBleOrder.SEND_MAP_NAVIGATION_DATA,
            ea(0x09, 0x05, bytes(direction) + text(destination))
        )

    // ---------------------------------------------------------------- contacts

    override fun setContactNum(id: Int, num: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SET_CONTACT_NUM_ORDER, ab(0xB5, bytes(id, num), 0x01))

    override fun sendContactName(id: Int, name: String, type: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_CONTACT_NAME_ORDER, ab(0xB5, bytes(id, type) + text(name), 0x02))

    override fun sendContactPhone(id: Int, phone: String, type: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_CONTACT_PHONE_ORDER, ab(0xB5, bytes(id, type) + text(phone), 0x03))

    // ---------------------------------------------------------------- NFC

    override fun sendNfcState(state: Int, errorCode: Int): BleOrderModel =
        BleOrderModel(ORDER_NFC_STATE, ea(0x16, 0x01, bytes(0, state, errorCode)))

    // ---------------------------------------------------------------- block transfers

    override fun sendDialReq(dataLength: Int, req: Int, crc: Int, status: Int, fileSize: Int): BleOrderModel =
        // laid out as TransferOrder.startSendPic; the watch's progress comes back as 0xB0 (DialAnalyzer)
        BleOrderModel(
            WatchBleOrder.SEND_DIAL_REQ,
            bytes(0xB0) + u16(dataLength) + u16(req) + u16(crc) + bytes(status) + u32(fileSize.toLong())
        )

    override fun sendDialData(bytes: ByteArray): BleOrderModel =
        // already cut into packets by CommonUtil.subMtu; the caller sets the packet size
        BleOrderModel(ORDER_DIAL_DATA, bytes)

    override fun sendNucleicAcidCodeHead(block_size: Int, block_no: Int, crc: Int, status: Int, dataSize: Int): BleOrderModel =
        BleOrderModel(
            WatchBleOrder.SEND_NUCLEIC_ACID_CODE_HEAD,
            bytes(0xD5) + u16(block_size) + u16(block_no) + u16(crc) + bytes(status) + u32(dataSize.toLong())
        )

    override fun sendNucleicAcidCodeData(package_no: Int, data: ByteArray): BleOrderModel =
        // one write: 3 header bytes + (MTU - 6) data bytes fill the MTU's 3-byte-less payload
        BleOrderModel(WatchBleOrder.SEND_NUCLEIC_ACID_CODE_DATA, bytes(0xD6) + u16(package_no) + data, false, 0)

    override fun sendFileTransHead(data: ByteArray): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_TRANS_FILE_HEAD, data, false, deviceMtu())

    override fun sendFileTransData(data: ByteArray): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_TRANS_FILE_DATA, data, false, deviceMtu())

    override fun sendFileReceiveHeadResp(responseCode: Int): BleOrderModel =
        // as the watch answers a file head (FileTransferMgr reads the code at byte 3)
        BleOrderModel(WatchBleOrder.SEND_TRANS_FILE_HEAD_RESP, bytes(0xB0, 0, 0, responseCode), false, 0)

    override fun sendFileReceiveDataResp(blockNo: Int, responseCode: Int): BleOrderModel =
        // as the watch answers a block: block number at bytes 1-2, code at byte 3
        BleOrderModel(
            WatchBleOrder.SEND_TRANS_FILE_DATA_RESP,
            bytes(0xB1) + u16(blockNo) + bytes(responseCode), false, 0
        )

    // ---------------------------------------------------------------- SiChe sync, user info, friends

    override fun synchronousRequest(syncType: Int, checkCrc: Int, newCrc: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_RTT_SYN_REQUEST, ea(0x0C, 0x01, bytes(syncType, checkCrc) + u16(newCrc)))

    override fun setSendUserinfoRequest(imageCrc: Int, name: String): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_USERINFO_REQUEST, ea(0x0C, 0x02, u16(imageCrc) + text(name)))

    override fun sendRTTAvatarImgWithIndex(friendIndex: Int, imageCrc: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_RTT_SICHE_AVATAR_IMAGE, ea(0x0C, 0x03, bytes(friendIndex) + u16(imageCrc)))

    override fun verifyFriendInfo(friendIndex: Int, checkResult: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.VERIFY_FRIEND_INFO, ea(0x0C, 0x04, bytes(friendIndex, checkResult)))

    override fun sendFriendNameAndDate(
        friendIndex: Int, year: Int, month: Int, day: Int, hour: Int, min: Int, name: String
    ): BleOrderModel = BleOrderModel(
        WatchBleOrder.SEND_FRIEND_NAME_AND_DATE,
        ea(0x0C, 0x05, bytes(friendIndex, year - 2000, month, day, hour, min) + text(name))
    )

    override fun sendFriendAddressAndLocation(data: ByteArray, friendIndex: Int, type: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_FRIEND_ADDRESS_AND_LOCATION, ea(0x0C, 0x06, bytes(friendIndex, type) + data))

    override fun sendFriendHealthData(data: ByteArray): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_FRIEND_HEALTH_DATA, ea(0x0C, 0x07, data))

    override fun sendFriendImage(imageCrc: Int, packageSize: Long, friendIndex: Int): BleOrderModel =
        BleOrderModel(
            WatchBleOrder.SEND_FRIEND_IMAGE,
            ea(0x0C, 0x08, bytes(friendIndex) + u16(imageCrc) + u32(packageSize))
        )

    override fun sendFriendImageData(imageData: ByteArray, packageNo: Int): BleOrderModel =
        BleOrderModel(WatchBleOrder.SEND_FRIEND_IMAGE_DATA, ea(0x0C, 0x09, u16(packageNo) + imageData))

    // ---------------------------------------------------------------- frame building

    private fun today(info: WeatherAllInfo): WeatherDayModel? = info.dailyVoList?.firstOrNull()

    private fun deviceMtu(): Int = SPUtils.getInstance().getInt("device_mtu")

    companion object {
        private const val ORDER_SICHE_LOG = "获取思澈日志"
        private const val ORDER_TIME_ZONE = "设置同步时区"
        private const val ORDER_AVAILABLE_MEMORY = "获取可用内存"
        private const val ORDER_SCREEN = "获取屏幕信息"
        private const val ORDER_BT_STATUS = "发送BT配对状态"
        private const val ORDER_FOREGROUND = "发送App是否在前台"
        private const val ORDER_TEMPERATURE_UNIT = "设置温度单位"
        private const val ORDER_MET_GOAL = "同步MET目标"
        private const val ORDER_MET_DATA = "发送MET数据"
        private const val ORDER_EPHEMERIS_STATE = "发送星历状态"
        private const val ORDER_LOCATION = "发送定位"
        private const val ORDER_GPS_SYNC = "同步GPS运动数据"
        private const val ORDER_NFC_STATE = "发送NFC状态"
        private const val ORDER_DIAL_DATA = "发送表盘数据"

        /** Byte 5 of an AB frame set by the app. */
        private const val APP_SET = 0x80

        private const val REMIND_SEDENTARY = 0x01
        private const val REMIND_DRINK = 0x02
        private const val REMIND_HEART = 0x03
        private const val REMIND_LOOK = 0x04
        private const val REMIND_SPORT = 0x05

        /** AB frame: 0xAB, length, 0xFF, cmd, sub (0x80 unless a sub-command), payload; split-ready. */
        private fun ab(cmd: Int, payload: ByteArray = ByteArray(0), sub: Int = APP_SET): ByteArray =
            withLength(bytes(0xAB, 0, 0, 0xFF, cmd, sub) + payload)

        /** EA frame: 0xEA, length, 2-byte business id, sub-command, payload; split-ready. */
        private fun ea(business: Int, sub: Int, payload: ByteArray = ByteArray(0)): ByteArray =
            withLength(bytes(0xEA, 0, 0) + u16(business) + bytes(sub) + payload)

        /** 0xB8 setting frame: setting id in byte 5, its values after it. */
        private fun setting(id: Int, values: ByteArray): ByteArray = ab(0xB8, values, id)

        /** A frame a caller built whole (0xC8 health replies): length checked, split-ready. */
        private fun prebuilt(frame: ByteArray): ByteArray =
            if (frame.size < 3) frame else withLength(frame.copyOf())

        private fun withLength(frame: ByteArray): ByteArray {
            val length = frame.size - 3
            frame[1] = (length shr 8).toByte()
            frame[2] = length.toByte()
            return BleUtil.handleMessageBytes(frame)
        }

        /** year - 2000, month 1..12, day, hour, minute of a time in ms. */
        private fun dateTime(timeInMillis: Long): ByteArray {
            val c = Calendar.getInstance()
            c.timeInMillis = timeInMillis
            return bytes(
                c[Calendar.YEAR] - 2000, c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH],
                c[Calendar.HOUR_OF_DAY], c[Calendar.MINUTE]
            )
        }

        private fun text(value: String): ByteArray = value.toByteArray(Charsets.UTF_8)

        private fun bytes(vararg values: Int): ByteArray = ByteArray(values.size) { values[it].toByte() }

        private fun u16(value: Int): ByteArray = bytes(value shr 8, value)

        private fun u24(value: Int): ByteArray = bytes(value shr 16, value shr 8, value)

        private fun u32(value: Long): ByteArray =
            bytes((value shr 24).toInt(), (value shr 16).toInt(), (value shr 8).toInt(), value.toInt())
    }
}
