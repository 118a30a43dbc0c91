/*
 * Gives typed access to the item_holder_home_columnar layout: a BaseBarChart plus tip, title and
 * value text views under a ConstraintLayout root. Both inflate overloads go through bind, which
 * looks the four children up in a fixed order and throws on the first one absent. The returned
 * holder keeps final references to the views found at bind time, so it stays tied to that one view
 * tree.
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

import com.evrelin.commonui.chart.BaseBarChart;
import com.evrelin.fit.R;

public final class ItemHolderHomeColumnarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseBarChart indicatorBarChart;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ItemHolderHomeColumnarBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseBarChart indicatorBarChart, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.indicatorBarChart = indicatorBarChart;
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
  public static ItemHolderHomeColumnarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root is left for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderHomeColumnarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Params come from parent even though attaching waits for the check below. When attachToParent
    // is true, a null parent is not allowed.
    View root = inflater.inflate(R.layout.item_holder_home_columnar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderHomeColumnarBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its id.
    int id;
    // Lookup order sets which id is reported when several are missing. With both tv_tip and
    // tv_value absent, tv_tip is tried first and named.
    missingId: {
      id = R.id.indicatorBarChart;
      BaseBarChart indicatorBarChart = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBarChart == null) {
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

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here after all lookups pass.
      return new ItemHolderHomeColumnarBinding((ConstraintLayout) rootView, indicatorBarChart,
          tvTip, tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
