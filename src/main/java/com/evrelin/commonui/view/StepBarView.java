/*
 * Draws a row of barCount rounded vertical bars, each a full-height track with a filled part
 * rising from the bottom in proportion to its value. The constructor reads barWidth and barCount
 * from XML attributes, and onMeasure records the size. setData stores the values and tracks the
 * largest, and onDraw lays the bars out across the whole width and scales each one against
 * maxData. Slots past the end of the data list are drawn as empty tracks.
 */
package com.evrelin.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.evrelin.commonui.R;

import java.util.List;

public class StepBarView extends View {

    private Paint mPaintBar;
    private int   color_f8f8f8;
    private int   color_1890ff;
    private int   color_eeeeee;

    public float mHeight;
    public float mWidth;

    private List<Float> dataList;
    /**
     * Scale for the bar heights, set by setData; if it is still 0 at draw time, onDraw sets it to
     * 100.
     */
    private float maxData;

    public final float barWidth;
    private final float lineWidth = 1;
    private final int barCount; //总共展示多少数据，后面数据补齐空白

    public StepBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme()
                              .obtainStyledAttributes(
                                  attrs,
                                  R.styleable.StepBarView,
                                  0, 0);
        // 可在xml设置属性值
        barWidth = a.getDimension(R.styleable.StepBarView_barWidth, 13);
        // The defaults are 13 px wide bars and 24 slots; getDimension returns the default as
        // given, without unit conversion.
        barCount = a.getInt(R.styleable.StepBarView_barCount, 24);
        a.recycle();

        Log.e("StepBarView", "barWidth = " + barWidth + "    barCount = " + barCount);

        mPaintBar = new Paint();
        mPaintBar.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        if (width != 0 && height != 0) {
            mWidth = width;
            mHeight = height;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The gaps share the width left over after the bars, with one fewer gap than bars, so the
        // first bar starts at 0 and the last ends at mWidth. For 600 px, 24 bars of 13 px leave
        // 288 px, about 12.5 px per gap.
        float barSpaceWidth = (mWidth - barWidth * barCount) / (barCount - 1);

        // Colours are read from resources on the first draw and cached, with 0 marking a field not
        // yet loaded.
        if (color_f8f8f8 == 0) {
            color_f8f8f8 = getResources().getColor(R.color.color_f8f8f8);
        }
        if (color_eeeeee == 0) {
            color_eeeeee = getResources().getColor(R.color.color_eeeeee);
        }
        if (color_1890ff == 0) {
            color_1890ff = getResources().getColor(R.color.color_1890ff);
        }

        for (int i = 0; i < barCount; i++) {
            // 灰色外圈值圆
            float startX = i * (barWidth + barSpaceWidth);
            mPaintBar.setColor(color_eeeeee);
            canvas.drawRoundRect(
                new RectF(
                    startX,
                    0,
                    startX + barWidth,
                    mHeight),
                barWidth,
                barWidth,
                mPaintBar);

            // 灰色圆
            mPaintBar.setColor(color_f8f8f8);
            // Inset by lineWidth on each side, so the first colour shows as a 1 px outline around
            // this one.
            canvas.drawRoundRect(
                new RectF(
                    startX + lineWidth,
                    0 + lineWidth,
                    startX + barWidth - lineWidth,
                    mHeight - lineWidth
                ),
                barWidth,
                barWidth,
                mPaintBar);

            float value = 0;
            if (dataList != null && dataList.size() > i) {
                value = dataList.get(i);
            }
            // 按最大值计算数据对应的bar顶部位置
            if (maxData == 0) {
                maxData = 100;
            }
            // With maxData 200, value 50 and a 100 px height, top is 75, giving a 25 px bar; a
            // missing value of 0 gives top equal to mHeight and no fill height.
            float top = (maxData - value) / maxData * mHeight;

            // 蓝色中心圆
            RectF rect = new RectF(
                startX,                     // 起点x
                top,
                startX + barWidth,          // 起点x + 宽度
                mHeight);

            mPaintBar.setColor(color_1890ff);
            canvas.drawRoundRect(rect, barWidth, barWidth, mPaintBar);
        }
    }

    /**
     * The list must be non-null because it is iterated. maxData is not reset, so across calls it
     * keeps the largest value from any list. This method does not call invalidate, so the new data
     * appears at the next draw.
     */
    public void setData(List<Float> list) {
        dataList = list;
        for (Float item : list) {
            if (maxData == 0 || item > maxData) {
                maxData = item;
            }
        }
    }
}
