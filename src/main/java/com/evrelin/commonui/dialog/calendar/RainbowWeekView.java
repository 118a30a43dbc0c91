/*
 * Draws each day in a week row of the CalendarView library as a number with three concentric
 * half-ring gauges below it. A day's scheme string is parsed as JSON into RainbowList. Its three
 * percents are capped at 100 and turned into sweeps of up to 180 degrees on the outer, middle and
 * inner rings. Days without a scheme get three gray tracks (colorActive) and no progress. Selected
 * days get a circle behind the number, filled for today and outlined otherwise.
 */
package com.evrelin.commonui.dialog.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.evrelin.common.network.entity.health.RainbowList;
import com.evrelin.commonui.R;
import com.evrelin.commonui.utils.UIHelper;

public class RainbowWeekView extends WeekView {

    /**
     * 文本画笔
     */
    private Paint mTextPaint = new Paint();

    /**
     * 自定义标记画笔
     */
    private Paint mSchemeBasicPaint = new Paint();
    private Paint testPaint;

    /**
     * paint draws the progress arc and paintBg the full track behind it; drawRainbow recolors both
     * for each ring.
     */
    private Paint paint, paintBg;
    //半径
    private float mRadio;
    //上下左右偏移量
    private float padding;
    //圆心位移
    private float fixY;
    private float mTop;
    /**
     * Both the height of the outer ring's bounding box and, through rainbowStart, its width, so
     * the box is square and the arcs are circular.
     */
    private float mRainbowHeight;
    private float rainbowStart;
    /**
     * Stroke width 3dp; half of it insets the outer box so the stroke stays inside.
     */
    private float paintWidth = UIHelper.dp2px(3);

    private float paintWidthHalf = paintWidth / 2;

    /**
     * Unit gap used to space the rings apart.
     */
    private float ringSpace = UIHelper.dp2px(1);

    private int colorBlue = Color.parseColor("#1883F3");
    private int colorBlueBg = Color.parseColor("#DBEDFF");
    private int colorOrange = Color.parseColor("#ff7300");
    private int colorOrangeBg = Color.parseColor("#FFE4D1");
    private int colorRed = Color.parseColor("#FC3159");
    private int colorRedBg = Color.parseColor("#FED4DD");
    private int colorActive = Color.parseColor("#DDDDDD");

    /**
     * One Gson reused to parse every day's scheme.
     */
    private Gson gson = new Gson();

    public RainbowWeekView(Context context) {
        super(context);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(context.getResources().getColor(R.color.color_999999));
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTextSize(UIHelper.dp2px(10));


        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.STROKE);
        mSchemeBasicPaint.setStrokeWidth(UIHelper.dp2px(1));
        mSchemeBasicPaint.setColor(Color.parseColor("#FF7300"));
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);

        mRadio = UIHelper.dp2px(10);
        padding = UIHelper.dp2px(4);
        fixY = UIHelper.dp2px(1);
        mTop = UIHelper.dp2px(15);

        mRainbowHeight = UIHelper.dp2px(30);

        testPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        testPaint.setColor(Color.RED);
        testPaint.setStyle(Paint.Style.STROKE);

        paintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBg.setStrokeWidth(paintWidth);
        paintBg.setColor(colorBlueBg);
        paintBg.setStyle(Paint.Style.STROKE);
        paintBg.setStrokeCap(Paint.Cap.ROUND);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(paintWidth);
        paint.setColor(colorBlue);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);

    }

    @Override
    protected void onPreviewHook() {
        super.onPreviewHook();

        // Needs mItemWidth, so it is computed here rather than in the constructor. For example, a
        // 150px item with a 90px rainbow gives a 30px inset on each side, leaving a 90px-wide box
        // equal to its height.
        rainbowStart = (mItemWidth - mRainbowHeight) / 2;


    }

    //选中效果   今天——橘色实心圆，非今天——橘色空心圆
    //只需要重写该方法即可改变选中效果 默认选中效果见：com.haibin.calendarview.WeekView#onDrawSelected
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // The circle is centered horizontally in the cell and sits padding + mRadio + fixY (4 + 10
        // + 1 dp) from the top.
        mSchemeBasicPaint.setStyle(calendar.isCurrentDay() ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawCircle(x + mItemWidth / 2, padding + mRadio + fixY, mRadio, mSchemeBasicPaint);
        return false;
    }


    //日期
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // The baseline is raised by a third of the item height, then lowered by padding, so the
        // number sits above the rainbow.
        float baselineY = mTextBaseLine - mItemHeight / 3 + padding;
        int cx = x + mItemWidth / 2;
        //选中一直显示 橘色圆
        if (isSelected) {
            // Today's selected number needs a different color from other selected days because its
            // circle is filled rather than outlined.
            mSelectTextPaint.setColor(calendar.isCurrentDay() ? Color.parseColor("#ffffff") : Color.parseColor("#ff7300"));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
        // The rainbow is drawn for every day, selected or not.
        drawRainbow(canvas, calendar, x);
    }

    private void drawRainbow(Canvas canvas, Calendar calendar, int x) {
        // Resets to the outer-ring colors, because the previous call left both paints on the
        // inner-ring colors.
        paint.setColor(colorBlue);
        paintBg.setColor(colorBlueBg);
        // The percents stay 0 when the scheme is empty, and hasData switches every ring to a gray
        // track.
        int kcalP = 0, intensityP = 0, activeP = 0;
        boolean hasData = true;

        String scheme = calendar.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            hasData = false;
        } else {
        RainbowList rainbowList = gson.fromJson(scheme, RainbowList.class);
        kcalP = rainbowList.getActiveKcalPercent();
        intensityP = rainbowList.getIntensityGoalPercent();
        activeP = rainbowList.getActiveGoalPercent();
        }
        // Caps each percent at 100 so no sweep passes 180 degrees; for example, 130 becomes 100
        // and a full half ring.
        if (kcalP > 100) {
            kcalP = 100;
        }
        if (intensityP > 100) {
            intensityP = 100;
        }
        if (activeP > 100) {
            activeP = 100;
        }
        RectF rectF = new RectF();
        //外圆
        rectF.left = x + rainbowStart + paintWidthHalf;
        rectF.right = x + mItemWidth - rainbowStart - paintWidthHalf;
        rectF.top = mItemHeight - mRainbowHeight + paintWidthHalf;
        rectF.bottom = mItemHeight - paintWidthHalf;
        float progress = 0f;
        if (!hasData) {
            paintBg.setColor(colorActive);
            // A start of -180 is the 9 o'clock point, and a clockwise sweep of 180 traces the
            // upper half of the circle.
            canvas.drawArc(rectF, -180, 180, false, paintBg);
        } else {
            canvas.drawArc(rectF, -180, 180, false, paintBg);
            // The sweep is proportional to the percent; for example, 50 gives 90 degrees, from the
            // left end up to the top.
            progress = 180 * kcalP / (float) 100;
            canvas.drawArc(rectF, -180, progress, false, paint);
        }

        //中间圆
        paint.setColor(colorOrange);
        paintBg.setColor(colorOrangeBg);

        float progress2 = 0f;
        // Inset is one stroke plus three gaps (3dp + 3dp). The middle stroke spans 4.5 to 7.5dp
        // and the outer one 0 to 3dp, leaving a 1.5dp gap.
        float margin = paintWidthHalf * 2 + ringSpace * 3;
        rectF.left = x + rainbowStart + margin;
        rectF.right = x + mItemWidth - rainbowStart - margin;
        rectF.top = mItemHeight - mRainbowHeight + margin;
        rectF.bottom = mItemHeight - margin;
        if (!hasData) {
            paintBg.setColor(colorActive);
            canvas.drawArc(rectF, -180, 180, false, paintBg);
        } else {
            canvas.drawArc(rectF, -180, 180, false, paintBg);
            progress2 = 180 * intensityP / (float) 100;
            canvas.drawArc(rectF, -180, progress2, false, paint);
        }

        //内圆
        paint.setColor(colorRed);
        paintBg.setColor(colorRedBg);

        float progress3 = 0f;
        // Inset is two strokes plus four gaps (6dp + 4dp = 10dp), so this stroke spans 8.5 to
        // 11.5dp, 1dp inside the middle ring.
        margin = paintWidthHalf * 4 + ringSpace * 4;
        rectF.left = x + rainbowStart + margin;
        rectF.right = x + mItemWidth - rainbowStart - margin;
        rectF.top = mItemHeight - mRainbowHeight + margin;
        rectF.bottom = mItemHeight - margin;
        if (!hasData) {
            paintBg.setColor(colorActive);
            canvas.drawArc(rectF, -180, 180, false, paintBg);
        } else {
            canvas.drawArc(rectF, -180, 180, false, paintBg);
            progress3 = 180 * activeP / (float) 100;
            canvas.drawArc(rectF, -180, progress3, false, paint);
        }
    }

    /**
     * Left empty so no default scheme mark is drawn; the rings come from onDrawText instead.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {

    }


}
