/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3, not served here): draws lines (straight or bezier), fills under them and circles on points.
 * Written for this app from its call sites; only the members the app uses, drawn plainly.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Straight lines go on the chart canvas; bezier lines go into a bitmap of the chart's size
 * ({@link #mBitmapCanvas}), which is drawn onto the canvas after every data set.
 */
public class LineChartRenderer extends DataRenderer {
    protected LineDataProvider mChart;
    protected Paint mCirclePaintInner;
    protected Bitmap mDrawBitmap;
    protected Canvas mBitmapCanvas;
    protected Bitmap.Config mBitmapConfig = Bitmap.Config.ARGB_8888;
    protected Path cubicPath = new Path();
    protected Path cubicFillPath = new Path();

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaintInner.setStyle(Paint.Style.FILL);
        mCirclePaintInner.setColor(Color.WHITE);
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        int width = (int) mViewPortHandler.getChartWidth();
        int height = (int) mViewPortHandler.getChartHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        if (mDrawBitmap == null || mDrawBitmap.getWidth() != width || mDrawBitmap.getHeight() != height) {
            mDrawBitmap = Bitmap.createBitmap(width, height, mBitmapConfig);
            mBitmapCanvas = new Canvas(mDrawBitmap);
        }
        mDrawBitmap.eraseColor(Color.TRANSPARENT);

        LineData lineData = mChart.getLineData();
        if (lineData != null) {
            for (ILineDataSet set : lineData.getDataSets()) {
                if (set.isVisible() && set.getEntryCount() > 0) {
                    drawDataSet(c, set);
                }
            }
        }
        c.drawBitmap(mDrawBitmap, 0, 0, null);
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getLineWidth()));
        // The library sets the data set's dash path effect at this point; this stub always clears
        // it, so every line is drawn solid.
        mRenderPaint.setPathEffect(null);
        switch (dataSet.getMode()) {
            case CUBIC_BEZIER:
                drawCubicBezier(dataSet);
                break;
            case HORIZONTAL_BEZIER:
                drawHorizontalBezier(dataSet);
                break;
            case LINEAR:
            case STEPPED:
            default:
                drawLinear(c, dataSet);
                break;
        }
        mRenderPaint.setPathEffect(null);
    }

    /** Number of entries drawn under the x phase. */
    private int visibleCount(ILineDataSet dataSet) {
        // The library draws only the entries inside the visible x bounds of the chart; this stub
        // always starts at index 0 and, for example, draws the first 5 of 10 entries when phaseX
        // is 0.5.
        return (int) Math.ceil(dataSet.getEntryCount() * mAnimator.getPhaseX());
    }

    protected void drawHorizontalBezier(ILineDataSet dataSet) {
        float phaseY = mAnimator.getPhaseY();
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        int count = visibleCount(dataSet);

        cubicPath.reset();
        if (count >= 1) {
            Entry prev = dataSet.getEntryForIndex(0);
            cubicPath.moveTo(prev.getX(), prev.getY() * phaseY);
            for (int j = 1; j < count; j++) {
                Entry cur = dataSet.getEntryForIndex(j);
                float cpx = prev.getX() + (cur.getX() - prev.getX()) / 2.0f;
                cubicPath.cubicTo(cpx, prev.getY() * phaseY, cpx, cur.getY() * phaseY, cur.getX(), cur.getY() * phaseY);
                prev = cur;
            }
        }
        finishCurve(dataSet, trans, count);
    }

    protected void drawCubicBezier(ILineDataSet dataSet) {
        float phaseY = mAnimator.getPhaseY();
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        int count = visibleCount(dataSet);
        float intensity = dataSet.getCubicIntensity();

        cubicPath.reset();
        if (count >= 1) {
            Entry first = dataSet.getEntryForIndex(0);
            cubicPath.moveTo(first.getX(), first.getY() * phaseY);
            for (int j = 1; j < count; j++) {
                Entry prevPrev = dataSet.getEntryForIndex(Math.max(j - 2, 0));
                Entry prev = dataSet.getEntryForIndex(j - 1);
                Entry cur = dataSet.getEntryForIndex(j);
                Entry next = j + 1 < count ? dataSet.getEntryForIndex(j + 1) : cur;

                float prevDx = (cur.getX() - prevPrev.getX()) * intensity;
                float prevDy = (cur.getY() - prevPrev.getY()) * intensity;
                float curDx = (next.getX() - prev.getX()) * intensity;
                float curDy = (next.getY() - prev.getY()) * intensity;

                cubicPath.cubicTo(prev.getX() + prevDx, (prev.getY() + prevDy) * phaseY,
                        cur.getX() - curDx, (cur.getY() - curDy) * phaseY,
                        cur.getX(), cur.getY() * phaseY);
            }
        }
        finishCurve(dataSet, trans, count);
    }

    /** Maps cubicPath to pixels, fills under it and strokes it into the bitmap. */
    private void finishCurve(ILineDataSet dataSet, Transformer trans, int count) {
        trans.pathValueToPixel(cubicPath);
        if (count == 0) {
            return;
        }
        if (dataSet.isDrawFilledEnabled() && count > 1) {
            cubicFillPath.reset();
            cubicFillPath.addPath(cubicPath);
            closeFill(cubicFillPath, dataSet, trans, count);
            drawFilledPath(mBitmapCanvas, cubicFillPath, dataSet);
        }
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mBitmapCanvas.drawPath(cubicPath, mRenderPaint);
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    protected void drawLinear(Canvas c, ILineDataSet dataSet) {
        float phaseY = mAnimator.getPhaseY();
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        int count = visibleCount(dataSet);
        if (count == 0) {
            return;
        }
        boolean stepped = dataSet.getMode() == com.github.mikephil.charting.data.LineDataSet.Mode.STEPPED;

        Path path = new Path();
        Entry prev = dataSet.getEntryForIndex(0);
        path.moveTo(prev.getX(), prev.getY() * phaseY);
        for (int j = 1; j < count; j++) {
            Entry cur = dataSet.getEntryForIndex(j);
            if (stepped) {
                path.lineTo(cur.getX(), prev.getY() * phaseY);
            }
            path.lineTo(cur.getX(), cur.getY() * phaseY);
            prev = cur;
        }
        trans.pathValueToPixel(path);

        if (dataSet.isDrawFilledEnabled() && count > 1) {
            Path fill = new Path(path);
            closeFill(fill, dataSet, trans, count);
            drawFilledPath(c, fill, dataSet);
        }
        // When a data set has several colours, the library strokes each segment in its entry's
        // colour; this stub strokes the whole path in the first colour only.
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        c.drawPath(path, mRenderPaint);
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    /** Closes a pixel path of the line down to the bottom of the content area. */
    private void closeFill(Path fill, ILineDataSet dataSet, Transformer trans, int count) {
        MPPointD first = trans.getPixelForValues(dataSet.getEntryForIndex(0).getX(), 0);
        MPPointD last = trans.getPixelForValues(dataSet.getEntryForIndex(count - 1).getX(), 0);
        // The library closes the fill at the data set's fill line position, as given by its fill
        // formatter; this stub always closes it at the bottom of the content area.
        float bottom = mViewPortHandler.contentBottom();
        fill.lineTo((float) last.x, bottom);
        fill.lineTo((float) first.x, bottom);
        fill.close();
    }

    protected void drawFilledPath(Canvas c, Path filledPath, ILineDataSet dataSet) {
        Drawable drawable = dataSet.getFillDrawable();
        int save = c.save();
        c.clipPath(filledPath);
        if (drawable != null) {
            drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                    (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
            drawable.draw(c);
        } else {
            int color = (dataSet.getFillAlpha() << 24) | (dataSet.getFillColor() & 0xffffff);
            c.drawColor(color);
        }
        c.restoreToCount(save);
    }

    @Override
    public void drawExtras(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        float phaseY = mAnimator.getPhaseY();
        for (ILineDataSet set : lineData.getDataSets()) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float radius = Utils.convertDpToPixel(set.getCircleRadius());
            float holeRadius = Utils.convertDpToPixel(set.getCircleHoleRadius());
            mCirclePaintInner.setColor(set.getCircleHoleColor());
            int count = visibleCount(set);
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                MPPointD p = trans.getPixelForValues(e.getX(), e.getY() * phaseY);
                // The library stops at the first circle past the right edge and also skips circles
                // outside the top or bottom; this stub checks only the x bounds, so circles above
                // or below the content area are still drawn.
                if (!mViewPortHandler.isInBoundsX((float) p.x)) {
                    continue;
                }
                mRenderPaint.setColor(set.getCircleColor(j));
                c.drawCircle((float) p.x, (float) p.y, radius, mRenderPaint);
                if (set.isDrawCircleHoleEnabled() && holeRadius < radius) {
                    c.drawCircle((float) p.x, (float) p.y, holeRadius, mCirclePaintInner);
                }
            }
        }
    }
}
