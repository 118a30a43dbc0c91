/*
 * Draws one smooth line from a list of entries, with y labels drawn as dashed grid lines and
 * left-margin captions beneath the line and x labels drawn under the content area after it. The
 * setters replace the stored labels or range and invalidate, and setData rebuilds the only data
 * set on each call. onDraw recomputes the data range and viewport before mapping label values, so
 * the transformer matches the current data before any label pixel is computed. Drawing of the line
 * itself is handed to SportLineRenderer.
 */
package com.evrelin.commonui.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.evrelin.commonui.chart.renderer.SportLineRenderer;
import com.evrelin.commonui.utils.UIHelper;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart of one sport record (heart rate, pace, speed, altitude, step frequency over time):
 * a smooth filled line, y labels with dashed grid lines on the left and x labels below. Not
 * touchable.
 */
public class SportLineChart extends BaseLineChart {

    /** A label at value on its axis; text defaults to the value as a whole number. */
    public static class SportScaleLabel {
        private final float value;
        private final String text;

        public SportScaleLabel(float value) {
            this(value, null);
        }

        public SportScaleLabel(float value, String text) {
            this.value = value;
            this.text = text;
        }

        public float getValue() {
            return value;
        }

        public String getText() {
            return text != null ? text : String.valueOf(Math.round(value));
        }
    }

    private final List<SportScaleLabel> mXLabels = new ArrayList<>();
    private final List<SportScaleLabel> mYLabels = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SportLineChart(Context context) {
        this(context, null);
    }

    public SportLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SportLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setTextSize(UIHelper.dp2px(10));
        mTextPaint.setColor(Color.parseColor("#999999"));
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setColor(Color.parseColor("#EEEEEE"));
        mGridPaint.setPathEffect(new DashPathEffect(new float[]{UIHelper.dp2px(3), UIHelper.dp2px(3)}, 0));
        // The 32dp left offset leaves room for the right-aligned y captions, and the 24dp bottom
        // offset holds the x labels, whose baseline sits 16dp below contentBottom in onDraw.
        setViewPortOffsets(UIHelper.dp2px(32), UIHelper.dp2px(8), UIHelper.dp2px(8), UIHelper.dp2px(24));
        setRenderer(new SportLineRenderer(this, mAnimator, mViewPortHandler));
    }

    public void setXRange(float min, float max) {
        getXAxis().setAxisMinimum(min);
        getXAxis().setAxisMaximum(max);
        invalidate();
    }

    public void setXLabels(List<SportScaleLabel> labels) {
        mXLabels.clear();
        mXLabels.addAll(labels);
        invalidate();
    }

    public void setYLabels(List<SportScaleLabel> labels) {
        mYLabels.clear();
        mYLabels.addAll(labels);
        invalidate();
    }

    /** Shows entries (ordered by x) as one smooth line in color. */
    public void setData(List<Entry> entries, int color) {
        mLineColor = color;
        // Clearing first means each call replaces the previous line instead of adding a second
        // one.
        mLineData.getDataSets().clear();
        // Entries are copied into a new list, so adding to or removing from the caller's list
        // afterwards does not change the drawn line.
        mLineDataSet = new LineDataSet(new ArrayList<>(entries), "");
        mLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        // HORIZONTAL_BEZIER with a low intensity of 0.1 rounds the corners only slightly, so the
        // curve stays close to the real readings.
        mLineDataSet.setCubicIntensity(0.1f);
        mLineDataSet.setColor(color);
        mLineDataSet.setLineWidth(1.5f);
        mLineDataSet.setDrawCircles(false);
        mLineDataSet.setDrawValues(false);
        // The area under the line is filled only when a fill drawable is already set; otherwise
        // the line is drawn unfilled.
        if (mFillDrawable != null) {
            mLineDataSet.setDrawFilled(true);
            mLineDataSet.setFillDrawable(mFillDrawable);
        }
        mLineData.addDataSet(mLineDataSet);
        setData(mLineData);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Transformer trans = getTransformer(YAxis.AxisDependency.LEFT);
        if (mData != null) {
            // The range and viewport must be current before the labels are mapped, or the grid
            // lines would use the scale of the previous data; drawing them before super.onDraw
            // keeps them under the line.
            calcMinMax();
            prepareViewPort();
            for (SportScaleLabel label : mYLabels) {
                // Only the y pixel is used, so the x value passed is irrelevant.
                float y = (float) trans.getPixelForValues(0, label.getValue()).y;
                canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
                String text = label.getText();
                // The caption ends 4dp left of the content area, and adding a third of the text
                // size drops the baseline so the text sits roughly centred on its grid line; with
                // 10dp text the baseline is about 3.3dp below the line.
                canvas.drawText(text, mViewPortHandler.contentLeft() - mTextPaint.measureText(text) - UIHelper.dp2px(4),
                        y + mTextPaint.getTextSize() / 3, mTextPaint);
            }
        }
        super.onDraw(canvas);
        if (mData != null) {
            float y = mViewPortHandler.contentBottom() + UIHelper.dp2px(16);
            for (SportScaleLabel label : mXLabels) {
                float x = (float) trans.getPixelForValues(label.getValue(), 0).x;
                String text = label.getText();
                float width = mTextPaint.measureText(text);
                // Each x label is centred on its x value but clamped to the view: with a 20px
                // label at x = 5, x - width/2 = -5 becomes 0, and near the right edge it stops at
                // getWidth() - width.
                canvas.drawText(text, Math.max(0, Math.min(getWidth() - width, x - width / 2)), y, mTextPaint);
            }
        }
    }
}
