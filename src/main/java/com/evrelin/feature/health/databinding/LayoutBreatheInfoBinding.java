/*
 * Wraps the breathing info layout: its root and a nested binding for the included reference table.
 * bind finds the include by id and hands it to that class's bind, so a missing view either here or
 * inside the include stops the binding.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.health.R;

/**
 * Handles for layout_breathe_info: the breathing-rate explanation, the included reference table.
 */
public final class LayoutBreatheInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemBreatheOtherBinding breatheReferenceLayout;

  private LayoutBreatheInfoBinding(@NonNull LinearLayout rootView, @NonNull ItemBreatheOtherBinding breatheReferenceLayout) {
    this.rootView = rootView;
    this.breatheReferenceLayout = breatheReferenceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBreatheInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBreatheInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false gives back the layout's own root, which bind then checks.
    View root = inflater.inflate(R.layout.layout_breathe_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBreatheInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.breathe_reference_layout;
      // Looked up as a plain View; its type and children are the nested binding's concern.
      View breatheReferenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (breatheReferenceLayout == null) {
        break missingId;
      }
      // Throws from inside the nested bind if the included layout lacks one of its own views.
      ItemBreatheOtherBinding binding_breatheReferenceLayout = ItemBreatheOtherBinding.bind(breatheReferenceLayout);

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new LayoutBreatheInfoBinding((LinearLayout) rootView, binding_breatheReferenceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
