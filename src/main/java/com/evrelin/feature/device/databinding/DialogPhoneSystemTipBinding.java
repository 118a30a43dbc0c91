package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.device.R;

/**
 * Binding for R.layout.dialog_phone_system_tip. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * PhoneSystemTipDialog: asks to change a phone system setting, with go-to-settings and done.
 */
@SuppressWarnings("all")
public final class DialogPhoneSystemTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btCompleteSetting;

  @NonNull
  public final TextView btSetting;

  private DialogPhoneSystemTipBinding(@NonNull LinearLayout rootView, @NonNull TextView btCompleteSetting, @NonNull TextView btSetting) {
    this.rootView = rootView;
    this.btCompleteSetting = btCompleteSetting;
    this.btSetting = btSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneSystemTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneSystemTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_phone_system_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneSystemTipBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      id = R.id.bt_complete_setting;
      TextView btCompleteSetting = ViewBindings.findChildViewById(rootView, id);
      if (btCompleteSetting == null) {
        break missingId;
      }

      id = R.id.bt_setting;
      TextView btSetting = ViewBindings.findChildViewById(rootView, id);
      if (btSetting == null) {
        break missingId;
      }

      return new DialogPhoneSystemTipBinding((LinearLayout) rootView, btCompleteSetting, btSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
