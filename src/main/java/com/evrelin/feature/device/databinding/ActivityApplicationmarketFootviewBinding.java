/*
 * Wraps layout activity_applicationmarket_footview, whose ConstraintLayout root has no child views
 * that need binding, so the binding holds only the root. Both inflate overloads inflate the layout
 * and pass it to bind, which rejects a null root and casts it.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrelin.feature.device.R;

@SuppressWarnings("all")
public final class ActivityApplicationmarketFootviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityApplicationmarketFootviewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationmarketFootviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationmarketFootviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_applicationmarket_footview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationmarketFootviewBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference rootView before the constructor, and
    // casting null succeeds, so without this check a null would yield a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the given view is not a ConstraintLayout.
    return new ActivityApplicationmarketFootviewBinding((ConstraintLayout) rootView);
  }
}
