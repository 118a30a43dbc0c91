package com.evrelin.commonui.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.evrelin.commonui.chart.data.BarChartData;
import com.evrelin.commonui.chart.data.RangeFill;
import com.evrelin.commonui.chart.data.ScaleLabel;
import com.evrelin.commonui.utils.UIHelper;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar chart of one period (day, week, month, year: see setType) with y labels on the right, x
 * labels below, optional range fills, and a selection indicator that follows a sideways drag.
 * A change of the selected slot is reported to the OnSelectListener with the bar at that slot;
 * a slot without a bar is not reported.
 */
public class IndicatorBarChart extends BaseBarChart {

    public interface OnSelectListener {
        void onSelect(int index, BarEntry entry);
    }

    private final IndicatorDrawHelp mDrawHelp = new IndicatorDrawHelp();
    private final MyGestureDetector mDetector = new MyGestureDetector();
    private final ChartDecor mDecor = new ChartDecor();
    private final List<RangeFill> mRangeFills = new ArrayList<>();

    private OnSelectListener mSelectListener;
    private int mType = ChartUtils.TYPE_DAY;
    private ScaleLabel[] mLabels;
    private boolean mLabelDecimals;
    private int mBarColor = Color.parseColor("#FF7300");
    private int mHighlightColor = 0;
    private int[] mHighlightColors;
    private boolean mForceAttach;
    private int mSelectIndex = -1;

    public IndicatorBarChart(Context context) {
        this(context, null);
    }

    public IndicatorBarChart(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public IndicatorBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setViewPortOffsets(UIHelper.dp2px(ChartDecor.OFFSET_LEFT_DP), UIHelper.dp2px(ChartDecor.OFFSET_TOP_DP),
                UIHelper.dp2px(ChartDecor.OFFSET_RIGHT_DP), UIHelper.dp2px(ChartDecor.OFFSET_BOTTOM_DP));
        setNoDataText("");
        setBarType(BAR_TYPE_NORMAL);
        setType(ChartUtils.TYPE_DAY, mTime);
    }

    /**
     * Sets the period shown: its slots become the x range and its labels the x labels. time is
     * Unix seconds inside the period (it matters for the length of a month).
     */
    public void setType(int type, long time) {
        mType = type;
        mTime = time;
        int[] range = ChartDecor.slotRange(type, time);
        if (mSelectIndex >= 0 && (mSelectIndex < range[0] || mSelectIndex > range[1])) {
            mSelectIndex = -1;
            mSelectedEntry = null;
        }
        getXAxis().setAxisMinimum(range[0] - 0.5f);
        getXAxis().setAxisMaximum(range[1] + 0.5f);
        int slots = range[1] - range[0] + 1;
        // Bars take half of their slot, but never less than a few pixels' worth on dense days.
        mBarData.setBarWidth(slots > 48 ? slots / 96f : 0.5f);
        invalidate();
    }

    public int getType() {
        return mType;
    }

    @Override
    public void setData(BarChartData data) {
        setType(mType, data.getTime());
        super.setData(data);
        mHighlightColors = data.getHighlightColors();
        if (mBarDataSet != null && (data.getColors() == null || data.getColors().length == 0)) {
            mBarDataSet.setColor(mBarColor);
        }
        applyHighlightColor();
        if (data.getData() == null || data.getData().isEmpty()) {
            // Nothing new to show: the old bars go, as the period has no data.
            mBarData.getDataSets().clear();
            mBarData.notifyDataChanged();
            mBarDataSet = null;
            setData(mBarData);
        }
        refreshSelection();
    }

    /** Adds another set of bars, drawn in color, on top of the data already set. */
    public void addData(List<BarEntry> entries, int color) {
        if (entries == null || entries.isEmpty()) {
            return;
        }
        BarDataSet set = new BarDataSet(entries, "");
        set.setColor(color);
        set.setHighLightColor(mHighlightColor != 0 ? mHighlightColor : color);
        set.setDrawValues(false);
        mBarData.addDataSet(set);
        setData(mBarData);
        refreshSelection();
    }

    public void setBarColor(int color) {
        mBarColor = color;
        if (mBarDataSet != null) {
            mBarDataSet.setColor(color);
        }
        invalidate();
    }

    public void setHighlightColor(int color) {
        mHighlightColor = color;
        applyHighlightColor();
        invalidate();
    }

    private void applyHighlightColor() {
        for (IBarDataSet set : mBarData.getDataSets()) {
            if (set instanceof BarDataSet) {
                ((BarDataSet) set).setHighLightColor(mHighlightColor);
            }
        }
    }

    public int getHighlightColor() {
        return mHighlightColor;
    }

    /** Per-segment colours of the selected bar, or null. */
    public int[] getHighlightColors() {
        return mHighlightColors;
    }

    public void setIndicatorColor(int color) {
        mDrawHelp.setIndicatorColor(color);
        invalidate();
    }

    public void setCustomLabel(float[] labels) {
        setCustomLabel(labels, false);
    }

    /**
     * @param decimals write the labels with one decimal place
     */
    public void setCustomLabel(float[] labels, boolean decimals) {
        mLabels = new ScaleLabel[labels.length];
        for (int i = 0; i < labels.length; i++) {
            mLabels[i] = new ScaleLabel(labels[i]);
        }
        mLabelDecimals = decimals;
        invalidate();
    }

    public void setCustomLabel(ScaleLabel[] labels) {
        mLabels = labels;
        mLabelDecimals = false;
        invalidate();
    }

    public void addRangFill(RangeFill fill) {
        mRangeFills.add(fill);
        invalidate();
    }

    public void clearRangeFill() {
        mRangeFills.clear();
        invalidate();
    }

    /** When set, a drag selects the nearest bar instead of the slot under the finger. */
    public void setForceAttach(boolean forceAttach) {
        mForceAttach = forceAttach;
    }

    public void setSelectListener(OnSelectListener listener) {
        mSelectListener = listener;
    }

    public BarEntry getSelectedEntry() {
        return mSelectedEntry;
    }

    public int getSelectIndex() {
        return mSelectIndex;
    }

    /** Selects the slot at index, moves the indicator there and tells the listener. */
    public void selectIndex(int index) {
        mSelectIndex = index;
        mSelectedEntry = findEntry(index);
        invalidate();
        if (mSelectListener != null && mSelectedEntry != null) {
            mSelectListener.onSelect(index, mSelectedEntry);
        }
    }

    /** Keeps the selected entry in step with new data, without telling the listener. */
    private void refreshSelection() {
        if (mSelectIndex >= 0) {
            mSelectedEntry = findEntry(mSelectIndex);
        }
    }

    private BarEntry findEntry(int index) {
        for (IBarDataSet set : mBarData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (Math.round(e.getX()) == index) {
                    return e;
                }
            }
        }
        return null;
    }

    private int nearestEntryIndex(float x) {
        int best = Math.round(x);
        float bestDistance = Float.MAX_VALUE;
        for (IBarDataSet set : mBarData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float d = Math.abs(set.getEntryForIndex(i).getX() - x);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = Math.round(set.getEntryForIndex(i).getX());
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handle = mDetector.onTouch(event);
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(handle);
        }
        if (!handle) {
            return false;
        }
        Transformer trans = getTransformer(YAxis.AxisDependency.LEFT);
        MPPointD value = trans.getValuesByTouchPoint(event.getX(), event.getY());
        int[] range = ChartDecor.slotRange(mType, mTime);
        int index = mForceAttach && mBarData.getEntryCount() > 0 ? nearestEntryIndex((float) value.x) : (int) Math.round(value.x);
        index = Math.max(range[0], Math.min(range[1], index));
        if (index != mSelectIndex) {
            selectIndex(index);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Transformer trans = getTransformer(YAxis.AxisDependency.LEFT);
        if (mData != null) {
            calcMinMax();
            prepareViewPort();
        } else {
            trans.prepareMatrix(getXAxis().getAxisMinimum(), getXAxis().getAxisMaximum() - getXAxis().getAxisMinimum(),
                    getAxisLeft().getAxisMinimum(), getAxisLeft().getAxisMaximum() - getAxisLeft().getAxisMinimum(), false);
        }
        mDecor.drawYLabels(canvas, trans, mViewPortHandler, mLabels, mLabelDecimals);
        super.onDraw(canvas);
        mDecor.drawRangeFills(canvas, trans, mViewPortHandler, mRangeFills);
        mDecor.drawXLabels(canvas, trans, mViewPortHandler, ChartDecor.xLabels(mType, mTime), getWidth());
        if (mSelectIndex >= 0) {
            float x = (float) trans.getPixelForValues(mSelectIndex, 0).x;
            mDrawHelp.drawIndicatorLine(canvas, mViewPortHandler.contentTop(), mViewPortHandler.contentBottom(), x);
            mDrawHelp.drawIndicatorCircle(canvas, mViewPortHandler.contentBottom() + UIHelper.dp2px(46), getWidth(), x);
        }
    }
}
