/*
 * Shows a full-width confirmation dialog anchored to the bottom of the screen. The constructor
 * copies the title, body text and one or two button labels into the binding, then wires the
 * buttons. Each button dismisses the dialog first and then reports onFail or onSuccess to an
 * optional callback. onStart repositions the window each time the dialog starts, and the fluent
 * setters change an image row and an extra tip line after construction.
 */
package com.evrelin.commonui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.evrelin.commonui.R;
import com.evrelin.commonui.databinding.DialogCommonBottomTipBinding;

public class CommonBottomTipDialog extends BaseDialog<DialogCommonBottomTipBinding> {
    private String title;
    private String tip;
    private String[] menu;

    private OnCommonBottomTipDialogCallBack callBack;

    public CommonBottomTipDialog(@NonNull Context context, String title, String tip, String[] menu) {
        super(context, R.style.BaseDialog);
        // This runs after super returns, so mBinding must already be ready from the superclass
        // constructor. The click listeners read callBack only at click time, so a callback set
        // after construction is still used.
        initData(title, tip, menu);
    }

    private void initData(String title, String tip, String[] menu) {
        this.setCanceledOnTouchOutside(true);
        this.title = title;
        this.tip = tip;
        this.menu = menu;
        initViews();
        initListener();
    }

    @Override
    public void initViews() {
        mBinding.tvContent.setText(tip);
        if (!TextUtils.isEmpty(title)) {
            mBinding.tvTitle.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setText(title);
        } else {
            mBinding.tvTitle.setVisibility(View.GONE);
        }
        // One label goes to the right button and hides both the left button and the spacer; two
        // labels fill the left button and then the right one. A null menu, or any other length,
        // leaves the layout's own labels and visibility unchanged.
        if (menu != null) {
            if (menu.length == 1) {
                mBinding.btnRight.setText(menu[0]);
                mBinding.space.setVisibility(View.GONE);
                mBinding.btnLeft.setVisibility(View.GONE);
            } else if (menu.length == 2) {
                mBinding.btnLeft.setText(menu[0]);
                mBinding.btnRight.setText(menu[1]);
                mBinding.btnLeft.setVisibility(View.VISIBLE);
                mBinding.btnRight.setVisibility(View.VISIBLE);
            }
        }
    }


    protected void initListener() {
        mBinding.btnLeft.setOnClickListener(view -> {
            // The dialog is dismissed before the callback runs. With no callback set, a click only
            // closes the dialog.
            dismiss();
            if (callBack != null) {
                callBack.onFail();
            }
        });

        mBinding.btnRight.setOnClickListener(view -> {
            dismiss();
            if (callBack != null) {
                callBack.onSuccess();
            }
        });
    }

    /**
     * status goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE.
     */
    public CommonBottomTipDialog setImageVisible(int status) {
        mBinding.llIv.setVisibility(status);
        return this;
    }

    public CommonBottomTipDialog setTvTipVisible(int status) {
        mBinding.tvTip.setVisibility(status);
        return this;
    }

    public CommonBottomTipDialog setTvTip(String tips) {
        mBinding.tvTip.setText(tips);
        return this;
    }


    public void setCallBack(OnCommonBottomTipDialogCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window;
        WindowManager.LayoutParams lp;
        window = getWindow();
        window.setGravity( Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style); //添加动画
        DisplayMetrics d = new DisplayMetrics(); // 获取屏幕尺寸
        window.getWindowManager().getDefaultDisplay().getMetrics(d);
        lp = window.getAttributes(); // 获取对话框当前的参数值
        // The dialog takes the full screen width in pixels and keeps its current height; for
        // example, a display 1080 pixels wide gives a dialog 1080 pixels wide.
        lp.width = d.widthPixels;
        window.setLayout(lp.width, lp.height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface OnCommonBottomTipDialogCallBack {
        /**
         * The empty default lets callers implement only onSuccess; the left button then just
         * closes the dialog.
         */
        default void onFail() {
        }

        void onSuccess();
    }
}
