/*
 * Binds the icon and label of the time-type item layout to typed fields. inflate builds
 * R.layout.item_bg_time_type and hands the root to bind. bind looks up img_time_type and then
 * tv_time_type, stops at the first one that is absent and throws with its resource name; otherwise
 * it returns a binding whose root is the ConstraintLayout.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.health.R;

public final class ItemBgTimeTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgTimeType;

  @NonNull
  public final AppCompatTextView tvTimeType;

  private ItemBgTimeTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgTimeType, @NonNull AppCompatTextView tvTimeType) {
    this.rootView = rootView;
    this.imgTimeType = imgTimeType;
    this.tvTimeType = tvTimeType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgTimeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgTimeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding it below instead keeps bind working on the
    // item root rather than on the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_bg_time_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgTimeTypeBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup jump past the return straight to the error, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.img_time_type;
      AppCompatImageView imgTimeType = ViewBindings.findChildViewById(rootView, id);
      if (imgTimeType == null) {
        break missingId;
      }

      id = R.id.tv_time_type;
      AppCompatTextView tvTimeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type fails this cast even when both
      // children exist.
      return new ItemBgTimeTypeBinding((ConstraintLayout) rootView, imgTimeType, tvTimeType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
