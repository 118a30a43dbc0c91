/*
 * Holds typed references to the device gallery screen, a LinearLayoutCompat root with a text view
 * and a title bar. Callers either inflate the layout or bind an existing tree; both go through
 * bind, which finds each view by ID exactly once and throws, naming the first missing ID, before
 * any instance is built.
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

public final class ActivityDeviceGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView deviceGalleryTv;

  @NonNull
  public final MyTitleBar titleBar;

  private ActivityDeviceGalleryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView deviceGalleryTv, @NonNull MyTitleBar titleBar) {
    this.rootView = rootView;
    this.deviceGalleryTv = deviceGalleryTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment, so the new root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens only in the addView below; that call needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceGalleryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one exit: id keeps the ID last assigned, so
    // if device_gallery_tv is missing, the title bar is never searched and the message names
    // device_gallery_tv.
    missingId: {
      id = R.id.device_gallery_tv;
      AppCompatTextView deviceGalleryTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceGalleryTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; another root type would fail
      // here with ClassCastException.
      return new ActivityDeviceGalleryBinding((LinearLayoutCompat) rootView, deviceGalleryTv,
          titleBar);
    }
    // Reached only by a break from the block above, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
