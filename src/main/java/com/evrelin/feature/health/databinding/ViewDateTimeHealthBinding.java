/*
 * Exposes the views of the date and time health header: a ConstraintLayout root with two image
 * views and four text views. inflate builds the root, attaches it to the given parent if asked,
 * and passes it to bind; bind may also be called directly on a root inflated elsewhere. bind looks
 * up the six children in a fixed order and builds the object only when all are present. Otherwise
 * it throws, naming the first absent id.
 */
package com.evrelin.feature.health.databinding;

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

import com.evrelin.feature.health.R;

public final class ViewDateTimeHealthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDateTimeLeft;

  @NonNull
  public final ImageView ivDateTimeRight;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStepValue;

  @NonNull
  public final TextView tvTime;

  private ViewDateTimeHealthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDateTimeLeft, @NonNull ImageView ivDateTimeRight,
      @NonNull TextView tvDateTime, @NonNull TextView tvState, @NonNull TextView tvStepValue,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDateTimeLeft = ivDateTimeLeft;
    this.ivDateTimeRight = ivDateTimeRight;
    this.tvDateTime = tvDateTime;
    this.tvState = tvState;
    this.tvStepValue = tvStepValue;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateTimeHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateTimeHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attachment is done separately
    // below, so the inflater never adds the root itself.
    View root = inflater.inflate(R.layout.view_date_time_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateTimeHealthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the error path with id left on the failing lookup.
    missingId: {
      id = R.id.iv_date_time_left;
      ImageView ivDateTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivDateTimeLeft == null) {
        break missingId;
      }

      id = R.id.iv_date_time_right;
      ImageView ivDateTimeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDateTimeRight == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_step_value;
      TextView tvStepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStepValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type fails here with a
      // ClassCastException.
      return new ViewDateTimeHealthBinding((ConstraintLayout) rootView, ivDateTimeLeft,
          ivDateTimeRight, tvDateTime, tvState, tvStepValue, tvTime);
    }
    // For example, if the first four views exist but tv_step_value is missing, id still holds
    // R.id.tv_step_value and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
