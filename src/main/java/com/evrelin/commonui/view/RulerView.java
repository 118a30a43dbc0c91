package com.evrelin.commonui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal ruler for picking a value (height, weight): ticks from min to max, one per step, a long tick
 * with its number every ten steps, and a fixed marker in the middle. Dragging sideways moves the scale under
 * the marker; the value under the marker, rounded to a step, is reported while it changes.
 */
public class RulerView extends View {

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Distance between two ticks, in pixels.
     */
    private final float tickSpacing;

    private float minValue = 0f;
    private float maxValue = 100f;
    private float step = 1f;
    private float value = 0f;

    private float lastX;
    private OnValueChangeListener listener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tickSpacing = dp(8);
        tickPaint.setColor(Color.parseColor("#CCCCCC"));
        tickPaint.setStrokeWidth(dp(1));
        markerPaint.setColor(Color.parseColor("#FF7300"));
        markerPaint.setStrokeWidth(dp(3));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /**
     * Sets the selected value and the range, e.g. (170, 80, 250, 1) for centimetres or (50, 30, 120, 0.1)
     * for kilograms. The value is kept inside the range.
     */
    public void setValue(float selectorValue, float minValue, float maxValue, float per) {
        this.minValue = minValue;
        this.maxValue = Math.max(minValue, maxValue);
        this.step = per > 0 ? per : 1f;
        this.value = clamp(selectorValue);
        invalidate();
    }

    public float getValue() {
        return value;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    private float clamp(float v) {
        return Math.max(minValue, Math.min(maxValue, v));
    }

    /**
     * Rounds to the nearest step from min, so 0.1 steps don't drift (50.30000001 becomes 50.3).
     */
    private float snap(float v) {
        long steps = Math.round((v - minValue) / step);
        float snapped = minValue + steps * step;
        return Math.round(snapped * 1000f) / 1000f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float height = getHeight();
        int total = Math.round((maxValue - minValue) / step);
        int current = Math.round((value - minValue) / step);
        // Only the ticks that fit on the screen either side of the marker are drawn.
        int half = (int) (centerX / tickSpacing) + 1;
        for (int i = Math.max(0, current - half); i <= Math.min(total, current + half); i++) {
            float x = centerX + (i - current) * tickSpacing - ((value - minValue) / step - current) * tickSpacing;
            boolean major = i % 10 == 0;
            float tickHeight = major ? height * 0.45f : height * 0.25f;
            canvas.drawLine(x, 0, x, tickHeight, tickPaint);
            if (major) {
                float tickValue = minValue + i * step;
                String label = step >= 1f ? String.valueOf(Math.round(tickValue)) : String.valueOf(snap(tickValue));
                canvas.drawText(label, x, height * 0.45f + textPaint.getTextSize() + dp(4), textPaint);
            }
        }
        canvas.drawLine(centerX, 0, centerX, height * 0.6f, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging to the left brings larger values under the marker.
                float dx = event.getX() - lastX;
                lastX = event.getX();
                moveTo(value - dx / tickSpacing * step, false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(value, true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float raw, boolean settle) {
        float old = snap(value);
        value = clamp(raw);
        if (settle) {
            value = snap(value);
        }
        invalidate();
        float now = snap(value);
        if (listener != null && (settle || now != old)) {
            listener.onValueChange(now);
        }
    }

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }
}
