/*
 * Wraps the blood oxygen info layout, exposing only its root. bind checks the root for null and
 * casts it; inflate creates the tree and calls bind.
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
 * Handles for layout_blood_oxygen_info: the static blood oxygen explanation; no view is read from code.
 */
public final class LayoutBloodOxygenInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutBloodOxygenInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBloodOxygenInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBloodOxygenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_blood_oxygen_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBloodOxygenInfoBinding bind(@NonNull View rootView) {
    // No child view is looked up, so null here and a wrong root type below are the only failures.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutBloodOxygenInfoBinding((LinearLayout) rootView);
  }
}
