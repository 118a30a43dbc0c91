/*
 * Keeps three non-negative amounts in shares, which setSleepPercentageData fills and onDraw reads.
 * The ring is the largest circle that fits inside the padding, shrunk by the stroke width. The
 * arcs run clockwise from twelve o'clock, each one following the previous.
 */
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
 * Ring of a night's sleep: three arcs, deep, light and awake, each as long as its share. Shares that do
 * not add up to 100 are drawn in proportion to their sum; with no sleep the ring is grey.
 */
public class SleepCircleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private final float strokeWidth;
    /**
     * Arc colours in the same order as shares: deep, light, awake.
     */
    private final int[] colors = {
            Color.parseColor("#7D5CFF"), Color.parseColor("#C4B3FF"), Color.parseColor("#FFB54C")};
    private final int emptyColor = Color.parseColor("#EEEEEE");

    private final int[] shares = new int[3];

    public SleepCircleView(Context context) {
        this(context, null);
    }

    public SleepCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    /** Deep, light and awake sleep, in percent of the night. */
    public void setSleepPercentageData(int deep, int shallow, int awake) {
        // Negative inputs count as zero, so they cannot shrink the total or sweep an arc
        // backwards.
        shares[0] = Math.max(0, deep);
        shares[1] = Math.max(0, shallow);
        shares[2] = Math.max(0, awake);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Removing one stroke width keeps half the stroke on each side of the circle's path inside
        // the square.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - strokeWidth;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        ring.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
        int total = shares[0] + shares[1] + shares[2];
        if (total == 0) {
            paint.setColor(emptyColor);
            canvas.drawArc(ring, 0f, 360f, false, paint);
            return;
        }
        float start = -90f;
        for (int i = 0; i < shares.length; i++) {
            // For example, shares 30, 50, 20 sweep 108, 180 and 72 degrees, and shares 1, 1, 2
            // sweep 90, 90 and 180. A zero share draws nothing and leaves start unchanged.
            float sweep = 360f * shares[i] / total;
            if (sweep > 0f) {
                paint.setColor(colors[i]);
                canvas.drawArc(ring, start, sweep, false, paint);
                start += sweep;
            }
        }
    }
}
