package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.device.R;

/**
 * Holds the views of fragment_device_connect. Every public field is non-null, because bind creates
 * an instance only after all eleven lookups succeed.
 */
public final class FragmentDeviceConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deviceConnectBleName;

  @NonNull
  public final AppCompatTextView deviceConnectCancel;

  @NonNull
  public final ConstraintLayout deviceConnectFailBtnLayout;

  @NonNull
  public final AppCompatTextView deviceConnectFailTip;

  @NonNull
  public final AppCompatTextView deviceConnectRetry;

  @NonNull
  public final AppCompatTextView deviceConnectState;

  @NonNull
  public final AppCompatTextView deviceConnectStateDesc;

  @NonNull
  public final AppCompatTextView deviceConnectSuccess;

  @NonNull
  public final ImageView ivDefaultPair;

  @NonNull
  public final ImageView ivPair;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private, so instances come only from bind, which has already checked every view.
   */
  private FragmentDeviceConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deviceConnectBleName,
      @NonNull AppCompatTextView deviceConnectCancel,
      @NonNull ConstraintLayout deviceConnectFailBtnLayout,
      @NonNull AppCompatTextView deviceConnectFailTip,
      @NonNull AppCompatTextView deviceConnectRetry,
      @NonNull AppCompatTextView deviceConnectState,
      @NonNull AppCompatTextView deviceConnectStateDesc,
      @NonNull AppCompatTextView deviceConnectSuccess, @NonNull ImageView ivDefaultPair,
      @NonNull ImageView ivPair, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.deviceConnectBleName = deviceConnectBleName;
    this.deviceConnectCancel = deviceConnectCancel;
    this.deviceConnectFailBtnLayout = deviceConnectFailBtnLayout;
    this.deviceConnectFailTip = deviceConnectFailTip;
    this.deviceConnectRetry = deviceConnectRetry;
    this.deviceConnectState = deviceConnectState;
    this.deviceConnectStateDesc = deviceConnectStateDesc;
    this.deviceConnectSuccess = deviceConnectSuccess;
    this.ivDefaultPair = ivDefaultPair;
    this.ivPair = ivPair;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so layout_ attributes on
    // the root have no effect until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout params while the add happens
    // below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceConnectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Views are looked up in field order, so when several are missing only the first one is
    // reported.
    missingId: {
      id = R.id.device_connect_ble_name;
      AppCompatTextView deviceConnectBleName = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectBleName == null) {
        break missingId;
      }

      id = R.id.device_connect_cancel;
      AppCompatTextView deviceConnectCancel = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectCancel == null) {
        break missingId;
      }

      id = R.id.device_connect_fail_btn_layout;
      ConstraintLayout deviceConnectFailBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectFailBtnLayout == null) {
        break missingId;
      }

      id = R.id.device_connect_fail_tip;
      AppCompatTextView deviceConnectFailTip = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectFailTip == null) {
        break missingId;
      }

      id = R.id.device_connect_retry;
      AppCompatTextView deviceConnectRetry = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectRetry == null) {
        break missingId;
      }

      id = R.id.device_connect_state;
      AppCompatTextView deviceConnectState = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectState == null) {
        break missingId;
      }

      id = R.id.device_connect_state_desc;
      AppCompatTextView deviceConnectStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectStateDesc == null) {
        break missingId;
      }

      id = R.id.device_connect_success;
      AppCompatTextView deviceConnectSuccess = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectSuccess == null) {
        break missingId;
      }

      id = R.id.iv_default_pair;
      ImageView ivDefaultPair = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultPair == null) {
        break missingId;
      }

      id = R.id.iv_pair;
      ImageView ivPair = ViewBindings.findChildViewById(rootView, id);
      if (ivPair == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDeviceConnectBinding((ConstraintLayout) rootView, deviceConnectBleName,
          deviceConnectCancel, deviceConnectFailBtnLayout, deviceConnectFailTip, deviceConnectRetry,
          deviceConnectState, deviceConnectStateDesc, deviceConnectSuccess, ivDefaultPair, ivPair,
          topLayout);
    }
    // getResourceName returns the full "package:id/name" form, so the message names the exact view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
