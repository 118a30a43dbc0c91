/*
 * Computes bar rectangles in value space through the library's BarBuffer, converts them to pixels
 * in place, and then walks them four floats at a time (left, top, right, bottom), drawing each as
 * a rounded rectangle. A bar counts as selected when the pixel x of BaseBarChart.mSelectedEntry
 * lies between its left and right edges. A stacked data set is coloured per segment and a plain
 * one per bar, and the selected bar switches to highlight colours.
 */
package com.evrelin.commonui.chart.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.evrelin.commonui.chart.BaseBarChart;
import com.evrelin.commonui.chart.IndicatorBarChart;
import com.evrelin.commonui.utils.UIHelper;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Plain bars with slightly rounded corners. A stacked bar takes one colour per segment; the
 * selected bar (BaseBarChart.mSelectedEntry) takes the highlight colours of an IndicatorBarChart,
 * per segment, or else its data set's highlight colour.
 */
public class CustomBarChartRenderer extends com.github.mikephil.charting.renderer.BarChartRenderer {
    private final float mRadius = UIHelper.dp2px(2);
    private final RectF mRect = new RectF();

    public CustomBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        // The buffer for this data set is sized by the base renderer's initBuffers; the phase,
        // inversion and width must be set before feed, which writes the rectangles from them.
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.feed(dataSet);
        // This converts value coordinates to pixels in place, so every later comparison with
        // bounds or selectedX is in pixels.
        trans.pointValuesToPixel(buffer.buffer);

        BarEntry selected = mChart instanceof BaseBarChart ? ((BaseBarChart) mChart).mSelectedEntry : null;
        // NaN marks "no selection"; any comparison with NaN is false, and the isNaN test makes
        // that explicit.
        float selectedX = Float.NaN;
        if (selected != null) {
            MPPointD p = trans.getPixelForValues(selected.getX(), selected.getY());
            selectedX = (float) p.x;
        }
        int[] highlightColors = mChart instanceof IndicatorBarChart ? ((IndicatorBarChart) mChart).getHighlightColors() : null;
        // Plain bars behave as stacks of one, so the segment is always 0 and the colour index is
        // the bar index.
        int stackSize = dataSet.isStacked() ? dataSet.getStackSize() : 1;

        for (int j = 0; j < buffer.size(); j += 4) {
            float left = buffer.buffer[j];
            float top = buffer.buffer[j + 1];
            float right = buffer.buffer[j + 2];
            float bottom = buffer.buffer[j + 3];
            // Bars wholly left of the content area are skipped. The first bar starting right of it
            // ends the loop, which assumes the entries are ordered by x.
            if (!mViewPortHandler.isInBoundsLeft(right)) {
                continue;
            }
            if (!mViewPortHandler.isInBoundsRight(left)) {
                break;
            }
            // For a stack of 3, j = 20 is rectangle 5, whose segment is 5 % 3 = 2, the third
            // segment of the second bar.
            int segment = (j / 4) % stackSize;
            int color = dataSet.getColor(stackSize > 1 ? segment : j / 4);
            boolean isSelected = !Float.isNaN(selectedX) && selectedX >= left && selectedX <= right;
            if (isSelected) {
                // Highlight colours cycle when there are fewer of them than segments: with 2
                // colours and 3 segments, segment 2 takes colour 0.
                if (highlightColors != null && highlightColors.length > 0) {
                    color = highlightColors[segment % highlightColors.length];
                } else if (dataSet.getHighLightColor() != 0) {
                    color = dataSet.getHighLightColor();
                }
            }
            mRenderPaint.setColor(color);
            // Top and bottom are put in order because an inverted axis or a negative value yields
            // top below bottom, and RectF expects top to be the smaller value.
            mRect.set(left, Math.min(top, bottom), right, Math.max(top, bottom));
            c.drawRoundRect(mRect, mRadius, mRadius, mRenderPaint);
        }
    }
}
