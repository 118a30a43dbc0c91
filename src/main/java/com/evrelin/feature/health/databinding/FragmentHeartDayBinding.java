/*
 * Gives typed access to the fragment_heart_day layout: a line chart, three summary cards, left and
 * right arrow images, and day, time, value and unit texts. The inflate overloads create the tree
 * and defer to bind. bind resolves the ten children by id in a fixed order and wraps each card
 * view in an ItemHealthPageCardBinding. It returns a binding only once every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first missing id.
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

import com.evrelin.commonui.chart.IndicatorLineChart;
import com.evrelin.feature.health.R;

public final class FragmentHeartDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The three card fields hold nested bindings rather than plain views, so code reaches the views
   * inside each card through that binding's own members.
   */
  @NonNull
  public final ItemHealthPageCardBinding cardHeartHigh;

  @NonNull
  public final ItemHealthPageCardBinding cardHeartLow;

  @NonNull
  public final ItemHealthPageCardBinding cardHeartRange;

  @NonNull
  public final IndicatorLineChart chartView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  private FragmentHeartDayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemHealthPageCardBinding cardHeartHigh,
      @NonNull ItemHealthPageCardBinding cardHeartLow,
      @NonNull ItemHealthPageCardBinding cardHeartRange, @NonNull IndicatorLineChart chartView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull TextView tvDay,
      @NonNull TextView tvTime, @NonNull TextView tvUnit, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cardHeartHigh = cardHeartHigh;
    this.cardHeartLow = cardHeartLow;
    this.cardHeartRange = cardHeartRange;
    this.chartView = chartView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvDay = tvDay;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; passing false keeps the returned view as
    // the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_heart_day, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartDayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id is reassigned before every search, so a break leaves it pointing at the failed lookup.
    // For example, if card_heart_low is absent, card_heart_high has already been found and
    // wrapped, id equals card_heart_low, and the exception text ends with that id's
    // package-qualified name.
    missingId: {
      id = R.id.card_heart_high;
      View cardHeartHigh = ViewBindings.findChildViewById(rootView, id);
      if (cardHeartHigh == null) {
        break missingId;
      }
      // The card view is wrapped only after its null check, so this method never passes null to
      // ItemHealthPageCardBinding.bind.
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
      // The result of findChildViewById is cast to the declared local type. A view with this id
      // that is not an IndicatorLineChart therefore throws ClassCastException instead of taking
      // the missing-view path.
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

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      // The root is cast to LinearLayoutCompat, so the layout's top element must be of that type.
      return new FragmentHeartDayBinding((LinearLayoutCompat) rootView, binding_cardHeartHigh,
          binding_cardHeartLow, binding_cardHeartRange, chartView, ivLeft, ivRight, tvDay, tvTime,
          tvUnit, tvValue);
    }
    // The name lookup runs only after a failed search and converts the stored id into a readable
    // resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
