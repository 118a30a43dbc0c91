package com.evrelin.common.utils;

import java.util.Calendar;

/**
 * Date helpers. Times passed around as "day start" are epoch seconds of local midnight.
 */
public class DateUtil {

    /**
     * Epoch seconds of today's local midnight.
     */
    public static long getDayStartTime() {
        return getDayStartTime(System.currentTimeMillis() / 1000);
    }

    /**
     * Epoch seconds of the local midnight that starts the day of the given epoch seconds.
     */
    public static long getDayStartTime(long timeSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeSeconds * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }
}
