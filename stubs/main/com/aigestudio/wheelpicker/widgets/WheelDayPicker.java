/*
 * Stand-in for WheelPicker (cn.aigestudio.wheelpicker:WheelPicker, not served here): a wheel of the
 * days of one month. Written for this app from its call sites.
 */
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelDayPicker extends WheelPicker {
    private int mYear = Calendar.getInstance().get(Calendar.YEAR);
    private int mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateDays();
    }

    /** month is 1 to 12; the selected day is kept when the new month has it. */
    public void setYearAndMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        updateDays();
    }

    private void updateDays() {
        int selected = getCurrentItemPosition();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear, mMonth - 1, 1);
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Integer> days = new ArrayList<>();
        for (int d = 1; d <= count; d++) {
            days.add(d);
        }
        setData(days);
        setSelectedItemPosition(Math.min(selected, count - 1));
    }

    public void setSelectedDay(int day) {
        setSelectedItemPosition(day - 1);
    }

    public int getCurrentDay() {
        return getCurrentItemPosition() + 1;
    }
}
