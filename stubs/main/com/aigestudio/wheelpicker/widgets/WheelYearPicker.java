/*
 * Stand-in for WheelPicker (cn.aigestudio.wheelpicker:WheelPicker, not served here): a wheel of
 * years from yearStart to yearEnd. Written for this app from its call sites.
 */
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelYearPicker extends WheelPicker {
    private int mYearStart = 1000;
    private int mYearEnd = 3000;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateYears();
        setSelectedYear(Calendar.getInstance().get(Calendar.YEAR));
    }

    private void updateYears() {
        int selected = getCurrentYear();
        List<Integer> years = new ArrayList<>();
        for (int y = mYearStart; y <= mYearEnd; y++) {
            years.add(y);
        }
        setData(years);
        setSelectedYear(selected);
    }

    public void setYearStart(int start) {
        mYearStart = start;
        updateYears();
    }

    public int getYearStart() {
        return mYearStart;
    }

    public void setYearEnd(int end) {
        mYearEnd = end;
        updateYears();
    }

    public int getYearEnd() {
        return mYearEnd;
    }

    public void setSelectedYear(int year) {
        setSelectedItemPosition(year - mYearStart);
    }

    public int getCurrentYear() {
        List data = getData();
        // An empty list (yearEnd below yearStart) gives the calendar's current year in this stub;
        // the library reads the data list there and would fail.
        if (data == null || data.isEmpty()) {
            return Calendar.getInstance().get(Calendar.YEAR);
        }
        return (Integer) data.get(getCurrentItemPosition());
    }
}
