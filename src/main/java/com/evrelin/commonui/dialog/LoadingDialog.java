/*
 * Keeps one static loading dialog that shows a GIF loaded by Glide and a tip text. Each
 * showLoading overload returns early if a dialog is already showing. Otherwise it builds a new
 * one, shows it unless the activity is finishing, and clears the field if the dialog did not end
 * up showing. Both dismissLoading and the dismiss override clear the field, and all of them lock
 * on LoadingDialog.class.
 */
package com.evrelin.commonui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.evrelin.commonui.R;
import com.evrelin.commonui.databinding.DialogLoadingBinding;

/**
 * description   :加载框
 */
public class LoadingDialog extends BaseDialog<DialogLoadingBinding> {

    private static LoadingDialog instance;

    public synchronized static void showLoading(Context context) {
        showLoading(context, "", false);
    }

    public synchronized static void showLoading(Context context, String title) {
        showLoading(context, title, false);
    }

    public synchronized static void showLoading(Context context, boolean isShow) {
        showLoading(context, "", isShow);
    }

    /**
     * isShow becomes setCancelable. The context is cast to Activity, and any exception from the
     * cast or from show() is printed, which leaves instance null because nothing is showing.
     */
    public synchronized static void showLoading(Context context, String title, boolean isShow) {
        if (instance != null && instance.isShowing()) {
            return;
        }
        instance = new LoadingDialog(context, title, isShow);
        try {
            if (!((Activity) context).isFinishing()) {
                instance.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!instance.isShowing()) {
            instance = null;
        }
    }


    /**
     * Same flow, but the finishing check uses the separate activity, and there is no try/catch
     * around show().
     */
    public synchronized static void showLoading(Context context, Activity activity, String title, boolean isShow) {
        if (instance != null && instance.isShowing()) {
            return;
        }
        instance = new LoadingDialog(context, title, isShow);

        if (!activity.isFinishing()) {
            instance.show();
        }
        if (!instance.isShowing()) {
            instance = null;
        }


    }

    public synchronized static void dismissLoading() {
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared in finally, so the field is reset even when dismiss throws.
            instance = null;
        }
    }

    public LoadingDialog(Context context, String title, boolean isShow) {
        super(context, R.style.BaseDialog);

        Glide.with(mContext).asGif().load(R.drawable.loading).into(mBinding.ivLoading);
        // A null or empty title falls back to the string tip63.
        mBinding.tvTip.setText(TextUtils.isEmpty(title) ? context.getString(R.string.tip63) : title);
        setCancelable(isShow);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the field only if it still points at this dialog, so closing an older dialog
        // never drops a newer one's reference.
        synchronized (LoadingDialog.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
