/*
 * Binds the blood sugar reference layout: a hint text view and two included rows, each exposed as
 * an ItemBloodSugarReferenceChildLayoutBinding. inflate builds
 * R.layout.item_blood_sugar_reference_layout and passes the root to bind. bind finds each included
 * row's view by ID and binds its children at once, then finds tv_hint. It returns the binding only
 * when every lookup, nested ones included, succeeds.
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

public final class ItemBloodSugarReferenceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both row fields share one binding class, so callers reach the same set of text views inside
   * each row through llFastingBloodSugar or llOtherBloodSugar.
   */
  @NonNull
  public final ItemBloodSugarReferenceChildLayoutBinding llFastingBloodSugar;

  @NonNull
  public final ItemBloodSugarReferenceChildLayoutBinding llOtherBloodSugar;

  @NonNull
  public final TextView tvHint;

  private ItemBloodSugarReferenceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ItemBloodSugarReferenceChildLayoutBinding llFastingBloodSugar,
      @NonNull ItemBloodSugarReferenceChildLayoutBinding llOtherBloodSugar,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.llFastingBloodSugar = llFastingBloodSugar;
    this.llOtherBloodSugar = llOtherBloodSugar;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodSugarReferenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodSugarReferenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_blood_sugar_reference_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodSugarReferenceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_fasting_blood_sugar;
      // Typed as plain View because it only has to be handed to the child bind, which performs its
      // own cast of the included root.
      View llFastingBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (llFastingBloodSugar == null) {
        break missingId;
      }
      // The child bind throws its own missing-view exception, so an absent text view inside this
      // row aborts here, before ll_other_blood_sugar or tv_hint is checked.
      ItemBloodSugarReferenceChildLayoutBinding binding_llFastingBloodSugar = ItemBloodSugarReferenceChildLayoutBinding.bind(llFastingBloodSugar);

      id = R.id.ll_other_blood_sugar;
      View llOtherBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (llOtherBloodSugar == null) {
        break missingId;
      }
      ItemBloodSugarReferenceChildLayoutBinding binding_llOtherBloodSugar = ItemBloodSugarReferenceChildLayoutBinding.bind(llOtherBloodSugar);

      // The search covers only this root's descendants, so another layout using the same tv_hint
      // ID does not interfere.
      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The outer root must also be a LinearLayout; a mismatch throws ClassCastException after all
      // lookups have passed.
      return new ItemBloodSugarReferenceLayoutBinding((LinearLayout) rootView,
          binding_llFastingBloodSugar, binding_llOtherBloodSugar, tvHint);
    }
    // Reports only IDs searched at this level; missing views inside the rows are reported by the
    // child binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
