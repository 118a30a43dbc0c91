package com.evrelin.commonui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Body-temperature bar of the home card: a bar from {@link #MIN_C} to {@link #MAX_C} degrees Celsius
 * (the card writes the labels 35 to 39 under it), coloured blue below normal, green for normal and red
 * for fever, with a dot at the reading. Readings outside the bar sit at its ends.
 */
public class TemperatureHomeView extends View {

    public static final float MIN_C = 35f;
    public static final float MAX_C = 39f;
    /** Upper ends of the low and the normal band. */
    private static final float LOW_C = 36f;
    private static final float NORMAL_C = 37.3f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final float barHeight;
    private final int lowColor = Color.parseColor("#4FA8FF");
    private final int normalColor = Color.parseColor("#69CE87");
    private final int highColor = Color.parseColor("#FF645B");

    private float temperature = Float.NaN;

    public TemperatureHomeView(Context context) {
        this(context, null);
    }

    public TemperatureHomeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemperatureHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        dotPaint.setColor(Color.WHITE);
        dotPaint.setShadowLayer(barHeight / 2f, 0f, 0f, Color.parseColor("#33000000"));
    }

    /** The reading in degrees Celsius. */
    public void setTemperature(float celsius) {
        this.temperature = celsius;
        invalidate();
    }

    private float xOf(float celsius, float left, float width) {
        float f = (Math.max(MIN_C, Math.min(MAX_C, celsius)) - MIN_C) / (MAX_C - MIN_C);
        return left + f * width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + barHeight;
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * barHeight;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float top = cy - barHeight / 2f;
        float lowX = xOf(LOW_C, left, width);
        float normalX = xOf(NORMAL_C, left, width);
        barPaint.setColor(lowColor);
        bar.set(left, top, lowX, top + barHeight);
        canvas.drawRect(bar, barPaint);
        barPaint.setColor(normalColor);
        bar.set(lowX, top, normalX, top + barHeight);
        canvas.drawRect(bar, barPaint);
        barPaint.setColor(highColor);
        bar.set(normalX, top, left + width, top + barHeight);
        canvas.drawRect(bar, barPaint);
        if (!Float.isNaN(temperature) && temperature > 0f) {
            canvas.drawCircle(xOf(temperature, left, width), cy, barHeight, dotPaint);
        }
    }
}
