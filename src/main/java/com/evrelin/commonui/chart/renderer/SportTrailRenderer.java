/*
 * Keeps a copy of the most recently drawn cubic or horizontal-bezier curve in a public path, so
 * code holding this renderer can read the trail's shape after a draw.
 */
package com.evrelin.commonui.chart.renderer;

import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class SportTrailRenderer extends LineChartRenderer {
    /**
     * It holds only the last data set drawn, because each draw resets it before copying.
     */
    public Path mPath = new Path();

    public SportTrailRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawHorizontalBezier(ILineDataSet dataSet) {
        super.drawHorizontalBezier(dataSet);
        // The copy must come after the base draw, which builds cubicPath for this data set.
        // Resetting first stops curves from earlier frames piling up.
        mPath.reset();
        mPath.addPath(cubicPath);
    }

    @Override
    protected void drawCubicBezier(ILineDataSet dataSet) {
        super.drawCubicBezier(dataSet);
        mPath.reset();
        mPath.addPath(cubicPath);
    }
}
