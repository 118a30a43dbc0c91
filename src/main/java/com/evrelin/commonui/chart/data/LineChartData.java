package com.evrelin.commonui.chart.data;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * Points of one chart period: time is Unix seconds of the period shown.
 */
public class LineChartData {
    private final long time;
    private final List<Entry> data;

    public LineChartData(long time, List<Entry> data) {
        this.time = time;
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public List<Entry> getData() {
        return data;
    }
}
