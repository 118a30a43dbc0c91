/*
 * Binds the scan-result row layout and exposes its three text views. Both inflate paths end in
 * bind. bind resolves device_scan_connect, device_scan_mac and device_scan_name in that order and
 * builds the binding only when all three exist. Otherwise it throws NullPointerException carrying
 * the resource name of the missing id.
 */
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
 * Binding for R.layout.item_scan_device. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * DeviceScanAdapter row: a found watch (name, address) and its connect button.
 */
@SuppressWarnings("all")
public final class ItemScanDeviceBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout; the three public fields are views found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceScanConnect;

  @NonNull
  public final TextView deviceScanMac;

  @NonNull
  public final TextView deviceScanName;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ItemScanDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceScanConnect, @NonNull TextView deviceScanMac, @NonNull TextView deviceScanName) {
    this.rootView = rootView;
    this.deviceScanConnect = deviceScanConnect;
    this.deviceScanMac = deviceScanMac;
    this.deviceScanName = deviceScanName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if there is one, only shapes the layout params here; the addView below attaches
    // the row when attachToParent is true.
    View root = inflater.inflate(R.layout.item_scan_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      // For example, if device_scan_connect and device_scan_name are both absent, the first
      // failing lookup is device_scan_connect, so that is the id reported.
      id = R.id.device_scan_connect;
      TextView deviceScanConnect = ViewBindings.findChildViewById(rootView, id);
      if (deviceScanConnect == null) {
        break missingId;
      }

      id = R.id.device_scan_mac;
      TextView deviceScanMac = ViewBindings.findChildViewById(rootView, id);
      if (deviceScanMac == null) {
        break missingId;
      }

      id = R.id.device_scan_name;
      TextView deviceScanName = ViewBindings.findChildViewById(rootView, id);
      if (deviceScanName == null) {
        break missingId;
      }

      return new ItemScanDeviceBinding((LinearLayout) rootView, deviceScanConnect, deviceScanMac, deviceScanName);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/device_scan_mac
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
