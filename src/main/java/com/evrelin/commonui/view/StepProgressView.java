/*
 * Draws a circular progress ring: a full background circle with a second arc on top whose sweep
 * follows currentAngleLength. setCurrentCount turns a current count and a total count into a
 * target angle and hands it to setAnimation. The ValueAnimator there updates currentAngleLength
 * and invalidates on each frame, so onDraw redraws the arc as it grows. setCurrentCount also
 * stores both counts as strings and sets numberTextSize from the current count's digit count.
 */
package com.evrelin.commonui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evrelin.commonui.R;

public class StepProgressView extends View {

    /**
     * Stroke width in pixels, also used as the inset of the drawing oval, so the stroke, centred
     * on the oval, keeps its outer edge 17 px inside the view.
     */
    private final float  borderWidth     = 34;
    /**
     * -90 degrees is 12 o'clock, and positive sweeps go clockwise.
     */
    private final float  startAngle      = -90;
    private final float  angleLength     = 360;
    private final int    animationLength = 3000;
    private       float  numberTextSize  = 0;
    private       String stepNumber      = "0";
    private       String totalStepNum    = "0";

    /**
     * 完成当前动画进行的位置
     */
    private float currentAngleLength = 0;

    private ValueAnimator progressAnimator;

    public StepProgressView(Context context) {
        super(context);
    }

    public StepProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StepProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both oval dimensions come from the width alone. getWidth()/2 is integer division, so a
        // 301 px width gives x 150 and an oval from 34 to 266.
        float x = getWidth() / 2;
        RectF oval = new RectF(borderWidth, borderWidth, x * 2 - borderWidth, x * 2 - borderWidth);
        drawArcYellow(canvas, oval);
        drawArcRed(canvas, oval);
    }

    /**
     * 绘制背景圆环
     *
     * @param canvas 画布
     * @param rect   圆形
     */
    private void drawArcYellow(Canvas canvas, RectF rect) {
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.color_d7f2ff));
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 设置填充样式  Style是个枚举变量描述位图和几何形状 这里用的是STROKE中空的
        paint.setStyle(Paint.Style.STROKE);
        //设置抗锯齿
        paint.setAntiAlias(true);
        //线宽
        paint.setStrokeWidth(borderWidth);
        canvas.drawArc(rect, startAngle, angleLength, false, paint);
    }

    /**
     * 绘制进度圆弧
     */
    private void drawArcRed(Canvas canvas, RectF rect) {
        Paint paint = new Paint();
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 设置填充样式  Style是个枚举变量描述位图和几何形状 这里用的是STROKE中空的
        paint.setStyle(Paint.Style.STROKE);
        //设置抗锯齿
        paint.setAntiAlias(true);
        //线宽
        paint.setStrokeWidth(borderWidth);
        paint.setColor(getResources().getColor(R.color.color_primary));
        // The sweep grows from 0 to the target angle while the animation runs.
        canvas.drawArc(rect, startAngle, currentAngleLength, false, paint);
    }

    //dp化px
    private int dipToPx(float dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero: at density 2.75, 18 dip is 49.5, which becomes 50.
        return (int) (dip * density + (dip >= 0 ? 1 : -1) * 0.5f);

    }

    /**
     * 设置进度
     *
     * @param totalCount 总进度
     * @param curCount   当前进度
     */
    public void setCurrentCount(int totalCount, int curCount) {
        stepNumber = curCount + "";
        totalStepNum = totalCount + "";
        setTextSize(curCount);
        float progressRatio = 0;
        // Total 8000 and current 6000 give 0.75, a 270 degree arc; 10000 of 8000 is capped at 1, a
        // full circle.
        if (totalCount <= 0) {
            //如果总进度小于等于0 那么就让进度条归0
            progressRatio = 0;
        } else {
            //当前进度/总进度
            progressRatio = curCount / (float) totalCount;
        }

        progressRatio = progressRatio > 1 ? 1 : progressRatio;

        // The animation always restarts from 0, so each call redraws the arc from empty over 3 s
        // rather than continuing from the previous position.
        setAnimation(0, angleLength * progressRatio, animationLength);
    }

    /**
     * 为进度设置动画
     *
     * @param last     从何处开始
     * @param current  结束时的角度
     * @param duration 进行的总时间
     */
    private void setAnimation(float last, float current, int duration) {
        // Cancelling the running animator stops its listener from overwriting currentAngleLength
        // once the new animation has started.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressAnimator = ValueAnimator.ofFloat(last, current);
        progressAnimator.setDuration(duration);
        progressAnimator.setTarget(currentAngleLength);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentAngleLength = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        progressAnimator.start();
    }

    public void setTextSize(int stepNumber) {
        // The length counts characters, so a minus sign counts like a digit: 12345 has 5 and gets
        // 14 dip, and -1234 also has 5.
        int length = String.valueOf(stepNumber).length();
        if (length <= 4) {
            numberTextSize = dipToPx(18f);
        } else if (length <= 6) {
            numberTextSize = dipToPx(14f);
        } else if (length <= 8) {
            numberTextSize = dipToPx(12f);
        } else {
            numberTextSize = dipToPx(10f);
        }
    }
}
