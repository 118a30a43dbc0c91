/*
 * A bar chart view with touch, zoom, axes, legend and description all turned off and no padding,
 * so it draws only the bars. The x axis spans -0.5 to 23.5 by default, and setCount can change it.
 * setBarType picks the renderer that draws each bar. setData copies the entries and colours of a
 * BarChartData into one BarData object that is kept and reused for every call. Range colours are
 * only collected here and handed out through getRangeColors.
 */
package com.evrelin.commonui.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.evrelin.commonui.chart.data.BarChartData;
import com.evrelin.commonui.chart.data.RangeColor;
import com.evrelin.commonui.chart.renderer.CircleBarRenderer;
import com.evrelin.commonui.chart.renderer.CustomBarChartRenderer;
import com.evrelin.commonui.chart.renderer.CylinderBarRenderer;
import com.evrelin.commonui.chart.renderer.RoundBarRenderer;
import com.evrelin.commonui.chart.renderer.RoundTopBarRenderer;

import java.util.ArrayList;
import java.util.List;

public class BaseBarChart extends BarChart {

    /**
     * Style codes read by setBarType.
     */
    public static int BAR_TYPE_NORMAL = 0;

    public static int BAR_TYPE_ROUND_TOP = 1;

    public static int BAR_TYPE_RANGE = 2;

    public static int BAR_TYPE_CIRCLE = 3;

    public static int BAR_TYPE_CYLINDER = 4;

    /**
     * Seconds since the epoch, taken from the construction time until setData replaces it with the
     * data's time.
     */
    protected long mTime = System.currentTimeMillis() / 1000;

    protected BarDataSet mBarDataSet;

    private List<RangeColor> mRangeColors = new ArrayList<>();

    /**
     * One BarData for the chart's whole life; setData empties its data-set list and refills it
     * instead of making a new one.
     */
    public BarData mBarData = new BarData();

    public BarEntry mSelectedEntry;

    public BaseBarChart(Context context) {
        this(context, null);
    }

    public BaseBarChart(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr to the three-argument constructor.
        this(context, attrs, -1);
    }

    public BaseBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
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


        // Width is in x units, so each bar fills a fifth of its one-unit slot.
        mBarData.setBarWidth(0.2f);

        xAxis = getXAxis();
        // -0.5 to 23.5 gives 24 slots centred on x = 0..23, with half a unit of margin at each
        // end; this matches setCount(24).
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(23.5f);
    }

    /**
     * Any code not matched below, BAR_TYPE_NORMAL included, falls back to CustomBarChartRenderer.
     * Each renderer is built with this chart's current animator and viewport handler.
     */
    public void setBarType(int type) {
        if (type == BAR_TYPE_ROUND_TOP) {
            setRenderer(new RoundTopBarRenderer(this, mAnimator, mViewPortHandler));
        } else if (type == BAR_TYPE_RANGE) {
            setRenderer(new RoundBarRenderer(this, mAnimator, mViewPortHandler));
        } else if (type == BAR_TYPE_CIRCLE) {
            setRenderer(new CircleBarRenderer(this, mAnimator, mViewPortHandler));
        } else if (type == BAR_TYPE_CYLINDER) {
            setRenderer(new CylinderBarRenderer(this, mAnimator, mViewPortHandler));
        } else {
            setRenderer(new CustomBarChartRenderer(this, mAnimator, mViewPortHandler));
        }
    }


    public void setData(BarChartData data) {

        mTime = data.getTime();
        List<BarEntry> dataList = data.getData();

        // A null or empty list leaves the previous data set in place, so the old bars stay on
        // screen.
        if (dataList != null && dataList.size() > 0) {
            mBarDataSet = new BarDataSet(dataList, "");
            mBarData.getDataSets().clear();
            mBarData.addDataSet(mBarDataSet);
            mBarData.setDrawValues(false);
        }

        if (data.getColors() != null && data.getColors().length > 0) {
            // mBarDataSet stays null until the first non-empty list arrives, so colours sent
            // before that are dropped.
            if (mBarDataSet != null) {
                mBarDataSet.setColors(data.getColors());
            }
        }

        // Hands the reused BarData back to BarChart.setData so the chart recomputes its bounds
        // from the new entries.
        setData(mBarData);
    }

    public void setValueRange(float min, float max) {
        YAxis leftAxis = getAxisLeft();
        leftAxis.setAxisMinimum(min);
        leftAxis.setAxisMaximum(max);
    }

    public void setCount(int count) {
        XAxis xAxis = getXAxis();
        xAxis.setAxisMinimum(-0.5f);
        // For example, count 7 gives -0.5 to 6.5, which is seven slots centred on x = 0..6.
        xAxis.setAxisMaximum(count - 0.5f);
    }

    public void addRangeColor(RangeColor color) {
        mRangeColors.add(color);
    }

    /**
     * Returns the live list, not a copy, so a caller's changes reach the chart.
     */
    public List<RangeColor> getRangeColors() {
        return mRangeColors;
    }
}
