/*
 * Draws the menstrual calendar's month cells, choosing each day's look from its scheme string.
 * Scheme "1" is drawn pink, "2" blue, and "3" as a dashed pink outline with no fill. Every shape
 * is a pill 32dp wide, raised 8dp from the cell centre and reaching to 5dp above the cell's
 * bottom. Selected cells are drawn by onDrawSelected, with a coloured outline over the scheme
 * fill, and other scheme cells by onDrawScheme. onDrawText then writes the day number, or 今 for
 * today, in a colour that suits whatever lies beneath it.
 */
package com.evrelin.feature.health.menstrual.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.evrelin.common.utils.DateUtil;
import com.evrelin.commonui.utils.UIHelper;
import com.evrelin.commponent.module.health.MenstrualUtils;

/**
 * 我的月经月视图
 */
public class MenstrualMonthView extends MonthView {

    private final int dp4 = UIHelper.dp2px(4);
    private final int dp5 = UIHelper.dp2px(5);


    private final int dp14 = UIHelper.dp2px(14);
    private final int dp16 = UIHelper.dp2px(16);

    private final Paint textPaint = new Paint();

    private final Paint selectPaint = new Paint();

    /**
     * One paint is shared by the grey background, the light pill and the darker dot, so its colour
     * is set again before each use.
     */
    private final Paint schemePaint = new Paint();

    private final Paint forecastPaint = new Paint();


    public MenstrualMonthView(Context context) {
        super(context);
        //禁用硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);


        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(UIHelper.dp2px(16));

        selectPaint.setAntiAlias(true);
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setColor(Color.parseColor("#FD5B7A"));
        selectPaint.setStrokeWidth(UIHelper.dp2px(1.5f));

        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setStrokeWidth(UIHelper.dp2px(1));


        forecastPaint.setAntiAlias(true);
        forecastPaint.setStyle(Paint.Style.STROKE);
        forecastPaint.setColor(Color.parseColor("#FD5B7A"));
        // The dash pattern is 10 px on and 10 px off in raw pixels, not dp.
        forecastPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0f));
        forecastPaint.setStrokeWidth(UIHelper.dp2px(1f));
    }

    @Override
    protected void onPreviewHook() {
        // Turns off bold text on the library's paints before the cells are drawn.
        mSchemePaint.setStyle(Paint.Style.STROKE);
        mSelectTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        //标记 target = 1 经期  target = 2 黄体  target = 3 经期预测
        String target = calendar.getScheme();

        int cx = x + mItemWidth / 2;
        // The centre is raised by 8dp so the pill and dot sit above the middle. For a 60 px cell
        // at y 0 with 1 dp = 2 px, cy = 30 − 16 = 14.
        int cy = y + mItemHeight / 2 - dp4 * 2;

        // A selected day with no scheme gets only a light grey filled pill and no outline.
        if (!hasScheme) {
            schemePaint.setColor(Color.parseColor("#F6F6F6"));

            // The pill is 32dp wide and runs from 16dp above cy down to 5dp above the cell's
            // bottom, with 16dp corners, so it is taller than it is wide.
            canvas.drawRoundRect(cx - dp16, cy - dp16,
                    cx + dp16, y + mItemHeight - dp5, dp16, dp16, schemePaint);
            return false;
        }

        // Forecast days skip the fill, so a selected forecast day shows only the solid selection
        // outline. Returning false stops the library from also calling onDrawScheme for the cell.
        if (hasScheme && !"3".equals(target)) {
            drawScheme(canvas, calendar, x, y);
        }

        // Luteal days get a blue outline; period and forecast days get pink.
        String selectColor = "2".equals(target) ? "#70B6FE" : "#FD5B7A";
        selectPaint.setColor(Color.parseColor(selectColor));
        canvas.drawRoundRect(cx - dp16, cy - dp16,
                cx + dp16, y + mItemHeight - dp5, dp16, dp16, selectPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        drawScheme(canvas, calendar, x, y);
    }

    private void drawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2 - dp4 * 2;

        //标记 target = 1 经期  target = 2 黄体  target = 3 经期预测
        String target = calendar.getScheme();

        // A forecast is a dashed outline only, with no fill and no dot.
        if ("3".equals(target)) {
            canvas.drawRoundRect(cx - dp16, cy - dp16,
                    cx + dp16, y + mItemHeight - dp5, dp16, dp16, forecastPaint);
            return;
        }

        if ("1".equals(target)) {
            //经期
            schemePaint.setColor(Color.parseColor("#FFEDF0"));

        } else if ("2".equals(target)) {
            //黄体
            schemePaint.setColor(Color.parseColor("#D8EBFF"));
        }

        // The light pill is drawn first so the darker dot below is painted on top of it.
        canvas.drawRoundRect(cx - dp16, cy - dp16,
                cx + dp16, y + mItemHeight - dp5, dp16, dp16, schemePaint);



        // The same paint is changed to a deeper shade for the 14dp circle centred at cy, where the
        // day text is drawn.
        if ("1".equals(target)) {
            //经期
            schemePaint.setColor(Color.parseColor("#FE9EB1"));
        } else if ("2".equals(target)) {
            //黄体
            schemePaint.setColor(Color.parseColor("#70B6FE"));
        }

        //标记点
        canvas.drawCircle(cx, cy, dp14, schemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The baseline is raised by the same 8dp as cy, so the text stays centred in the dot.
        float baseLine = mTextBaseLine + y - dp4 * 2;
        int cx = x + mItemWidth / 2;

        //1. 今天  显示今 其他时间显示日期
        //2. 有标记的日期 白色  没有的黑色

        String d = calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());
        // Cells with no fill, meaning no scheme or a forecast, need dark text. Past days and today
        // use #333333, and future days are greyed to #999999.
        if (!hasScheme || "3".equals(calendar.getScheme())) {
            // Compares the cell and the start of today after both go through
            // MenstrualUtils.getTime, using seconds for both.
            boolean isPastOrToday = MenstrualUtils.getTime(calendar.getTimeInMillis() / 1000) <= MenstrualUtils.getTime(DateUtil.getDayStartTime());
            textPaint.setColor(Color.parseColor("#333333"));
            if (!isPastOrToday) {
                textPaint.setColor(Color.parseColor("#999999"));
            }
        } else {
            textPaint.setColor(Color.parseColor("#ffffff"));
        }
        canvas.drawText(d, cx, baseLine, textPaint);
    }


    @Override
    protected void onLoopStart(int x, int y) {
    }
}
