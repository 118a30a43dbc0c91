package com.evrelin.commonui.chart.data;

/**
 * A horizontal band from min to max, filled with fillColor (0 for none) and edged at max by a line
 * in lineColor: solid for line style 0, dashed for 1. The max value is written next to the line,
 * as a whole number unless setInteger(false), or rangText when one is given.
 */
public class RangeFill {
    public static final int LINE_STYLE_SOLID = 0;
    public static final int LINE_STYLE_DASHED = 1;

    private final float min;
    private final float max;
    private final int lineColor;
    private final int fillColor;
    private int lineStyle = LINE_STYLE_SOLID;
    private boolean integer = true;
    private String rangText;
    private int rangTextColor;

    public RangeFill(float min, float max, int lineColor, int fillColor) {
        this.min = min;
        this.max = max;
        this.lineColor = lineColor;
        this.fillColor = fillColor;
        this.rangTextColor = lineColor;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public int getLineColor() {
        return lineColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getLineStyle() {
        return lineStyle;
    }

    public void setLineStyle(int lineStyle) {
        this.lineStyle = lineStyle;
    }

    public boolean isInteger() {
        return integer;
    }

    public void setInteger(boolean integer) {
        this.integer = integer;
    }

    public String getRangText() {
        return rangText;
    }

    public void setRangText(String rangText) {
        this.rangText = rangText;
    }

    public int getRangTextColor() {
        return rangTextColor;
    }

    public void setRangTextColor(int rangTextColor) {
        this.rangTextColor = rangTextColor;
    }
}
