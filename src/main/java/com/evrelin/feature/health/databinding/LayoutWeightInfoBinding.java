/*
 * Holds the views of the weight info layout: a LinearLayout root with two text views and an
 * included reference layout that has its own binding. Creation goes through inflate, which
 * delegates to bind, or through bind alone on an existing root. bind finds each child by id and
 * wraps the included layout in its binding before building this object, so no field is left null.
 * A missing child ends in an exception carrying its resource name.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.health.R;

public final class LayoutWeightInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWeightHint;

  @NonNull
  public final TextView tvWeightIllustrateTitle;

  /**
   * Binding of the included reference layout rather than a plain view; its inner views are reached
   * through this object.
   */
  @NonNull
  public final ItemWeightReferenceLayoutBinding weightReferenceLayout;

  private LayoutWeightInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWeightHint,
      @NonNull TextView tvWeightIllustrateTitle,
      @NonNull ItemWeightReferenceLayoutBinding weightReferenceLayout) {
    this.rootView = rootView;
    this.tvWeightHint = tvWeightHint;
    this.tvWeightIllustrateTitle = tvWeightIllustrateTitle;
    this.weightReferenceLayout = weightReferenceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeightInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeightInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_weight_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeightInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_weight_hint;
      TextView tvWeightHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightHint == null) {
        break missingId;
      }

      id = R.id.tv_weight_illustrate_title;
      TextView tvWeightIllustrateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightIllustrateTitle == null) {
        break missingId;
      }

      id = R.id.weight_reference_layout;
      View weightReferenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightReferenceLayout == null) {
        break missingId;
      }
      // The included layout is bound last, after both text views were found, so a missing text
      // view is reported before this call is reached.
      ItemWeightReferenceLayoutBinding binding_weightReferenceLayout = ItemWeightReferenceLayoutBinding.bind(weightReferenceLayout);

      return new LayoutWeightInfoBinding((LinearLayout) rootView, tvWeightHint,
          tvWeightIllustrateTitle, binding_weightReferenceLayout);
    }
    // Runs only after a break, with id still set to the lookup that failed, and turns that numeric
    // id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
