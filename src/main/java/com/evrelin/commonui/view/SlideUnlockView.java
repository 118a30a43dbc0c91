package com.evrelin.commonui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.evrelin.commonui.R;

/**
 * "Slide to unlock" bar of a locked sport screen: a round thumb at the left of a track. Dragging the
 * thumb to the right end unlocks (the callback is told once) and the thumb goes back; letting go before
 * the end only sends it back.
 */
public class SlideUnlockView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final String hint;

    /** How far the thumb has been dragged, in pixels from its start. */
    private float offset = 0f;
    private float downX;
    private boolean dragging = false;
    private UnlockCallback callback;

    public SlideUnlockView(Context context) {
        this(context, null);
    }

    public SlideUnlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideUnlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#33000000"));
        thumbPaint.setColor(Color.parseColor("#FF7300"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        hint = context.getString(R.string.h5tts_slide_to_unlock);
    }

    public void setCallback(UnlockCallback callback) {
        this.callback = callback;
    }

    private float thumbRadius() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    /** The farthest the thumb can go: the track's width less the thumb. */
    private float maxOffset() {
        return Math.max(0f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = thumbRadius();
        track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(track, r, r, trackPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(hint, track.centerX(), track.centerY() - (fm.ascent + fm.descent) / 2f, textPaint);
        canvas.drawCircle(getPaddingLeft() + r + offset, track.centerY(), r, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the thumb starts a slide.
                float thumbRight = getPaddingLeft() + 2 * thumbRadius() + offset;
                dragging = event.getX() <= thumbRight;
                downX = event.getX() - offset;
                if (dragging) {
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    offset = Math.max(0f, Math.min(maxOffset(), event.getX() - downX));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean unlocked = dragging && event.getAction() == MotionEvent.ACTION_UP
                        && maxOffset() > 0 && offset >= maxOffset() * 0.9f;
                dragging = false;
                offset = 0f;
                invalidate();
                if (unlocked && callback != null) {
                    callback.onUnlock();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Told when the thumb reaches the end of the track. */
    public interface UnlockCallback {
        void onUnlock();
    }
}
