/*
 * Binds the fragment_fatigue layout to typed fields, including two cards that use the same
 * included card layout under different ids. The inflate overloads inflate the layout and pass its
 * root to bind. bind checks ten ids in order, wraps each card's view in an
 * ItemHealthPageCardBinding, and builds the binding only when every id resolves. The first id with
 * no view ends bind with a NullPointerException naming it.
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
 * 疲劳度界面
 */
public final class FragmentFatigueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This card and cardFatigueRange share one binding class, so each include must provide the same
   * set of card views.
   */
  @NonNull
  public final ItemHealthPageCardBinding cardFatigueAvg;

  @NonNull
  public final ItemHealthPageCardBinding cardFatigueRange;

  @NonNull
  public final IndicatorBarChart chartView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayoutCompat shareLayout;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final TextView tvValue;

  /**
   * Private constructor: instances exist only after bind found all ten views.
   */
  private FragmentFatigueBinding(@NonNull LinearLayout rootView,
      @NonNull ItemHealthPageCardBinding cardFatigueAvg,
      @NonNull ItemHealthPageCardBinding cardFatigueRange, @NonNull IndicatorBarChart chartView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull LinearLayoutCompat shareLayout, @NonNull TextView tvLevel, @NonNull TextView tvTime,
      @NonNull TextView tvTitleDate, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cardFatigueAvg = cardFatigueAvg;
    this.cardFatigueRange = cardFatigueRange;
    this.chartView = chartView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.shareLayout = shareLayout;
    this.tvLevel = tvLevel;
    this.tvTime = tvTime;
    this.tvTitleDate = tvTitleDate;
    this.tvValue = tvValue;
  }

  /**
   * Returns the LinearLayout that bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root is not attached anywhere.
   */
  @NonNull
  public static FragmentFatigueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFatigueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can produce suitable layout params; false leaves
    // attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_fatigue, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root may already be attached when bind throws for a missing view.
    return bind(root);
  }

  @NonNull
  public static FragmentFatigueBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks stop at the first miss: if card_fatigue_range and tv_value are both absent, only
    // card_fatigue_range is reported.
    missingId: {
      id = R.id.card_fatigue_avg;
      View cardFatigueAvg = ViewBindings.findChildViewById(rootView, id);
      if (cardFatigueAvg == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind always gets a real view.
      ItemHealthPageCardBinding binding_cardFatigueAvg = ItemHealthPageCardBinding.bind(cardFatigueAvg);

      id = R.id.card_fatigue_range;
      View cardFatigueRange = ViewBindings.findChildViewById(rootView, id);
      if (cardFatigueRange == null) {
        break missingId;
      }
      ItemHealthPageCardBinding binding_cardFatigueRange = ItemHealthPageCardBinding.bind(cardFatigueRange);

      // The view under chartView must be an IndicatorBarChart for this field.
      id = R.id.chartView;
      IndicatorBarChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayoutCompat shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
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

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast makes a root of any type other than LinearLayout fail
      // with ClassCastException.
      return new FragmentFatigueBinding((LinearLayout) rootView, binding_cardFatigueAvg,
          binding_cardFatigueRange, chartView, ivLeft, ivRight, shareLayout, tvLevel, tvTime,
          tvTitleDate, tvValue);
    }
    // The message carries the full resource name, for example
    // "com.evrelin.feature.health:id/card_fatigue_avg" when the first include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatched layout makes bind fail rather than return a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
