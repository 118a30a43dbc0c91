/*
 * A bottom dialog with four wheel pickers, for choosing a start time and an end time, each as an
 * hour and a minute, from string arrays the caller supplies. The constructor fills the wheels and
 * preselects them by matching the given ints against the parsed entries. Each wheel listener
 * stores its chosen index, and the OK button turns the four indices back into ints for the
 * callback before dismissing. One static instance is tracked under the class lock: show()
 * dismisses any current dialog before making a new one, and onStop() clears the reference only if
 * it still points to itself.
 */
package com.evrelin.feature.device.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.evrelin.common.utils.StringUtils;
import com.evrelin.commonui.adapter.ArrayWheelAdapter;
import com.evrelin.commonui.dialog.BaseDialog;
import com.evrelin.feature.device.R;
import com.evrelin.feature.device.databinding.DialogTimeSelectLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class SetTiemSelectDialog extends BaseDialog<DialogTimeSelectLayoutBinding> {

    /**
     * Dismisses the tracked dialog if it is showing and ignores any exception from dismiss. The
     * finally block always clears the reference, so the next show() starts from nothing.
     */
    public static synchronized void dismissLoading() {
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
        } catch (Exception ignore) {
        } finally {
            instance = null;
        }
    }

    /**
     * Uses the same class lock as the block in onStop(). The callback is set before show() because
     * the OK handler calls it directly.
     */
    public static synchronized void show(Context context, String[] hours, String[] mins, int h1, int m1, int h2, int m2, OnSetTimeDialogCallBack callBack) {
        dismissLoading();
        instance = new SetTiemSelectDialog(context, hours, mins, h1, m1, h2, m2);
        instance.setCallBack(callBack);
        instance.show();
    }


    /**
     * Holds at most one tracked dialog. It is read and written only under the class lock.
     */
    private static SetTiemSelectDialog instance;

    private List<String> mListHour;

    private List<String> mListMin;

    /**
     * All four indices start at 0. If a requested value is not in the list, its index stays 0, so
     * OK reports the first entry unless the user scrolls.
     */
    private int startHourIndex;

    private int startMinIndex;

    private int endHourIndex;

    private int endMinIndex;

    private OnSetTimeDialogCallBack callBack;

    public SetTiemSelectDialog(Context context, String[] hours, String[] mins, int h1, int m1, int h2, int m2) {

        // mBinding is used straight after this call, so the base constructor must have created it.
        super(context, 0);

        setCanceledOnTouchOutside(true);

        mBinding.tvOk.setText(StringUtils.getString(R.string.device_wancheng));

        // Both hour wheels share mListHour and both minute wheels share mListMin, so index i means
        // the same value on paired wheels.
        mListHour = new ArrayList<>();
        mListMin = new ArrayList<>();

        for (int i = 0; i < hours.length; i++) {
            mListHour.add(hours[i]);
        }
        for (int i = 0; i < mins.length; i++) {
            mListMin.add(mins[i]);
        }

        mBinding.mWheelView1.setTextColorCenter(context.getResources().getColor(R.color.color_00bbff));
        mBinding.mWheelView1.setTextColorOut(context.getResources().getColor(R.color.textGray));
        mBinding.mWheelView1.setTextSize(30);
        mBinding.mWheelView1.setCyclic(false);
        mBinding.mWheelView1.setDividerColor(context.getResources().getColor(R.color.transp));
        // Wheel 1 is the start hour, 2 the start minute, 3 the end hour and 4 the end minute.
        mBinding.mWheelView1.setAdapter(new ArrayWheelAdapter(mListHour));


        mBinding.mWheelView2.setTextColorCenter(context.getResources().getColor(R.color.color_00bbff));
        mBinding.mWheelView2.setTextColorOut(context.getResources().getColor(R.color.textGray));
        mBinding.mWheelView2.setTextSize(30);
        mBinding.mWheelView2.setCyclic(false);
        mBinding.mWheelView2.setDividerColor(context.getResources().getColor(R.color.transp));
        mBinding.mWheelView2.setAdapter(new ArrayWheelAdapter(mListMin));


        mBinding.mWheelView3.setTextColorCenter(context.getResources().getColor(R.color.color_00bbff));
        mBinding.mWheelView3.setTextColorOut(context.getResources().getColor(R.color.textGray));
        mBinding.mWheelView3.setTextSize(30);
        mBinding.mWheelView3.setCyclic(false);
        mBinding.mWheelView3.setDividerColor(context.getResources().getColor(R.color.transp));
        mBinding.mWheelView3.setAdapter(new ArrayWheelAdapter(mListHour));


        mBinding.mWheelView4.setTextColorCenter(context.getResources().getColor(R.color.color_00bbff));
        mBinding.mWheelView4.setTextColorOut(context.getResources().getColor(R.color.textGray));
        mBinding.mWheelView4.setTextSize(30);
        mBinding.mWheelView4.setCyclic(false);
        mBinding.mWheelView4.setDividerColor(context.getResources().getColor(R.color.transp));
        mBinding.mWheelView4.setAdapter(new ArrayWheelAdapter(mListMin));

        // Every entry is parsed as a decimal integer, so a non-numeric string throws
        // NumberFormatException out of the constructor. For example, with hours "00" to "23" and
        // h1 = 8, "08" parses to 8 at index 8. The first match wins if values repeat.
        for (int i = 0; i < mListHour.size(); i++) {
            int hour = Integer.valueOf(mListHour.get(i));
            if (hour == h1) {
                startHourIndex = i;
                mBinding.mWheelView1.setCurrentItem(i);
                break;
            }
        }

        for (int i = 0; i < mListHour.size(); i++) {
            int hour = Integer.valueOf(mListHour.get(i));
            if (hour == h2) {
                endHourIndex = i;
                mBinding.mWheelView3.setCurrentItem(i);
                break;
            }
        }

        for (int i = 0; i < mListMin.size(); i++) {
            int min = Integer.valueOf(mListMin.get(i));
            if (min == m1) {
                startMinIndex = i;
                mBinding.mWheelView2.setCurrentItem(i);
                break;
            }
        }

        for (int i = 0; i < mListMin.size(); i++) {
            int min = Integer.valueOf(mListMin.get(i));
            if (min == m2) {
                endMinIndex = i;
                mBinding.mWheelView4.setCurrentItem(i);
                break;
            }
        }


        // Listeners only record indices; nothing is parsed until OK is pressed.
        mBinding.mWheelView1.setOnItemSelectedListener(index -> {

            startHourIndex = index;
        });

        mBinding.mWheelView2.setOnItemSelectedListener(index -> {

            startMinIndex = index;
        });

        mBinding.mWheelView3.setOnItemSelectedListener(index -> {

            endHourIndex = index;
        });

        mBinding.mWheelView4.setOnItemSelectedListener(index -> {

            endMinIndex = index;
        });

        mBinding.tvOk.setOnClickListener(view -> {

            // Each index is mapped back through the same list the wheel shows. For example, end
            // index 17 over "00" to "23" gives "17", which becomes 17.
            int startHour = Integer.parseInt(mListHour.get(startHourIndex));
            int startMin = Integer.parseInt(mListMin.get(startMinIndex));
            int endHour = Integer.parseInt(mListHour.get(endHourIndex));
            int endMin = Integer.parseInt(mListMin.get(endMinIndex));

            callBack.onSelect(startHour, startMin, endHour, endMin);

            // Dismissing leads to onStop(), which clears the static reference.
            dismiss();
        });

    }

    public void setCallBack(OnSetTimeDialogCallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * Pins the window to the bottom with the slide style and stretches it to the full display
     * width, keeping the height from its layout params. The transparent background lets the layout
     * draw its own shape.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);

        //此处可以设置dialog显示的位置
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setLayout(dm.widthPixels, params.height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The identity check stops an older dialog, whose onStop() runs after a newer one was
        // shown, from wiping out the newer reference.
        synchronized (SetTiemSelectDialog.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }


    /**
     * Receives the start hour, start minute, end hour and end minute as parsed ints, in that
     * order.
     */
    public interface OnSetTimeDialogCallBack {
        public void onSelect(int h1, int m1, int h2, int m2);
    }

}
