/*
 * Stand-in for NCalendar (com.necer.ncalendar:ncalendar, not served here): a MIUI-10 style month
 * calendar. Written for this app from its call sites: a month grid (weeks from Monday) that a
 * CalendarPainter draws, at most stretchMonthHeight tall; a tap selects a day.
 */
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.necer.painter.CalendarPainter;

import java.time.DayOfWeek;
import java.time.LocalDate;

public class Miui10Calendar extends FrameLayout {
    /** Height of the stretched month, in pixels. */
    protected int stretchMonthHeight;
    private CalendarPainter mPainter;
    private LocalDate mMonth = LocalDate.now().withDayOfMonth(1);
    private LocalDate mSelected = LocalDate.now();
    private final RectF mRect = new RectF();

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        stretchMonthHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
    }

    public void setCalendarPainter(CalendarPainter painter) {
        mPainter = painter;
        invalidate();
    }

    public CalendarPainter getCalendarPainter() {
        return mPainter;
    }

    public LocalDate getSelectedDate() {
        return mSelected;
    }

    private LocalDate firstShown() {
        return mMonth.minusDays(mMonth.getDayOfWeek().getValue() - DayOfWeek.MONDAY.getValue());
    }

    private int rows() {
        int offset = mMonth.getDayOfWeek().getValue() - 1;
        return (offset + mMonth.lengthOfMonth() + 6) / 7;
    }

    private float rowHeight() {
        int height = getHeight() > 0 ? Math.min(getHeight(), stretchMonthHeight) : stretchMonthHeight;
        return height / (float) rows();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPainter == null || getWidth() == 0) {
            return;
        }
        float cellWidth = getWidth() / 7f;
        float cellHeight = rowHeight();
        LocalDate day = firstShown();
        for (int i = 0; i < rows() * 7; i++) {
            float left = (i % 7) * cellWidth;
            float top = (i / 7) * cellHeight;
            mRect.set(left, top, left + cellWidth, top + cellHeight);
            mPainter.onDrawDay(canvas, mRect, day, day.getMonth() == mMonth.getMonth(), day.equals(mSelected));
            day = day.plusDays(1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getWidth() > 0) {
            int column = Math.min(6, (int) (event.getX() / (getWidth() / 7f)));
            int row = (int) (event.getY() / rowHeight());
            if (row >= 0 && row < rows()) {
                mSelected = firstShown().plusDays(row * 7L + column);
                // The shown month changes only when a day of the previous or next month is tapped.
                // This stub has no swiping between months and no folding into a single week row,
                // both of which NCalendar's Miui10Calendar has.
                if (mSelected.getMonth() != mMonth.getMonth()) {
                    mMonth = mSelected.withDayOfMonth(1);
                }
                invalidate();
            }
        }
        return true;
    }
}
