/*
 * Gives typed, non-null access to the views of the fragment_validnormal layout, whose root is a
 * LinearLayout. The inflate overloads feed the inflated root into bind. bind looks up each child
 * by ID in a fixed order and builds the instance only once all are found, so no field is ever
 * null. Unlike the temperature-day binding, every field here is a plain view with no nested
 * bindings.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.chart.IndicatorBarChart;
import com.evrelin.feature.health.R;

public final class FragmentValidnormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivRight;

  /**
   * The element under mNormalBarChart must be an IndicatorBarChart or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final IndicatorBarChart mNormalBarChart;

  /**
   * The view under met_edit must be an AppCompatImageView or a subclass to pass the typed lookup
   * in bind.
   */
  @NonNull
  public final AppCompatImageView metEdit;

  @NonNull
  public final LinearLayoutCompat shareLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMetmin;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private FragmentValidnormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLast,
      @NonNull ImageView ivRight, @NonNull IndicatorBarChart mNormalBarChart,
      @NonNull AppCompatImageView metEdit, @NonNull LinearLayoutCompat shareLayout,
      @NonNull TextView tvAll, @NonNull TextView tvAvg, @NonNull TextView tvDay,
      @NonNull TextView tvMetmin, @NonNull TextView tvTime, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.ivLast = ivLast;
    this.ivRight = ivRight;
    this.mNormalBarChart = mNormalBarChart;
    this.metEdit = metEdit;
    this.shareLayout = shareLayout;
    this.tvAll = tvAll;
    this.tvAvg = tvAvg;
    this.tvDay = tvDay;
    this.tvMetmin = tvMetmin;
    this.tvTime = tvTime;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  /**
   * Typed LinearLayout, matching the cast bind applies to the inflated top-level view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidnormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself. Attaching happens
    // afterwards only if requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_validnormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidnormalBinding bind(@NonNull View rootView) {
    // Each missing view breaks out so its resource ID can be reported.
    int id;
    missingId: {
      // The twelve lookups share one id variable, so on failure it holds the first missing ID in
      // this order; if iv_last is present but iv_right is absent, the message names iv_right.
      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.mNormalBarChart;
      IndicatorBarChart mNormalBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mNormalBarChart == null) {
        break missingId;
      }

      id = R.id.met_edit;
      AppCompatImageView metEdit = ViewBindings.findChildViewById(rootView, id);
      if (metEdit == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayoutCompat shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_metmin;
      TextView tvMetmin = ViewBindings.findChildViewById(rootView, id);
      if (tvMetmin == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      // All twelve children were found; the cast needs the top-level element to be a LinearLayout
      // or a subclass and otherwise throws ClassCastException.
      return new FragmentValidnormalBinding((LinearLayout) rootView, ivLast, ivRight,
          mNormalBarChart, metEdit, shareLayout, tvAll, tvAvg, tvDay, tvMetmin, tvTime, tvTip1,
          tvTip2);
    }
    // Reached only through a break; the numeric ID is converted to its resource name so the
    // exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
