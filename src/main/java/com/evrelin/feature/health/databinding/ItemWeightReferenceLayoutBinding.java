/*
 * Wraps the inflated BMI reference layout, whose only handle is its root. inflate creates the tree
 * and bind just checks and casts the root.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrelin.feature.health.R;

/**
 * Handles for item_weight_reference_layout: the static BMI reference table; no view is read from code.
 */
public final class ItemWeightReferenceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemWeightReferenceLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightReferenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightReferenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_weight_reference_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightReferenceLayoutBinding bind(@NonNull View rootView) {
    // With no child views to find, this guard and the cast below are bind's only checks.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ItemWeightReferenceLayoutBinding((LinearLayout) rootView);
  }
}
