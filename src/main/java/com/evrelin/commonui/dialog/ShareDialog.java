package com.evrelin.commonui.dialog;

import android.content.Context;
import android.view.Gravity;

import com.evrelin.common.utils.ShareUtils;
import com.evrelin.commonui.R;
import com.evrelin.commonui.databinding.DialogShareBinding;

/**
 * Bottom sheet that shares a saved file: "share with an app" hands it to the phone's share sheet, cancel
 * closes. The type says what the file is: {@link #TYPE_PICTURE} a picture, anything else a file typed by
 * its extension.
 */
public class ShareDialog extends BaseDialog<DialogShareBinding> {

    public static final int TYPE_PICTURE = 2;

    private final int type;
    private final String path;

    public ShareDialog(Context context, int type, String path) {
        super(context, R.style.BaseDialog);
        this.type = type;
        this.path = path;
        setGravity(Gravity.BOTTOM);
        setAnim(R.style.bottom_int_out_dialog_style);
        mBinding.tvShareSystem.setOnClickListener(v -> {
            if (this.type == TYPE_PICTURE) {
                ShareUtils.shareImage(getContext(), this.path);
            } else {
                ShareUtils.shareFile(getContext(), this.path);
            }
            dismiss();
        });
        mBinding.tvShareCancel.setOnClickListener(v -> dismiss());
    }
}
