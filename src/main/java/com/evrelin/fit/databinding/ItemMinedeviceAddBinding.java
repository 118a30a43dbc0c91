/*
 * Wraps item_minedevice_add, whose only required child is the pair-device button. inflate builds
 * the layout and passes its root to bind, which checks that btn_pair_device exists before
 * returning an instance.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.fit.R;

/**
 * Binds item_minedevice_add: the row that starts pairing a new watch.
 */
public final class ItemMinedeviceAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPairDevice;

  private ItemMinedeviceAddBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPairDevice) {
    this.rootView = rootView;
    this.btnPairDevice = btnPairDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinedeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinedeviceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below, so parent
    // must be non-null when it is true.
    View root = inflater.inflate(R.layout.item_minedevice_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinedeviceAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_pair_device;
      TextView btnPairDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnPairDevice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException.
      return new ItemMinedeviceAddBinding((LinearLayout) rootView, btnPairDevice);
    }
    // With one lookup, the only id that can reach this message is btn_pair_device.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
