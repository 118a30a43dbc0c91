/*
 * Builds a line chart around a period-driven x axis and a touch-driven selection. setType narrows
 * the type and sets the x range from ChartDecor.slotRange. setData and addData rebuild mLineData
 * through createDataSet, then re-resolve the current selection against the new points. A touch the
 * detector accepts becomes an x value, snaps to the nearest point of the selectable lines, is
 * clamped to the slot range and goes to selectIndex. onDraw draws the grid, fills, lines, x labels
 * and indicator in a fixed order around the library's own drawing.
 */
package com.evrelin.commonui.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.evrelin.commonui.chart.data.LineChartData;
import com.evrelin.commonui.chart.data.RangeFill;
import com.evrelin.commonui.chart.data.ScaleLabel;
import com.evrelin.commonui.chart.renderer.MyLineRenderer;
import com.evrelin.commonui.utils.UIHelper;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart of one period with y labels on the right, x labels below, optional range fills and
 * point circles, and a selection indicator. By default the period is a day in minutes (0..1439);
 * setType switches to the slots of a week, month or year. A drag selects the point nearest to the
 * finger; the OnSelectListener gets the slot and the point there (or null).
 */
public class IndicatorLineChart extends BaseLineChart {

    public interface OnSelectListener {
        void onSelect(int index, Entry entry);
    }

    private final IndicatorDrawHelp mDrawHelp = new IndicatorDrawHelp();
    private final MyGestureDetector mDetector = new MyGestureDetector();
    private final ChartDecor mDecor = new ChartDecor();
    /**
     * Fills are drawn in the order added, so later ones paint over earlier ones.
     */
    private final List<RangeFill> mRangeFills = new ArrayList<>();

    private OnSelectListener mSelectListener;
    /**
     * By default the chart shows one day in minutes, i.e. slots 0 to 1439.
     */
    private int mType = ChartUtils.TYPE_DAY_MINUTE;
    /**
     * Unix seconds, as setType expects; it decides the length of a month.
     */
    private long mTime = System.currentTimeMillis() / 1000;
    private ScaleLabel[] mLabels;
    private boolean mIsDrawCircle;
    private int mDrawCircleStyle = 1;
    private boolean mSelectMutable;
    private boolean mSmooth;
    /**
     * -1 means no selection; onDraw draws the indicator only for an index of 0 or more.
     */
    private int mSelectIndex = -1;
    /**
     * The point at mSelectIndex among the selectable lines, or null when that slot has no point.
     */
    private Entry mSelectedEntry;

    public IndicatorLineChart(Context context) {
        this(context, null);
    }

    public IndicatorLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public IndicatorLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The colour is set before any data arrives, so the first setData already draws in this
        // orange.
        mLineColor = Color.parseColor("#FF7300");
        setViewPortOffsets(UIHelper.dp2px(ChartDecor.OFFSET_LEFT_DP), UIHelper.dp2px(ChartDecor.OFFSET_TOP_DP),
                UIHelper.dp2px(ChartDecor.OFFSET_RIGHT_DP), UIHelper.dp2px(ChartDecor.OFFSET_BOTTOM_DP));
        // Replaces the stock line renderer with MyLineRenderer, built on this chart's animator and
        // viewport.
        setRenderer(new MyLineRenderer(this, mAnimator, mViewPortHandler));
    }

    /**
     * Sets the period shown (ChartUtils.TYPE_*); time is Unix seconds inside the period. Day types
     * other than TYPE_DAY_MINUTE are also drawn in minutes.
     */
    public void setType(int type, long time) {
        // Any type other than week, month or year, including unknown ones, becomes
        // TYPE_DAY_MINUTE, so TYPE_DAY_HALF_HOUR gives slots 0 to 1439 rather than 0 to 47.
        mType = type == ChartUtils.TYPE_WEEK || type == ChartUtils.TYPE_MONTH || type == ChartUtils.TYPE_YEAR
                ? type : ChartUtils.TYPE_DAY_MINUTE;
        mTime = time;
        int[] range = ChartDecor.slotRange(mType, time);
        // The minute axis ends exactly at the first and last minute. Slot types get half a slot of
        // margin, so a year runs from 0.5 to 12.5 and points at 1 and 12 stay off the edges.
        if (mType == ChartUtils.TYPE_DAY_MINUTE) {
            getXAxis().setAxisMinimum(range[0]);
            getXAxis().setAxisMaximum(range[1]);
        } else {
            getXAxis().setAxisMinimum(range[0] - 0.5f);
            getXAxis().setAxisMaximum(range[1] + 0.5f);
        }
        invalidate();
    }

    /** Replaces the lines with one line of data.getData() in the line colour. */
    public void setData(LineChartData data) {
        // The current type is applied again with the data's time, so a month's length follows the
        // data.
        setType(mType, data.getTime());
        // Every line is dropped, including lines from addData; mLineDataSet stays null when the
        // new data is empty.
        mLineData.getDataSets().clear();
        mLineDataSet = null;
        List<Entry> entries = data.getData();
        if (entries != null && !entries.isEmpty()) {
            mLineDataSet = createDataSet(entries, mLineColor);
            mLineData.addDataSet(mLineDataSet);
        }
        // notifyDataChanged recomputes the data's bounds before the chart takes it back.
        mLineData.notifyDataChanged();
        setData(mLineData);
        // Keeps the selected point in step with the new lines, without calling the listener.
        refreshSelection();
    }

    /** Adds another line in color, on top of the lines already set. */
    public void addData(List<Entry> entries, int color) {
        // A null or empty list adds nothing and leaves the selection as it was.
        if (entries == null || entries.isEmpty()) {
            return;
        }
        // Added lines are not kept in mLineDataSet, and the next setData drops them.
        mLineData.addDataSet(createDataSet(entries, color));
        setData(mLineData);
        refreshSelection();
    }

    private LineDataSet createDataSet(List<Entry> entries, int color) {
        // The entries are copied into a new list, so later changes to the caller's list do not
        // reach this line.
        LineDataSet set = new LineDataSet(new ArrayList<>(entries), "");
        set.setColor(color);
        set.setLineWidth(2f);
        set.setDrawValues(false);
        // MyLineRenderer draws the point markers itself.
        set.setDrawCircles(false);
        // mSmooth is read only here, so setSmooth affects lines created afterwards, not the ones
        // already shown.
        set.setMode(mSmooth ? LineDataSet.Mode.HORIZONTAL_BEZIER : LineDataSet.Mode.LINEAR);
        // When a fill drawable is set, every new line gets a filled area under it.
        if (mFillDrawable != null) {
            set.setDrawFilled(true);
            set.setFillDrawable(mFillDrawable);
        }
        return set;
    }

    public void setSmooth(boolean smooth) {
        // Nothing is redrawn; the setting applies from the next setData or addData.
        mSmooth = smooth;
    }

    public void setIsDrawCircle(boolean drawCircle) {
        mIsDrawCircle = drawCircle;
        invalidate();
    }

    public boolean isDrawCircle() {
        return mIsDrawCircle;
    }

    /** 1: a dot in a white ring; 2: a ring with a white centre. */
    public void setDrawCircleStyle(int style) {
        mDrawCircleStyle = style;
        invalidate();
    }

    public int getDrawCircleStyle() {
        return mDrawCircleStyle;
    }

    /** When set, the selection may land on a point of any line, not only the first. */
    public void setSelectMutable(boolean selectMutable) {
        // Takes effect through selectableSets on the next touch or data refresh.
        mSelectMutable = selectMutable;
    }

    public void setIndicatorColor(int color) {
        mDrawHelp.setIndicatorColor(color);
        invalidate();
    }

    public void setCustomLabel(float[] labels) {
        // Only the values are given, so onDraw formats them without decimals, e.g. 72.6 is shown
        // as 73.
        mLabels = new ScaleLabel[labels.length];
        for (int i = 0; i < labels.length; i++) {
            mLabels[i] = new ScaleLabel(labels[i]);
        }
        invalidate();
    }

    public void setCustomLabel(ScaleLabel[] labels) {
        mLabels = labels;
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

    public void setSelectListener(OnSelectListener listener) {
        mSelectListener = listener;
    }

    public Entry getSelectedEntry() {
        return mSelectedEntry;
    }

    /** Selects the slot at index, moves the indicator there and tells the listener. */
    public void selectIndex(int index) {
        // Unlike the bar chart, the listener is called even when no point lies at index, with a
        // null entry. It is called on every call, and only onTouchEvent filters out repeats.
        mSelectIndex = index;
        mSelectedEntry = findEntry(index);
        invalidate();
        if (mSelectListener != null) {
            mSelectListener.onSelect(index, mSelectedEntry);
        }
    }

    private void refreshSelection() {
        if (mSelectIndex >= 0) {
            mSelectedEntry = findEntry(mSelectIndex);
        }
    }

    private List<ILineDataSet> selectableSets() {
        List<ILineDataSet> sets = mLineData.getDataSets();
        // With select-mutable off and two or more lines, only the first line can be selected.
        // subList is a view, so it follows mLineData.
        if (mSelectMutable || sets.size() <= 1) {
            return sets;
        }
        return sets.subList(0, 1);
    }

    private Entry findEntry(int index) {
        for (ILineDataSet set : selectableSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                // Points are matched by rounded x, so both 11.6 and 12.4 count as slot 12; the
                // first match in set order wins.
                if (Math.round(e.getX()) == index) {
                    return e;
                }
            }
        }
        return null;
    }

    private Entry nearestEntry(float x) {
        Entry best = null;
        float bestDistance = Float.MAX_VALUE;
        for (ILineDataSet set : selectableSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = Math.abs(e.getX() - x);
                // The comparison is strict, so on a tie the earlier point, in set order, is kept.
                if (d < bestDistance) {
                    bestDistance = d;
                    best = e;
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
            // The detector's verdict goes to the parent, which may intercept again only when the
            // chart declines the event.
            parent.requestDisallowInterceptTouchEvent(handle);
        }
        if (!handle) {
            return false;
        }
        Transformer trans = getTransformer(YAxis.AxisDependency.LEFT);
        MPPointD value = trans.getValuesByTouchPoint(event.getX(), event.getY());
        Entry nearest = nearestEntry((float) value.x);
        int[] range = ChartDecor.slotRange(mType, mTime);
        // The touch snaps to the nearest point's slot. With no points it rounds the raw x, e.g.
        // 605.6 becomes 606. Either result is clamped, so a touch left of the axis selects the
        // first slot.
        int index = nearest != null ? Math.round(nearest.getX()) : (int) Math.round(value.x);
        index = Math.max(range[0], Math.min(range[1], index));
        // Further events over the same slot do not notify the listener again.
        if (index != mSelectIndex) {
            selectIndex(index);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Transformer trans = getTransformer(YAxis.AxisDependency.LEFT);
        // With data, the chart computes its bounds and viewport. With none, the matrix is prepared
        // from the axis limits, so labels, fills and the indicator still land in place on an empty
        // chart.
        if (mData != null) {
            calcMinMax();
            prepareViewPort();
        } else {
            trans.prepareMatrix(getXAxis().getAxisMinimum(), getXAxis().getAxisMaximum() - getXAxis().getAxisMinimum(),
                    getAxisLeft().getAxisMinimum(), getAxisLeft().getAxisMaximum() - getAxisLeft().getAxisMinimum(), false);
        }
        // The grid and fills go down before the lines so the lines stay on top; x labels and the
        // indicator come last.
        mDecor.drawYLabels(canvas, trans, mViewPortHandler, mLabels, false);
        mDecor.drawRangeFills(canvas, trans, mViewPortHandler, mRangeFills);
        super.onDraw(canvas);
        mDecor.drawXLabels(canvas, trans, mViewPortHandler, ChartDecor.xLabels(mType, mTime), getWidth());
        if (mSelectIndex >= 0) {
            // The indicator stands at the slot's x even when no point is there.
            float x = (float) trans.getPixelForValues(mSelectIndex, 0).x;
            mDrawHelp.drawIndicatorLine(canvas, mViewPortHandler.contentTop(), mViewPortHandler.contentBottom(), x);
            // The dot's y is passed as contentBottom + 46dp, and drawIndicatorCircle subtracts
            // 46dp again, so the dot sits on the bottom edge of the data area.
            mDrawHelp.drawIndicatorCircle(canvas, mViewPortHandler.contentBottom() + UIHelper.dp2px(46), getWidth(), x);
        }
    }
}
