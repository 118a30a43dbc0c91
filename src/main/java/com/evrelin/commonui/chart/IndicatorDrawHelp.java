package com.evrelin.commonui.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.evrelin.commonui.utils.UIHelper;

/**
 * Draws the selection indicator of the charts: a vertical line at the selected x and a ringed dot
 * at its lower end, 46dp above the bottom of the view (where the charts' labels begin).
 */
public class IndicatorDrawHelp {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mCircleRadius = UIHelper.dp2px(5);
    private final float mRingWidth = UIHelper.dp2px(2);

    public IndicatorDrawHelp() {
        mLinePaint.setStrokeWidth(UIHelper.dp2px(1));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mRingPaint.setStyle(Paint.Style.FILL);
        mRingPaint.setColor(Color.WHITE);
        setIndicatorColor(Color.parseColor("#FF7300"));
    }

    public void setIndicatorColor(int color) {
        mLinePaint.setColor(color);
        mCirclePaint.setColor(color);
    }

    /** A vertical line at x from top to bottom (pixels). */
    public void drawIndicatorLine(Canvas canvas, float top, float bottom, float x) {
        canvas.drawLine(x, top, x, bottom, mLinePaint);
    }

    /** The dot at the line's lower end, kept inside the view's width. */
    public void drawIndicatorCircle(Canvas canvas, float viewHeight, float viewWidth, float x) {
        float radius = mCircleRadius + mRingWidth;
        float cx = Math.max(radius, Math.min(viewWidth - radius, x));
        float cy = viewHeight - UIHelper.dp2px(46);
        canvas.drawCircle(cx, cy, radius, mRingPaint);
        canvas.drawCircle(cx, cy, mCircleRadius, mCirclePaint);
    }
}
