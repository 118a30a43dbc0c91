/*
 * Shows one sign-in reward dialog with the awarded points, tracked in a static field.
 * showIntegrationSignDialog first dismisses any dialog still held, and skips showing for a null,
 * finishing or destroyed activity. Otherwise it creates and shows a new dialog. Both buttons go
 * through dismissDialog, and onStop clears the field only while it still points at this dialog.
 * The static methods and the onStop block all lock on the class.
 */
package com.evrelin.fit.view.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;

import com.evrelin.common.utils.StringUtils;
import com.evrelin.commonui.dialog.BaseDialog;
import com.evrelin.commonui.utils.CommonUtil;
import com.evrelin.commonui.utils.ImageUtil;
import com.evrelin.fit.R;
import com.evrelin.fit.databinding.DialogIntegrationSignBinding;

public class IntegrationSignDialog extends BaseDialog<DialogIntegrationSignBinding> {
  /**
   * Holds at most one dialog; it is null when none was shown or after dismissal.
   */
  private static IntegrationSignDialog instance;

  public static synchronized void showIntegrationSignDialog(
      Activity activity,
      int integral) {
    dismissDialog();
    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
      return;
    }
    instance = new IntegrationSignDialog(activity, integral);
    instance.show();
  }

  public static synchronized void dismissDialog() {
    try {
      if (instance != null && instance.isShowing()) {
        instance.dismiss();
      }
    } catch (Exception ignored) {
    } finally {
      instance = null;
    }
  }

  public IntegrationSignDialog(Activity activity, int integral) {
    super(activity, 0);
    mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0520_06));
    mBinding.tv2.setText(StringUtils.getString(R.string.tip_21_0603_liu_2));
    mBinding.tvOk.setText(StringUtils.getString(R.string.tip_21_0520_08));
    mBinding.tvIntegral.setText(String.valueOf(integral));
    // The success image has a Chinese and a non-Chinese version, chosen by CommonUtil.isZh.
    if (CommonUtil.isZh()) {
      ImageUtil.load(activity, R.drawable.ic_sign_successful, mBinding.ivSuccess);
    } else {
      ImageUtil.load(activity, R.drawable.ic_sign_successful_en, mBinding.ivSuccess);
    }
    //关闭
    mBinding.tvOk.setOnClickListener(view -> {
      dismissDialog();
    });
    //关闭
    mBinding.imClose.setOnClickListener(view -> {
      dismissDialog();
    });
  }

  @Override
  protected void onStart() {
    super.onStart();

    Window window = getWindow();
    window.setGravity(Gravity.CENTER);
    window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
    DisplayMetrics m = new DisplayMetrics();
    window.getWindowManager().getDefaultDisplay().getMetrics(m);
    // Full screen width, keeping the height from the window attributes; a colour of 0 makes the
    // window background fully transparent.
    window.setLayout(m.widthPixels, window.getAttributes().height);
    window.setBackgroundDrawable(new ColorDrawable(0));
  }

  @Override
  protected void onStop() {
    super.onStop();
    synchronized (IntegrationSignDialog.class) {
      // The identity check keeps a newer dialog, already stored by showIntegrationSignDialog, from
      // being cleared when an older one stops.
      if (instance == this) {
        instance = null;
      }
    }
  }
}
