/*
 * A press starts a linear ValueAnimator from 0 to 1, and each frame copies its value into progress
 * and redraws, so the arc grows in step with time. When the value reaches 1, the animator is
 * dropped, progress is cleared and the callback is called. Lifting, cancelling or detaching goes
 * through cancelHold, which stops the animator before it gets there. holdAnimator is non-null only
 * while a hold is running, and startHold clears any earlier hold before creating a new one.
 */
package com.evrelin.commonui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Round "finish sport" button that must be held: while it is pressed a ring fills around it, and when
 * the ring is full (after {@link #HOLD_MILLIS}) the callback is told the sport is to end. Letting go
 * earlier empties the ring and nothing happens, so a stray tap cannot end a workout.
 */
public class SportStopView extends View {

    /**
     * This is the animator's duration; because the fill is linear, after 750 ms the ring is half
     * drawn, at 180 degrees.
     */
    public static final long HOLD_MILLIS = 1500L;

    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private final RectF icon = new RectF();
    private final float ringWidth;

    /** 0 to 1: how much of the hold has passed. */
    private float progress = 0f;
    private ValueAnimator holdAnimator;
    private FinishCallback callback;

    public SportStopView(Context context) {
        this(context, null);
    }

    public SportStopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SportStopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        buttonPaint.setColor(Color.parseColor("#FF4B4B"));
        iconPaint.setColor(Color.WHITE);
        ringPaint.setColor(Color.parseColor("#FF4B4B"));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setCallback(FinishCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // outer is the arc's radius: half the smaller side less half the stroke, which keeps the
        // ring inside the view. The button sits two ring widths further in, leaving a gap between
        // button and ring.
        float outer = Math.min(getWidth(), getHeight()) / 2f - ringWidth / 2f;
        float inner = outer - ringWidth * 2;
        canvas.drawCircle(cx, cy, inner, buttonPaint);
        // The stop square's half-side is a third of the button radius; with inner 60 px that gives
        // a 40 px square with 5 px corners.
        float half = inner / 3f;
        icon.set(cx - half, cy - half, cx + half, cy + half);
        canvas.drawRoundRect(icon, half / 4f, half / 4f, iconPaint);
        // At zero progress no arc is drawn, so the idle button shows no ring.
        if (progress > 0f) {
            ring.set(cx - outer, cy - outer, cx + outer, cy + outer);
            canvas.drawArc(ring, -90f, 360f * progress, false, ringPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startHold();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancelHold();
                return true;
            // Moves are consumed without effect, so sliding the finger off the button does not end
            // the hold; only a lift or cancel does.
            default:
                return true;
        }
    }

    private void startHold() {
        // Clearing first ensures two animators never drive progress at once.
        cancelHold();
        holdAnimator = ValueAnimator.ofFloat(0f, 1f);
        holdAnimator.setDuration(HOLD_MILLIS);
        holdAnimator.setInterpolator(new LinearInterpolator());
        holdAnimator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
            // The field is cleared before the callback, so a later cancelHold, such as the one on
            // lift, finds no animator and only resets progress.
            if (progress >= 1f) {
                holdAnimator.removeAllUpdateListeners();
                holdAnimator = null;
                progress = 0f;
                invalidate();
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
        holdAnimator.start();
    }

    private void cancelHold() {
        if (holdAnimator != null) {
            // With the update listeners gone, no further frame can change progress or reach the
            // finish call.
            holdAnimator.removeAllUpdateListeners();
            holdAnimator.cancel();
            holdAnimator = null;
        }
        progress = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the hold so the animator neither keeps running nor calls back once the view has
        // left the window.
        cancelHold();
        super.onDetachedFromWindow();
    }

    /** Told when the button has been held long enough to end the sport. */
    public interface FinishCallback {
        void onFinish();
    }
}
