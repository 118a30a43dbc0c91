/*
 * Stand-in for CalendarView (com.haibin:calendarview, not served here): the row of weekday names
 * above the days. A subclass brings its own content. Written for this app from its call sites.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;

public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        if (getClass() == WeekBar.class) {
            String[] names = new DateFormatSymbols().getShortWeekdays();
            for (int day = java.util.Calendar.SUNDAY; day <= java.util.Calendar.SATURDAY; day++) {
                TextView text = new TextView(context);
                text.setText(names[day]);
                text.setGravity(Gravity.CENTER);
                text.setPadding(0, 16, 0, 16);
                addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        }
    }
}
