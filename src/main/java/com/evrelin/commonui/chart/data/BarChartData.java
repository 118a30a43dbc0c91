package com.evrelin.commonui.chart.data;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Bars of one chart period: time is Unix seconds of the period shown. colors (one per stack
 * segment) and highlightColors (the same for the selected bar) are optional.
 */
public class BarChartData {
    private final long time;
    private final List<BarEntry> data;
    private int[] colors;
    private int[] highlightColors;

    public BarChartData(long time, List<BarEntry> data) {
        this.time = time;
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public List<BarEntry> getData() {
        return data;
    }

    public int[] getColors() {
        return colors;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public int[] getHighlightColors() {
        return highlightColors;
    }

    public void setHighlightColors(int[] highlightColors) {
        this.highlightColors = highlightColors;
    }
}
