/*
 * Stand-in for WheelPicker (cn.aigestudio.wheelpicker:WheelPicker, not served here): a wheel of the
 * months 1 to 12. Written for this app from its call sites.
 */
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelMonthPicker extends WheelPicker {

    public WheelMonthPicker(Context context) {
        this(context, null);
    }

    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(m);
        }
        setData(months);
    }

    /** month is 1 to 12. */
    public void setSelectedMonth(int month) {
        setSelectedItemPosition(month - 1);
    }

    public int getCurrentMonth() {
        return getCurrentItemPosition() + 1;
    }
}
