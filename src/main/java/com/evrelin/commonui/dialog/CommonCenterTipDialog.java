/*
 * Shows the same tip layout as the bottom dialog, but centered and full width. The constructor
 * fills the title, text and button labels, then wires the buttons. The left button dismisses and
 * calls onRed, and the right button dismisses and calls onGreen on an optional callback.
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

public class CommonCenterTipDialog extends BaseDialog<DialogCommonBottomTipBinding> {
    private String title;
    private String tip;
    private String[] menu;

    private OnCommonBottomTipDialogCallBack callBack;

    public CommonCenterTipDialog(@NonNull Context context, String title, String tip, String[] menu) {
        super(context, R.style.BaseDialog);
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
        if (menu != null) {
            // With one label only the right button is used and the left button is hidden, while
            // the spacer keeps its layout state. Two labels fill left and then right; null or
            // other lengths change nothing.
            if (menu.length == 1) {
                mBinding.btnRight.setText(menu[0]);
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
            // Both buttons dismiss first and then notify, so the callback runs on an
            // already-dismissed dialog.
            dismiss();
            if (callBack != null) {
                callBack.onRed();
            }
        });

        mBinding.btnRight.setOnClickListener(view -> {
            dismiss();
            if (callBack != null) {
                callBack.onGreen();
            }

        });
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
        window.setGravity( Gravity.CENTER);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style); //添加动画
        DisplayMetrics d = new DisplayMetrics(); // 获取屏幕尺寸
        window.getWindowManager().getDefaultDisplay().getMetrics(d);
        lp = window.getAttributes(); // 获取对话框当前的参数值
        // The width is set to the full display width in pixels, and the height stays as the window
        // attributes already hold it.
        lp.width = d.widthPixels;
        window.setLayout(lp.width, lp.height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Both methods are abstract, so every callback must handle both buttons: the left button
     * reports onRed and the right button reports onGreen.
     */
    public interface OnCommonBottomTipDialogCallBack {
        void onRed();//红色
        void onGreen();//绿色
    }
}
