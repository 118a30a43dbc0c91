/*
 * Binds the item_holder_sleep layout to a holder with a LinearLayout, a SleepHomeItemBarChart and
 * six text views under a ConstraintLayout root. The inflate overloads build the view tree and pass
 * its root to bind. Bind resolves the eight children by id in a fixed order, then either
 * constructs the holder from all of them or throws a NullPointerException naming the first absent
 * id. Fields are final, so the holder reflects only the tree it was bound to.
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

import com.evrelin.fit.R;
import com.evrelin.fit.view.home.card.SleepHomeItemBarChart;

public final class ItemHolderSleepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SleepHomeItemBarChart mSleepBarChart;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  /**
   * Private so bind is the sole path in, which guarantees every argument has already been found.
   */
  private ItemHolderSleepBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull SleepHomeItemBarChart mSleepBarChart,
      @NonNull TextView tvTip, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull TextView tvTitle, @NonNull TextView tvValue1, @NonNull TextView tvValue2) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.mSleepBarChart = mSleepBarChart;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTitle = tvTitle;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching makes the root take layout params from parent.
    // The addView below does the attaching and fails on a null parent.
    View root = inflater.inflate(R.layout.item_holder_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderSleepBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its id.
    int id;
    // The labeled block lets any of the eight null checks jump straight to the error path with id
    // set to that view's id. For example, a missing tv_tip2 stops binding before tv_title,
    // tv_value1 and tv_value2 are searched.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mSleepBarChart;
      SleepHomeItemBarChart mSleepBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mSleepBarChart == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      return new ItemHolderSleepBinding((ConstraintLayout) rootView, llBottom, mSleepBarChart, tvTip,
          tvTip1, tvTip2, tvTitle, tvValue1, tvValue2);
    }
    // Runs only after a break; the id's resource name makes the exception point at the layout
    // entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
