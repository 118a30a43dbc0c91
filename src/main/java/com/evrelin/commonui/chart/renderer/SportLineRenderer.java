/*
 * Extends the line renderer so that a horizontal-bezier data set with exactly one entry still
 * shows a round dot at that entry, because a one-point curve draws nothing. The dot goes on
 * mBitmapCanvas, the bitmap the base curve is drawn into.
 */
package com.evrelin.commonui.chart.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.evrelin.commonui.utils.UIHelper;

public class SportLineRenderer extends LineChartRenderer {

    /**
     * A 4dp stroke with a round cap makes drawPoint produce a filled dot 4dp across.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mWhitePaint;

    public SportLineRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);

        mPaint.setStrokeWidth(UIHelper.dp2px(4));
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mWhitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWhitePaint.setColor(Color.WHITE);
    }

    @Override
    protected void drawHorizontalBezier(ILineDataSet dataSet) {
        super.drawHorizontalBezier(dataSet);

        int entryCount = dataSet.getEntryCount();

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        if (entryCount == 1) {
            // The dot takes the color of the curve just drawn by the base class.
            mPaint.setColor(mRenderPaint.getColor());

            Entry e = dataSet.getEntryForIndex(0);
            MPPointD pos = trans.getPixelForValues(e.getX(), e.getY());
            mBitmapCanvas.drawPoint((float) pos.x, (float) pos.y, mPaint);
        }
    }
}
