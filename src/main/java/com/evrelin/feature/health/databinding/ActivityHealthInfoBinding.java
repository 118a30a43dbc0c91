/*
 * Binds the activity_health_info layout, exposing a content container and a title bar. Either
 * inflate overload leads to bind, which finds both children by id and constructs the binding
 * through the private constructor only when both exist. A missing child makes bind throw
 * NullPointerException with its resource name instead of returning a partial object.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.health.R;

public final class ActivityHealthInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final MyTitleBar mTopBar;

  private ActivityHealthInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llContent, @NonNull MyTitleBar mTopBar) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.mTopBar = mTopBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root typed as LinearLayoutCompat, which bind guaranteed by its cast.
    return rootView;
  }

  @NonNull
  public static ActivityHealthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent; the result is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root proper layout params while still
    // returning the root itself.
    View root = inflater.inflate(R.layout.activity_health_info, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      // A root of another type fails this cast with ClassCastException, after both lookups
      // succeed.
      return new ActivityHealthInfoBinding((LinearLayoutCompat) rootView, llContent, mTopBar);
    }
    // Example: with ll_content absent, id is R.id.ll_content when the block exits and mTopBar is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
