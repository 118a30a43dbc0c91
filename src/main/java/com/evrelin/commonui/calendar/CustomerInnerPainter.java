/*
 * Paints each day cell of a Miui10Calendar. The constructor resolves the three colours and sets up
 * both paints once. onDrawDay then picks the text colour per cell by priority: selected first,
 * then today, then whether the day falls in the shown month.
 */
package com.evrelin.commonui.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.evrelin.commonui.R;
import com.evrelin.commonui.utils.UIHelper;
import com.necer.calendar.Miui10Calendar;
import com.necer.painter.CalendarPainter;

import java.time.LocalDate;

/**
 * Day cells of CustomerCalendar: the day number in the middle, a filled circle in the primary
 * colour behind the selected day, grey numbers for days of the neighbouring months and the
 * primary colour for today.
 */
public class CustomerInnerPainter implements CalendarPainter {
    private final Miui10Calendar mCalendar;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mPrimary;
    private final int mTextColor;
    private final int mOtherColor;

    public CustomerInnerPainter(Context context, Miui10Calendar calendar) {
        mCalendar = calendar;
        mPrimary = ContextCompat.getColor(context, R.color.color_primary);
        mTextColor = ContextCompat.getColor(context, R.color.color_333333);
        mOtherColor = ContextCompat.getColor(context, R.color.color_999999);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(UIHelper.dp2px(14));
        mSelectPaint.setStyle(Paint.Style.FILL);
        mSelectPaint.setColor(mPrimary);
    }

    @Override
    public void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean isCurrentMonth, boolean isSelected) {
        // The radius is a third of the cell's shorter side: in a 90x60 px cell it is 20 px, a 40
        // px circle with 10 px free above and below.
        float radius = Math.min(rect.width(), rect.height()) / 3f;
        if (isSelected) {
            canvas.drawCircle(rect.centerX(), rect.centerY(), radius, mSelectPaint);
            // A selected day that is also today is drawn white, since the selected branch is
            // checked first.
            mTextPaint.setColor(Color.WHITE);
        } else if (date.equals(LocalDate.now())) {
            mTextPaint.setColor(mPrimary);
        } else {
            // Only unselected days other than today get the grey of the neighbouring months.
            mTextPaint.setColor(isCurrentMonth ? mTextColor : mOtherColor);
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Moving the baseline by half of ascent plus descent centres the digits vertically: ascent
        // -13 and descent 3 put the baseline 5 px below the cell centre.
        canvas.drawText(String.valueOf(date.getDayOfMonth()), rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
