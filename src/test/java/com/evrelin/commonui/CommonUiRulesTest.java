/*
 * Robolectric tests for three shared views: a notify card that hides on close or ignore, a scale
 * that holds its value in a range, and a sheet that snaps to one of three heights. Each test
 * builds its view in one activity and feeds it synthetic drags through drag and dispatch. It then
 * checks visibility, heights and what the listeners received.
 */
package com.evrelin.commonui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.evrelin.commonui.view.CommonNotifyView;
import com.evrelin.commonui.view.ScaleView;
import com.evrelin.commonui.view.SheetLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Rules of the shared views the home, health-entry and sport screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class CommonUiRulesTest {

    /**
     * JUnit makes a new test instance for each method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void notifyCardHidesOnCloseAndIgnoreButStaysOnConfirm() {
        List<String> clicks = new ArrayList<>();
        CommonNotifyView card = new CommonNotifyView(activity);
        card.setBtnClickListener(new CommonNotifyView.BtnClickListener() {
            @Override
            public void onConfirmClick() {
                clicks.add("confirm");
            }

            @Override
            public void onCloseClick() {
                clicks.add("close");
            }
        });
        // Confirm reaches the listener but leaves the card shown.
        card.findViewById(R.id.tv_notify_confirm).performClick();
        assertEquals(View.VISIBLE, card.getVisibility());
        card.findViewById(R.id.tv_notify_ignore).performClick();
        assertEquals(View.GONE, card.getVisibility());
        // The card is shown again so the close button can be seen to hide it.
        card.setVisibility(View.VISIBLE);
        card.findViewById(R.id.iv_notify_close).performClick();
        assertEquals(View.GONE, card.getVisibility());
        // onIgnoreClick was not overridden: its default does nothing.
        assertEquals(List.of("confirm", "close"), clicks);

        // The sport type shows the content text and removes the ignore button.
        card.setSportNotifyType();
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_notify_content).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.tv_notify_ignore).getVisibility());
    }

    @Test
    public void scaleKeepsItsValueInsideTheRangeAndReportsDrags() {
        ScaleView scale = new ScaleView(activity);
        // The scale is given a size so that touch positions land on it.
        scale.layout(0, 0, 800, 200);
        List<Integer> picked = new ArrayList<>();
        scale.setSelectedListener(picked::add);
        scale.setRang(340, 400);
        // The value 999 lies outside 340 to 400, and the empty pick list after the left drag
        // depends on it being held at 400.
        scale.setValue(999);
        // Dragging one tick to the left (8 dp = 8 px at the default density) would go past the top end.
        drag(scale, 400, 300);
        assertEquals(List.of(), picked);
        // The 80 px drag to the right is ten 8 px ticks, so 400 - 10 = 390.
        drag(scale, 400, 480);
        assertEquals(390, (int) picked.get(picked.size() - 1));
    }

    @Test
    public void sheetSettlesAtTheNearestHeightAndReportsTheNewState() {
        FrameLayout parent = new FrameLayout(activity);
        SheetLayout sheet = new SheetLayout(activity);
        parent.addView(sheet, new FrameLayout.LayoutParams(-1, 400));
        List<Integer> states = new ArrayList<>();
        sheet.setListener(states::add);
        // Of the three heights, 400 matches the height the sheet was added with.
        sheet.initHeight(100, 400, 900);
        sheet.setTouch(true);
        sheet.layout(0, 0, 500, 400);

        drag(sheet, 500, 760); // 260 px down: 140 high, nearest the folded 100
        assertEquals(100, sheet.getLayoutParams().height);
        assertEquals(SheetLayout.STATE_FOLD, sheet.getState());
        // The sheet is laid out again at its settled height so the next drag starts from 100.
        sheet.layout(0, 0, 500, 100);
        drag(sheet, 500, -200); // 700 px up: 800 high, nearest the expanded 900
        assertEquals(900, sheet.getLayoutParams().height);
        assertEquals(List.of(SheetLayout.STATE_FOLD, SheetLayout.STATE_EXPAND), states);

        // With touch off, the drag below leaves the height at 900.
        sheet.setTouch(false);
        sheet.layout(0, 0, 500, 900);
        drag(sheet, 500, 1400);
        assertEquals(900, sheet.getLayoutParams().height);
    }

    /** Presses at from, moves to to in ten steps (sideways for a scale, up or down for a sheet) and lets go. */
    private static void drag(View v, float from, float to) {
        long t = SystemClock.uptimeMillis();
        // Sheets are dragged along y, every other view along x.
        boolean vertical = v instanceof SheetLayout;
        dispatch(v, MotionEvent.ACTION_DOWN, t, vertical, from);
        for (int i = 1; i <= 10; i++) {
            // Step i places the pointer i tenths of the way, so for 400 to 480, i = 5 gives 440.
            dispatch(v, MotionEvent.ACTION_MOVE, t + i * 10, vertical, from + (to - from) * i / 10f);
        }
        dispatch(v, MotionEvent.ACTION_UP, t + 200, vertical, to);
    }

    private static void dispatch(View v, int action, long t, boolean vertical, float pos) {
        // The axis that is not dragged stays at 10.
        MotionEvent e = vertical
                ? MotionEvent.obtain(t, t, action, 10, pos, 0)
                : MotionEvent.obtain(t, t, action, pos, 10, 0);
        v.dispatchTouchEvent(e);
        // The event goes back to the pool only after the view has handled it.
        e.recycle();
    }
}
