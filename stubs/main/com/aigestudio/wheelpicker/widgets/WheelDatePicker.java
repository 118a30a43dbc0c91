/*
 * Stand-in for WheelPicker (cn.aigestudio.wheelpicker:WheelPicker, not served here): year, month
 * and day wheels side by side, each followed by its unit label. Written for this app from its call
 * sites.
 */
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.Calendar;
import java.util.Date;

public class WheelDatePicker extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(WheelDatePicker picker, Date date);
    }

    private final WheelYearPicker mPickerYear;
    private final WheelMonthPicker mPickerMonth;
    private final WheelDayPicker mPickerDay;
    private final TextView mTVYear;
    private final TextView mTVMonth;
    private final TextView mTVDay;
    private OnDateSelectedListener mListener;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mPickerYear = new WheelYearPicker(context);
        mPickerMonth = new WheelMonthPicker(context);
        mPickerDay = new WheelDayPicker(context);
        mTVYear = new TextView(context);
        mTVMonth = new TextView(context);
        mTVDay = new TextView(context);
        WheelPicker[] pickers = {mPickerYear, mPickerMonth, mPickerDay};
        TextView[] labels = {mTVYear, mTVMonth, mTVDay};
        for (int i = 0; i < 3; i++) {
            addView(pickers[i], new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(labels[i], new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        Calendar now = Calendar.getInstance();
        mPickerDay.setYearAndMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        mPickerMonth.setSelectedMonth(now.get(Calendar.MONTH) + 1);
        mPickerDay.setSelectedDay(now.get(Calendar.DAY_OF_MONTH));

        WheelPicker.OnItemSelectedListener listener = (picker, data, position) -> {
            if (picker != mPickerDay) {
                mPickerDay.setYearAndMonth(mPickerYear.getCurrentYear(), mPickerMonth.getCurrentMonth());
            }
            if (mListener != null) {
                mListener.onDateSelected(this, getCurrentDate());
            }
        };
        for (WheelPicker picker : pickers) {
            picker.setOnItemSelectedListener(listener);
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mListener = listener;
    }

    public Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mPickerYear.getCurrentYear(), mPickerMonth.getCurrentMonth() - 1, mPickerDay.getCurrentDay());
        return calendar.getTime();
    }

    /** month is 1 to 12. */
    public void setYearAndMonth(int year, int month) {
        mPickerYear.setSelectedYear(year);
        mPickerMonth.setSelectedMonth(month);
        mPickerDay.setYearAndMonth(year, month);
    }

    public void setSelectedDay(int day) {
        mPickerDay.setSelectedDay(day);
    }

    public int getSelectedDay() {
        return mPickerDay.getCurrentDay();
    }

    public void setYearStart(int start) {
        mPickerYear.setYearStart(start);
    }

    public int getYearStart() {
        return mPickerYear.getYearStart();
    }

    public void setYearEnd(int end) {
        mPickerYear.setYearEnd(end);
    }

    public int getYearEnd() {
        return mPickerYear.getYearEnd();
    }

    public void setVisibleItemCount(int count) {
        mPickerYear.setVisibleItemCount(count);
        mPickerMonth.setVisibleItemCount(count);
        mPickerDay.setVisibleItemCount(count);
    }

    /**
     * This stub reads only the year wheel, while the library's picker checks that all three wheels
     * agree and throws an ArithmeticException when they differ; the counts can differ if a wheel
     * obtained from its getter is changed directly.
     */
    public int getVisibleItemCount() {
        return mPickerYear.getVisibleItemCount();
    }

    public void setCurved(boolean curved) {
        mPickerYear.setCurved(curved);
        mPickerMonth.setCurved(curved);
        mPickerDay.setCurved(curved);
    }

    /**
     * Only the year wheel is read here; the library's picker compares all three wheels and throws
     * an ArithmeticException when their curved settings differ.
     */
    public boolean isCurved() {
        return mPickerYear.isCurved();
    }

    public void setItemTextColor(int color) {
        mPickerYear.setItemTextColor(color);
        mPickerMonth.setItemTextColor(color);
        mPickerDay.setItemTextColor(color);
    }

    public void setSelectedItemTextColor(int color) {
        mPickerYear.setSelectedItemTextColor(color);
        mPickerMonth.setSelectedItemTextColor(color);
        mPickerDay.setSelectedItemTextColor(color);
    }

    /** In pixels. */
    public void setItemTextSize(int size) {
        mPickerYear.setItemTextSize(size);
        mPickerMonth.setItemTextSize(size);
        mPickerDay.setItemTextSize(size);
    }

    public void setItemSpace(int space) {
        mPickerYear.setItemSpace(space);
        mPickerMonth.setItemSpace(space);
        mPickerDay.setItemSpace(space);
    }

    public WheelYearPicker getWheelYearPicker() {
        return mPickerYear;
    }

    public WheelMonthPicker getWheelMonthPicker() {
        return mPickerMonth;
    }

    public WheelDayPicker getWheelDayPicker() {
        return mPickerDay;
    }

    public TextView getTextViewYear() {
        return mTVYear;
    }

    public TextView getTextViewMonth() {
        return mTVMonth;
    }

    public TextView getTextViewDay() {
        return mTVDay;
    }
}
