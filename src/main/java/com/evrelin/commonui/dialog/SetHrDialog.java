/*
 * Shows a bottom wheel picker over the given strings, and static show replaces any showing picker
 * with a new one. The title selects the mode. With an empty title, hr is an index and OK reports
 * the chosen index. With a title, the title is shown as the unit, hr is matched against the
 * entries parsed as integers, and OK reports the parsed value. The wheel listener keeps position
 * current for the OK handler, and onStop clears the static field.
 */
package com.evrelin.commonui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.evrelin.common.utils.StringUtils;
import com.evrelin.commonui.R;
import com.evrelin.commonui.adapter.ArrayWheelAdapter;
import com.evrelin.commonui.databinding.DialogSethrBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SetHrDialog extends BaseDialog<DialogSethrBinding> {

    /**
     * Index of the current wheel item; it stays 0 when no initial match is found.
     */
    private int position;
    private final List<String> mList;
    private OnSetHrDialogCallBack callBack;

    private static SetHrDialog instance;

    /**
     * The callback is set before show because the OK handler reads callBack.
     */
    public synchronized static void show(Context context, String[] data, String title, int hr, OnSetHrDialogCallBack callBack) {
        dismissLoading();
        instance = new SetHrDialog(context, data, title, hr);
        instance.setCallBack(callBack);
        instance.show();

    }

    /**
     * Closes the current picker if it is showing, ignores any exception, and clears the field in
     * finally.
     */
    public synchronized static void dismissLoading() {
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
        } catch (Exception ignore) {
        } finally {
            instance = null;
        }
    }

    public SetHrDialog(Context context, String[] data, String title, int hr) {
        super(context, 0);

        setCanceledOnTouchOutside(true);
        mBinding.tvOk.setText(StringUtils.getString(R.string.device_wancheng));

        if (TextUtils.isEmpty(title)) {
            mBinding.tvUnit.setText("");
        } else {
            mBinding.tvUnit.setText(title);
        }
        mList = new ArrayList<>();
        // The wheel adapter is built over this copy of data.
        Collections.addAll(mList, data);
        mBinding.mWheelView1.setTextColorCenter(context.getResources().getColor(R.color.color_primary));
        mBinding.mWheelView1.setTextColorOut(context.getResources().getColor(R.color.textGray));
        mBinding.mWheelView1.setTextSize(30);
        // The wheel is non-cyclic, so scrolling stops at the first and last entries.
        mBinding.mWheelView1.setCyclic(false);
        mBinding.mWheelView1.setDividerColor(context.getResources().getColor(R.color.transp));
        mBinding.mWheelView1.setAdapter(new ArrayWheelAdapter<>(mList));

        // Index mode: the loop matches a == hr, so an hr in [0, size) selects that index, for
        // example hr=3 with 5 entries selects index 3. An out-of-range hr leaves position at 0.
        if (TextUtils.isEmpty(title)) {
            for (int a = 0; a < mList.size(); a++) {
                if (a == hr) {
                    position = a;
                    mBinding.mWheelView1.setCurrentItem(a);
                    break;
                }
            }
        } else {
            // Value mode: every entry is parsed with Integer.valueOf and unboxed against the int
            // hr, so the comparison is numeric. For example, data {"60","70","80"} with hr=70
            // gives position 1.
            for (int a = 0; a < mList.size(); a++) {
                if (Integer.valueOf(mList.get(a)) == hr) {
                    position = a;
                    mBinding.mWheelView1.setCurrentItem(a);
                    break;
                }
            }
        }

        // The lambda parameter shadows the field, hence the qualified SetHrDialog.this.position.
        mBinding.mWheelView1.setOnItemSelectedListener(position -> SetHrDialog.this.position = position);

        mBinding.tvOk.setOnClickListener(v -> {
            if (TextUtils.isEmpty(title)) {
                callBack.onSelect(position);
            } else {
                // Reports the parsed entry, for example position 1 in {"60","70","80"} reports 70.
                callBack.onSelect(Integer.valueOf(mList.get(position)));
            }
            this.dismiss();
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        // Anchored at the bottom and later stretched to the display's full pixel width.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        WindowManager windowManager = window.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int windowWidth = metrics.widthPixels;
        window.setLayout(windowWidth, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the field only when it still refers to this dialog, so a stopping old picker
        // never clears a newer one.
        synchronized (SetHrDialog.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    public void setCallBack(OnSetHrDialogCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnSetHrDialogCallBack {

        void onSelect(int data);
    }

}
