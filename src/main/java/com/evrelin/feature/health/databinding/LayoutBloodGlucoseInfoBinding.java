/*
 * Wraps the blood sugar info layout: its root and a nested binding for the included reference
 * table. bind finds the include by id, binds it with its own binding class and fails with a named
 * id if the include is absent.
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
 * Handles for layout_blood_glucose_info: the blood sugar explanation, the included reference table.
 */
public final class LayoutBloodGlucoseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemBloodSugarReferenceLayoutBinding llBsReference;

  private LayoutBloodGlucoseInfoBinding(@NonNull LinearLayout rootView, @NonNull ItemBloodSugarReferenceLayoutBinding llBsReference) {
    this.rootView = rootView;
    this.llBsReference = llBsReference;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBloodGlucoseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBloodGlucoseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root, since attachToRoot is false; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_blood_glucose_info, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBloodGlucoseInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_bs_reference;
      // The include is found as a plain View; the nested binding checks its root type.
      View llBsReference = ViewBindings.findChildViewById(rootView, id);
      if (llBsReference == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own views and throws its own exception if one
      // is absent. So this bind can fail inside the include as well as here.
      ItemBloodSugarReferenceLayoutBinding binding_llBsReference = ItemBloodSugarReferenceLayoutBinding.bind(llBsReference);

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new LayoutBloodGlucoseInfoBinding((LinearLayout) rootView, binding_llBsReference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
