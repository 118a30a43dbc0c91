/*
 * Wraps the root of the blood oxygen info layout. The binding exposes no child views, so the root
 * is the only thing it holds. inflate creates the view from R.layout.item_blood_oxygen_info, and
 * bind checks the root for null and casts it to LinearLayoutCompat.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.evrelin.feature.health.R;

public final class ItemBloodOxygenInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ItemBloodOxygenInfoBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodOxygenInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodOxygenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_blood_oxygen_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodOxygenInfoBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, and casting null succeeds in Java, so without this
    // check bind would return a binding whose getRoot is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayoutCompat throws ClassCastException here.
    return new ItemBloodOxygenInfoBinding((LinearLayoutCompat) rootView);
  }
}
