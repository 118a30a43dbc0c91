package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.device.R;

/**
 * Holds the views of fragment_device_scan. bind creates an instance only when all seven views are
 * found, so no field is ever null.
 */
public final class FragmentDeviceScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final RecyclerView rvScanDevice;

  @NonNull
  public final AppCompatTextView tvQr;

  @NonNull
  public final AppCompatTextView tvRestart;

  @NonNull
  public final AppCompatTextView tvScanTip;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvStateDesc;

  private FragmentDeviceScanBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivAnim,
      @NonNull RecyclerView rvScanDevice, @NonNull AppCompatTextView tvQr,
      @NonNull AppCompatTextView tvRestart, @NonNull AppCompatTextView tvScanTip,
      @NonNull AppCompatTextView tvState, @NonNull AppCompatTextView tvStateDesc) {
    this.rootView = rootView;
    this.ivAnim = ivAnim;
    this.rvScanDevice = rvScanDevice;
    this.tvQr = tvQr;
    this.tvRestart = tvRestart;
    this.tvScanTip = tvScanTip;
    this.tvState = tvState;
    this.tvStateDesc = tvStateDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params and the add happens below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceScanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Views are checked in field order, and the first absent id ends the search and is the one
    // reported.
    missingId: {
      id = R.id.iv_anim;
      ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.rv_scan_device;
      RecyclerView rvScanDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvScanDevice == null) {
        break missingId;
      }

      id = R.id.tv_qr;
      AppCompatTextView tvQr = ViewBindings.findChildViewById(rootView, id);
      if (tvQr == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      AppCompatTextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_scan_tip;
      AppCompatTextView tvScanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTip == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_desc;
      AppCompatTextView tvStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStateDesc == null) {
        break missingId;
      }

      // The layout root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new FragmentDeviceScanBinding((LinearLayoutCompat) rootView, ivAnim, rvScanDevice,
          tvQr, tvRestart, tvScanTip, tvState, tvStateDesc);
    }
    // A missing view is reported as a NullPointerException carrying the id's full resource name,
    // not as a null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
