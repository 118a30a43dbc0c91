/*
 * Gives typed, non-null access to the views of the temperature-day layout. The inflate overloads
 * build the view tree from the layout resource and pass its root to bind. bind finds each required
 * child by resource ID, wraps the two included cards in their own bindings, and only then calls
 * the private constructor. A missing view ends in a NullPointerException naming the first absent
 * ID, so a returned instance never holds a null field.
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

public final class FragmentTemperatureDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Wraps the included card found under card_bg_avg, so the card's own children are reached
   * through this nested binding rather than directly.
   */
  @NonNull
  public final ItemHealthPageCardBinding cardBgAvg;

  @NonNull
  public final ItemHealthPageCardBinding cardBgRange;

  /**
   * The element under chartView must be an IndicatorLineChart or a subclass, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final IndicatorLineChart chartView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llTypeHigh;

  @NonNull
  public final LinearLayout llTypeLow;

  @NonNull
  public final LinearLayout llTypeNormal;

  @NonNull
  public final LinearLayoutCompat shareLayout;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTemHigh;

  @NonNull
  public final TextView tvTemLow;

  @NonNull
  public final TextView tvTemNormal;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so instances only come from bind, which passes views it has already checked for null.
   */
  private FragmentTemperatureDayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemHealthPageCardBinding cardBgAvg, @NonNull ItemHealthPageCardBinding cardBgRange,
      @NonNull IndicatorLineChart chartView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull LinearLayout llTypeHigh, @NonNull LinearLayout llTypeLow,
      @NonNull LinearLayout llTypeNormal, @NonNull LinearLayoutCompat shareLayout,
      @NonNull TextView tvDay, @NonNull TextView tvTemHigh, @NonNull TextView tvTemLow,
      @NonNull TextView tvTemNormal, @NonNull TextView tvTime, @NonNull TextView tvUnit,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cardBgAvg = cardBgAvg;
    this.cardBgRange = cardBgRange;
    this.chartView = chartView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llTypeHigh = llTypeHigh;
    this.llTypeLow = llTypeLow;
    this.llTypeNormal = llTypeNormal;
    this.shareLayout = shareLayout;
    this.tvDay = tvDay;
    this.tvTemHigh = tvTemHigh;
    this.tvTemLow = tvTemLow;
    this.tvTemNormal = tvTemNormal;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  /**
   * Returns the top-level view, typed as LinearLayoutCompat because bind casts the root to that
   * class.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated detached and gets no layout params from any
   * container.
   */
  @NonNull
  public static FragmentTemperatureDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemperatureDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater can build layout params from parent without adding the
    // view, and it returns the layout's own root, which bind needs; attaching through the inflater
    // would return parent instead.
    View root = inflater.inflate(R.layout.fragment_temperature_day, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemperatureDayBinding bind(@NonNull View rootView) {
    // Each missing view breaks out so its resource ID can be reported.
    int id;
    missingId: {
      // id is overwritten before each lookup, so if several views are missing only the first in
      // this order is reported; a layout lacking both chartView and tvValue throws naming
      // chartView.
      id = R.id.card_bg_avg;
      View cardBgAvg = ViewBindings.findChildViewById(rootView, id);
      if (cardBgAvg == null) {
        break missingId;
      }
      // The card is wrapped in a nested binding only after its view is confirmed present;
      // card_bg_range below is handled the same way.
      ItemHealthPageCardBinding binding_cardBgAvg = ItemHealthPageCardBinding.bind(cardBgAvg);

      id = R.id.card_bg_range;
      View cardBgRange = ViewBindings.findChildViewById(rootView, id);
      if (cardBgRange == null) {
        break missingId;
      }
      ItemHealthPageCardBinding binding_cardBgRange = ItemHealthPageCardBinding.bind(cardBgRange);

      id = R.id.chartView;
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

      id = R.id.ll_type_high;
      LinearLayout llTypeHigh = ViewBindings.findChildViewById(rootView, id);
      if (llTypeHigh == null) {
        break missingId;
      }

      id = R.id.ll_type_low;
      LinearLayout llTypeLow = ViewBindings.findChildViewById(rootView, id);
      if (llTypeLow == null) {
        break missingId;
      }

      id = R.id.ll_type_normal;
      LinearLayout llTypeNormal = ViewBindings.findChildViewById(rootView, id);
      if (llTypeNormal == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayoutCompat shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_tem_high;
      TextView tvTemHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvTemHigh == null) {
        break missingId;
      }

      id = R.id.tv_tem_low;
      TextView tvTemLow = ViewBindings.findChildViewById(rootView, id);
      if (tvTemLow == null) {
        break missingId;
      }

      id = R.id.tv_tem_normal;
      TextView tvTemNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvTemNormal == null) {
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

      // Every lookup above found a view; the cast throws ClassCastException if the layout's
      // top-level element is not a LinearLayoutCompat.
      return new FragmentTemperatureDayBinding((LinearLayoutCompat) rootView, binding_cardBgAvg,
          binding_cardBgRange, chartView, ivLeft, ivRight, llTypeHigh, llTypeLow, llTypeNormal,
          shareLayout, tvDay, tvTemHigh, tvTemLow, tvTemNormal, tvTime, tvUnit, tvValue);
    }
    // Only reached through a break, with id still holding the ID that came back null;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
