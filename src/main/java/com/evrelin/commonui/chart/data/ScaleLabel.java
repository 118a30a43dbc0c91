package com.evrelin.commonui.chart.data;

/**
 * A y-axis label: a grid line at value, captioned with text (the value itself when none is given).
 */
public class ScaleLabel {
    private final float value;
    private final String text;

    public ScaleLabel(float value) {
        this(value, null);
    }

    public ScaleLabel(float value, String text) {
        this.value = value;
        this.text = text;
    }

    public float getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
