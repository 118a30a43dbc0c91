/*
 * Extends the library's line renderer so that after the normal line pass it adds round markers at
 * entry positions. The host chart must be an IndicatorLineChart, because both overrides cast the
 * provider to read the circle toggle and style. The straight-line pass draws on the canvas it is
 * given. The horizontal-bezier pass draws on mBitmapCanvas, the same bitmap the base class paints
 * its curve into.
 */
package com.evrelin.commonui.chart.renderer;

import android.graphics.Canvas;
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
import com.evrelin.commonui.chart.IndicatorLineChart;
import com.evrelin.commonui.utils.UIHelper;

public class MyLineRenderer extends LineChartRenderer {
    /**
     * Marker radii in pixels, converted once from dp. The draw styles pair an outer and an inner
     * radius from these.
     */
    private final float mRadius2 = UIHelper.dp2px(2);
    private final float mRadius3 = UIHelper.dp2px(3);
    private final float mRadius4 = UIHelper.dp2px(4);
    private final float mRadius5 = UIHelper.dp2px(5);

    /**
     * A 4dp stroke with a round cap makes drawPoint paint a filled dot 4dp across. A lone entry
     * uses it because a one-point line draws nothing.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint;
    private final Paint mWhitePaint;

    public MyLineRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);

        mPaint.setStrokeWidth(UIHelper.dp2px(4));
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mWhitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWhitePaint.setColor(Color.WHITE);
    }

    @Override
    protected void drawLinear(Canvas c, ILineDataSet dataSet) {
        // The base class draws the line first, so the markers below are painted on top of it.
        super.drawLinear(c, dataSet);

        int entryCount = dataSet.getEntryCount();

        IndicatorLineChart chart = (IndicatorLineChart) mChart;
        int drawStyle = chart.getDrawCircleStyle();
        boolean drawCircle = chart.isDrawCircle();

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        // When circles are on, the loop below already marks the single entry, so this dot is drawn
        // only when circles are off.
        if (entryCount == 1 && !drawCircle) {
            // The dot takes the color of the line the base pass just drew.
            mPaint.setColor(mRenderPaint.getColor());

            Entry e = dataSet.getEntryForIndex(0);
            MPPointD pos = trans.getPixelForValues(e.getX(), e.getY());
            c.drawPoint((float) pos.x, (float) pos.y, mPaint);
        }

        if (drawCircle) {
            for (int i = 0; i < entryCount; i++) {
                Entry e = dataSet.getEntryForIndex(i);
                MPPointD pos = trans.getPixelForValues(e.getX(), e.getY());
                float cx = (float) pos.x;
                float cy = (float) pos.y;

                // Style 1 is a white 5dp disc under a 3dp disc in the set color, which gives a
                // colored dot with a white ring. Style 2 is a 4dp colored disc with a 2dp white
                // center. Any other value falls back to a plain round dot.
                if (drawStyle == 1) {
                    mPointPaint.setColor(dataSet.getColor());
                    c.drawCircle(cx, cy, mRadius5, mWhitePaint);
                    c.drawCircle(cx, cy, mRadius3, mPointPaint);
                } else if (drawStyle == 2) {
                    mPointPaint.setColor(dataSet.getColor());
                    c.drawCircle(cx, cy, mRadius4, mPointPaint);
                    c.drawCircle(cx, cy, mRadius2, mWhitePaint);
                } else {
                    c.drawPoint(cx, cy, mPaint);
                }
            }
        }
    }

    @Override
    protected void drawHorizontalBezier(ILineDataSet dataSet) {
        super.drawHorizontalBezier(dataSet);

        int entryCount = dataSet.getEntryCount();

        IndicatorLineChart chart = (IndicatorLineChart) mChart;
        int drawStyle = chart.getDrawCircleStyle();
        boolean drawCircle = chart.isDrawCircle();

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        // Unlike drawLinear, this path never draws per-entry circles. It only adds the lone-entry
        // dot when circles are off.
        if (entryCount == 1 && !drawCircle) {
            mPaint.setColor(mRenderPaint.getColor());

            Entry e = dataSet.getEntryForIndex(0);
            MPPointD pos = trans.getPixelForValues(e.getX(), e.getY());
            mBitmapCanvas.drawPoint((float) pos.x, (float) pos.y, mPaint);
        }
    }

}
