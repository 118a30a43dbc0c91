/*
 * Draws each bar as a capsule, or as a circle when the bar is too short. It then repaints the
 * parts of the bar that fall inside configured value ranges in those ranges' colors. The host must
 * be an IndicatorBarChart, which supplies the selected entry and the range list. Each draw writes
 * pixel bounds into the shared RangeColor objects before the bar loop reads them back.
 */
package com.evrelin.commonui.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.evrelin.commonui.chart.IndicatorBarChart;
import com.evrelin.commonui.chart.data.RangeColor;

import java.util.List;

/**
 * 圆角条形图表
 */
public class RoundBarRenderer extends BarChartRenderer {
    /**
     * Both colors are reloaded from the data set at every draw and are only read within the same
     * drawDataSet call.
     */
    private int normalColor;//正常颜色
    private int highlightColor;//高亮颜色


    public RoundBarRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void initBuffers() {
        BarData barData = mChart.getBarData();
        mBarBuffers = new RoundBarBuffer[barData.getDataSetCount()];

        for (int i = 0; i < mBarBuffers.length; i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            // Four floats (left, top, right, bottom) per bar, times the stack size for stacked
            // sets.
            mBarBuffers[i] = new RoundBarBuffer(set.getEntryCount() * 4 * (set.isStacked() ? set.getStackSize() : 1),
                    barData.getDataSetCount(), set.isStacked());
        }
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());


        float phaseX  = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();

        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());

        // Feeding must happen after the phases, set index, inversion and width are applied,
        // because the buffer reads them while computing each rectangle.
        buffer.feed(dataSet);

        // Converts the buffer from values to screen pixels in place, so everything below works in
        // pixels.
        trans.pointValuesToPixel(buffer.buffer);

        normalColor = dataSet.getColor();
        highlightColor = dataSet.getHighLightColor();
        mRenderPaint.setColor(normalColor);

        IndicatorBarChart chart = (IndicatorBarChart) mChart;
        BarEntry selectedEntry = chart.getSelectedEntry();

        boolean isSelected = selectedEntry != null;
        float selected_x = 0;
        float selected_y = 0;

        if (isSelected) {
            MPPointD pixelForValues = trans.getPixelForValues(selectedEntry.getX(), selectedEntry.getY());
            selected_x = (float) pixelForValues.x;
            selected_y = (float) pixelForValues.y;
        }

        // Only the y pixel of a range bound matters, so a fixed x of 1 is passed. Because screen y
        // grows downward, the range's max maps to the smaller y.
        List<RangeColor> rangeColors = chart.getRangeColors();

        for (RangeColor rangeColor : rangeColors) {
            MPPointD pixel_min = trans.getPixelForValues(1, rangeColor.getMin());
            MPPointD pixel_max = trans.getPixelForValues(1, rangeColor.getMax());
            rangeColor.setMinY((float) pixel_min.y);
            rangeColor.setMaxY((float) pixel_max.y);
        }

        Path path = new Path();
        Path tempPath = new Path();

        for (int j = 0; j < buffer.size(); j += 4) {

            // A bar whose right edge is left of the viewport is skipped. Breaking at the first bar
            // past the right edge assumes the bars are in ascending x order.
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2]))
                continue;

            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j]))
                break;

            float halfWidth = (buffer.buffer[j + 2] - buffer.buffer[j]) / 2;

            float left = buffer.buffer[j];
            float top = buffer.buffer[j + 1];
            float right = buffer.buffer[j + 2];
            float bottom = buffer.buffer[j + 3];
            float height = Math.abs(top - bottom);

            mRenderPaint.setColor(normalColor);

            boolean isSelectedX = false;

            if (isSelected) {
                // A bar counts as selected when the selected entry's pixel x lies within its left
                // and right edges. A highlight color of 0 keeps the normal color.
                isSelectedX = selected_x >= left && selected_x <= right;

                if (isSelectedX && highlightColor != 0) {
                    mRenderPaint.setColor(highlightColor);
                }
            }

            path.reset();

            // When the height is at most the width, the bar becomes a circle of half-width radius
            // centered at its top. Taller bars get corners of half-width radius, which rounds both
            // ends fully.
            if (height <= halfWidth * 2) {
                float cx = (buffer.buffer[j] + buffer.buffer[j + 2]) / 2;
                path.addCircle(cx, top, halfWidth, Path.Direction.CW);
            } else {
                path.addRoundRect(left, top, right, bottom, halfWidth, halfWidth, Path.Direction.CW);
            }

            c.drawPath(path, mRenderPaint);

            for (RangeColor rangeColor : rangeColors) {
                int color = rangeColor.getColor();

                // Range overlays on the selected bar use the range's highlight color, even when
                // the data set's highlight color is 0.
                if (isSelectedX) {
                    color = rangeColor.getHighlightColor();
                }

                float min_y = rangeColor.getMinY();
                float max_y = rangeColor.getMaxY();

                tempPath.reset();
                // A band across the bar's width, from the range's max pixel down to its min pixel,
                // is intersected with the bar shape. This keeps the rounded outline when the band
                // is painted over it.
                tempPath.addRect(left, max_y, right, min_y, Path.Direction.CW);
                tempPath.op(path, Path.Op.INTERSECT);

                mRenderPaint.setColor(color);
                c.drawPath(tempPath, mRenderPaint);
            }
        }
    }
}
