/*
 * Holds typed references to the device info screen, a LinearLayoutCompat root with a title bar and
 * two text views, one for the device name and one for its MAC address. The inflate overloads
 * create the tree and call bind; bind finds the three views by ID in a fixed order and throws,
 * naming the first absent one, so every field of a returned instance refers to a view in the tree.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

public final class ActivityDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvDeviceMac;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  /**
   * Private; both text views share a type, so swapping tvDeviceMac and tvDeviceName in a call
   * would still compile but bind each field to the other view.
   */
  private ActivityDeviceInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyTitleBar titleBar, @NonNull AppCompatTextView tvDeviceMac,
      @NonNull AppCompatTextView tvDeviceName) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    int id;
    // Checks run title_bar, tv_device_mac, tv_device_name; id is set before each, so after a break
    // it holds the first that failed. For example, with only tv_device_name missing, the first two
    // succeed and the message names tv_device_name.
    missingId: {
      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_device_mac;
      AppCompatTextView tvDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new ActivityDeviceInfoBinding((LinearLayoutCompat) rootView, titleBar, tvDeviceMac,
          tvDeviceName);
    }
    // getResourceName expands the ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
