/*
 * A line chart view with touch, zoom, axes, legend and description all turned off, no padding, and
 * a blank no-data message. The x axis covers 0 to 1439, one unit per minute of a day, which
 * matches ChartUtils.timeToIndex. The colour, fill and value-range setters only store settings or
 * set axis limits; this class builds no data set itself.
 */
package com.evrelin.commonui.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class BaseLineChart extends LineChart {
    protected Drawable mFillDrawable;
    protected LineDataSet mLineDataSet;
    protected int mLineColor;

    protected LineData mLineData = new LineData();

    public BaseLineChart(Context context) {
        this(context, null);
    }

    public BaseLineChart(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr to the three-argument constructor.
        this(context, attrs, -1);
    }

    public BaseLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        setMinOffset(0f);
        setBackgroundColor(Color.WHITE);
        getDescription().setEnabled(false);

        setTouchEnabled(false);
        setDragEnabled(false);
        setScaleEnabled(false);
        setPinchZoom(false);
        setDrawGridBackground(false);


        XAxis xAxis = getXAxis();
        xAxis.setEnabled(false);

        YAxis leftAxis = getAxisLeft();
        leftAxis.setEnabled(false);

        YAxis rightAxis = getAxisRight();
        rightAxis.setEnabled(false);

        getLegend().setEnabled(false);

        xAxis = getXAxis();
        xAxis.setAxisMinimum(0f);
        // 60 × 24 − 1 = 1439, the last minute index of the day, so x = 0 is midnight and each unit
        // is one minute.
        xAxis.setAxisMaximum(60f * 24f - 1f);

        // With empty text, a chart that has no data draws nothing instead of the library's default
        // message.
        setNoDataText("");
    }

    public void setLineColor(int lineColor) {
        mLineColor = lineColor;
    }

    public void setFillDrawable(Drawable fillDrawable) {
        mFillDrawable = fillDrawable;
    }

    public void setValueRange(float min, float max) {
        YAxis leftAxis = getAxisLeft();
        leftAxis.setAxisMinimum(min);
        leftAxis.setAxisMaximum(max);
    }
}
