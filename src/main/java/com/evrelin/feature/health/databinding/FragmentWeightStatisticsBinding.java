/*
 * Holds typed references to the views of the weight statistics layout, so callers reach them
 * without repeated ID lookups. A caller either calls inflate, which builds
 * R.layout.fragment_weight_statistics and passes the root to bind, or calls bind on a root it
 * already has. bind resolves each required child by ID and wraps the four card views in
 * ItemHealthPageCardBinding. It then either returns a binding with every field set or throws an
 * exception naming the first view that is absent. All fields are final and are assigned once, in
 * the private constructor.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.chart.IndicatorLineChart;
import com.evrelin.feature.health.R;

public final class FragmentWeightStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each of the four card fields is a nested binding rather than a raw View, so callers reach a
   * card's own children through it; bind builds each one from the view found under the matching
   * card ID.
   */
  @NonNull
  public final ItemHealthPageCardBinding cardBmiAvg;

  @NonNull
  public final ItemHealthPageCardBinding cardChangeBmi;

  @NonNull
  public final ItemHealthPageCardBinding cardChangeWeight;

  @NonNull
  public final ItemHealthPageCardBinding cardWeightAvg;

  @NonNull
  public final IndicatorLineChart chartView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayoutCompat shareLayout;

  @NonNull
  public final ConstraintLayout singleValueLayout;

  @NonNull
  public final TextView tvBpType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeRange;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * Private, so instances come only from bind, which passes every argument only after checking
   * that it is non-null.
   */
  private FragmentWeightStatisticsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemHealthPageCardBinding cardBmiAvg,
      @NonNull ItemHealthPageCardBinding cardChangeBmi,
      @NonNull ItemHealthPageCardBinding cardChangeWeight,
      @NonNull ItemHealthPageCardBinding cardWeightAvg, @NonNull IndicatorLineChart chartView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull LinearLayoutCompat shareLayout, @NonNull ConstraintLayout singleValueLayout,
      @NonNull TextView tvBpType, @NonNull TextView tvTime, @NonNull TextView tvTimeRange,
      @NonNull TextView tvTitleDate, @NonNull TextView tvWeightUnit,
      @NonNull TextView tvWeightValue) {
    this.rootView = rootView;
    this.cardBmiAvg = cardBmiAvg;
    this.cardChangeBmi = cardChangeBmi;
    this.cardChangeWeight = cardChangeWeight;
    this.cardWeightAvg = cardWeightAvg;
    this.chartView = chartView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.shareLayout = shareLayout;
    this.singleValueLayout = singleValueLayout;
    this.tvBpType = tvBpType;
    this.tvTime = tvTime;
    this.tvTimeRange = tvTimeRange;
    this.tvTitleDate = tvTitleDate;
    this.tvWeightUnit = tvWeightUnit;
    this.tvWeightValue = tvWeightValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeightStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's XML
    // layout params are ignored and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done separately below, because inflating with attach set to true returns the parent, and
    // bind needs this layout's own root.
    View root = inflater.inflate(R.layout.fragment_weight_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightStatisticsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the value it last held survives the break and
    // identifies which lookup failed.
    int id;
    // Each step sets id before searching, and a null result breaks out at once, skipping all later
    // lookups; only the first missing view in this order is reported.
    missingId: {
      id = R.id.card_bmi_avg;
      View cardBmiAvg = ViewBindings.findChildViewById(rootView, id);
      if (cardBmiAvg == null) {
        break missingId;
      }
      // The nested bind runs immediately, so a card whose own children are missing throws from
      // ItemHealthPageCardBinding before the remaining views here are checked.
      ItemHealthPageCardBinding binding_cardBmiAvg = ItemHealthPageCardBinding.bind(cardBmiAvg);

      id = R.id.card_change_bmi;
      View cardChangeBmi = ViewBindings.findChildViewById(rootView, id);
      if (cardChangeBmi == null) {
        break missingId;
      }
      ItemHealthPageCardBinding binding_cardChangeBmi = ItemHealthPageCardBinding.bind(cardChangeBmi);

      id = R.id.card_change_weight;
      View cardChangeWeight = ViewBindings.findChildViewById(rootView, id);
      if (cardChangeWeight == null) {
        break missingId;
      }
      ItemHealthPageCardBinding binding_cardChangeWeight = ItemHealthPageCardBinding.bind(cardChangeWeight);

      id = R.id.card_weight_avg;
      View cardWeightAvg = ViewBindings.findChildViewById(rootView, id);
      if (cardWeightAvg == null) {
        break missingId;
      }
      ItemHealthPageCardBinding binding_cardWeightAvg = ItemHealthPageCardBinding.bind(cardWeightAvg);

      id = R.id.chartView;
      // findChildViewById is generic and its result is cast at this assignment, so a view with
      // this ID but of another class fails with ClassCastException rather than the missing-ID
      // error.
      IndicatorLineChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayoutCompat shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.single_value_layout;
      ConstraintLayout singleValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleValueLayout == null) {
        break missingId;
      }

      id = R.id.tv_bp_type;
      TextView tvBpType = ViewBindings.findChildViewById(rootView, id);
      if (tvBpType == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_range;
      TextView tvTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRange == null) {
        break missingId;
      }

      id = R.id.tv_title_date;
      TextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here, even when every child was found.
      return new FragmentWeightStatisticsBinding((LinearLayoutCompat) rootView, binding_cardBmiAvg,
          binding_cardChangeBmi, binding_cardChangeWeight, binding_cardWeightAvg, chartView, ivLeft,
          ivRight, shareLayout, singleValueLayout, tvBpType, tvTime, tvTimeRange, tvTitleDate,
          tvWeightUnit, tvWeightValue);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, so a missing R.id.tvTime yields a message ending in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
