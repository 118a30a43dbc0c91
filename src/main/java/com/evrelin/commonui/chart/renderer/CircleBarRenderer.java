/*
 * Draws each data-set entry as a dot at its pixel position, working left to right up to the
 * animation's x phase and skipping dots outside the x bounds of the viewport. The selected entry
 * comes from BaseBarChart.mSelectedEntry and is matched to a dot by rounded x. A selected dot is
 * drawn over a white disc 2dp larger than its own radius, which leaves a ring.
 */
package com.evrelin.commonui.chart.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.evrelin.commonui.chart.BaseBarChart;
import com.evrelin.commonui.utils.UIHelper;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each entry as a dot at its value instead of a bar (single readings such as blood glucose).
 * The selected entry's dot is larger, in the data set's highlight colour when it has one, with a
 * white ring.
 */
public class CircleBarRenderer extends BarChartRenderer {
    private final float mRadius = UIHelper.dp2px(4);
    private final float mSelectedRadius = UIHelper.dp2px(6);
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleBarRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        mRingPaint.setColor(Color.WHITE);
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        // Selection is known only when the chart is a BaseBarChart; on any other chart, no dot is
        // enlarged.
        BarEntry selected = mChart instanceof BaseBarChart ? ((BaseBarChart) mChart).mSelectedEntry : null;
        float phaseY = mAnimator.getPhaseY();
        // The x phase limits how many dots are drawn and the y phase scales their height. For
        // example, 10 entries at phase 0.35 draw ceil(3.5) = 4 dots.
        int count = (int) Math.ceil(dataSet.getEntryCount() * mAnimator.getPhaseX());

        for (int i = 0; i < count; i++) {
            BarEntry e = dataSet.getEntryForIndex(i);
            MPPointD p = trans.getPixelForValues(e.getX(), e.getY() * phaseY);
            float x = (float) p.x;
            float y = (float) p.y;
            // Off-screen dots are skipped with continue rather than break, so a later entry that
            // falls back inside the bounds is still drawn.
            if (!mViewPortHandler.isInBoundsX(x)) {
                continue;
            }
            // Comparing rounded x values lets a selected x of 3.0 match entries at 2.6 or 3.4,
            // both of which round to 3.
            boolean isSelected = selected != null && Math.round(selected.getX()) == Math.round(e.getX());
            int color = dataSet.getColor(i);
            if (isSelected) {
                // A highlight colour of 0 counts as none, so the dot keeps its normal colour.
                if (dataSet.getHighLightColor() != 0) {
                    color = dataSet.getHighLightColor();
                }
                // The white disc is drawn first so the dot covers its centre, leaving a 2dp white
                // ring around it.
                c.drawCircle(x, y, mSelectedRadius + UIHelper.dp2px(2), mRingPaint);
            }
            mRenderPaint.setColor(color);
            c.drawCircle(x, y, isSelected ? mSelectedRadius : mRadius, mRenderPaint);
        }
    }
}
