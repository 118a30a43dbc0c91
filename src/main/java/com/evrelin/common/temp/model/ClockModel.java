package com.evrelin.common.temp.model;

import java.io.Serializable;

/**
 * One alarm of the watch, as kept (JSON list in DeviceSettingModel.clockJson) and sent by
 * setAlertClock: on/off, time, label, the repeat days as a bit string (most significant first,
 * 8 bits), remind flags (1 = also remind), and whether the slot is an empty placeholder.
 */
public class ClockModel implements Serializable {

    private boolean isOpen;
    private int hour;
    private int min;
    private String tip;
    private String repeat;
    private int remindFlags;
    private boolean invalidAlarm;

    public ClockModel() {
    }

    public ClockModel(boolean isOpen, int hour, int min, String tip, String repeat, int remindFlags, boolean invalidAlarm) {
        this.isOpen = isOpen;
        this.hour = hour;
        this.min = min;
        this.tip = tip;
        this.repeat = repeat;
        this.remindFlags = remindFlags;
        this.invalidAlarm = invalidAlarm;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public int getRemindFlags() {
        return remindFlags;
    }

    public void setRemindFlags(int remindFlags) {
        this.remindFlags = remindFlags;
    }

    public boolean isInvalidAlarm() {
        return invalidAlarm;
    }

    public void setInvalidAlarm(boolean invalidAlarm) {
        this.invalidAlarm = invalidAlarm;
    }

    @Override
    public String toString() {
        return "ClockModel{isOpen=" + isOpen + ", hour=" + hour + ", min=" + min + ", tip='" + tip
                + "', repeat='" + repeat + "', remindFlags=" + remindFlags + ", invalidAlarm=" + invalidAlarm + '}';
    }
}
