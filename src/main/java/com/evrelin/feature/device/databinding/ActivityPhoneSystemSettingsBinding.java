/*
 * Exposes a MyTitleBar and two Buttons found below a LinearLayout root. inflate builds the tree
 * and calls bind, which looks up title_bar, bt_setting and bt_complete in that order. bind throws
 * on the first one absent, so a returned binding always holds all three.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

/**
 * Binds activity_phone_system_settings: the keep-alive guide: title bar, the button to the phone's background-running settings, and done.
 */
public final class ActivityPhoneSystemSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final Button btSetting;

  @NonNull
  public final Button btComplete;

  private ActivityPhoneSystemSettingsBinding(@NonNull LinearLayout rootView, @NonNull MyTitleBar titleBar, @NonNull Button btSetting, @NonNull Button btComplete) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.btSetting = btSetting;
    this.btComplete = btComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneSystemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneSystemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only supplies layout parameters, and
    // attaching follows below.
    View root = inflater.inflate(R.layout.activity_phone_system_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneSystemSettingsBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so after a break it names the missing view.
    int id;
    missingId: {
      // This layout's title bar id is title_bar, not the mTopBar used by the other bindings in
      // this package.
      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.bt_setting;
      Button btSetting = ViewBindings.findChildViewById(rootView, id);
      if (btSetting == null) {
        break missingId;
      }

      id = R.id.bt_complete;
      Button btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPhoneSystemSettingsBinding((LinearLayout) rootView, titleBar, btSetting, btComplete);
    }
    // With bt_setting missing, id equals R.id.bt_setting here, so the message ends with a name
    // ending in id/bt_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
