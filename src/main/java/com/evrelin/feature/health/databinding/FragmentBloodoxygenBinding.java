/*
 * Binds the views of the fragment_bloodoxygen layout to typed final fields so callers avoid
 * repeated lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up twelve child views by id in a fixed order and either builds the binding or throws on
 * the first one absent. Because the constructor is private, every instance comes from bind.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.chart.IndicatorBarChart;
import com.evrelin.feature.health.R;

/**
 * 血氧界面
 */
public final class FragmentBloodoxygenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final IndicatorBarChart mNormalBarChart;

  @NonNull
  public final LinearLayoutCompat shareLayout;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so no binding exists unless bind found all twelve views; the fields just keep what
   * bind looked up.
   */
  private FragmentBloodoxygenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLast,
      @NonNull ImageView ivRight, @NonNull IndicatorBarChart mNormalBarChart,
      @NonNull LinearLayoutCompat shareLayout, @NonNull TextView tvAvg, @NonNull TextView tvDay,
      @NonNull TextView tvMax, @NonNull TextView tvMin, @NonNull TextView tvTime,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivLast = ivLast;
    this.ivRight = ivRight;
    this.mNormalBarChart = mNormalBarChart;
    this.shareLayout = shareLayout;
    this.tvAvg = tvAvg;
    this.tvDay = tvDay;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvTime = tvTime;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvValue = tvValue;
  }

  /**
   * Returns the view bind received, narrowed to LinearLayout, which bind's cast has already
   * checked.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater ignores the root's layout params
   * and the caller must add the root itself.
   */
  @NonNull
  public static FragmentBloodoxygenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodoxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false keeps
    // the inflater from attaching it, so the view is added at most once, just below.
    View root = inflater.inflate(R.layout.fragment_bloodoxygen, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a layout missing a view may already sit in parent when bind
    // throws.
    return bind(root);
  }

  @NonNull
  public static FragmentBloodoxygenBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups follow declaration order, so when several views are absent the message names the
    // earliest: with iv_right and tv_value both gone, it reports iv_right.
    missingId: {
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

      id = R.id.share_layout;
      LinearLayoutCompat shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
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

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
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

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentBloodoxygenBinding((LinearLayout) rootView, ivLast, ivRight,
          mNormalBarChart, shareLayout, tvAvg, tvDay, tvMax, tvMin, tvTime, tvTip1, tvTip2, tvValue);
    }
    // The numeric id becomes its full resource name for the message, for example
    // "com.evrelin.feature.health:id/iv_last" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout does not match this binding; no partial binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
