/*
 * Draws a three-part sleep bar for a home card: deep, shallow and awake time, each as a thin
 * colored strip over a block with a vertical gradient to white, laid side by side with widths in
 * proportion to duration. setList stores the records and starts a 500 ms animation. Each animation
 * step stores its 0..100 progress and invalidates, and onDraw recomputes the totals from the list
 * and scales each segment's width by that progress. The paints and the animator are created by
 * initData in each constructor, and onMeasure fixes the height.
 */
package com.evrelin.fit.view.home.card;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.evrelin.commonui.utils.UIHelper;
import com.evrelin.commponent.module.data.HealthData;
import com.evrelin.fit.R;

import java.util.List;

public class SleepHomeItemBarChart extends View {
    /**
     * The Line paints hold a fixed color for the top strips; the plain paints get no color,
     * because onDraw gives each one a new LinearGradient shader on every frame.
     */
    private Paint mPaintDeep = null;//画笔
    private Paint mPaintDeepLine = null;//画笔
    private Paint mPaintShallow = null;//画笔
    private Paint mPaintShallowLine = null;//画笔
    private Paint mPaintSober = null;//画笔
    private Paint mPaintSoberLine = null;//画笔
    private List<HealthData> mList;

    /**
     * Both values are raw pixels: padding is the gap between segments, and lineHeight is the
     * thickness of each top strip.
     */
    private final int padding = 10;
    private final int lineHeight = 4;

    public SleepHomeItemBarChart(Context context) {
        super(context);
        initData();
    }

    public SleepHomeItemBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    /**
     * Replaces the data and restarts the grow animation from zero; onDraw reads the list on every
     * frame.
     */
    public void setList(List<HealthData> data) {
        mList = data;
        setAnimator();
    }

    /**
     * Stays 0 until setList runs the animator, so before that every segment is drawn with zero
     * width.
     */
    private int animatorProgress = 0;

    private void initData() {
        if (mPaintDeepLine == null) {
            mPaintDeepLine = new Paint();
            mPaintDeepLine.setStyle(Paint.Style.FILL);
            mPaintDeepLine.setColor(getResources().getColor(R.color.color_7334FF));
            mPaintDeepLine.setStrokeWidth(2f);
        }

        if (mPaintDeep == null) {
            mPaintDeep = new Paint();
            mPaintDeep.setStyle(Paint.Style.FILL);
            mPaintDeep.setStrokeWidth(2f);
        }


        if (mPaintShallowLine == null) {
            mPaintShallowLine = new Paint();
            mPaintShallowLine.setStyle(Paint.Style.FILL);
            mPaintShallowLine.setColor(getResources().getColor(R.color.color_DB00BF));
            mPaintShallowLine.setStrokeWidth(2f);
        }

        if (mPaintShallow == null) {
            mPaintShallow = new Paint();
            mPaintShallow.setStyle(Paint.Style.FILL);
            mPaintShallow.setStrokeWidth(2f);
        }

        if (mPaintSoberLine == null) {
            mPaintSoberLine = new Paint();
            mPaintSoberLine.setStyle(Paint.Style.FILL);
            mPaintSoberLine.setColor(getResources().getColor(R.color.color_FF8520));
            mPaintSoberLine.setStrokeWidth(2f);
        }

        if (mPaintSober == null) {
            mPaintSober = new Paint();
            mPaintSober.setStyle(Paint.Style.FILL);
            mPaintSober.setStrokeWidth(2f);
        }

        // setAnimator sets the range to 0..100 again before each start.
        animator = ValueAnimator.ofInt(100);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (Integer) animator.getAnimatedValue();
                // Skips invalidating when the integer value has not changed between frames.
                if (animatorProgress == value) return;
                animatorProgress = (Integer) animator.getAnimatedValue();
                invalidate();
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(500);
    }

    /**
     * Height in dp; onMeasure converts it with UIHelper.dp2px and uses it whatever height the
     * parent asks for, while the width follows the parent spec.
     */
    public int defaultHeight = 50;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                UIHelper.dp2px(defaultHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();// 内部高度
        float duration = 0;
        float deepDuration = 0;
        float shallowDuration = 0;

        if (mList != null) {
            // value_duration is summed over all records; type 1 adds to shallow and type 2 to
            // deep, and any other type counts only in the total, so its time goes to the awake
            // segment.
            for (HealthData data : mList) {
                float value_duration = data.getValue("value_duration");
                duration += value_duration;
                int sleep_type = data.getValue("value_sleep_type");
                switch (sleep_type) {
                    case 1:
                        shallowDuration += value_duration;
                        break;
                    case 2:
                        deepDuration += value_duration;
                        break;
                }

            }
        }

        float mDeepWidth = 0;//深睡
        float mShallowWidth = 0;//浅睡
        float mSoberWidth = 0;//清醒

        // two gaps of padding between the three segments
        if (deepDuration != 0 && duration != 0) {
            // Deep and shallow split the width minus two gaps by their share of the total.
            // Example: a width of 320 leaves 300; deep 60 and shallow 120 out of 240 give widths
            // of 75 and 150.
            mDeepWidth = (width-2*padding) * (deepDuration / duration);
        }
        if (shallowDuration != 0 && duration != 0) {
            mShallowWidth = (width-2*padding) * (shallowDuration / duration);
        }
        // Awake takes whatever is left, which is 75 in that example; with no list or a zero total
        // it fills the whole usable width.
        mSoberWidth = width - mDeepWidth - mShallowWidth - 2 * padding;
        // Segments grow with the animation progress (0 to 100).
        float progress = animatorProgress / 100f;
        // Only the widths scale, while the gaps stay padding wide, so the later segments slide
        // right as the bars grow.
        mDeepWidth *= progress;
        mShallowWidth *= progress;
        mSoberWidth *= progress;

        // 深睡
        canvas.drawRect(new RectF(0, height / 4 - lineHeight, mDeepWidth, height / 4), mPaintDeepLine);

        float right = mDeepWidth + padding;
        // The deep gradient starts at the base of the strip, a quarter of the height, and fades to
        // white at the bottom.
        Shader mShader1 = new LinearGradient(mDeepWidth/2, height / 4,
                mDeepWidth/2, height,
                getResources().getColor(R.color.color_9D5DC4), getResources().getColor(R.color.white),
                Shader.TileMode.CLAMP); // 向下渐变
        mPaintDeep.setShader(mShader1);
        canvas.drawRect(new RectF(0,
                height / 4,
                mDeepWidth,
                height), mPaintDeep);

        //浅睡
        canvas.drawRect(new RectF(right,
                        height / 4 - lineHeight,
                        right + mShallowWidth,
                        height / 4),
                mPaintShallowLine);

        // The shallow gradient starts at half height and the awake one at three quarters; CLAMP
        // keeps the start color above those points, so the upper part of each block is solid
        // before it fades.
        Shader mShader2 = new LinearGradient(right + mShallowWidth/2, height  / 4 * 2,
                right + mShallowWidth/2, height,
                getResources().getColor(R.color.color_FC00E5), getResources().getColor(R.color.white),
                Shader.TileMode.CLAMP); // 向下渐变
        mPaintShallow.setShader(mShader2);
        canvas.drawRect(new RectF(right,
                        height / 4,
                        right + mShallowWidth,
                        height),
                mPaintShallow);

        //清醒
        right = right + mShallowWidth + padding;
        canvas.drawRect(new RectF(right,
                        height / 4 - lineHeight,
                        right + mSoberWidth,
                        height / 4),
                mPaintSoberLine);

        Shader mShader3 = new LinearGradient(right + mSoberWidth/2, height  / 4 * 3,
                right + mSoberWidth/2, height,
                getResources().getColor(R.color.color_FF9329), getResources().getColor(R.color.white),
                Shader.TileMode.CLAMP); // 向下渐变
        mPaintSober.setShader(mShader3);
        canvas.drawRect(new RectF(right,
                        height / 4,
                        right + mSoberWidth,
                        height),
                mPaintSober);

    }



    private ValueAnimator animator;

    /**
     * Resets progress before starting, so the first frame draws empty bars and the segments grow
     * from zero.
     */
    public void setAnimator() {
        this.animatorProgress = 0;
        animator.setIntValues(0, 100);// 设置动画 0-100
        animator.start();
    }



}
