package com.evrelin.commonui.chart;

import android.view.MotionEvent;

import com.evrelin.commonui.utils.UIHelper;

/**
 * Tells a sideways drag (the chart's selection gesture) from a vertical scroll. onTouch returns
 * true while the gesture belongs to the chart: from the press until the finger has moved further
 * up or down than sideways, after which the rest of that gesture is left to the parent.
 */
public class MyGestureDetector {
    private final float mTouchSlop = UIHelper.dp2px(8);
    private float mDownX;
    private float mDownY;
    private boolean mDecided;
    private boolean mHorizontal;

    public boolean onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mDecided = false;
                mHorizontal = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDecided) {
                    float dx = Math.abs(event.getX() - mDownX);
                    float dy = Math.abs(event.getY() - mDownY);
                    if (dx > mTouchSlop || dy > mTouchSlop) {
                        mDecided = true;
                        mHorizontal = dx >= dy;
                    }
                }
                return mHorizontal;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                boolean handled = mHorizontal;
                if (event.getActionMasked() != MotionEvent.ACTION_MOVE) {
                    mDecided = false;
                }
                return handled;
        }
    }
}
