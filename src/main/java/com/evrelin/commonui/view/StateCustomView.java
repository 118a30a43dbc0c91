/*
 * Draws four concentric rings and, for some states, a thick progress arc over the innermost ring,
 * with colours chosen by a state string. setState stores the string and requests a redraw.
 * onMeasure records the view size, and onDraw hands the canvas to setRingColor, which builds the
 * paints and rectangles anew on each draw. Only "NORMAL", "ABNORMAL" and "NONE" produce output;
 * any other string, including the initial empty one, leaves the view blank.
 */
package com.evrelin.commonui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.evrelin.commonui.R;

public class StateCustomView extends View {
    /**
     * Must stay non-null, because setRingColor calls equals on it.
     */
    private String state = "";
    private int viewWidth;
    private int viewHeight;

    public StateCustomView(Context context) {
        super(context);
    }

    public StateCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Sizes are taken from the specs rather than from the measured result, and a pass with a
        // zero size keeps the previous values, so the rings are laid out from the last non-zero
        // pair.
        if (width != 0 && height != 0) {
            viewWidth = width;
            viewHeight = height;
        }
        Log.e("777", "TAG = onMeasure");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setRingColor(canvas);
    }

    public void setRingColor(Canvas canvas) {
        //绘制第一个圆环
        Paint paintOne = new Paint();
        // The innermost ring uses the widest stroke, 25 px, with round caps to match the progress
        // arc drawn over it.
        int strokeWidth = 25;
        paintOne.setStrokeWidth(strokeWidth);
        paintOne.setStyle(Paint.Style.STROKE);
        paintOne.setStrokeCap(Paint.Cap.ROUND);
        paintOne.setAntiAlias(true);

        Paint paintTwo = new Paint();
        int strokeWidth_2 = 6;
        paintTwo.setStrokeWidth(strokeWidth_2);
        paintTwo.setStyle(Paint.Style.STROKE);
        paintTwo.setAntiAlias(true);

        Paint paintThree = new Paint();
        int strokeWidth_3 = 5;
        paintThree.setStrokeWidth(strokeWidth_3);
        paintThree.setStyle(Paint.Style.STROKE);
        paintThree.setAntiAlias(true);

        Paint paintFour = new Paint();
        int strokeWidth_4 = 4;
        paintFour.setStrokeWidth(strokeWidth_4);
        paintFour.setStyle(Paint.Style.STROKE);
        paintFour.setAntiAlias(true);

        // The four rectangles are inset from the view edges by this many pixels minus 0, 30, 50
        // and 70. For a 300 by 300 view they span 77-223, 47-253, 27-273 and 7-293 on each axis,
        // and each side must exceed 154 px for the innermost one to have positive size.
        float designWidthHeight = 77;

        RectF rectfOne = new RectF(designWidthHeight, designWidthHeight,
                viewWidth - designWidthHeight, viewHeight - designWidthHeight);
        RectF rectfTwo = new RectF(designWidthHeight - 30, designWidthHeight - 30,
                viewWidth - designWidthHeight + 30, viewHeight - designWidthHeight + 30);
        RectF rectfThree = new RectF(designWidthHeight - 50, designWidthHeight - 50,
                viewWidth - designWidthHeight + 50, viewHeight - designWidthHeight + 50);
        RectF rectfFour = new RectF(designWidthHeight - 70, designWidthHeight - 70,
                viewWidth - designWidthHeight + 70, viewHeight - designWidthHeight + 70);

        // 绘制arc
        if (state.equals("NORMAL")) {
            paintOne.setColor(getResources().getColor(R.color.color_fcb364));
            Paint progressPaint = new Paint();
            int strokeWidth_progress = 25;
            progressPaint.setStrokeWidth(strokeWidth_progress);
            progressPaint.setStyle(Paint.Style.STROKE);
            progressPaint.setStrokeCap(Paint.Cap.ROUND);
            progressPaint.setAntiAlias(true);
            progressPaint.setColor(getResources().getColor(R.color.color_fde2c3));

            paintTwo.setColor(getResources().getColor(R.color.color_fcc281));
            paintThree.setColor(getResources().getColor(R.color.color_fbae59));
            paintFour.setColor(getResources().getColor(R.color.color_faa241));

            canvas.drawArc(rectfOne, 180, 360, false, paintOne);
            canvas.drawArc(rectfTwo, 180, 360, false, paintTwo);
            canvas.drawArc(rectfThree, 180, 360, false, paintThree);
            canvas.drawArc(rectfFour, 180, 360, false, paintFour);
            // Progress arc on the innermost ring: 200 of 360 degrees, running from 9 o'clock over
            // the top to 20 degrees below 3 o'clock.
            canvas.drawArc(rectfOne, 180, 200, false, progressPaint);

        } else if (state.equals("ABNORMAL")) {
            paintOne.setColor(getResources().getColor(R.color.color_fed3b3));
            paintTwo.setColor(getResources().getColor(R.color.color_fcc281));
            paintThree.setColor(getResources().getColor(R.color.color_fbae59));
            paintFour.setColor(getResources().getColor(R.color.color_faa241));

            Paint progressPaint = new Paint();
            int strokeWidth_progress = 25;
            progressPaint.setStrokeWidth(strokeWidth_progress);
            progressPaint.setStyle(Paint.Style.STROKE);
            progressPaint.setStrokeCap(Paint.Cap.ROUND);
            progressPaint.setAntiAlias(true);
            progressPaint.setColor(getResources().getColor(R.color.color_fde2c3));

            canvas.drawArc(rectfOne, 180, 360, false, paintOne);
            canvas.drawArc(rectfTwo, 180, 360, false, paintTwo);
            canvas.drawArc(rectfThree, 180, 360, false, paintThree);
            canvas.drawArc(rectfFour, 180, 360, false, paintFour);
            // Same layout as NORMAL, but the progress arc sweeps 315 degrees and ends 45 degrees
            // short of its start, and the innermost ring takes a different colour resource.
            canvas.drawArc(rectfOne, 180, 315, false, progressPaint);

        } else if (state.equals("NONE")) {
            // With no progress arc, the innermost ring takes the colour resource that the other
            // states use for their progress arc.
            paintOne.setColor(getResources().getColor(R.color.color_fde2c3));
            paintTwo.setColor(getResources().getColor(R.color.color_fcc281));
            paintThree.setColor(getResources().getColor(R.color.color_fbae59));
            paintFour.setColor(getResources().getColor(R.color.color_faa241));
            canvas.drawArc(rectfOne, 180, 360, false, paintOne);
            canvas.drawArc(rectfOne, 180, 360, false, paintOne);
            canvas.drawArc(rectfTwo, 180, 360, false, paintTwo);
            canvas.drawArc(rectfThree, 180, 360, false, paintThree);
            canvas.drawArc(rectfFour, 180, 360, false, paintFour);
        }

    }
}
