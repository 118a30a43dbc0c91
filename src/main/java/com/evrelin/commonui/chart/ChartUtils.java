/*
 * Static helpers that turn epoch-second timestamps into chart x indices and turn indices back into
 * labels. The indices are minute of day, 30- and 5-minute buckets, weekday, day of month and
 * month. Every conversion uses a Calendar in the device's default time zone, so the same timestamp
 * can give different indices on different devices. heartListGrouping splits entries into runs
 * wherever the x gap between neighbours is larger than 60.
 */
package com.evrelin.commonui.chart;

import com.github.mikephil.charting.data.Entry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChartUtils {

    public static final int TYPE_DAY = 0;
    public static final int TYPE_WEEK = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_YEAR = 3;
    public static final int TYPE_DAY_HALF_HOUR = 4;
    public static final int TYPE_DAY_5_MINUTE = 5;
    public static final int TYPE_DAY_MINUTE = 6;
    public static final int TYPE_DAY_ACTIVE_TIME = 7;

    /**
     * "M/dd" gives labels such as "3/05", in the default time zone.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("M/dd");

    private ChartUtils() {
    }

    public static int timeToIndexFrom30(long time) {
        // Integer division: 10:45 is minute 645, and 645 / 30 = 21, so results fall in 0..47.
        return (int) (timeToIndex(time) / 30);
    }

    public static int timeTo5IndexFrom5(long time) {
        // 645 / 5 = 129; results fall in 0..287.
        return (int) (timeToIndex(time) / 5);
    }

    /**
     * time(秒）转当天分钟索引0-1439
     */
    public static int timeToIndex(long time) {
        Calendar calendar = Calendar.getInstance();
        // Seconds are multiplied by 1000 to get milliseconds.
        calendar.setTimeInMillis(time * 1000);
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 +
                calendar.get(Calendar.MINUTE);
    }


    /**
     * time(秒）转周索引1-7
     */
    public static int timeToIndexFromWeek(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 through Saturday 7; moving Sunday to 7 and subtracting one
        // from the rest gives Monday = 1 through Sunday = 7.
        if (day == Calendar.SUNDAY) {
            return 7;
        }

        return day - 1;
    }

    /**
     * time(秒）转月索引1-n
     */
    public static int timeToIndexFromMonth(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * time(秒）转月索引1-12
     */
    public static int timeToIndexFromYear(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        // Calendar.MONTH starts at 0 for January, hence the +1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * 根据index获取并格式化时间
     */
    public static String indexToTime(int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        // Starts from today at hour 0 and lets the lenient Calendar carry extra minutes: 645 reads
        // back as 10:45, and 1500 rolls into the next day as 01:00.
        calendar.set(Calendar.MINUTE, index);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // Pads each part to two digits, for example hour 9 becomes "09".
        return (hour < 10 ? "0" + hour : String.valueOf(hour)) + ":" + (minute < 10 ? "0" + minute : String.valueOf(minute));
    }


    /**
     * 某一月中的天数count
     */
    public static int getDayCount(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        // Gives 28 to 31 for the month that holds the time, for example 29 for February in a leap
        // year.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 月中的第几天
     */
    public static int getDayFromMonth(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }


    public static String getDayFromTime(long time) {
        return DATE_FORMAT.format(new Date(time * 1000));
    }

    /**
     * 获取年
     */
    public static int getYearFromTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 获取周的第一天
     */
    public static long getWeekFirst(long time) {
        // A Sunday timestamp moves back six days to the Monday before it, not ahead to the next
        // Monday.
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTimeInMillis(time * 1000);
        // The time of day is kept. Weeks are taken to start on Monday, whatever the locale.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        //获取时间戳
        return calendar.getTimeInMillis() / 1000;

    }


    /**
     * Assumes entries are sorted by ascending x. For x = 0, 30, 100, 150 the groups are [0, 30]
     * and [100, 150], because 100 − 30 = 70 > 60. A gap of exactly 60 stays in the same group. A
     * one-entry input is returned as the only group, the same list object. An empty input reaches
     * get(0) and throws IndexOutOfBoundsException.
     */
    public static List<List<Entry>> heartListGrouping(List<Entry> entryList) {
        List<List<Entry>> result = new ArrayList<>();

        if (entryList.size() == 1) {
            result.add(entryList);
        } else {
            // list always points at the last group, so each entry is appended to the run in
            // progress.
            List<Entry> list = new ArrayList<>();
            list.add(entryList.get(0));
            result.add(list);

            for (int i = 1; i < entryList.size(); ++i) {
                Entry e1 = entryList.get(i - 1);
                Entry e2 = entryList.get(i);

                if (e2.getX() - e1.getX() > 60) {
                    list = new ArrayList<>();
                    result.add(list);
                }

                list.add(e2);
            }
        }
        return result;
    }
}
