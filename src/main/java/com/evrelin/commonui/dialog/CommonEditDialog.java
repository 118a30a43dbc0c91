/*
 * Shows a dialog with one text field, a hint, an optional title row and cancel/confirm buttons.
 * Confirm dismisses the dialog and passes the field's current text to onConfirm; cancel dismisses
 * and calls onCancel. Button colors come from an optional pair of color resource ids.
 */
package com.evrelin.commonui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.evrelin.common.utils.StringUtils;
import com.evrelin.commonui.R;
import com.evrelin.commonui.databinding.DialogCommonEditBinding;

/**
 * 给输入框的 dialog
 */
public class CommonEditDialog extends BaseDialog<DialogCommonEditBinding> {

    private String title;
    private String hint;
    private String[] menu;
    private OnCommonEditDialogCallBack callBack;
    /**
     * Holds two color resource ids, cancel first and confirm second. initViews applies them only
     * when the array has exactly two entries; null leaves the layout's colors.
     */
    private int[] color = null;

    public CommonEditDialog(@NonNull Context context, String title, String hint, String[] menu) {
        super(context, R.style.BaseDialog);
        initData(title, hint, menu, null);
    }

    private void initData(String title, String hint, String[] menu, int[] color) {
        this.setCanceledOnTouchOutside(true);
        this.title = title;
        this.hint = hint;
        this.menu = menu;
        this.color = color;
        initViews();
        initListener();
    }

    @Override
    public void initViews() {
        mBinding.etContent.setHint(hint);
        if (!TextUtils.isEmpty(title)) {
            mBinding.rlTitle.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setText(title);
        } else {
            mBinding.rlTitle.setVisibility(View.GONE);
        }
        // A null menu puts the default cancel and confirm strings from resources. One label sets
        // only the confirm text and hides cancel, and two labels set cancel and then confirm.
        if (menu != null) {
            if (menu.length == 1) {
                mBinding.tvConfirm.setText(menu[0]);
                mBinding.tvCancel.setVisibility(View.GONE);
            } else if (menu.length == 2) {
                mBinding.tvCancel.setText(menu[0]);
                mBinding.tvConfirm.setText(menu[1]);
                mBinding.tvCancel.setVisibility(View.VISIBLE);
            }
        } else {
            mBinding.tvCancel.setText(StringUtils.getString(R.string.dialog_quxiao));
            mBinding.tvConfirm.setText(StringUtils.getString(R.string.dialog_queding));
        }

        if (color != null) {
            if (color.length == 2) {
                mBinding.tvCancel.setTextColor(getContext().getResources().getColor(color[0]));
                mBinding.tvConfirm.setTextColor(getContext().getResources().getColor(color[1]));
            }
        }
    }

    protected void initListener() {
        mBinding.tvCancel.setOnClickListener(view -> {
            dismiss();
            if (callBack != null) {
                callBack.onCancel();
            }
        });

        mBinding.tvConfirm.setOnClickListener(view -> {
            dismiss();
            if (callBack != null) {
                // The text is read after dismiss, from the field as the user left it; an empty
                // field yields an empty string.
                callBack.onConfirm(mBinding.etContent.getText().toString());
            }
        });
    }


    public void setCallBack(OnCommonEditDialogCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnCommonEditDialogCallBack {
        void onCancel();

        void onConfirm(String content);
    }
}
