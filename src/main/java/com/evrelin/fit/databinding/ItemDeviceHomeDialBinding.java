/*
 * Gives typed access to the item_device_home_dial layout, an ImageView and two TextViews under a
 * ConstraintLayout root. inflate creates the tree unattached and passes it to bind. bind looks up
 * dial_img, dial_name and dial_label in that order and constructs the binding only when all three
 * are found.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.fit.R;

/**
 * Binds item_device_home_dial: a watch face or wallpaper preview with its name and label.
 */
public final class ItemDeviceHomeDialBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so the root must be one or bind's cast fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialImg;

  @NonNull
  public final TextView dialName;

  @NonNull
  public final TextView dialLabel;

  private ItemDeviceHomeDialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dialImg, @NonNull TextView dialName, @NonNull TextView dialLabel) {
    this.rootView = rootView;
    this.dialImg = dialImg;
    this.dialName = dialName;
    this.dialLabel = dialLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceHomeDialBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceHomeDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_device_home_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceHomeDialBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first view not found; with dial_img present but dial_name absent,
    // the message names dial_name.
    missingId: {
      id = R.id.dial_img;
      ImageView dialImg = ViewBindings.findChildViewById(rootView, id);
      if (dialImg == null) {
        break missingId;
      }

      id = R.id.dial_name;
      TextView dialName = ViewBindings.findChildViewById(rootView, id);
      if (dialName == null) {
        break missingId;
      }

      id = R.id.dial_label;
      TextView dialLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemDeviceHomeDialBinding((ConstraintLayout) rootView, dialImg, dialName, dialLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
