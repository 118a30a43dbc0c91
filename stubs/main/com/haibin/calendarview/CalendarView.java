/*
 * Stand-in for CalendarView (com.haibin:calendarview, not served here): a week bar over one month
 * grid (or one week row). Written for this app from its call sites. The month and week views are
 * the classes named by the month_view / week_view / week_bar_view attributes (plain default ones
 * otherwise); calendar_show_mode only_week_view shows the week row instead of the month. Paging is
 * by scrollToNext / scrollToPre / scrollToCalendar; a tap selects a day.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final BaseView mDayView;
    private final boolean mWeekMode;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private Calendar mSelected;
    /** First day shown in week mode, or the first of the month shown in month mode. */
    private java.util.Calendar mShown;
    private Calendar mMin;
    private Calendar mMax;
    private int mSchemeColor;
    private int mSchemeTextColor;
    private boolean mMonthViewScrollable = true;
    private boolean mYearViewScrollable = true;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthView = attr(attrs, "month_view");
        String weekView = attr(attrs, "week_view");
        String weekBar = attr(attrs, "week_bar_view");
        String mode = attr(attrs, "calendar_show_mode");
        mWeekMode = "1".equals(mode) || "only_week_view".equals(mode);

        WeekBar bar = create(context, weekBar, WeekBar.class);
        addView(bar != null ? bar : new WeekBar(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        BaseView dayView = mWeekMode ? create(context, weekView, WeekView.class) : create(context, monthView, MonthView.class);
        if (dayView == null) {
            dayView = mWeekMode ? new DefaultWeekView(context) : new DefaultMonthView(context);
        }
        mDayView = dayView;
        mDayView.mParent = this;
        addView(mDayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mSelected = Calendar.of(java.util.Calendar.getInstance());
        showFor(mSelected);
    }

    private static String attr(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeValue(i);
            }
        }
        return null;
    }

    private static <T> T create(Context context, String className, Class<T> type) {
        if (className == null || className.isEmpty()) {
            return null;
        }
        try {
            Class<?> c = Class.forName(className);
            if (!type.isAssignableFrom(c)) {
                return null;
            }
            return type.cast(c.getConstructor(Context.class).newInstance(context));
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    // ---- paging ----

    /** Shows the month (or week) holding day. */
    private void showFor(Calendar day) {
        java.util.Calendar c = day.toJava();
        if (mWeekMode) {
            c.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.SUNDAY);
        } else {
            c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mShown = c;
        rebuildItems();
    }

    private void rebuildItems() {
        List<Calendar> items = new ArrayList<>();
        java.util.Calendar c = (java.util.Calendar) mShown.clone();
        int shownMonth = mShown.get(java.util.Calendar.MONTH);
        int count;
        if (mWeekMode) {
            count = 7;
        } else {
            int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
            int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
            // The grid has only as many week rows as the month spans. A 31-day month that starts
            // on a Saturday has offset 6, so (6 + 31 + 6) / 7 * 7 gives 42 cells. A 28-day
            // February that starts on a Sunday gives (0 + 28 + 6) / 7 * 7, which is 28. The
            // library's default month mode always shows six rows.
            count = (offset + days + 6) / 7 * 7;
            c.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        }
        for (int i = 0; i < count; i++) {
            Calendar day = Calendar.of(c);
            day.setCurrentMonth(mWeekMode || c.get(java.util.Calendar.MONTH) == shownMonth);
            items.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mDayView.mItems = items;
        mDayView.requestLayout();
        mDayView.invalidate();
    }

    private void move(int step) {
        java.util.Calendar c = (java.util.Calendar) mShown.clone();
        if (mWeekMode) {
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
        } else {
            c.add(java.util.Calendar.MONTH, step);
        }
        Calendar first = Calendar.of(c);
        if (outOfRange(first) && !(mWeekMode && !outOfRange(Calendar.of(lastOfWeek(c))))) {
            return;
        }
        mShown = c;
        // The selection moves along: today when it is shown, else the first day shown.
        Calendar today = Calendar.of(java.util.Calendar.getInstance());
        mSelected = isShown(today) ? today : first;
        rebuildItems();
        notifyMonthChange();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(mSelected, false);
        }
    }

    private static java.util.Calendar lastOfWeek(java.util.Calendar c) {
        java.util.Calendar last = (java.util.Calendar) c.clone();
        last.add(java.util.Calendar.DAY_OF_MONTH, 6);
        return last;
    }

    private boolean isShown(Calendar day) {
        for (Calendar item : mDayView.mItems) {
            if (item.equals(day) && item.isCurrentMonth()) {
                return true;
            }
        }
        return false;
    }

    private void notifyMonthChange() {
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mShown.get(java.util.Calendar.YEAR), mShown.get(java.util.Calendar.MONTH) + 1);
        }
    }

    public void scrollToNext() {
        move(1);
    }

    public void scrollToPre() {
        move(-1);
    }

    /**
     * smoothScroll is ignored in this stub, so the page changes at once. The library animates the
     * change when smoothScroll is true.
     */
    public void scrollToNext(boolean smoothScroll) {
        move(1);
    }

    public void scrollToPre(boolean smoothScroll) {
        move(-1);
    }

    /** Shows and selects the given day (month 1 to 12). */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        // smoothScroll is ignored here as well, so the view jumps straight to the target day
        // without the library's animated scroll.
        Calendar target = new Calendar();
        target.setYear(year);
        target.setMonth(month);
        target.setDay(day);
        java.util.Calendar before = mShown;
        mSelected = target;
        showFor(target);
        if (before == null || before.get(java.util.Calendar.YEAR) != mShown.get(java.util.Calendar.YEAR)
                || before.get(java.util.Calendar.MONTH) != mShown.get(java.util.Calendar.MONTH)
                || mWeekMode) {
            notifyMonthChange();
        }
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(mSelected, false);
        }
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    public void scrollToCurrent() {
        Calendar today = Calendar.of(java.util.Calendar.getInstance());
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay(), false);
    }

    void onDayClicked(Calendar day) {
        if (outOfRange(day)) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        mSelected = day;
        if (!day.isCurrentMonth()) {
            showFor(day);
            notifyMonthChange();
        }
        mDayView.invalidate();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(day, true);
        }
    }

    // ---- range, schemes, listeners ----

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        mMin = new Calendar();
        mMin.setYear(minYear);
        mMin.setMonth(minYearMonth);
        mMin.setDay(minYearDay);
        mMax = new Calendar();
        mMax.setYear(maxYear);
        mMax.setMonth(maxYearMonth);
        mMax.setDay(maxYearDay);
        mDayView.invalidate();
    }

    boolean outOfRange(Calendar day) {
        return (mMin != null && day.compareTo(mMin) < 0) || (mMax != null && day.compareTo(mMax) > 0);
    }

    /** Copies the scheme set for this day onto it; false when it has none. */
    boolean applyScheme(Calendar day) {
        Calendar scheme = mSchemes.get(day.toString());
        if (scheme == null || !scheme.hasScheme()) {
            day.setScheme(null);
            day.setSchemeColor(0);
            return false;
        }
        day.setScheme(scheme.getScheme());
        day.setSchemeColor(scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : mSchemeColor);
        return true;
    }

    /** Marks days; keys are Calendar.toString() (yyyyMMdd). A day without a scheme text gets "". */
    public void addSchemeDate(Map<String, Calendar> schemes) {
        for (Map.Entry<String, Calendar> e : schemes.entrySet()) {
            Calendar c = e.getValue();
            if (c.getScheme() == null) {
                c.setScheme("");
            }
            mSchemes.put(c.toString(), c);
        }
        mDayView.invalidate();
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        addSchemeDate(schemes);
    }

    public void clearSchemeDate() {
        mSchemes.clear();
        mDayView.invalidate();
    }

    /**
     * schemeLunarTextColor is ignored because this stub draws no lunar text. The library uses that
     * color for the lunar line of days that have a scheme.
     */
    public void setSchemeColor(int schemeColor, int schemeTextColor, int schemeLunarTextColor) {
        mSchemeColor = schemeColor;
        mSchemeTextColor = schemeTextColor;
        mDayView.mSchemePaint.setColor(schemeColor);
        mDayView.mSchemeTextPaint.setColor(schemeTextColor);
        mDayView.invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    /** Paging here is by the scroll methods only, so these only record the choice. */
    public void setMonthViewScrollable(boolean scrollable) {
        mMonthViewScrollable = scrollable;
    }

    public void setYearViewScrollable(boolean scrollable) {
        mYearViewScrollable = scrollable;
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    // ---- plain default views ----

    private static final class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 6f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            Paint paint = isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                    : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, paint);
        }
    }

    private static final class DefaultWeekView extends WeekView {
        DefaultWeekView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight - mItemHeight / 6f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            Paint paint = isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine, paint);
        }
    }
}
