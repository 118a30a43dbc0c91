package com.evrelin.commonui.chart.data;

/**
 * Colours for the part of a bar whose values lie between min and max. minY and maxY are the same
 * bounds in pixels; the renderers fill them in on every draw.
 */
public class RangeColor {
    private final float min;
    private final float max;
    private final int color;
    private final int highlightColor;
    private float minY;
    private float maxY;

    public RangeColor(float min, float max, int color, int highlightColor) {
        this.min = min;
        this.max = max;
        this.color = color;
        this.highlightColor = highlightColor;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public int getColor() {
        return color;
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    public float getMinY() {
        return minY;
    }

    public void setMinY(float minY) {
        this.minY = minY;
    }

    public float getMaxY() {
        return maxY;
    }

    public void setMaxY(float maxY) {
        this.maxY = maxY;
    }
}
