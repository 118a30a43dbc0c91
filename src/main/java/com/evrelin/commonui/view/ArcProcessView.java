/*
 * Draws an open arc gauge: a grey track and a coloured overlay whose length follows the process.
 * setProcess clamps the percent and asks for a redraw, and onDraw rebuilds the arc's square from
 * the current size and padding on each pass, so the gauge follows layout changes without extra
 * calls.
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
 * Open arc gauge (e.g. progress toward a weight goal): a grey arc of {@link #SWEEP} degrees, open at the
 * bottom, with the part for the process (0 to 100 percent) drawn over it in colour.
 */
public class ArcProcessView extends View {

    /**
     * Angles run clockwise from three o'clock, so the arc goes from 150 to 390 (30) degrees,
     * leaving a 120 degree gap centred on 90 degrees, the bottom.
     */
    private static final float SWEEP = 240f;
    private static final float START = 150f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint processPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private final float strokeWidth;

    private float process = 0f;

    public ArcProcessView(Context context) {
        this(context, null);
    }

    public ArcProcessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        processPaint.setStyle(Paint.Style.STROKE);
        processPaint.setStrokeWidth(strokeWidth);
        processPaint.setStrokeCap(Paint.Cap.ROUND);
        processPaint.setColor(Color.parseColor("#FF7300"));
    }

    /** Percent of the arc to fill; values outside 0..100 (or not a number) are kept inside. */
    public void setProcess(float process) {
        // The NaN check comes first because Math.max and Math.min return NaN when given NaN, so
        // the clamp alone would let it through.
        this.process = Float.isNaN(process) ? 0f : Math.max(0f, Math.min(100f, process));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the path, so taking one stroke width off the side leaves half a
        // stroke of room on each edge.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - strokeWidth;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        arc.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
        canvas.drawArc(arc, START, SWEEP, false, trackPaint);
        if (process > 0f) {
            // E.g. 50 percent sweeps 120 degrees, from 150 to 270, ending at the top.
            canvas.drawArc(arc, START, SWEEP * process / 100f, false, processPaint);
        }
    }
}
