/*
 * Stand-in for WheelPicker (cn.aigestudio.wheelpicker:WheelPicker, not served here): a vertical
 * wheel of texts. Written for this app from its call sites: the selected item is drawn in the
 * selected colour in the middle (between indicator lines when the indicator is on); a drag scrolls
 * it, and on release it settles on the nearest item and tells its listeners.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    public static final int SCROLL_STATE_IDLE = 0;
    /**
     * The library also defines SCROLL_STATE_SCROLLING for its fling and settle animation; this
     * stub has only idle and dragging, and it goes straight from dragging to idle.
     */
    public static final int SCROLL_STATE_DRAGGING = 1;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    private List mData = new ArrayList();
    private int mVisibleItemCount = 7;
    private int mItemTextSize;
    private int mItemTextColor = 0xFF888888;
    private int mSelectedItemTextColor = 0xFF000000;
    private int mItemSpace;
    private boolean mIndicator;
    private int mIndicatorColor = 0xFFEE3333;
    private boolean mCurved;
    private boolean mCyclic;
    private int mSelectedItemPosition;
    private float mScrollOffset;
    private float mLastY;
    private OnItemSelectedListener mOnItemSelectedListener;
    private OnWheelChangeListener mOnWheelChangeListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mItemSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List data) {
        mData = data == null ? new ArrayList() : data;
        if (mSelectedItemPosition >= mData.size()) {
            mSelectedItemPosition = Math.max(0, mData.size() - 1);
        }
        mScrollOffset = 0f;
        requestLayout();
        invalidate();
    }

    public List getData() {
        return mData;
    }

    public void setVisibleItemCount(int count) {
        mVisibleItemCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
        invalidate();
    }

    public int getVisibleItemCount() {
        return mVisibleItemCount;
    }

    /** In pixels. */
    public void setItemTextSize(int size) {
        mItemTextSize = size;
        requestLayout();
        invalidate();
    }

    public int getItemTextSize() {
        return mItemTextSize;
    }

    public void setItemTextColor(int color) {
        mItemTextColor = color;
        invalidate();
    }

    public int getItemTextColor() {
        return mItemTextColor;
    }

    public void setSelectedItemTextColor(int color) {
        mSelectedItemTextColor = color;
        invalidate();
    }

    public int getSelectedItemTextColor() {
        return mSelectedItemTextColor;
    }

    /** Space between items, in pixels. */
    public void setItemSpace(int space) {
        mItemSpace = space;
        requestLayout();
        invalidate();
    }

    public int getItemSpace() {
        return mItemSpace;
    }

    public void setIndicator(boolean hasIndicator) {
        mIndicator = hasIndicator;
        invalidate();
    }

    public boolean hasIndicator() {
        return mIndicator;
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        invalidate();
    }

    /** Kept for callers; items are always drawn flat here. */
    public void setCurved(boolean curved) {
        mCurved = curved;
        invalidate();
    }

    public boolean isCurved() {
        return mCurved;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public boolean isCyclic() {
        return mCyclic;
    }

    public void setSelectedItemPosition(int position) {
        int size = mData.size();
        mSelectedItemPosition = size == 0 ? 0 : Math.max(0, Math.min(size - 1, position));
        mScrollOffset = 0f;
        invalidate();
    }

    /**
     * Selects the item; the stand-in has no scroll animation, so {@code animated} changes nothing.
     */
    public void setSelectedItemPosition(int position, boolean animated) {
        setSelectedItemPosition(position);
    }

    public int getSelectedItemPosition() {
        return mSelectedItemPosition;
    }

    /** The item in the middle now (the same as the selected one once the wheel is at rest). */
    public int getCurrentItemPosition() {
        // In this stub the middle item is always the selected one, even mid-drag, because only
        // settle moves the selection. The library updates the current position while the wheel
        // scrolls.
        return mSelectedItemPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        mOnWheelChangeListener = listener;
    }

    protected float itemHeight() {
        return mItemTextSize + mItemSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0f;
        mPaint.setTextSize(mItemTextSize);
        for (Object item : mData) {
            maxWidth = Math.max(maxWidth, mPaint.measureText(String.valueOf(item)));
        }
        int width = (int) maxWidth + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * mVisibleItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        if (mIndicator) {
            mPaint.setColor(mIndicatorColor);
            canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mPaint);
            canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mPaint);
        }
        int size = mData.size();
        if (size == 0) {
            return;
        }
        mPaint.setTextSize(mItemTextSize);
        int half = mVisibleItemCount / 2 + 1;
        int shift = Math.round(-mScrollOffset / itemHeight);
        float rest = mScrollOffset + shift * itemHeight;
        int middle = mSelectedItemPosition + shift;
        for (int i = -half; i <= half; i++) {
            int index = middle + i;
            if (mCyclic) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            mPaint.setColor(i == 0 ? mSelectedItemTextColor : mItemTextColor);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            float y = centerY + i * itemHeight + rest;
            canvas.drawText(String.valueOf(mData.get(index)), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
        mPaint.setColor(Color.BLACK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mOnWheelChangeListener != null) {
                    mOnWheelChangeListener.onWheelScrollStateChanged(SCROLL_STATE_DRAGGING);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset += event.getY() - mLastY;
                mLastY = event.getY();
                if (mOnWheelChangeListener != null) {
                    mOnWheelChangeListener.onWheelScrolled((int) mScrollOffset);
                }
                invalidate();
                return true;
            // On release this stub jumps at once to the nearest item, with no fling or animated
            // scroll. The library tracks fling velocity and animates the wheel to rest with a
            // Scroller.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return true;
        }
    }

    private void settle() {
        int size = mData.size();
        int shift = Math.round(-mScrollOffset / itemHeight());
        mScrollOffset = 0f;
        int target = mSelectedItemPosition + shift;
        if (size > 0) {
            target = mCyclic ? ((target % size) + size) % size : Math.max(0, Math.min(size - 1, target));
        }
        mSelectedItemPosition = target;
        invalidate();
        onItemSettled(target);
        if (mOnWheelChangeListener != null) {
            mOnWheelChangeListener.onWheelSelected(target);
            mOnWheelChangeListener.onWheelScrollStateChanged(SCROLL_STATE_IDLE);
        }
        if (mOnItemSelectedListener != null && size > 0) {
            mOnItemSelectedListener.onItemSelected(this, mData.get(target), target);
        }
    }

    /** Hook for the date pickers, called when a drag settled on position. */
    protected void onItemSettled(int position) {
    }
}
