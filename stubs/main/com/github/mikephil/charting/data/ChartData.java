/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3, not served here): the data sets of a chart and their extremes.
 * Written for this app from its call sites; only the members the app uses, drawn plainly.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;
    protected float mLeftAxisMax = -Float.MAX_VALUE;
    protected float mLeftAxisMin = Float.MAX_VALUE;
    protected float mRightAxisMax = -Float.MAX_VALUE;
    protected float mRightAxisMin = Float.MAX_VALUE;

    public ChartData() {
        mDataSets = new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
        notifyDataChanged();
    }

    public ChartData(List<T> sets) {
        mDataSets = sets == null ? new ArrayList<>() : sets;
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        calcMinMax();
    }

    protected void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        mLeftAxisMax = -Float.MAX_VALUE;
        mLeftAxisMin = Float.MAX_VALUE;
        mRightAxisMax = -Float.MAX_VALUE;
        mRightAxisMin = Float.MAX_VALUE;
        for (T set : mDataSets) {
            // Each set's extremes are recomputed here; the library's ChartData only reads what the
            // sets already hold.
            set.calcMinMax();
            if (set.getEntryCount() == 0) {
                continue;
            }
            mYMax = Math.max(mYMax, set.getYMax());
            mYMin = Math.min(mYMin, set.getYMin());
            mXMax = Math.max(mXMax, set.getXMax());
            mXMin = Math.min(mXMin, set.getXMin());
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                mLeftAxisMax = Math.max(mLeftAxisMax, set.getYMax());
                mLeftAxisMin = Math.min(mLeftAxisMin, set.getYMin());
            } else {
                mRightAxisMax = Math.max(mRightAxisMax, set.getYMax());
                mRightAxisMin = Math.min(mRightAxisMin, set.getYMin());
            }
        }
        // The library leaves every extreme at ±Float.MAX_VALUE when no set has entries; this stub
        // sets them all to 0.
        if (mYMax == -Float.MAX_VALUE) {
            // No entries: a zero range, which the axes widen to -1 .. 1.
            mYMax = mYMin = mXMax = mXMin = 0f;
            mLeftAxisMax = mLeftAxisMin = mRightAxisMax = mRightAxisMin = 0f;
            return;
        }
        // An axis with no data set of its own takes the other axis' extremes.
        if (mLeftAxisMax == -Float.MAX_VALUE) {
            mLeftAxisMax = mRightAxisMax;
            mLeftAxisMin = mRightAxisMin;
        } else if (mRightAxisMax == -Float.MAX_VALUE) {
            mRightAxisMax = mLeftAxisMax;
            mRightAxisMin = mLeftAxisMin;
        }
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMin(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisMin : mRightAxisMin;
    }

    public float getYMax() {
        return mYMax;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisMax : mRightAxisMax;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public T getDataSetByIndex(int index) {
        if (mDataSets == null || index < 0 || index >= mDataSets.size()) {
            return null;
        }
        return mDataSets.get(index);
    }

    public void addDataSet(T d) {
        if (d == null) {
            return;
        }
        mDataSets.add(d);
        calcMinMax();
    }

    public boolean removeDataSet(T d) {
        boolean removed = mDataSets.remove(d);
        if (removed) {
            calcMinMax();
        }
        return removed;
    }

    public void clearValues() {
        if (mDataSets != null) {
            mDataSets.clear();
        }
        notifyDataChanged();
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }
}
