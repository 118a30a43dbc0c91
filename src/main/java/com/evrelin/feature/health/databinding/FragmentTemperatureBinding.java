/*
 * Binds the fragment_temperature layout to typed fields, using the same inflate-then-bind path as
 * the step layout's binding. bind finds each of 16 required children by id in a fixed order. Two
 * of them, the average and range cards, are wrapped in nested ItemHealthPageCardBinding objects,
 * so their inner views are reached through those objects rather than through fields here. If every
 * lookup succeeds, the private constructor stores the results; the first failure raises a
 * NullPointerException naming the missing id.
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

public final class FragmentTemperatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds a nested binding object rather than the card view itself. bind builds it from the view
   * found under card_bg_avg, and cardBgRange is built the same way under card_bg_range.
   */
  @NonNull
  public final ItemHealthPageCardBinding cardBgAvg;

  @NonNull
  public final ItemHealthPageCardBinding cardBgRange;

  @NonNull
  public final IndicatorBarChart chartView;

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
  public final TextView tvTemHigh;

  @NonNull
  public final TextView tvTemLow;

  @NonNull
  public final TextView tvTemNormal;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so only bind creates instances, with every reference already checked. The two card
   * arguments are bindings, not views, and the remaining arguments must keep the same order as in
   * bind.
   */
  private FragmentTemperatureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemHealthPageCardBinding cardBgAvg, @NonNull ItemHealthPageCardBinding cardBgRange,
      @NonNull IndicatorBarChart chartView, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull LinearLayout llTypeHigh, @NonNull LinearLayout llTypeLow,
      @NonNull LinearLayout llTypeNormal, @NonNull LinearLayoutCompat shareLayout,
      @NonNull TextView tvTemHigh, @NonNull TextView tvTemLow, @NonNull TextView tvTemNormal,
      @NonNull TextView tvTime, @NonNull TextView tvTitleDate, @NonNull TextView tvUnit,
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
    this.tvTemHigh = tvTemHigh;
    this.tvTemLow = tvTemLow;
    this.tvTemNormal = tvTemNormal;
    this.tvTime = tvTime;
    this.tvTitleDate = tvTitleDate;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  /**
   * Narrows the return type to LinearLayoutCompat, matching the cast that bind applies to the
   * root.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than
    // parent. Attaching, when requested, is done by the explicit addView below, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemperatureBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.card_bg_avg;
      // The card is first found as a plain View and only then bound, so a card that is absent
      // altogether is reported under card_bg_avg.
      View cardBgAvg = ViewBindings.findChildViewById(rootView, id);
      if (cardBgAvg == null) {
        break missingId;
      }
      // The nested binding is built immediately after its null check and before the later lookups,
      // so it exists even if a later view is missing and the method then throws.
      ItemHealthPageCardBinding binding_cardBgAvg = ItemHealthPageCardBinding.bind(cardBgAvg);

      id = R.id.card_bg_range;
      View cardBgRange = ViewBindings.findChildViewById(rootView, id);
      if (cardBgRange == null) {
        break missingId;
      }
      ItemHealthPageCardBinding binding_cardBgRange = ItemHealthPageCardBinding.bind(cardBgRange);

      id = R.id.chartView;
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

      // Reached only after all 16 lookups have succeeded. The root must be a LinearLayoutCompat,
      // or the cast throws a ClassCastException.
      return new FragmentTemperatureBinding((LinearLayoutCompat) rootView, binding_cardBgAvg,
          binding_cardBgRange, chartView, ivLeft, ivRight, llTypeHigh, llTypeLow, llTypeNormal,
          shareLayout, tvTemHigh, tvTemLow, tvTemNormal, tvTime, tvTitleDate, tvUnit, tvValue);
    }
    // Converts the failing id into its package-qualified resource name, so the message names the
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
