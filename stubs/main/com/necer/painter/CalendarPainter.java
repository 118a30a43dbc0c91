/*
 * Stand-in for NCalendar (com.necer.ncalendar:ncalendar, not served here): draws the days of the
 * calendar. Written for this app: only CustomerCalendar's painter implements it, so the interface
 * is the smallest one a painter needs (one call per day cell).
 */
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.time.LocalDate;

public interface CalendarPainter {
    /**
     * @param isCurrentMonth whether date lies in the month shown
     * @param isSelected     whether date is the selected day
     */
    void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean isCurrentMonth, boolean isSelected);
}
