/*
 * Calendar view that sets its expanded month height and painter at construction and can stop touch
 * handling on request.
 */
package com.evrelin.commonui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.evrelin.commonui.utils.UIHelper;
import com.necer.calendar.Miui10Calendar;

public class CustomerCalendar extends Miui10Calendar {

    private boolean isScrolling = true;

    public CustomerCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Window height minus the status bar and 60dp; for example 2000px − 72px − 180px (60dp at
        // density 3) = 1748px.
        stretchMonthHeight = UIHelper.getWindowHeight(context) - UIHelper.getStatusBarHeight() - UIHelper.dp2px(60);
        setCalendarPainter(new CustomerInnerPainter(context, this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(isScrolling){
            return super.onTouchEvent(event);
        }
        // With scrolling off, every touch is consumed here and never reaches the calendar's own
        // handling.
        return true;
    }

    public void setScrolling(boolean isScrolling){
        this.isScrolling = isScrolling;
    }
}
