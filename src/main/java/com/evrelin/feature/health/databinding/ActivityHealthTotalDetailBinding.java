/*
 * Binds the activity_health_total_detail layout, exposing a title bar and a RecyclerView. Both
 * inflate overloads feed bind, which looks up mTopBar then recyclerview and constructs the binding
 * through the private constructor only when both are present. If either is absent, bind throws
 * NullPointerException naming it, so callers never see a null field.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.health.R;

public final class ActivityHealthTotalDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivityHealthTotalDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyTitleBar mTopBar, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Narrowed to LinearLayoutCompat, the type bind cast the root to.
    return rootView;
  }

  @NonNull
  public static ActivityHealthTotalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthTotalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_health_total_detail, parent, false);
    if (attachToParent) {
      // NullPointerException results when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthTotalDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast happens after both lookups; a root of a different class throws ClassCastException
      // here.
      return new ActivityHealthTotalDetailBinding((LinearLayoutCompat) rootView, mTopBar,
          recyclerview);
    }
    // Example: with mTopBar missing, id holds R.id.mTopBar and recyclerview is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
