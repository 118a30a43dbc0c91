/*
 * Wraps the fatigue info layout, exposing only its root. bind checks the root for null and casts
 * it; inflate creates the tree and calls bind.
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
 * Handles for layout_fatigue_info: the static fatigue (stress) explanation; no view is read from code.
 */
public final class LayoutFatigueInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutFatigueInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFatigueInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFatigueInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's root, not parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.layout_fatigue_info, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent for addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFatigueInfoBinding bind(@NonNull View rootView) {
    // With no child views to look up, this guard and the cast are the only checks.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutFatigueInfoBinding((LinearLayout) rootView);
  }
}
