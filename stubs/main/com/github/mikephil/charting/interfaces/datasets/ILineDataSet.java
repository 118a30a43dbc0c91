/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3, not served here): what the line renderer reads from a line data set.
 * Written for this app from its call sites; only the members the app uses, drawn plainly.
 */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet extends IDataSet<Entry> {
    LineDataSet.Mode getMode();

    float getCubicIntensity();

    float getLineWidth();

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();

    int getFillColor();

    int getFillAlpha();

    boolean isDrawCirclesEnabled();

    float getCircleRadius();

    float getCircleHoleRadius();

    int getCircleColor(int index);

    boolean isDrawCircleHoleEnabled();

    int getCircleHoleColor();

    boolean isDrawHorizontalHighlightIndicatorEnabled();
}
