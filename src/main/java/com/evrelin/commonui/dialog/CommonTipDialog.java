/*
 * Shows a centered tip dialog with an optional title, up to two buttons and optional button
 * colors. Each button dismisses the dialog first and then reports onFail or onSuccess. The static
 * showPermissionsTip methods keep one shared instance: each call dismisses the previous one before
 * building and showing a new one. A dismiss listener clears that shared reference.
 */
package com.evrelin.commonui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.evrelin.common.log.LogUtils;
import com.evrelin.commonui.R;
import com.evrelin.commonui.databinding.DialogCommontipBinding;
import com.evrelin.commonui.utils.ActivityUtils;

public class CommonTipDialog extends BaseDialog<DialogCommontipBinding> {
    private String title;
    private String tip;
    private String[] menu;

    private OnCommonTipDialogCallBack callBack;
    private int[] color = null;

    public CommonTipDialog(@NonNull Context context, String title, String tip, String[] menu) {
        super(context, R.style.BaseDialog);
        initData(title, tip, menu, null);
    }

    public CommonTipDialog(@NonNull Context context, String title, String tip, String[] menu, int[] color) {
        super(context, R.style.BaseDialog);
        initData(title, tip, menu, color);
    }

    /**
     * Holds the last dialog shown by showPermissionsTip until it is dismissed; every call replaces it.
     */
    private static CommonTipDialog instance;

    /**
     * Shows a dialog only when ActivityUtils.assertValidRequest accepts the context. The dialog
     * has an empty title, which hides the title row, the tip37 text and a single tip38 button. The
     * class lock is the same one the dismiss listener takes.
     */
    public synchronized static void showPermissionsTip(Context context, OnCommonTipDialogCallBack back) {

        if (ActivityUtils.assertValidRequest(context)) {
            try {
                if(instance!=null){
                    // The old dialog's dismiss listener may run after instance is reassigned
                    // below; its identity check keeps it from clearing the new dialog.
                    instance.dismiss();
                }
            } catch (Exception e) {

            }
            instance = new CommonTipDialog(context, "", context.getString(R.string.tip37), new String[]{context.getString(R.string.tip38)});
            instance.setCallBack(back);
            instance.show();
        }
    }

    /**
     * Works like the overload above, but with text supplied by the caller and no context check or
     * exception guard around dismissing the previous dialog.
     */
    public synchronized static void showPermissionsTip(Context context, OnCommonTipDialogCallBack back, String content) {

        if(instance!=null){
            instance.dismiss();
        }
        instance = new CommonTipDialog(context, "", content, new String[]{context.getString(R.string.tip38)});
        instance.setCallBack(back);
        instance.show();
    }

    private void initData(String title, String tip, String[] menu, int[] color) {
        this.setCanceledOnTouchOutside(true);
        this.title = title;
        this.tip = tip;
        this.menu = menu;
        this.color = color;
        initViews();
        initListener();
    }

    @Override
    public void initViews() {
        mBinding.tvContent.setText(tip);
        if (!TextUtils.isEmpty(title)) {
            mBinding.rlTitle.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setText(title);
        } else {
            mBinding.rlTitle.setVisibility(View.GONE);
        }
        if (menu != null) {
            // One label goes to the blue button and hides the red one; two labels fill red and
            // then blue. A null menu keeps the layout's defaults.
            if (menu.length == 1) {
                mBinding.tvBlue.setText(menu[0]);
                mBinding.tvRed.setVisibility(View.GONE);
            } else if (menu.length == 2) {
                mBinding.tvRed.setText(menu[0]);
                mBinding.tvBlue.setText(menu[1]);
                mBinding.tvRed.setVisibility(View.VISIBLE);
            }
        }

        // Color ids are ordered red then blue, and only an array of exactly two is applied.
        if (color != null) {
            if (color.length == 2) {
                mBinding.tvRed.setTextColor(getContext().getResources().getColor(color[0]));
                mBinding.tvBlue.setTextColor(getContext().getResources().getColor(color[1]));
            }
        }

    }

    protected void initListener() {
        mBinding.tvRed.setOnClickListener(view -> {
            dismiss();
            if (callBack != null) {
                callBack.onFail();
            }
        });

        mBinding.tvBlue.setOnClickListener(view -> {
            dismiss();
            if (callBack != null) {
                callBack.onSuccess();
            }

        });
        // This runs on every dismissal, whether by button, outside touch or replacement. It only
        // logs and clears the shared instance if it is this dialog, and a later
        // setOnDismissListener replaces it.
        setOnDismissListener(dialog -> {
            LogUtils.i("jdoe", "消息通知关闭消息了");
            // Taking the class monitor, the same lock the static synchronized methods hold, keeps
            // this check-and-clear from interleaving with a reassignment in showPermissionsTip.
            synchronized (CommonTipDialog.class) {
                if (instance == this) {
                    instance = null;
                }
            }
        });
    }


    public void setCallBack(OnCommonTipDialogCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnCommonTipDialogCallBack {
        /**
         * The empty default means callers that only care about confirmation can ignore the red
         * button.
         */
        default void onFail() {
        }

        void onSuccess();
    }
}
