/*
 * A flat, serializable bag of per-watch settings: private fields with plain get/set pairs that
 * store and return exactly what they are given, with no range checks or defaults of their own, so
 * a new instance holds 0, false or null everywhere until its values are filled. Each reminder
 * window is split into separate start and end hour and minute ints. The only logic is
 * isSupportNot, which parses noticeJson afresh on every call to answer whether one notification
 * entry is forwarded.
 */
package com.evrelin.common.storage.model;

import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.List;

/**
 * The settings of one watch, kept per MAC by DeviceSettingDao (which fills the defaults) and sent
 * to the watch by the device settings screens. Switches are ints, 1 on and 0 off, except the
 * boolean ones. Repeats are 8-character '0'/'1' strings; the *Json fields hold JSON arrays
 * (alarms, contacts, AppMessageModel notification entries).
 */
public class DeviceSettingModel implements java.io.Serializable {

    /**
     * The watch this set belongs to; it is kept exactly as set, with no format check or
     * normalising.
     */
    private String mac;
    private String language; // the watch's language code, as a decimal string
    private String convertLanguage; // locale used for voice conversion, e.g. "en_us"
    private String languageAbbreviation; // e.g. "en"
    /**
     * Sedentary reminder: an on/off switch, a daily window split into start and end hour and
     * minute, and the interval below; nothing here checks that hours fall in 0..23 or that the end
     * comes after the start.
     */
    private int sedentarinessWarnControl;
    private int sedentarinessWarnStartHour;
    private int sedentarinessWarnStartMinute;
    private int sedentarinessWarnEndHour;
    private int sedentarinessWarnEndMinute;
    private int sedentarinessWarnInterval; // minutes
    /**
     * Another int switch; like the others it can hold any int, not only 0 and 1.
     */
    private int lightScreenControl;
    /**
     * Alarm list as a raw JSON string: it is stored and returned unparsed, is null until something
     * sets it, and a malformed value fails only where a reader parses it.
     */
    private String clockJson;
    /**
     * A boolean switch, unlike most here, so it cannot hold anything but on and off; a new
     * instance starts false.
     */
    private boolean weatherControl;
    public boolean hourMeasuringControl;
    /**
     * Contact list, held as an unparsed JSON string in the same way as clockJson.
     */
    private String contactJson;
    /**
     * Master switch for isSupportNot: while it is false, every entry counts as not forwarded,
     * whatever noticeJson says.
     */
    private boolean noticeControl;
    /**
     * isSupportNot reads this with Gson, so its keys must be AppMessageModel's field names, such
     * as packageName and isOpen; renaming those fields would stop stored lists from matching.
     */
    private String noticeJson;
    private int is12H;
    /**
     * Drink-water reminder, with the same shape as the sedentary one: a switch, start and end hour
     * and minute, and the interval below.
     */
    private int drinkWaterControl;
    private int drinkWaterStartHour;
    private int drinkWaterStartMinute;
    private int drinkWaterEndHour;
    private int drinkWaterEndMinute;
    private int drinkWaterInterval; // minutes
    /**
     * Look reminder: a switch plus an interval value, both stored as given.
     */
    private int lookWarnControl;
    private int lookInterval;
    /**
     * Heart-rate warning: a switch plus the threshold in hrWarn; nothing here bounds the
     * threshold.
     */
    private int hrWarnControl;
    private int hrWarn;
    /**
     * Sport reminder: a switch, a time held as a long, and a repeat string; the eat, book and walk
     * reminders below follow the same three-field pattern.
     */
    private int sportWarnControl;
    private long sportWarnTimestamp;
    private String sportRepeat;
    private int eatWarnControl;
    private long eatWarnTimestamp;
    private String eatRepeat;
    private int bookWarnControl;
    private long bookWarnTimestamp;
    private String bookRepeat;
    private int walkWarnControl;
    private long walkWarnTimestamp;
    private String walkRepeat;
    /**
     * Plain int switches for display and notification behaviour, stored as given.
     */
    private int redPointShowControl;
    private int notificationRemindControl;
    private int hideNotificationContentControl;
    /**
     * Aerobic-fitness notification: a switch plus one value.
     */
    private int aerobicFitnessNotificationControl;
    private int aerobicFitnessNotificationVal;
    /**
     * Resting heart-rate notification: a switch plus a min and a max; nothing here checks that the
     * min is below the max, so a reader comparing a reading against both cannot rely on that
     * order.
     */
    private int restingHrNotificationControl;
    private int restingHrNotificationMinVal;
    private int restingHrNotificationMaxVal;
    /**
     * Sleeping heart-rate notification, with the same switch, min and max shape as the resting
     * one.
     */
    private int sleepHrNotificationControl;
    private int sleepHrNotificationMinVal;
    private int sleepHrNotificationMaxVal;
    private int disturbanceModelOpen; // all-day do-not-disturb
    /**
     * Timed do-not-disturb: a switch and a window of four ints, independent of the all-day flag
     * above, so both can be 1 at once.
     */
    private int disturbanceModelControl;
    private int disturbanceModelStartHour;
    private int disturbanceModelStartMinute;
    private int disturbanceModelEndHour;
    private int disturbanceModelEndMinute;
    /**
     * Sleep-mode options, each a plain int stored as given.
     */
    private int autoOpenSleepMode;
    private int sleepModeShowTime;
    private int sleepTracking;
    private int chargeRemind;
    /**
     * Sleep-mode window, split into hour and minute like the other windows.
     */
    private int sleepModelStartHour;
    private int sleepModelStartMinute;
    private int sleepModelEndHour;
    private int sleepModelEndMinute;
    /**
     * Workout options (auto pause and resume, start and stop prompts, key pause and resume), each
     * a plain int.
     */
    private int autoPauseResume;
    private int startPrompt;
    private int stopPrompt;
    private int keyPauseResume;
    /**
     * Knob and back-to-home behaviour, stored as plain ints.
     */
    private int knobTwiddleUp;
    private int backToHome;
    private int dailyReminder;
    private int motionRecognitionSwitch;
    /**
     * Hand-wash timer switch; its duration is held separately in handWashTime.
     */
    private int handWashTimeSwitch;
    private int handWashTime; // seconds

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        // Stored as given, null included.
        this.mac = mac;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        // The code is a decimal string, so a caller that sends it as a number must parse it, and a
        // non-numeric value is not rejected here.
        this.language = language;
    }

    public String getConvertLanguage() {
        return convertLanguage;
    }

    public void setConvertLanguage(String convertLanguage) {
        this.convertLanguage = convertLanguage;
    }

    public String getLanguageAbbreviation() {
        return languageAbbreviation;
    }

    public void setLanguageAbbreviation(String languageAbbreviation) {
        this.languageAbbreviation = languageAbbreviation;
    }

    public int getSedentarinessWarnControl() {
        return sedentarinessWarnControl;
    }

    public void setSedentarinessWarnControl(int sedentarinessWarnControl) {
        this.sedentarinessWarnControl = sedentarinessWarnControl;
    }

    public int getSedentarinessWarnStartHour() {
        return sedentarinessWarnStartHour;
    }

    public void setSedentarinessWarnStartHour(int sedentarinessWarnStartHour) {
        this.sedentarinessWarnStartHour = sedentarinessWarnStartHour;
    }

    public int getSedentarinessWarnStartMinute() {
        return sedentarinessWarnStartMinute;
    }

    public void setSedentarinessWarnStartMinute(int sedentarinessWarnStartMinute) {
        this.sedentarinessWarnStartMinute = sedentarinessWarnStartMinute;
    }

    public int getSedentarinessWarnEndHour() {
        return sedentarinessWarnEndHour;
    }

    public void setSedentarinessWarnEndHour(int sedentarinessWarnEndHour) {
        this.sedentarinessWarnEndHour = sedentarinessWarnEndHour;
    }

    public int getSedentarinessWarnEndMinute() {
        return sedentarinessWarnEndMinute;
    }

    public void setSedentarinessWarnEndMinute(int sedentarinessWarnEndMinute) {
        this.sedentarinessWarnEndMinute = sedentarinessWarnEndMinute;
    }

    public int getSedentarinessWarnInterval() {
        return sedentarinessWarnInterval;
    }

    public void setSedentarinessWarnInterval(int sedentarinessWarnInterval) {
        // No bounds check; a zero or negative interval is kept as given.
        this.sedentarinessWarnInterval = sedentarinessWarnInterval;
    }

    public int getLightScreenControl() {
        return lightScreenControl;
    }

    public void setLightScreenControl(int lightScreenControl) {
        this.lightScreenControl = lightScreenControl;
    }

    public String getClockJson() {
        return clockJson;
    }

    public void setClockJson(String clockJson) {
        // No validation: the string is kept as is and is not parsed until something reads it.
        this.clockJson = clockJson;
    }

    public boolean isWeatherControl() {
        return weatherControl;
    }

    public void setWeatherControl(boolean weatherControl) {
        this.weatherControl = weatherControl;
    }

    public boolean isHourMeasuringControl() {
        return hourMeasuringControl;
    }

    public void setHourMeasuringControl(boolean hourMeasuringControl) {
        this.hourMeasuringControl = hourMeasuringControl;
    }

    public String getContactJson() {
        return contactJson;
    }

    public void setContactJson(String contactJson) {
        this.contactJson = contactJson;
    }

    public boolean isNoticeControl() {
        return noticeControl;
    }

    public void setNoticeControl(boolean noticeControl) {
        // Turning this off makes isSupportNot return false for every entry without touching
        // noticeJson, so the per-entry choices survive and apply again once it is turned back on.
        this.noticeControl = noticeControl;
    }

    public String getNoticeJson() {
        return noticeJson;
    }

    public void setNoticeJson(String noticeJson) {
        // Takes effect on the next isSupportNot call, which parses the string each time rather
        // than caching a list.
        this.noticeJson = noticeJson;
    }

    public int getIs12H() {
        return is12H;
    }

    public void setIs12H(int is12H) {
        // Any int is accepted, with no range check, as with the other switches.
        this.is12H = is12H;
    }

    public int getDrinkWaterControl() {
        return drinkWaterControl;
    }

    public void setDrinkWaterControl(int drinkWaterControl) {
        this.drinkWaterControl = drinkWaterControl;
    }

    public int getDrinkWaterStartHour() {
        return drinkWaterStartHour;
    }

    public void setDrinkWaterStartHour(int drinkWaterStartHour) {
        this.drinkWaterStartHour = drinkWaterStartHour;
    }

    public int getDrinkWaterStartMinute() {
        return drinkWaterStartMinute;
    }

    public void setDrinkWaterStartMinute(int drinkWaterStartMinute) {
        this.drinkWaterStartMinute = drinkWaterStartMinute;
    }

    public int getDrinkWaterEndHour() {
        return drinkWaterEndHour;
    }

    public void setDrinkWaterEndHour(int drinkWaterEndHour) {
        this.drinkWaterEndHour = drinkWaterEndHour;
    }

    public int getDrinkWaterEndMinute() {
        return drinkWaterEndMinute;
    }

    public void setDrinkWaterEndMinute(int drinkWaterEndMinute) {
        this.drinkWaterEndMinute = drinkWaterEndMinute;
    }

    public int getDrinkWaterInterval() {
        return drinkWaterInterval;
    }

    public void setDrinkWaterInterval(int drinkWaterInterval) {
        // Minutes, like the sedentary interval; no bounds check.
        this.drinkWaterInterval = drinkWaterInterval;
    }

    public int getLookWarnControl() {
        return lookWarnControl;
    }

    public void setLookWarnControl(int lookWarnControl) {
        this.lookWarnControl = lookWarnControl;
    }

    public int getLookInterval() {
        return lookInterval;
    }

    public void setLookInterval(int lookInterval) {
        this.lookInterval = lookInterval;
    }

    public int getHrWarnControl() {
        return hrWarnControl;
    }

    public void setHrWarnControl(int hrWarnControl) {
        this.hrWarnControl = hrWarnControl;
    }

    public int getHrWarn() {
        return hrWarn;
    }

    public void setHrWarn(int hrWarn) {
        this.hrWarn = hrWarn;
    }

    public int getSportWarnControl() {
        return sportWarnControl;
    }

    public void setSportWarnControl(int sportWarnControl) {
        this.sportWarnControl = sportWarnControl;
    }

    public long getSportWarnTimestamp() {
        return sportWarnTimestamp;
    }

    public void setSportWarnTimestamp(long sportWarnTimestamp) {
        // Stored as given; the time and the repeat string are set separately, so changing one
        // leaves the other as it was.
        this.sportWarnTimestamp = sportWarnTimestamp;
    }

    public String getSportRepeat() {
        return sportRepeat;
    }

    public void setSportRepeat(String sportRepeat) {
        // Neither length nor characters are checked here, so a string that is not eight '0'/'1'
        // characters is kept as is.
        this.sportRepeat = sportRepeat;
    }

    public int getEatWarnControl() {
        return eatWarnControl;
    }

    public void setEatWarnControl(int eatWarnControl) {
        this.eatWarnControl = eatWarnControl;
    }

    public long getEatWarnTimestamp() {
        return eatWarnTimestamp;
    }

    public void setEatWarnTimestamp(long eatWarnTimestamp) {
        this.eatWarnTimestamp = eatWarnTimestamp;
    }

    public String getEatRepeat() {
        return eatRepeat;
    }

    public void setEatRepeat(String eatRepeat) {
        this.eatRepeat = eatRepeat;
    }

    public int getBookWarnControl() {
        return bookWarnControl;
    }

    public void setBookWarnControl(int bookWarnControl) {
        this.bookWarnControl = bookWarnControl;
    }

    public long getBookWarnTimestamp() {
        return bookWarnTimestamp;
    }

    public void setBookWarnTimestamp(long bookWarnTimestamp) {
        this.bookWarnTimestamp = bookWarnTimestamp;
    }

    public String getBookRepeat() {
        return bookRepeat;
    }

    public void setBookRepeat(String bookRepeat) {
        this.bookRepeat = bookRepeat;
    }

    public int getWalkWarnControl() {
        return walkWarnControl;
    }

    public void setWalkWarnControl(int walkWarnControl) {
        this.walkWarnControl = walkWarnControl;
    }

    public long getWalkWarnTimestamp() {
        return walkWarnTimestamp;
    }

    public void setWalkWarnTimestamp(long walkWarnTimestamp) {
        this.walkWarnTimestamp = walkWarnTimestamp;
    }

    public String getWalkRepeat() {
        return walkRepeat;
    }

    public void setWalkRepeat(String walkRepeat) {
        this.walkRepeat = walkRepeat;
    }

    public int getRedPointShowControl() {
        return redPointShowControl;
    }

    public void setRedPointShowControl(int redPointShowControl) {
        this.redPointShowControl = redPointShowControl;
    }

    public int getNotificationRemindControl() {
        return notificationRemindControl;
    }

    public void setNotificationRemindControl(int notificationRemindControl) {
        this.notificationRemindControl = notificationRemindControl;
    }

    public int getHideNotificationContentControl() {
        return hideNotificationContentControl;
    }

    public void setHideNotificationContentControl(int hideNotificationContentControl) {
        this.hideNotificationContentControl = hideNotificationContentControl;
    }

    public int getAerobicFitnessNotificationControl() {
        return aerobicFitnessNotificationControl;
    }

    public void setAerobicFitnessNotificationControl(int aerobicFitnessNotificationControl) {
        this.aerobicFitnessNotificationControl = aerobicFitnessNotificationControl;
    }

    public int getAerobicFitnessNotificationVal() {
        return aerobicFitnessNotificationVal;
    }

    public void setAerobicFitnessNotificationVal(int aerobicFitnessNotificationVal) {
        this.aerobicFitnessNotificationVal = aerobicFitnessNotificationVal;
    }

    public int getRestingHrNotificationControl() {
        return restingHrNotificationControl;
    }

    public void setRestingHrNotificationControl(int restingHrNotificationControl) {
        this.restingHrNotificationControl = restingHrNotificationControl;
    }

    public int getRestingHrNotificationMinVal() {
        return restingHrNotificationMinVal;
    }

    public void setRestingHrNotificationMinVal(int restingHrNotificationMinVal) {
        this.restingHrNotificationMinVal = restingHrNotificationMinVal;
    }

    public int getRestingHrNotificationMaxVal() {
        return restingHrNotificationMaxVal;
    }

    public void setRestingHrNotificationMaxVal(int restingHrNotificationMaxVal) {
        // Not checked against the min value.
        this.restingHrNotificationMaxVal = restingHrNotificationMaxVal;
    }

    public int getSleepHrNotificationControl() {
        return sleepHrNotificationControl;
    }

    public void setSleepHrNotificationControl(int sleepHrNotificationControl) {
        this.sleepHrNotificationControl = sleepHrNotificationControl;
    }

    public int getSleepHrNotificationMinVal() {
        return sleepHrNotificationMinVal;
    }

    public void setSleepHrNotificationMinVal(int sleepHrNotificationMinVal) {
        this.sleepHrNotificationMinVal = sleepHrNotificationMinVal;
    }

    public int getSleepHrNotificationMaxVal() {
        return sleepHrNotificationMaxVal;
    }

    public void setSleepHrNotificationMaxVal(int sleepHrNotificationMaxVal) {
        this.sleepHrNotificationMaxVal = sleepHrNotificationMaxVal;
    }

    public int getDisturbanceModelOpen() {
        return disturbanceModelOpen;
    }

    public void setDisturbanceModelOpen(int disturbanceModelOpen) {
        // Independent of disturbanceModelControl; setting one does not change the other.
        this.disturbanceModelOpen = disturbanceModelOpen;
    }

    public int getDisturbanceModelControl() {
        return disturbanceModelControl;
    }

    public void setDisturbanceModelControl(int disturbanceModelControl) {
        this.disturbanceModelControl = disturbanceModelControl;
    }

    public int getDisturbanceModelStartHour() {
        return disturbanceModelStartHour;
    }

    public void setDisturbanceModelStartHour(int disturbanceModelStartHour) {
        this.disturbanceModelStartHour = disturbanceModelStartHour;
    }

    public int getDisturbanceModelStartMinute() {
        return disturbanceModelStartMinute;
    }

    public void setDisturbanceModelStartMinute(int disturbanceModelStartMinute) {
        this.disturbanceModelStartMinute = disturbanceModelStartMinute;
    }

    public int getDisturbanceModelEndHour() {
        return disturbanceModelEndHour;
    }

    public void setDisturbanceModelEndHour(int disturbanceModelEndHour) {
        this.disturbanceModelEndHour = disturbanceModelEndHour;
    }

    public int getDisturbanceModelEndMinute() {
        return disturbanceModelEndMinute;
    }

    public void setDisturbanceModelEndMinute(int disturbanceModelEndMinute) {
        this.disturbanceModelEndMinute = disturbanceModelEndMinute;
    }

    public int getAutoOpenSleepMode() {
        return autoOpenSleepMode;
    }

    public void setAutoOpenSleepMode(int autoOpenSleepMode) {
        this.autoOpenSleepMode = autoOpenSleepMode;
    }

    public int getSleepModeShowTime() {
        return sleepModeShowTime;
    }

    public void setSleepModeShowTime(int sleepModeShowTime) {
        this.sleepModeShowTime = sleepModeShowTime;
    }

    public int getSleepTracking() {
        return sleepTracking;
    }

    public void setSleepTracking(int sleepTracking) {
        this.sleepTracking = sleepTracking;
    }

    public int getChargeRemind() {
        return chargeRemind;
    }

    public void setChargeRemind(int chargeRemind) {
        this.chargeRemind = chargeRemind;
    }

    public int getSleepModelStartHour() {
        return sleepModelStartHour;
    }

    public void setSleepModelStartHour(int sleepModelStartHour) {
        // Hour only; the minute has its own setter, so a caller changing a window must set both.
        this.sleepModelStartHour = sleepModelStartHour;
    }

    public int getSleepModelStartMinute() {
        return sleepModelStartMinute;
    }

    public void setSleepModelStartMinute(int sleepModelStartMinute) {
        this.sleepModelStartMinute = sleepModelStartMinute;
    }

    public int getSleepModelEndHour() {
        return sleepModelEndHour;
    }

    public void setSleepModelEndHour(int sleepModelEndHour) {
        this.sleepModelEndHour = sleepModelEndHour;
    }

    public int getSleepModelEndMinute() {
        return sleepModelEndMinute;
    }

    public void setSleepModelEndMinute(int sleepModelEndMinute) {
        this.sleepModelEndMinute = sleepModelEndMinute;
    }

    public int getAutoPauseResume() {
        return autoPauseResume;
    }

    public void setAutoPauseResume(int autoPauseResume) {
        this.autoPauseResume = autoPauseResume;
    }

    public int getStartPrompt() {
        return startPrompt;
    }

    public void setStartPrompt(int startPrompt) {
        this.startPrompt = startPrompt;
    }

    public int getStopPrompt() {
        return stopPrompt;
    }

    public void setStopPrompt(int stopPrompt) {
        this.stopPrompt = stopPrompt;
    }

    public int getKeyPauseResume() {
        return keyPauseResume;
    }

    public void setKeyPauseResume(int keyPauseResume) {
        this.keyPauseResume = keyPauseResume;
    }

    public int getKnobTwiddleUp() {
        return knobTwiddleUp;
    }

    public void setKnobTwiddleUp(int knobTwiddleUp) {
        this.knobTwiddleUp = knobTwiddleUp;
    }

    public int getBackToHome() {
        return backToHome;
    }

    public void setBackToHome(int backToHome) {
        this.backToHome = backToHome;
    }

    public int getDailyReminder() {
        return dailyReminder;
    }

    public void setDailyReminder(int dailyReminder) {
        this.dailyReminder = dailyReminder;
    }

    public int getMotionRecognitionSwitch() {
        return motionRecognitionSwitch;
    }

    public void setMotionRecognitionSwitch(int motionRecognitionSwitch) {
        this.motionRecognitionSwitch = motionRecognitionSwitch;
    }

    public int getHandWashTimeSwitch() {
        return handWashTimeSwitch;
    }

    public void setHandWashTimeSwitch(int handWashTimeSwitch) {
        this.handWashTimeSwitch = handWashTimeSwitch;
    }

    public int getHandWashTime() {
        return handWashTime;
    }

    public void setHandWashTime(int handWashTime) {
        // Seconds, stored as given; zero or negative values are not rejected.
        this.handWashTime = handWashTime;
    }

    /**
     * Whether notifications of the entry named packageName (an app package, or "Call" /
     * "Messages") are forwarded: the master switch is on and that entry of noticeJson is open. An
     * entry that is not in the list, or a list that cannot be read, gives false.
     */
    public boolean isSupportNot(String packageName) {
        // Checked before any parsing, so a switched-off master or a null or empty list returns
        // false at once.
        if (!noticeControl || TextUtils.isEmpty(noticeJson)) {
            return false;
        }
        // Everything that can fail sits inside this try: malformed JSON, a null packageName or a
        // null list element all end in the final return false.
        try {
            // Parsed anew on each call; the TypeToken keeps the element type that Java erases from
            // List, so each item comes back as an AppMessageModel, with its transient icon and
            // ApplicationInfo left null.
            List<AppMessageModel> list = new Gson().fromJson(noticeJson, new TypeToken<List<AppMessageModel>>() {
            }.getType());
            // Gson gives null rather than a list for input such as the literal null or whitespace
            // only.
            if (list == null) {
                return false;
            }
            // Linear scan in which the first entry with a matching package decides: with two
            // "Call" entries, the first closed and the second open, the result is false.
            for (AppMessageModel model : list) {
                // Exact, case-sensitive match; an entry whose packageName is null never matches,
                // and a null argument throws here, which the catch turns into false when the list
                // is not empty.
                if (packageName.equals(model.getPackageName())) {
                    // The entry's own isOpen decides, so a listed but closed entry gives false
                    // just as an unlisted one does.
                    return model.isOpen();
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when no entry matches, the list is empty, or parsing or matching threw.
        return false;
    }
}
