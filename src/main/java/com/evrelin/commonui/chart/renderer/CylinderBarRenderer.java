/*
 * Draws bars as capsules whose corner radius is half the bar width. initBuffers sizes a
 * MyBarBuffer per data set, and drawDataSet feeds and converts it to pixels like the base
 * renderer. On each draw, drawDataSet also recomputes the pixel bounds of the chart's RangeColor
 * list and uses them to recolour bars of the last data set. The pixel bounds are stored in the
 * shared RangeColor objects, so they always reflect the most recent draw.
 */
package com.evrelin.commonui.chart.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.evrelin.commonui.chart.BaseBarChart;
import com.evrelin.commonui.chart.data.RangeColor;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Bars with both ends fully rounded (capsules), one per entry from zero to its value. A bar whose
 * top lies inside a RangeColor of the chart takes that range's colour, otherwise its data set's.
 */
public class CylinderBarRenderer extends com.github.mikephil.charting.renderer.BarChartRenderer {
    private final RectF mRect = new RectF();

    public CylinderBarRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void initBuffers() {
        BarData barData = mChart.getBarData();
        // With no bar data there is nothing to size, so the buffers are cleared.
        if (barData == null) {
            mBarBuffers = null;
            return;
        }
        mBarBuffers = new MyBarBuffer[barData.getDataSetCount()];
        for (int i = 0; i < mBarBuffers.length; i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            // Each bar or stack segment needs four floats. For example, 10 entries with a stack
            // size of 3 give 10 * 4 * 3 = 120 floats.
            mBarBuffers[i] = new MyBarBuffer(set.getEntryCount() * 4 * (set.isStacked() ? set.getStackSize() : 1),
                    barData.getDataSetCount(), set.isStacked());
        }
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.feed(dataSet);
        trans.pointValuesToPixel(buffer.buffer);

        List<RangeColor> rangeColors = mChart instanceof BaseBarChart ? ((BaseBarChart) mChart).getRangeColors() : null;
        if (rangeColors != null) {
            for (RangeColor rangeColor : rangeColors) {
                // The x of 1 does not matter, since only the y pixels of the range bounds are
                // kept. They are recomputed on every draw so they follow the current scale.
                MPPointD min = trans.getPixelForValues(1, rangeColor.getMin());
                MPPointD max = trans.getPixelForValues(1, rangeColor.getMax());
                rangeColor.setMinY((float) min.y);
                rangeColor.setMaxY((float) max.y);
            }
        }

        for (int j = 0; j < buffer.size(); j += 4) {
            float left = buffer.buffer[j];
            float top = buffer.buffer[j + 1];
            float right = buffer.buffer[j + 2];
            float bottom = buffer.buffer[j + 3];
            // This culling works like the base renderer's: off-screen bars on the left are
            // skipped, and the loop stops at the first bar beyond the right edge.
            if (!mViewPortHandler.isInBoundsLeft(right)) {
                continue;
            }
            if (!mViewPortHandler.isInBoundsRight(left)) {
                break;
            }
            int color = dataSet.getColor(j / 4);
            // Range colours apply to the bars of the last data set, the values drawn over the
            // background bars.
            if (rangeColors != null && index == mChart.getBarData().getDataSetCount() - 1) {
                for (RangeColor rangeColor : rangeColors) {
                    // Screen y grows downward, so the range's min maps to the larger pixel value.
                    // For example, with a range of 60–100 mapped to y = 300..100, a bar top at y =
                    // 200 falls inside. When ranges overlap, the last matching range wins because
                    // the loop does not break.
                    if (top <= rangeColor.getMinY() && top >= rangeColor.getMaxY()) {
                        color = rangeColor.getColor();
                    }
                }
            }
            mRenderPaint.setColor(color);
            // A radius of half the width rounds the top and bottom into full semicircles.
            float radius = (right - left) / 2f;
            mRect.set(left, Math.min(top, bottom), right, Math.max(top, bottom));
            c.drawRoundRect(mRect, radius, radius, mRenderPaint);
        }
    }
}
