/*
 * Binds the item_holder_menstrual layout into one holder with final fields: a LinearLayout, a
 * MenstrualView and four text views under a ConstraintLayout root. Both inflate overloads funnel
 * into bind, which resolves the six children by id in order. It throws a NullPointerException
 * naming the first one missing instead of returning a partial holder.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.health.menstrual.view.MenstrualView;
import com.evrelin.fit.R;

public final class ItemHolderMenstrualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final MenstrualView menstrualView;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Private so instances only come from bind, which has already checked every argument for null.
   */
  private ItemHolderMenstrualBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull MenstrualView menstrualView, @NonNull TextView tvPre,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.menstrualView = menstrualView;
    this.tvPre = tvPre;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderMenstrualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderMenstrualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens afterwards and
    // dereferences parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_holder_menstrual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderMenstrualBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its id.
    int id;
    // Each failing lookup breaks out of this labeled block, leaving id at the id just tried. For
    // example, if menstrual_view is missing, the later tv_pre to tv_value lookups never run and
    // the message names menstrual_view.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.menstrual_view;
      MenstrualView menstrualView = ViewBindings.findChildViewById(rootView, id);
      if (menstrualView == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemHolderMenstrualBinding((ConstraintLayout) rootView, llBottom, menstrualView,
          tvPre, tvTip, tvTitle, tvValue);
    }
    // Turns the numeric id into its resource name for the message. This runs only after a break,
    // never when all six views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
