/*
 * Holds typed references to the device notification settings screen, whose LinearLayout root
 * contains four on/off switches, three text views, a settings container, a list and a title bar.
 * Callers obtain an instance only through inflate or bind; both inflate overloads end in bind,
 * which looks up all ten views by ID in a fixed order. The first absent view stops construction
 * with an exception naming its ID, so a returned instance has every field set. No switch state is
 * read or changed here.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

public final class ActivityDeviceNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView deviceNotifyConfirm;

  /**
   * A framework Switch rather than an AppCompat one; its value is kept by the view itself, not by
   * this object.
   */
  @NonNull
  public final Switch deviceNotifySwitch;

  @NonNull
  public final AppCompatTextView deviceNotifySwitchDesc;

  @NonNull
  public final AppCompatTextView deviceNotifySwitchTitle;

  @NonNull
  public final Switch hideNotificationSwitch;

  /**
   * A plain LinearLayout found under the root; bind only checks that it exists.
   */
  @NonNull
  public final LinearLayout llPushSettings;

  @NonNull
  public final Switch notificationSwitch;

  @NonNull
  public final Switch redDotSwitch;

  @NonNull
  public final RecyclerView rvDeviceNotify;

  @NonNull
  public final MyTitleBar titleBar;

  /**
   * Arguments are matched by position, and several share a type: four Switches and three
   * AppCompatTextViews. Reordering parameters here or arguments in bind would still compile but
   * attach fields to the wrong views, so the two lists must change together.
   */
  private ActivityDeviceNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView deviceNotifyConfirm, @NonNull Switch deviceNotifySwitch,
      @NonNull AppCompatTextView deviceNotifySwitchDesc,
      @NonNull AppCompatTextView deviceNotifySwitchTitle, @NonNull Switch hideNotificationSwitch,
      @NonNull LinearLayout llPushSettings, @NonNull Switch notificationSwitch,
      @NonNull Switch redDotSwitch, @NonNull RecyclerView rvDeviceNotify,
      @NonNull MyTitleBar titleBar) {
    this.rootView = rootView;
    this.deviceNotifyConfirm = deviceNotifyConfirm;
    this.deviceNotifySwitch = deviceNotifySwitch;
    this.deviceNotifySwitchDesc = deviceNotifySwitchDesc;
    this.deviceNotifySwitchTitle = deviceNotifySwitchTitle;
    this.hideNotificationSwitch = hideNotificationSwitch;
    this.llPushSettings = llPushSettings;
    this.notificationSwitch = notificationSwitch;
    this.redDotSwitch = redDotSwitch;
    this.rvDeviceNotify = rvDeviceNotify;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only supplies layout params, and the addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceNotifyBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, and a null result breaks out of the block with id
    // unchanged, so the exception names the first missing view in this order. For example, if
    // red_dot_switch is absent, the first seven lookups succeed, the eighth breaks out, and
    // rv_device_notify and title_bar are never searched.
    missingId: {
      id = R.id.device_notify_confirm;
      AppCompatTextView deviceNotifyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (deviceNotifyConfirm == null) {
        break missingId;
      }

      id = R.id.device_notify_switch;
      Switch deviceNotifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (deviceNotifySwitch == null) {
        break missingId;
      }

      id = R.id.device_notify_switch_desc;
      AppCompatTextView deviceNotifySwitchDesc = ViewBindings.findChildViewById(rootView, id);
      if (deviceNotifySwitchDesc == null) {
        break missingId;
      }

      id = R.id.device_notify_switch_title;
      AppCompatTextView deviceNotifySwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceNotifySwitchTitle == null) {
        break missingId;
      }

      id = R.id.hide_notification_switch;
      Switch hideNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.ll_push_settings;
      LinearLayout llPushSettings = ViewBindings.findChildViewById(rootView, id);
      if (llPushSettings == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      Switch notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.red_dot_switch;
      Switch redDotSwitch = ViewBindings.findChildViewById(rootView, id);
      if (redDotSwitch == null) {
        break missingId;
      }

      id = R.id.rv_device_notify;
      RecyclerView rvDeviceNotify = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceNotify == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityDeviceNotifyBinding((LinearLayout) rootView, deviceNotifyConfirm,
          deviceNotifySwitch, deviceNotifySwitchDesc, deviceNotifySwitchTitle, hideNotificationSwitch,
          llPushSettings, notificationSwitch, redDotSwitch, rvDeviceNotify, titleBar);
    }
    // Reached only by a break, so id is always the ID that failed, expanded by getResourceName
    // into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
