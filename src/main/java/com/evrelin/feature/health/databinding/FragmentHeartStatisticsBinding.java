/*
 * Gives typed access to the fragment_heart_statistics layout: a bar chart, three summary cards,
 * left and right arrow images, and time, title date, value and unit texts. The inflate overloads
 * produce the view tree and hand its root to bind. bind resolves the ten children by id in a fixed
 * order, wrapping each card view in an ItemHealthPageCardBinding. It builds the binding only if
 * none is missing; otherwise it throws a NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.chart.IndicatorBarChart;
import com.evrelin.feature.health.R;

public final class FragmentHeartStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each card field is a nested binding around the found card view, not the view itself, so views
   * inside a card are reached through that nested binding.
   */
  @NonNull
  public final ItemHealthPageCardBinding cardHeartHigh;

  @NonNull
  public final ItemHealthPageCardBinding cardHeartLow;

  @NonNull
  public final ItemHealthPageCardBinding cardHeartRange;

  @NonNull
  public final IndicatorBarChart chartView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  private FragmentHeartStatisticsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemHealthPageCardBinding cardHeartHigh,
      @NonNull ItemHealthPageCardBinding cardHeartLow,
      @NonNull ItemHealthPageCardBinding cardHeartRange, @NonNull IndicatorBarChart chartView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull TextView tvTime,
      @NonNull TextView tvTitleDate, @NonNull TextView tvUnit, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cardHeartHigh = cardHeartHigh;
    this.cardHeartLow = cardHeartLow;
    this.cardHeartRange = cardHeartRange;
    this.chartView = chartView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvTime = tvTime;
    this.tvTitleDate = tvTitleDate;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated layout unattached while still letting the parent supply layout
    // parameters. The returned view is then the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_heart_statistics, parent, false);
    // A true attachToParent requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartStatisticsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in the listed order and stop at the first null, with id recording the failed
    // one. For example, if tv_title_date is missing, the cards, chart, arrows and tvTime have
    // already been resolved, id holds tv_title_date, and the message ends with its resource name.
    missingId: {
      id = R.id.card_heart_high;
      View cardHeartHigh = ViewBindings.findChildViewById(rootView, id);
      if (cardHeartHigh == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so ItemHealthPageCardBinding.bind never
      // receives null from this method.
      ItemHealthPageCardBinding binding_cardHeartHigh = ItemHealthPageCardBinding.bind(cardHeartHigh);

      id = R.id.card_heart_low;
      View cardHeartLow = ViewBindings.findChildViewById(rootView, id);
      if (cardHeartLow == null) {
        break missingId;
      }
      ItemHealthPageCardBinding binding_cardHeartLow = ItemHealthPageCardBinding.bind(cardHeartLow);

      id = R.id.card_heart_range;
      View cardHeartRange = ViewBindings.findChildViewById(rootView, id);
      if (cardHeartRange == null) {
        break missingId;
      }
      ItemHealthPageCardBinding binding_cardHeartRange = ItemHealthPageCardBinding.bind(cardHeartRange);

      id = R.id.chartView;
      // The lookup result is cast to IndicatorBarChart. A view with this id of another type throws
      // ClassCastException rather than breaking to the missing-view path.
      IndicatorBarChart chartView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_date;
      TextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, since it is cast to that type here.
      return new FragmentHeartStatisticsBinding((LinearLayoutCompat) rootView, binding_cardHeartHigh,
          binding_cardHeartLow, binding_cardHeartRange, chartView, ivLeft, ivRight, tvTime,
          tvTitleDate, tvUnit, tvValue);
    }
    // Only reached after a break; getResourceName converts the stored numeric id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
