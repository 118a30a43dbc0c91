/*
 * Exposes the item_holder_normal layout, a LineChart plus tip, title and value text views in a
 * ConstraintLayout, as typed fields. Inflation is delegated to bind, which checks each child in
 * order and throws naming the first missing id, so a holder that is returned has no null field.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.evrelin.fit.R;

public final class ItemHolderNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart mLineChart;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ItemHolderNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart mLineChart, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.mLineChart = mLineChart;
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
  public static ItemHolderNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching lets the inflater derive layout params for the root. The
    // following addView needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_holder_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderNormalBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its id.
    int id;
    // Lookups run mLineChart, tv_tip, tv_title, tv_value. A break leaves id at the failing one, so
    // if only tv_title is absent the message names tv_title.
    missingId: {
      id = R.id.mLineChart;
      LineChart mLineChart = ViewBindings.findChildViewById(rootView, id);
      if (mLineChart == null) {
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

      // Reached only when all four lookups returned non-null. Casting the root throws
      // ClassCastException if it is not a ConstraintLayout.
      return new ItemHolderNormalBinding((ConstraintLayout) rootView, mLineChart, tvTip, tvTitle,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
