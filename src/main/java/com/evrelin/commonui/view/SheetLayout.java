package com.evrelin.commonui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Bottom sheet of the sport screen, over the map: dragged up or down it changes its height and, when let
 * go, settles at the nearest of three heights given by {@link #initHeight}: folded (state 1, only a
 * summary row shows), normal (state 0) or expanded (state 2). The listener is told each new state.
 * Dragging works only while touch is on ({@link #setTouch}); taps still reach the views inside.
 */
public class SheetLayout extends LinearLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_FOLD = 1;
    public static final int STATE_EXPAND = 2;

    private final int touchSlop;

    private int foldHeight;
    private int normalHeight;
    private int expandHeight;
    private int state = STATE_NORMAL;
    private boolean touchEnabled = false;

    private float downY;
    private int downHeight;
    private boolean dragging;
    private OnStateListener listener;

    public SheetLayout(Context context) {
        this(context, null);
    }

    public SheetLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The three heights in pixels: folded, normal and expanded (smallest to largest). The sheet takes the
     * normal height.
     */
    public void initHeight(int foldHeight, int normalHeight, int expandHeight) {
        this.foldHeight = Math.min(foldHeight, normalHeight);
        this.normalHeight = normalHeight;
        this.expandHeight = Math.max(expandHeight, normalHeight);
        setHeight(normalHeight);
        state = STATE_NORMAL;
    }

    /** Whether the sheet can be dragged (off while the screen is locked or for an indoor run). */
    public void setTouch(boolean enabled) {
        this.touchEnabled = enabled;
        if (!enabled) {
            dragging = false;
        }
    }

    /** 0 normal, 1 folded, 2 expanded. */
    public int getState() {
        return state;
    }

    public void setListener(OnStateListener listener) {
        this.listener = listener;
    }

    private boolean canDrag() {
        return touchEnabled && normalHeight > 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canDrag()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                downHeight = getHeight();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getRawY() - downY) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canDrag()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                downHeight = getHeight();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                // Moving the finger up makes the sheet taller.
                int h = downHeight + (int) (downY - ev.getRawY());
                setHeight(Math.max(foldHeight, Math.min(expandHeight, h)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle(getLayoutParams() != null ? getLayoutParams().height : getHeight());
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Moves to the state whose height is nearest, and tells the listener when the state changed. */
    private void settle(int height) {
        int newState = STATE_NORMAL;
        int target = normalHeight;
        if (Math.abs(height - foldHeight) < Math.abs(height - target)) {
            newState = STATE_FOLD;
            target = foldHeight;
        }
        if (Math.abs(height - expandHeight) < Math.abs(height - target)) {
            newState = STATE_EXPAND;
            target = expandHeight;
        }
        setHeight(target);
        if (newState != state) {
            state = newState;
            if (listener != null) {
                listener.onState(newState);
            }
        }
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
    }

    /** Told each state the sheet settles in: 0 normal, 1 folded, 2 expanded. */
    public interface OnStateListener {
        void onState(int state);
    }
}
