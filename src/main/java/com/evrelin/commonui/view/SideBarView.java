/*
 * Maps the finger's y position to one of 27 equal slots of the padded height, and draws each entry
 * in its own slot. The selected field is shared by both paths: onTouchEvent writes it and calls
 * invalidate, and onDraw uses it to pick the highlight colour. The listener is called only from
 * touch handling, never from drawing. Lifting or cancelling resets selected to -1, so no entry
 * stays highlighted.
 */
package com.evrelin.commonui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical letter index (A to Z, then #) drawn down the side of a list. Touching or sliding over it
 * reports the letter under the finger, once each time the letter changes, so the list can jump to
 * that group.
 */
public class SideBarView extends View {

    private static final String[] INDEX_ITEMS = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int textColor = Color.parseColor("#999999");
    private final int selectedColor = Color.parseColor("#FF7300");
    /**
     * Index of the letter under the finger, or -1 when the bar is not touched.
     */
    private int selected = -1;

    private OnSelectIndexItemListener listener;

    public SideBarView(Context context) {
        this(context, null);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    /**
     * One slot's height is the padded height split evenly over the 27 entries; for example, 540 px
     * gives 20 px. It is zero or negative before layout or when the padding fills the view.
     */
    private float itemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) INDEX_ITEMS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // Ascent is negative and descent positive, so subtracting their mean from half a slot puts
        // the middle of the glyphs at the slot's middle.
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Each letter is centred vertically in its own slot.
        float baselineOffset = itemHeight / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            paint.setColor(i == selected ? selectedColor : textColor);
            canvas.drawText(INDEX_ITEMS[i], x, getPaddingTop() + i * itemHeight + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = itemHeight();
                // With no slots there is nothing to hit, but the event is still consumed so the
                // rest of the gesture keeps arriving here.
                if (itemHeight <= 0) {
                    return true;
                }
                // Truncation picks the slot: with 20 px slots and no padding, y = 45 gives 2.25,
                // so index 2, "C". A touch above or below the bar can give an index past either
                // end, which the next line pins to "A" or "#".
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(INDEX_ITEMS.length - 1, index));
                // Reporting only on a change of slot means sliding within one letter calls the
                // listener just once.
                if (index != selected) {
                    selected = index;
                    invalidate();
                    if (listener != null) {
                        listener.onSelectIndexItem(INDEX_ITEMS[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                invalidate();
                // A cancel only clears the highlight, so click handling runs only when the finger
                // is actually lifted.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Paired with the call in onTouchEvent; it adds nothing to the base behaviour.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }
}
