/*
 * Month view for picking a date when menstrual data is being set. Schemes are never drawn. The
 * selected day gets a thin outlined circle in the primary colour. Days outside the calendar's
 * allowed range are drawn in plain grey text. The circle radius is worked out in onPreviewHook
 * from the cell size, so selection drawing relies on that hook having run.
 */
package com.evrelin.feature.health.menstrual.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.evrelin.commonui.R;
import com.evrelin.commonui.utils.UIHelper;

/**
 * 我的月经页面
 * 点击设置选择日期的月视图
 */
public class MenstrualSetMonthView extends MonthView {

    /**
     * Circle radius, 0 until onPreviewHook sets it.
     */
    private int mRadius;

    private final Paint mOutPaint = new Paint();

    private final Paint mPaint = new Paint();


    public MenstrualSetMonthView(Context context) {
        super(context);

        mOutPaint.setAntiAlias(true);
        mOutPaint.setStyle(Paint.Style.FILL);
        mOutPaint.setTextAlign(Paint.Align.CENTER);
        mOutPaint.setColor(Color.GRAY);
        mOutPaint.setTextSize(UIHelper.dp2px(14));

        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(UIHelper.dp2px(1));
        mPaint.setColor(ContextCompat.getColor(context, R.color.color_primary));
    }

    @Override
    protected void onPreviewHook() {
        // The radius is two fifths of the smaller side, with the integer division done first. A
        // 100×78 cell gives 78/5 = 15, times 2 = 30.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;

        mSchemePaint.setStyle(Paint.Style.STROKE);

        // Today and current-month days share the same text colour, so only the 今 label marks
        // today.
        mCurMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        mSelectTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_primary));
        mSelectTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);
        mCurDayTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_333333));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {

        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // The circle is outlined only, because mPaint uses a stroke style. Returning false keeps
        // scheme drawing off the selected cell.
        canvas.drawCircle(cx, cy, mRadius, mPaint);

        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        // Out-of-range days always show the number in grey at 14dp, never 今. They return before
        // any selection styling.
        if (!isInRange(calendar)) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY, mOutPaint);
            return;
        }

        String d = calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());
        if (isSelected) {
            canvas.drawText(d,
                    cx,
                    baselineY, mSelectTextPaint);
        } else {
            // The paint is chosen in order: today first, then current month, then other months.
            canvas.drawText(d, cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    @Override
    protected void onLoopStart(int x, int y) {
    }
}
