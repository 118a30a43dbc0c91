package com.evrelin.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Times passed around as "day start" are epoch seconds of local midnight. The
 * day/week/month/year bounds, the index helpers and the getters (getHour, getMonth…) take and
 * return epoch seconds; toString, timeStamp2Date and the add* helpers (except addHour) work in
 * epoch milliseconds.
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

    /**
     * Epoch seconds of the last second (23:59:59) of today.
     */
    public static long getDayEndTime() {
        return getDayEndTime(System.currentTimeMillis() / 1000);
    }

    /**
     * Epoch seconds of the last second (23:59:59) of the day of the given epoch seconds.
     */
    public static long getDayEndTime(long timeSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getDayStartTime(timeSeconds) * 1000);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() / 1000 - 1;
    }

    /**
     * Epoch seconds of the local midnight that starts the Monday of the week of the given time.
     */
    public static long getFirstDayOfWeekFromMonDay(long timeSeconds) {
        Calendar calendar = dayStartCalendar(timeSeconds);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar counts Sunday as 1; a week here runs Monday to Sunday.
        int fromMonday = dayOfWeek == Calendar.SUNDAY ? 6 : dayOfWeek - Calendar.MONDAY;
        calendar.add(Calendar.DAY_OF_MONTH, -fromMonday);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Epoch seconds of the last second of the Sunday that ends the week of the given time.
     */
    public static long getEndDayOfWeekFromMonDay(long timeSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getFirstDayOfWeekFromMonDay(timeSeconds) * 1000);
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        return calendar.getTimeInMillis() / 1000 - 1;
    }

    /**
     * Epoch seconds of the local midnight of the first day of the month of the given time.
     */
    public static long getFirstDayOfMonth(long timeSeconds) {
        Calendar calendar = dayStartCalendar(timeSeconds);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Epoch seconds of the last second of the last day of the month of the given time.
     */
    public static long getEndDayOfMonth(long timeSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getFirstDayOfMonth(timeSeconds) * 1000);
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTimeInMillis() / 1000 - 1;
    }

    /**
     * Epoch seconds of the local midnight of the 1st of January of the year of the given time.
     */
    public static long getFirstDayOfYear(long timeSeconds) {
        Calendar calendar = dayStartCalendar(timeSeconds);
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Epoch seconds of the last second of the 31st of December of the year of the given time.
     */
    public static long getEndDayOfYear(long timeSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getFirstDayOfYear(timeSeconds) * 1000);
        calendar.add(Calendar.YEAR, 1);
        return calendar.getTimeInMillis() / 1000 - 1;
    }

    /**
     * Day start (epoch seconds) of day index (1 Monday .. 7 Sunday) of the week of the given time,
     * as the week charts number their x values.
     */
    public static long getTimeByWeekIndex(long timeSeconds, int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getFirstDayOfWeekFromMonDay(timeSeconds) * 1000);
        calendar.add(Calendar.DAY_OF_MONTH, index - 1);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Day start (epoch seconds) of day index (1 .. days of the month) of the month of the given
     * time, as the month charts number their x values.
     */
    public static long getTimeByMonthIndex(long timeSeconds, int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getFirstDayOfMonth(timeSeconds) * 1000);
        calendar.add(Calendar.DAY_OF_MONTH, index - 1);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * "HH:mm" of a minute of the day (0..1439), the x index of the day charts.
     */
    public static String getDayTime(int minuteOfDay) {
        return String.format(Locale.ENGLISH, "%02d:%02d", minuteOfDay / 60 % 24, minuteOfDay % 60);
    }

    /**
     * Epoch milliseconds moved by the given number of days.
     */
    public static long addDay(long timeMillis, int days) {
        return add(timeMillis, Calendar.DAY_OF_MONTH, days);
    }

    /**
     * Epoch milliseconds moved by the given number of weeks.
     */
    public static long addWeek(long timeMillis, int weeks) {
        return add(timeMillis, Calendar.WEEK_OF_YEAR, weeks);
    }

    /**
     * Epoch milliseconds moved by the given number of months (the day is capped at the month's
     * last day, so 31 March - 1 month gives 28/29 February).
     */
    public static long addMonth(long timeMillis, int months) {
        return add(timeMillis, Calendar.MONTH, months);
    }

    /**
     * Epoch milliseconds moved by the given number of years.
     */
    public static long addYear(long timeMillis, int years) {
        return add(timeMillis, Calendar.YEAR, years);
    }

    /**
     * Epoch seconds moved by the given number of hours (unlike the other add* helpers, this one
     * takes and returns seconds, as the watch's hourly records are kept).
     */
    public static long addHour(long timeSeconds, int hours) {
        return add(timeSeconds * 1000, Calendar.HOUR_OF_DAY, hours) / 1000;
    }

    private static long add(long timeMillis, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.add(field, amount);
        return calendar.getTimeInMillis();
    }

    /**
     * Epoch seconds of the start of the hour of the given epoch seconds (10:37:12 gives 10:00:00).
     */
    public static long timeHourSection(long timeSeconds) {
        Calendar calendar = calendar(timeSeconds);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * The year of the given epoch seconds, e.g. 2024.
     */
    public static int getYear(long timeSeconds) {
        return calendar(timeSeconds).get(Calendar.YEAR);
    }

    /**
     * The month of the given epoch seconds, counted from 0 (January) as Calendar does.
     */
    public static int getMonth(long timeSeconds) {
        return calendar(timeSeconds).get(Calendar.MONTH);
    }

    /**
     * The day of the month (1..31) of the given epoch seconds.
     */
    public static int getDay(long timeSeconds) {
        return calendar(timeSeconds).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The hour (0..23) of the given epoch seconds.
     */
    public static int getHour(long timeSeconds) {
        return calendar(timeSeconds).get(Calendar.HOUR_OF_DAY);
    }

    /**
     * The minute (0..59) of the given epoch seconds.
     */
    public static int getMinute(long timeSeconds) {
        return calendar(timeSeconds).get(Calendar.MINUTE);
    }

    /**
     * The hour (0..23) now.
     */
    public static int getCurrentHour() {
        return getHour(System.currentTimeMillis() / 1000);
    }

    /**
     * Epoch seconds now, as an int (it is kept with CacheManager.saveInt).
     */
    public static int getCurrentTimestamp() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * Whether two epoch-second times fall on the same local day.
     */
    public static boolean isSameDay(int timeSeconds1, int timeSeconds2) {
        return getDayStartTime(timeSeconds1) == getDayStartTime(timeSeconds2);
    }

    /**
     * Whole days from one day start (epoch seconds) to another; negative when the second is
     * earlier. Day starts are compared by calendar day, so a daylight-saving day still counts 1.
     */
    public static long getTimeDifferenceDays(long startSeconds, long endSeconds) {
        return Math.round((getDayStartTime(endSeconds) - getDayStartTime(startSeconds)) / 86400.0);
    }

    /**
     * Epoch milliseconds formatted with the given SimpleDateFormat pattern in the default locale.
     */
    public static String toString(long timeMillis, String format) {
        return toString(new Date(timeMillis), format);
    }

    /**
     * A date formatted with the given SimpleDateFormat pattern in the default locale.
     */
    public static String toString(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * Epoch milliseconds as text; a null format gives "yyyy-MM-dd HH:mm".
     */
    public static String timeStamp2Date(long timeMillis, String format) {
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm";
        }
        return toString(timeMillis, format);
    }

    /**
     * Parses text in the given pattern; text that doesn't parse gives the current date.
     */
    public static Date String2Data(String text, String format) {
        try {
            Date date = new SimpleDateFormat(format, Locale.getDefault()).parse(text);
            if (date != null) {
                return date;
            }
        } catch (ParseException | NullPointerException ignored) {
            // falls through to now
        }
        return new Date();
    }

    /**
     * Parses text in the given pattern into a Calendar; text that doesn't parse gives now.
     */
    public static Calendar String2Calendar(String text, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(String2Data(text, format));
        return calendar;
    }

    private static Calendar calendar(long timeSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeSeconds * 1000);
        return calendar;
    }

    private static Calendar dayStartCalendar(long timeSeconds) {
        return calendar(getDayStartTime(timeSeconds));
    }
}
