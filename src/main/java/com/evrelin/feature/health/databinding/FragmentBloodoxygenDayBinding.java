/*
 * Holds typed references to the views of the fragment_bloodoxygen_day layout, which differs from
 * the plain blood oxygen binding by carrying an IndicatorLineChart under mNormalLineChart. The
 * inflate overloads inflate that layout, optionally attach it to a parent, and hand the root to
 * bind. bind resolves twelve ids one after another and stops at the first that finds no view. Only
 * a root holding all twelve becomes a binding.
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

import com.evrelin.commonui.chart.IndicatorLineChart;
import com.evrelin.feature.health.R;

/**
 * 日血氧界面
 */
public final class FragmentBloodoxygenDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final IndicatorLineChart mNormalLineChart;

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
   * Reachable only from bind, so each field is guaranteed to hold a view that was found under the
   * root.
   */
  private FragmentBloodoxygenDayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLast,
      @NonNull ImageView ivRight, @NonNull IndicatorLineChart mNormalLineChart,
      @NonNull LinearLayoutCompat shareLayout, @NonNull TextView tvAvg, @NonNull TextView tvDay,
      @NonNull TextView tvMax, @NonNull TextView tvMin, @NonNull TextView tvTime,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivLast = ivLast;
    this.ivRight = ivRight;
    this.mNormalLineChart = mNormalLineChart;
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
   * Gives the root as LinearLayout, the type bind cast it to when the binding was built.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, leaving the inflated
   * root detached.
   */
  @NonNull
  public static FragmentBloodoxygenDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodoxygenDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params suited to it, while false stops the inflater
    // from adding the view itself.
    View root = inflater.inflate(R.layout.fragment_bloodoxygen_day, parent, false);
    // Attaching needs a real parent because addView is called on it; the view is attached before
    // bind checks its contents.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodoxygenDayBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each failed lookup breaks out with id still holding that lookup's resource id, so later ids
    // are never checked: a missing mNormalLineChart is reported even if tv_tip2 is also gone.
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

      // The view under this id must be an IndicatorLineChart; the bar chart used by the sibling
      // layout would not fit this field's type.
      id = R.id.mNormalLineChart;
      IndicatorLineChart mNormalLineChart = ViewBindings.findChildViewById(rootView, id);
      if (mNormalLineChart == null) {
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

      // Every id resolved, so the root is cast to LinearLayout, which throws ClassCastException
      // for any other root type.
      return new FragmentBloodoxygenDayBinding((LinearLayout) rootView, ivLast, ivRight,
          mNormalLineChart, shareLayout, tvAvg, tvDay, tvMax, tvMin, tvTime, tvTip1, tvTip2,
          tvValue);
    }
    // The message carries the full resource name, such as "com.evrelin.feature.health:id/tv_value"
    // when only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout and this binding disagree, so binding fails outright rather than leaving a field
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
