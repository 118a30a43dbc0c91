/*
 * Draws bars whose top is capped with a half circle and whose height never drops below a minimum.
 * Each bar is colored by the value range its top falls in, or by a highlight color when it lies
 * under the selected entry. The host must be a BaseBarChart, which supplies the selected entry and
 * the range list. Each draw writes pixel bounds into the shared RangeColor objects before the bar
 * loop reads them.
 */
package com.evrelin.commonui.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.evrelin.commonui.chart.BaseBarChart;
import com.evrelin.commonui.chart.data.RangeColor;
import com.evrelin.commonui.utils.UIHelper;

import java.util.List;

/**
 * 圆角在顶部的条形图表
 */
public class RoundTopBarRenderer extends BarChartRenderer {
    private Paint mRoundPaint;
    private float minHeight;
    private int normalColor;//正常颜色
    private int highlightColor;//高亮颜色


    public RoundTopBarRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);

        mRoundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRoundPaint.setStyle(Paint.Style.FILL);

        // Minimum drawn bar height, in pixels, converted from 10dp.
        minHeight = UIHelper.dp2px(10);
    }

    @Override
    public void initBuffers() {
        BarData barData = mChart.getBarData();
        mBarBuffers = new MyBarBuffer[barData.getDataSetCount()];

        for (int i = 0; i < mBarBuffers.length; i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            // Four floats (left, top, right, bottom) per bar, times the stack size for stacked
            // sets.
            mBarBuffers[i] = new MyBarBuffer(set.getEntryCount() * 4 * (set.isStacked() ? set.getStackSize() : 1),
                    barData.getDataSetCount(), set.isStacked());
        }
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));

        mRoundPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));

        float phaseX  = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());

        buffer.feed(dataSet);

        // Converts the buffer from values to pixels in place. Every comparison below is in screen
        // pixels, where smaller y is higher.
        trans.pointValuesToPixel(buffer.buffer);

        normalColor = dataSet.getColor();
        highlightColor = dataSet.getHighLightColor();
        mRenderPaint.setColor(normalColor);
        mRoundPaint.setColor(normalColor);

        BaseBarChart chart = (BaseBarChart) mChart;
        BarEntry selectedEntry = chart.mSelectedEntry;

        boolean isSelected = selectedEntry != null;
        float selected_x = 0;
        float selected_y = 0;

        if (isSelected) {
            MPPointD pixelForValues = trans.getPixelForValues(selectedEntry.getX(), selectedEntry.getY());
            selected_x = (float) pixelForValues.x;
            selected_y = (float) pixelForValues.y;
        }

        List<RangeColor> rangeColors = chart.getRangeColors();

        for (RangeColor rangeColor : rangeColors) {
            // A fixed x of 1 is used because only the y pixel of each range bound is needed.
            MPPointD pixel_min = trans.getPixelForValues(1, rangeColor.getMin());
            MPPointD pixel_max = trans.getPixelForValues(1, rangeColor.getMax());
            rangeColor.setMinY((float) pixel_min.y);
            rangeColor.setMaxY((float) pixel_max.y);
        }

        for (int j = 0; j < buffer.size(); j += 4) {

            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2]))
                continue;

            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j]))
                break;

            float width = buffer.buffer[j + 2] - buffer.buffer[j];
            float left = buffer.buffer[j];
            // The rectangle starts half a width below the raw top, so the cap circle centered
            // there reaches back up to the raw top.
            float top = buffer.buffer[j + 1] + width / 2;
            float right = buffer.buffer[j + 2];
            float bottom = buffer.buffer[j + 3];

            // Short bars are stretched upward. For example, with width 20, raw top 100 and bottom
            // 112, top becomes 110. If minHeight is 30 pixels, top then moves to 82.
            if (bottom - top < minHeight) {
                top = bottom - minHeight;
            }

            mRenderPaint.setColor(normalColor);
            mRoundPaint.setColor(normalColor);

            for (RangeColor rangeColor : rangeColors) {
                // The raw top pixel picks the range: it must lie above the range's min pixel and
                // at or below its max pixel. When ranges overlap, the last match wins.
                if (buffer.buffer[j + 1] < rangeColor.getMinY() && buffer.buffer[j + 1] >= rangeColor.getMaxY()) {
                    mRenderPaint.setColor(rangeColor.getColor());
                    mRoundPaint.setColor(rangeColor.getColor());
                }
            }

            if (isSelected) {

                for (RangeColor rangeColor : rangeColors) {
                    // The range containing the selected point's pixel y replaces highlightColor.
                    // Because this is a field, the replacement carries over to the later bars in
                    // the loop.
                    if (selected_y < rangeColor.getMinY() && selected_y >= rangeColor.getMaxY()) {
                        highlightColor = rangeColor.getHighlightColor();
                    }
                }

                if (selected_x >= left && selected_x <= right) {
                    if (highlightColor != 0) {
                        mRenderPaint.setColor(highlightColor);
                        mRoundPaint.setColor(highlightColor);
                    }
                }
            }

            // An offscreen layer keeps the compositing below from touching anything already drawn
            // on the canvas.
            int saveCount = c.saveLayer(0, 0, c.getWidth(), c.getHeight(), null, Canvas.ALL_SAVE_FLAG);
            c.drawRect(left, top, right, bottom, mRenderPaint);

            // Inside the circle, DST_ATOP keeps the rectangle's pixels and fills only the part of
            // the circle outside them, which adds a round cap above the rectangle.
            mRenderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
            c.drawCircle(left + width / 2, top, width / 2, mRenderPaint);
            mRenderPaint.setXfermode(null);

            // The layer must be restored on every pass, otherwise layers would pile up for each
            // bar.
            c.restoreToCount(saveCount);
        }
    }
}
