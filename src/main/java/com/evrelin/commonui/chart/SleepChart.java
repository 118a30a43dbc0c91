/*
 * Draws a sleep-stage chart as a custom view. Each SleepTypeData segment becomes a bar whose width
 * is proportional to its duration over the whole span and whose row is chosen by type: shallow in
 * the middle, deep at the bottom, and any other type at the top. Vertical gradient connector lines
 * join consecutive bars. setData supplies totalMinute, which every width divides by, and
 * onSizeChanged fixes the row positions. drawSleep rebuilds mList on every draw, and touch
 * handling reads that list to map the indicator x to a segment for the OnSelectListener. Date and
 * time captions along the bottom lift and darken when the indicator is near them.
 */
package com.evrelin.commonui.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.blankj.utilcode.util.CollectionUtils;
import com.evrelin.common.utils.NumberUtils;
import com.evrelin.commonui.chart.data.SleepData;
import com.evrelin.commonui.chart.data.SleepTypeData;
import com.evrelin.commonui.utils.DrawTextUtils;
import com.evrelin.commonui.utils.UIHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 睡眠排层图标
 */
public class SleepChart extends ViewGroup {

    /**
     * Size in pixels, copied in onSizeChanged; every horizontal and vertical position is derived
     * from these.
     */
    private int mViewWidth;
    private int mViewHeight;
    private SleepData mData;
    /**
     * X of the indicator line. Touch clamps it to the range drawPadding to mViewWidth -
     * drawPadding, and setData moves it to the right end of that range.
     */
    private float mIndicatorX;
    private final MyGestureDetector mDetector = new MyGestureDetector();
    private final IndicatorDrawHelp mDrawHelp = new IndicatorDrawHelp();
    /**
     * Shape builder that reads sleepRectHeight and sleepDrawRadius from this view on every call,
     * so changing those fields changes every bar outline.
     */
    private final SleepPath sleepPath = new SleepPath(this);

    private final int mAwakeColor = Color.parseColor("#FC8281");
    private final int mShallowColor = Color.parseColor("#C54BE4");
    private final int mDeepColor = Color.parseColor("#892BE2");
    /**
     * One record per drawn segment, cleared and refilled on every drawSleep; checkSelected
     * searches it, so hit testing follows the most recent draw.
     */
    private List<SleepDrawRecord> mList = new ArrayList<>();
    /**
     * Last segment sent to the listener, compared by reference so repeat callbacks are suppressed
     * while the indicator stays in one segment.
     */
    private SleepTypeData mSelectData;
    private OnSelectListener mSelectListener;
    //设置为 false时可以解决滑动冲突
    private boolean isDrawIndicator = true;
    //第一栏文字距离左右开始绘制位置的最小距离
    private float drawTextPadding;
    //第一栏距离左右开始绘制位置的最小距离
    protected float drawPadding;
    //排层矩形的高度
    protected float sleepRectHeight;
    //排层矩形的圆角
    protected float sleepDrawRadius;
    /**
     * Top of the shallow row, set in onSizeChanged; the top row starts at y 0 and the deep row
     * ends at sleepDrawBottom.
     */
    protected float sleepShallowY;
    /**
     * Bottom edge of the deep row; the area below it is left for captions and the indicator.
     */
    protected float sleepDrawBottom;
    /**
     * Distance a caption is lifted when the indicator is near it.
     */
    private float labelOffset = UIHelper.dp2px(6);
    /**
     * Five evenly spaced times drawn when there is no data; the width of the first entry is used
     * as the slot width for all five.
     */
    private final String[] emptyDataLabel = new String[]{"20:00","02:00","08:00","14:00","20:00"};
    private float labelWidth;
    private float labelSpace;
    private float mConnectLineWidth;
    private float mDataPaintWidth;

    /**
     * The three row paints share a CornerPathEffect of sleepDrawRadius, which rounds the bevelled
     * corners built by SleepPath; mPaintConnect gets a fresh gradient shader before each connector
     * is drawn.
     */
    private final Paint mPaintText, mPaintDeep, mPaintShallow, mPaintAwake, mPaintConnect;
    /**
     * Minutes from the data's start to its end, the denominator of every segment width; stays 0
     * until setData.
     */
    private int totalMinute;
    private String startDayText, startTimeText, endDayText, endTimeText;

    public SleepChart(Context context) {
        this(context, null);
    }

    public SleepChart(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SleepChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A non-null background also clears the ViewGroup's skip-draw state, so onDraw runs
        // without a call to setWillNotDraw(false).
        setBackgroundColor(Color.WHITE);
        drawTextPadding = UIHelper.dp2px(12);
        drawPadding = UIHelper.dp2px(24);
        sleepRectHeight = UIHelper.dp2px(16);
        sleepDrawRadius = UIHelper.dp2px(2);
        mConnectLineWidth = UIHelper.dp2px(1);
        mDataPaintWidth = UIHelper.dp2px(1);

        mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintText.setStyle(Paint.Style.FILL);
        mPaintText.setTextSize(UIHelper.dp2px(10));

        mPaintDeep = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintDeep.setColor(mDeepColor);
        mPaintDeep.setPathEffect(new CornerPathEffect(sleepDrawRadius));
        mPaintDeep.setStrokeWidth(mDataPaintWidth);

        mPaintShallow = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintShallow.setColor(mShallowColor);
        mPaintShallow.setPathEffect(new CornerPathEffect(sleepDrawRadius));
        mPaintShallow.setStrokeWidth(mDataPaintWidth);

        mPaintAwake = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintAwake.setColor(mAwakeColor);
        mPaintAwake.setPathEffect(new CornerPathEffect(sleepDrawRadius));
        mPaintAwake.setStrokeWidth(mDataPaintWidth);

        mPaintConnect = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintConnect.setStrokeWidth(mConnectLineWidth);

        // Default captions before any data: today at 20:00 and the next day at 08:00, passed as
        // seconds because formatDay and formatTime multiply by 1000.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 20);
        calendar.set(Calendar.MINUTE, 0);
        startDayText = formatDay(calendar.getTimeInMillis() / 1000);
        startTimeText = formatTime(calendar.getTimeInMillis() / 1000);
        calendar.add(Calendar.DAY_OF_MONTH,1);
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        endDayText = formatDay(calendar.getTimeInMillis() / 1000);
        endTimeText = formatTime(calendar.getTimeInMillis() / 1000);

    }

    /**
     * No child views are laid out; everything is drawn in onDraw.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;

        // Reserves 56dp under the bars: captions sit on a baseline 30dp above the bottom, and the
        // indicator line stops 46dp above it.
        sleepDrawBottom = mViewHeight - UIHelper.dp2px(56);
        // Centres the shallow row between 0 and sleepDrawBottom. With a bottom of 432 and a row
        // height of 48, the row spans 192 to 240, centred on 216.
        sleepShallowY = sleepDrawBottom / 2f - sleepRectHeight / 2;
        labelWidth = DrawTextUtils.getTextWidth(emptyDataLabel[0],mPaintText);
        // Spreads five equal slots across the full width with four equal gaps; with width 1080 and
        // labelWidth 90, each gap is 135.
        labelSpace = (mViewWidth - labelWidth  * 5) / 4;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With the indicator off, touches fall through to the default handling, so a scrolling
        // parent keeps its gestures.
        if (!isDrawIndicator) {
            return super.onTouchEvent(event);
        }
        // The detector's result decides whether the parent is asked to stop intercepting this
        // gesture.
        boolean handle = mDetector.onTouch(event);
        requestDisallowInterceptTouchEvent(handle);

        float x = event.getX();
        mIndicatorX = x;

        // Clamps to the bar area, whose x range is drawPadding to mViewWidth - drawPadding.
        if (x < drawPadding) {
            mIndicatorX = drawPadding;
        } else if (x > mViewWidth - drawPadding) {
            mIndicatorX = mViewWidth - drawPadding;
        }

        // A press only moves the indicator; moves and later actions also update the selected
        // segment.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            checkSelected();
        }

        invalidate();
        // Returns true for every event so this view keeps receiving the rest of the gesture.
        return true;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Bars are drawn first, captions next and the indicator last, so the indicator is painted
        // on top.
        super.onDraw(canvas);
        drawSleep(canvas);
        // Null data or an empty list shows the placeholder times; in both cases drawSleep has
        // drawn no bars.
        if (mData == null || CollectionUtils.isEmpty(mData.getDataList())){
            drawEmptyLabel(canvas);
        }else {
            drawText(canvas);
        }
        if (isDrawIndicator) {
            // The indicator line spans from y 10 down to 46dp above the bottom, at mIndicatorX.
            mDrawHelp.drawIndicatorLine(canvas,10, mViewHeight - UIHelper.dp2px(46),mIndicatorX);
        }
        if (isDrawIndicator) {
            mDrawHelp.drawIndicatorCircle(canvas, mViewHeight, mViewWidth, mIndicatorX);
        }
    }


    /**
     * Lays out segments left to right from drawPadding. Segments narrower than shortestWidth are
     * widened to it, and the total extra width is taken evenly from the wider segments. The sum of
     * widths therefore stays the same whenever at least one wide segment exists.
     */
    private void drawSleep(Canvas canvas) {
        if (mData == null) {
            return;
        }
        SleepTypeData itemData;
        List<SleepTypeData> dataList = mData.getDataList();
        mList.clear();

        float shortRectWidth = 0;
        float shortestWidth = 14; //最小宽度为14
        List<SleepTypeData> longList = new ArrayList<>();

        // Example: widths 5, 10, 200 and 300 give a shortfall of 9 + 4 = 13, split as 6.5 per wide
        // segment. The drawn widths become 14, 14, 193.5 and 293.5, still 515 in total.
        for (SleepTypeData data : dataList) {
            float sleepWidth = getSleepWidth(data.getDuration());
            if (sleepWidth < shortestWidth) {
                shortRectWidth += shortestWidth - sleepWidth;
            } else {
                longList.add(data);
            }
        }
        //平均每个缩短的宽度
        shortRectWidth = longList.size() > 0 ? shortRectWidth / longList.size() : 0;

        float baseStartX = drawPadding;
        for (int i = 0, size = dataList.size(); i < size; i++) {

            itemData = dataList.get(i);

            int duration = itemData.getDuration();

            // Only the first pass decides which segments are short, so a wide segment can end up
            // below shortestWidth after the shared deduction.
            float sleepWidth = getSleepWidth(duration);
            if (sleepWidth < shortestWidth) {
                sleepWidth = shortestWidth;
            } else {
                sleepWidth = sleepWidth - shortRectWidth;
            }
            //因为底层加了笔画宽度 导致占宽是 基本宽度 + 笔画宽度
            if (i != 0) {
                sleepWidth += mDataPaintWidth;
            }
            // 1 浅睡, 2 深睡, 其他为清醒
            if (itemData.getType() == SleepTypeData.SLEEP_TYPE_SHALLOW) {
                drawSleepShallow(canvas, i, dataList, baseStartX, sleepWidth);
            } else if (itemData.getType() == SleepTypeData.SLEEP_TYPE_DEEP) {
                drawSleepDeep(canvas, i, dataList, baseStartX, sleepWidth);
            } else {
                drawSleepAwake(canvas, i, dataList, baseStartX, sleepWidth);
            }
            // Each segment after the first is one stroke width wider and starts where the previous
            // one ended minus that width, so neighbours overlap by mDataPaintWidth. checkSelected
            // takes the first match, so a point in the overlap selects the earlier segment.
            mList.add(new SleepDrawRecord(baseStartX, baseStartX + sleepWidth, itemData));

            //再处理下起始位置，考虑到底层会重合一个笔画宽度 所以计算的时候减去笔画宽度
            baseStartX += sleepWidth - mDataPaintWidth;
        }

    }

    /**
     * Type of the previous segment, or -1 for the first one.
     */
    private int preDataType(int i, List<SleepTypeData> dataList) {
        int preType = -1;
        if (i != 0) {
            SleepTypeData preData = dataList.get(i - 1);
            preType = preData.getType();
        }
        return preType;
    }

    /**
     * Type of the next segment, or -1 for the last one; callers draw no connector on -1.
     */
    private int afterDataType(int i, List<SleepTypeData> dataList) {
        int afterType = -1;
        if (i != dataList.size() - 1) {
            SleepTypeData afterData = dataList.get(i + 1);
            afterType = afterData.getType();
        }
        return afterType;
    }

    /**
     * Draws the bar in the top row (drawTop 0) with the convex outline, whose lower corners flare
     * down toward connectors. It then draws a connector from the bar's bottom edge down to the
     * next row.
     */
    private void drawSleepAwake(Canvas canvas, int i, List<SleepTypeData> dataList, float baseStartX, float sleepWidth) {
        Path path = sleepPath.getConvexPath(baseStartX, sleepWidth, 0);
        canvas.drawPath(path, mPaintAwake);
        int afterType = afterDataType(i, dataList);
        if (afterType == -1) {
            return;
        }
        // Places the connector just inside the bar's right edge, by half the line width.
        float connectCenterX = baseStartX + sleepWidth - mConnectLineWidth / 2;
        LinearGradient shader = null;
        float endY = 0;
        // A shallow next segment ends the line at the shallow row's top; any other type ends it at
        // the deep row's top. Each gradient runs between the line's own end points, so the colour
        // blends from this row's colour to the next row's.
        if (afterType == SleepTypeData.SLEEP_TYPE_SHALLOW) {
            endY = sleepShallowY;
            shader = new LinearGradient(0, sleepRectHeight,
                    0, sleepRectHeight + (sleepShallowY - sleepRectHeight),
                    mAwakeColor, mShallowColor, Shader.TileMode.CLAMP);
        } else {
            endY = sleepDrawBottom - sleepRectHeight;
            shader = new LinearGradient(0, sleepRectHeight,
                    0, sleepRectHeight + (sleepDrawBottom - sleepRectHeight * 2),
                    mAwakeColor, mDeepColor, Shader.TileMode.CLAMP);
        }

        // mPaintConnect is shared, so its shader must be replaced before every connector.
        mPaintConnect.setShader(shader);
        canvas.drawLine(connectCenterX, sleepRectHeight, connectCenterX, endY, mPaintConnect);
    }

    /**
     * Picks an outline whose corners lip toward the neighbours' rows. With one neighbour, or two
     * of the same type, an awake neighbour makes the top corners flare up (concave); otherwise the
     * bottom corners flare down (convex). Awake before and deep after flares left up and right
     * down; any other mixed pair uses the opposite diagonal.
     */
    private void drawSleepShallow(Canvas canvas, int i, List<SleepTypeData> dataList, float baseStartX, float sleepWidth) {
        int preType = preDataType(i, dataList);
        int afterType = afterDataType(i, dataList);
        Path path;
        if (preType == -1) {
            if (afterType == SleepTypeData.SLEEP_TYPE_AWAKE) {
                // The concave outline is given the shallow row's bottom, so it covers the same
                // band as the convex one placed at sleepShallowY.
                path = sleepPath.getConcavePath(baseStartX, sleepWidth, sleepShallowY + sleepRectHeight);
            } else {
                path = sleepPath.getConvexPath(baseStartX, sleepWidth, sleepShallowY);
            }
            canvas.drawPath(path, mPaintShallow);
            drawSleepShallowConnectLine(canvas, afterType, baseStartX, sleepWidth);
            return;
        }
        if (afterType == -1) {
            if (preType == SleepTypeData.SLEEP_TYPE_AWAKE) {
                path = sleepPath.getConcavePath(baseStartX, sleepWidth, sleepShallowY + sleepRectHeight);
            } else {
                path = sleepPath.getConvexPath(baseStartX, sleepWidth, sleepShallowY);
            }
            canvas.drawPath(path, mPaintShallow);
            drawSleepShallowConnectLine(canvas, afterType, baseStartX, sleepWidth);
            return;
        }
        // Reached only when both neighbours exist.
        if (preType == afterType) {
            if (preType == SleepTypeData.SLEEP_TYPE_AWAKE) {
                path = sleepPath.getConcavePath(baseStartX, sleepWidth, sleepShallowY + sleepRectHeight);
            } else {
                path = sleepPath.getConvexPath(baseStartX, sleepWidth, sleepShallowY);
            }
            canvas.drawPath(path, mPaintShallow);
            drawSleepShallowConnectLine(canvas, afterType, baseStartX, sleepWidth);
            return;
        }
        if (preType == SleepTypeData.SLEEP_TYPE_AWAKE && afterType == SleepTypeData.SLEEP_TYPE_DEEP) {
            path = sleepPath.getUpLowPath(baseStartX, sleepWidth, sleepShallowY);
        } else {
            path = sleepPath.getLowUpPath(baseStartX, sleepWidth, sleepShallowY);
        }

        canvas.drawPath(path, mPaintShallow);

        drawSleepShallowConnectLine(canvas, afterType, baseStartX, sleepWidth);

    }

    /**
     * Draws the link from a shallow bar to the next row. For an awake next segment it runs up from
     * the shallow top to the awake row's bottom; for any other type it runs down from the shallow
     * bottom to the deep row's top. Nothing is drawn after the last segment.
     */
    private void drawSleepShallowConnectLine(Canvas canvas, int afterType, float baseStartX, float sleepWidth) {
        if (afterType == -1) {
            return;
        }
        float connectCenterX = baseStartX + sleepWidth - mConnectLineWidth / 2;
        LinearGradient shader;
        float startY = 0;
        float endY = 0;
        if (afterType == SleepTypeData.SLEEP_TYPE_AWAKE) {
            startY = sleepShallowY;
            endY = sleepRectHeight;
            shader = new LinearGradient(0, startY,
                    0, endY, mShallowColor, mAwakeColor, Shader.TileMode.CLAMP);

        } else {
            startY = sleepShallowY + sleepRectHeight;
            endY = sleepDrawBottom - sleepRectHeight;
            shader = new LinearGradient(0, startY,
                    0, endY, mShallowColor, mDeepColor, Shader.TileMode.CLAMP);

        }
        mPaintConnect.setShader(shader);

        canvas.drawLine(connectCenterX, startY, connectCenterX, endY, mPaintConnect);

    }

    /**
     * Draws the bar ending at sleepDrawBottom with the concave outline, whose upper corners flare
     * up toward connectors. It then draws a connector up from the deep row's top.
     */
    private void drawSleepDeep(Canvas canvas, int i, List<SleepTypeData> dataList, float baseStartX, float sleepWidth) {
        Path path = sleepPath.getConcavePath(baseStartX, sleepWidth, sleepDrawBottom);
        canvas.drawPath(path, mPaintDeep);
        int afterType = afterDataType(i, dataList);
        if (afterType == -1) {
            return;
        }
        float connectCenterX = baseStartX + sleepWidth - mConnectLineWidth / 2;

        float startY = sleepDrawBottom - sleepRectHeight;
        LinearGradient shader = null;
        float endY = 0;
        // A shallow next segment ends the line at the shallow row's bottom; any other type ends it
        // at the awake row's bottom edge.
        if (afterType == SleepTypeData.SLEEP_TYPE_SHALLOW) {
            endY = sleepShallowY + sleepRectHeight;
            shader = new LinearGradient(0, startY,
                    0, endY, mDeepColor, mShallowColor, Shader.TileMode.CLAMP);
        } else {
            endY = sleepRectHeight;
            shader = new LinearGradient(0, startY,
                    0, endY, mDeepColor, mAwakeColor, Shader.TileMode.CLAMP);
        }
        mPaintConnect.setShader(shader);
        canvas.drawLine(connectCenterX, startY, connectCenterX, endY, mPaintConnect);
    }

    /**
     * Scales minutes to pixels across the bar area. Example: with mViewWidth 1080, drawPadding 72
     * and totalMinute 480, a 60-minute segment gets 60 × 936 / 480 = 117. The result then goes
     * through NumberUtils.formatNumber with 2.
     */
    private float getSleepWidth(int duration) {
        float sleepWidth = duration * (mViewWidth - drawPadding * 2) / totalMinute;
        return NumberUtils.formatNumber(sleepWidth, 2);
    }

    /**
     * Shown when there is no data. Day texts are centred over the first and last slots, one text
     * height above the five evenly spaced times. Each label is raised and darkened while the
     * indicator is on and near it.
     */
    private void drawEmptyLabel(Canvas canvas) {
        // Captions share a baseline 30dp above the bottom before any lift.
        float offset = UIHelper.dp2px(30);
        float textHeight = DrawTextUtils.getTextHeight(mPaintText);

        float textWidthHalf = labelWidth / 2;

        String text = startDayText;
        float left = drawTextPadding;
        float right = drawTextPadding + labelWidth;
        float y = mViewHeight - offset;
        // The day slot matches the first time slot, so the indicator test uses the same span as
        // the time below it.
        float labelY = isDrawIndicator ? getTextYOffset(left, right) : 0;
        y -= labelY;

        mPaintText.setColor(Color.parseColor(labelY > 0 ? "#333333" : "#999999"));
        // Centres the day text over the slot, one text height above the baseline.
        canvas.drawText(text, left + textWidthHalf - DrawTextUtils.getTextWidth(text, mPaintText) / 2, y - textHeight, mPaintText);

        text = endDayText;
        left = mViewWidth - drawTextPadding - labelWidth;
        right = mViewWidth - drawTextPadding;
        y = mViewHeight - offset ;
        labelY = isDrawIndicator ? getTextYOffset(left, right) : 0;
        y -= labelY;

        textWidthHalf = labelWidth / 2;
        mPaintText.setColor(Color.parseColor(labelY > 0 ? "#333333" : "#999999"));
        canvas.drawText(text, left + (textWidthHalf - DrawTextUtils.getTextWidth(text, mPaintText) / 2), y - textHeight, mPaintText);

        for (int i = 0; i < emptyDataLabel.length; i++) {
            text = emptyDataLabel[i];
            // Slot i starts at i × (labelSpace + labelWidth). The first slot is pushed in by
            // drawTextPadding, and the last is pinned drawTextPadding from the right edge. For
            // example, with a gap of 135 and a width of 90, the middle slots start at 225, 450 and
            // 675.
            left = (labelSpace + labelWidth * 1) * i;
            // 特殊处理第一个和最后一个
            if (i == 0) {
                left += drawTextPadding;
            }
            if (i == emptyDataLabel.length - 1) {
                left = mViewWidth - labelWidth - drawTextPadding;
            }
            right = left + labelWidth;
            y = mViewHeight - offset ;
            labelY = isDrawIndicator ? getTextYOffset(left, right) : 0;
            y -= labelY;
            mPaintText.setColor(Color.parseColor(labelY > 0 ? "#333333" : "#999999"));

            // Times are drawn from the slot's left edge, not centred.
            canvas.drawText(text, left, y, mPaintText);

        }

    }

    /**
     * Draws the real start and end captions. Each day text is centred over its time text, and both
     * texts of a pair lift together when the indicator is near the time text's span.
     */
    private void drawText(Canvas canvas) {
        String text;
        float left, right, labelY;
        float offset = UIHelper.dp2px(30);
        float y = mViewHeight - offset ;
        float textHeight = DrawTextUtils.getTextHeight(mPaintText);

        float startTimeTextWidth = DrawTextUtils.getTextWidth(startTimeText, mPaintText);
        float endTimeTextWidth = DrawTextUtils.getTextWidth(endTimeText, mPaintText);

        // The start slot runs from drawTextPadding across the width of the start time text.
        left = drawTextPadding;
        right = drawTextPadding + startTimeTextWidth;
        // With the indicator off both labels stay fixed.
        if (isDrawIndicator){
            labelY = getTextYOffset(left, right);
        }else {
            labelY = 0;
        }

        y -= labelY;

        text = startDayText;
        float textWidthHalf = startTimeTextWidth / 2;

        if (labelY > 0){
            mPaintText.setColor(Color.parseColor("#333333"));
        }else {
            mPaintText.setColor(Color.parseColor("#999999"));
        }
        canvas.drawText(text, left + textWidthHalf - DrawTextUtils.getTextWidth(text, mPaintText) / 2, y - textHeight, mPaintText);
        canvas.drawText(startTimeText, drawTextPadding, y, mPaintText);

        // The end slot is right-aligned drawTextPadding from the right edge and sized by the end
        // time text.
        left = mViewWidth - drawTextPadding - endTimeTextWidth;
        right = mViewWidth - drawTextPadding;

        labelY = isDrawIndicator ? getTextYOffset(left, right) : 0;
        // The baseline is reset because y may still carry the start pair's lift.
        y = mViewHeight - offset;

        y -= labelY;
        if (labelY > 0){
            mPaintText.setColor(Color.parseColor("#333333"));
        }else {
            mPaintText.setColor(Color.parseColor("#999999"));
        }

        canvas.drawText(endDayText, left + (endTimeTextWidth/2 - DrawTextUtils.getTextWidth(endDayText, mPaintText) / 2), y - textHeight, mPaintText);

        canvas.drawText(endTimeText, mViewWidth - drawTextPadding - DrawTextUtils.getTextWidth(endTimeText, mPaintText), y, mPaintText);

    }

    /**
     * 获得文字的纵向偏移
     *
     * @param startX 起始点
     * @param endX 结束点
     *
     * @return 指示线处于该区域附近时返回上移的偏移量，否则为0
     */
    private float getTextYOffset(float startX, float endX) {
        float centerX = (startX + endX) / 2;
        float width = endX - startX;
        // The test widens the span by 5dp on each side. A slot from 36 to 126, with 5dp as 15 px,
        // lifts for any indicator x from 21 to 141.
        if (Math.abs(centerX - mIndicatorX) > width / 2 + UIHelper.dp2px(5)) {
            return 0;
        } else {
            return labelOffset;
        }
    }

    /**
     * Finds the first record whose span holds mIndicatorX and reports it once; if no record
     * contains it, the selection is left unchanged.
     */
    private void checkSelected() {
        for (SleepDrawRecord item : mList) {
            float x1 = mIndicatorX;
            float x2 = item.mStartX;
            float x3 = item.mEndX;
            if (x1 >= x2 && x1 <= x3) {
                if (item.mData == mSelectData) {
                    //说明触摸的还是上一个，不需要处理
                    return;
                }
                // mSelectData only changes when a listener is set, so a listener added later is
                // still told about the segment under the indicator on the next move.
                if (mSelectListener != null) {
                    mSelectListener.onSelect(item.mData);
                    mSelectData = item.mData;
                }
                return;
            }
        }
    }

    public void setData(SleepData data) {
        mData = data;
        this.initTimeStr(data);
        // Times are in seconds. The cast applies before the integer division, so a span of 30600
        // seconds gives 510 minutes and leftover seconds are dropped.
        totalMinute = (int) (mData.getEndTime() - mData.getStartTime()) / 60;
        // Moves the indicator to the right end of the bar area, using the current width, so the
        // result depends on the view having been sized.
        mIndicatorX = mViewWidth - drawPadding;
        invalidate();
    }

    /**
     * Takes effect on the next draw or touch; nothing is invalidated here.
     */
    public void setDrawIndicator(boolean drawIndicator) {
        isDrawIndicator = drawIndicator;
    }

    public SleepData getData() {
        return mData;
    }

    /**
     * Day captions use MM/dd and time captions use HH:mm, with the time captions prefixed by the
     * fall-asleep and wake-up words.
     */
    private void initTimeStr(SleepData data){
        startDayText = formatDay(data.getStartTime());
        startTimeText = "入睡 " + formatTime(data.getStartTime());
        endDayText = formatDay(data.getEndTime());
        endTimeText = "醒来 " + formatTime(data.getEndTime());
    }

    public void setSelectListener(OnSelectListener selectListener) {
        mSelectListener = selectListener;
    }

    public void setIndicatorColor(int color) {
        mDrawHelp.setIndicatorColor(color);
    }

    /**
     * Takes epoch seconds and formats them in the default time zone and locale, building a new
     * formatter on each call.
     */
    private String formatDay(long second){
        SimpleDateFormat format = new SimpleDateFormat("MM/dd");
        return format.format(new Date(second * 1000));
    }

    private String formatTime(long second){
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date(second * 1000));
    }

    /**
     * Horizontal span of one drawn segment, including the stroke overlap, paired with its data for
     * hit testing.
     */
    private static final class SleepDrawRecord {

        private final float mStartX, mEndX;
        private final SleepTypeData mData;

        private SleepDrawRecord(float startX, float endX, SleepTypeData data) {
            mStartX = startX;
            mEndX = endX;
            mData = data;
        }

    }

    /**
     * Receives the segment under the indicator whenever it changes during a touch gesture.
     */
    public interface OnSelectListener {

        void onSelect(SleepTypeData data);
    }
}
