/*
 * Week header for the menstrual calendar, whose content comes entirely from inflating
 * layout_menstrual_calendar_week into this bar.
 */
package com.evrelin.feature.health.menstrual.view;

import android.content.Context;
import android.view.LayoutInflater;

import com.haibin.calendarview.WeekBar;
import com.evrelin.feature.health.R;

/**
 * 月经日历日期栏
 */
public class MenstrualWeekBar extends WeekBar {
    public MenstrualWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context)
                .inflate(R.layout.layout_menstrual_calendar_week, this, true);
    }
}
