/*
 * Shows a centered payment-failure dialog with two controls. tvToSeeOrder forwards to toSeeOrder,
 * and imClose dismisses the dialog. onStart stretches the window to the display's full pixel
 * width, keeps its current height, and sets an animation style and a transparent background.
 */
package com.evrelin.commonui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.evrelin.commonui.R;
import com.evrelin.commonui.databinding.DialogPayfailBinding;

/**
 * description   : 支付失败
 */
public class PayFailDialog extends BaseDialog<DialogPayfailBinding> {

    private final OnPayFailCallBack callBack;

    public PayFailDialog(Context context, OnPayFailCallBack callBack) {
        super(context, 0);
        this.callBack = callBack;
        // This click does not dismiss, so the dialog stays open unless the callback closes it.
        mBinding.tvToSeeOrder.setOnClickListener(view -> this.callBack.toSeeOrder());
        mBinding.imClose.setOnClickListener(view -> dismiss());

    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        WindowManager windowManager = window.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int windowWidth = metrics.widthPixels;
        // Width becomes metrics.widthPixels, and height is reused from the window's current
        // attributes.
        window.setLayout(windowWidth, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface OnPayFailCallBack {

        void toSeeOrder();
    }
}
