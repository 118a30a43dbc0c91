package com.evrelin.commonui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * Horizontal scale for entering a reading (blood pressure, glucose, temperature, weight): one tick per
 * whole value from the range's min to max, a long tick with its number every ten, and a marker of the
 * set colour in the middle. Dragging moves the scale under the marker; each new value under it is
 * reported. With scale type 1 the values are tenths, so the numbers read e.g. 36.0 for 360.
 */
public class ScaleView extends View {

    /** Values are tenths of the unit shown. */
    public static final int TYPE_TENTHS = 1;

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float tickSpacing;

    private int min = 0;
    private int max = 100;
    private int value = 0;
    private int scaleType = 0;
    /** Scale offset of the marker while dragging, in values (may fall between two ticks). */
    private float position = 0f;
    private float lastX;
    private OnSelectedListener listener;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tickSpacing = dp(8);
        tickPaint.setColor(Color.parseColor("#CCCCCC"));
        tickPaint.setStrokeWidth(dp(1));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        markerPaint.setColor(Color.parseColor("#FF7300"));
        markerPaint.setStrokeWidth(dp(3));
        markerPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** The marker's colour. */
    public void setColor(int color) {
        markerPaint.setColor(color);
        invalidate();
    }

    /** The range of values, both ends included; the value is kept inside it. */
    public void setRang(int min, int max) {
        this.min = Math.min(min, max);
        this.max = Math.max(min, max);
        setValue(value);
    }

    /** 1: values are tenths (the numbers show one decimal); otherwise whole values. */
    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
        invalidate();
    }

    /** Puts the value under the marker (kept inside the range); the listener is not told. */
    public void setValue(int value) {
        this.value = clamp(value);
        this.position = this.value;
        invalidate();
    }

    public void setSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    private int clamp(int v) {
        return Math.max(min, Math.min(max, v));
    }

    private String label(int v) {
        return scaleType == TYPE_TENTHS ? String.format(Locale.ENGLISH, "%.1f", v / 10f) : String.valueOf(v);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float bottom = getHeight() - getPaddingBottom();
        float shortTick = dp(12);
        float longTick = dp(24);
        int visible = (int) (getWidth() / tickSpacing / 2) + 2;
        int first = Math.max(min, (int) Math.floor(position) - visible);
        int last = Math.min(max, (int) Math.ceil(position) + visible);
        for (int v = first; v <= last; v++) {
            float x = centerX + (v - position) * tickSpacing;
            boolean major = v % 10 == 0;
            canvas.drawLine(x, getPaddingTop(), x, getPaddingTop() + (major ? longTick : shortTick), tickPaint);
            if (major) {
                canvas.drawText(label(v), x, bottom - dp(4), textPaint);
            }
        }
        canvas.drawLine(centerX, getPaddingTop(), centerX, getPaddingTop() + longTick + dp(6), markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                lastX = event.getX();
                // Dragging the scale to the left brings higher values under the marker.
                position = Math.max(min, Math.min(max, position - dx / tickSpacing));
                select(Math.round(position));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                position = value;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select(int v) {
        v = clamp(v);
        if (v != value) {
            value = v;
            if (listener != null) {
                listener.onSelected(v);
            }
        }
    }

    /** Told each new value the scale is dragged to. */
    public interface OnSelectedListener {
        void onSelected(int value);
    }
}
