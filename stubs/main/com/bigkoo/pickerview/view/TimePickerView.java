/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here): a bottom
 * dialog with one wheel per shown column (year, month, day, hour, minute, second), a cancel and a
 * submit button. Written for this app from its call sites.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /**
     * The day column always lists 1 to 31 here, whereas the library's day column follows the
     * length of the chosen month; because Calendar is lenient by default, submitting day 31 with
     * February rolls the result over into March.
     */
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};

    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[6];
    private Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          String cancelText, String submitText, String[] labels) {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, cancelText);
        TextView submit = button(context, submitText);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);

        LinearLayout columns = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            if (type == null || i >= type.length || !type[i]) {
                continue;
            }
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(false);
            wheel.setAdapter(new NumberAdapter(RANGES[i][0], RANGES[i][1], labels[i]));
            wheels[i] = wheel;
            columns.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(columns);
        dialog.setContentView(root);

        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            Calendar picked = (Calendar) date.clone();
            for (int i = 0; i < 6; i++) {
                if (wheels[i] != null) {
                    int value = RANGES[i][0] + wheels[i].getCurrentItem();
                    picked.set(FIELDS[i], i == 1 ? value - 1 : value);
                }
            }
            if (listener != null) {
                listener.onTimeSelect(picked.getTime(), v);
            }
            dismiss();
        });
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 30, 0, 30);
        return view;
    }

    /** Shows this date on the wheels. */
    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
                wheels[i].setCurrentItem(value - RANGES[i][0]);
            }
        }
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private static final class NumberAdapter implements WheelAdapter<String> {
        private final int min;
        private final int max;
        private final String label;

        NumberAdapter(int min, int max, String label) {
            this.min = min;
            this.max = max;
            this.label = label == null ? "" : label;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public String getItem(int index) {
            int value = min + index;
            return (value < 10 ? "0" + value : String.valueOf(value)) + label;
        }

        @Override
        public int indexOf(String o) {
            for (int i = 0; i < getItemsCount(); i++) {
                if (getItem(i).equals(o)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
