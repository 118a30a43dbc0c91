/*
 * Binds the fragment_breathe_statistics layout, which has the same ids as the daily breathe layout
 * but an IndicatorBarChart under line_chat. The inflate overloads inflate the layout and call
 * bind. bind resolves views in a fixed order, turning each of the three included sub-layouts into
 * its own nested binding. It returns a binding only if every id resolves and otherwise throws on
 * the first gap.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.chart.IndicatorBarChart;
import com.evrelin.feature.health.R;

/**
 * 呼吸统计界面
 */
public final class FragmentBreatheStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as IndicatorBarChart, so the view with id line_chat in this layout must be that chart
   * class.
   */
  @NonNull
  public final IndicatorBarChart lineChat;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llShare;

  /**
   * Nested binding for the included date and time view; its child views are reached through it,
   * not through this class.
   */
  @NonNull
  public final ViewDateTimeHealthBinding viewDateTime;

  @NonNull
  public final ItemHealthPageCardBinding viewHeartHigh;

  @NonNull
  public final ItemHealthRangePageCardBinding viewHeartRange;

  private FragmentBreatheStatisticsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull IndicatorBarChart lineChat, @NonNull LinearLayoutCompat llContent,
      @NonNull LinearLayoutCompat llShare, @NonNull ViewDateTimeHealthBinding viewDateTime,
      @NonNull ItemHealthPageCardBinding viewHeartHigh,
      @NonNull ItemHealthRangePageCardBinding viewHeartRange) {
    this.rootView = rootView;
    this.lineChat = lineChat;
    this.llContent = llContent;
    this.llShare = llShare;
    this.viewDateTime = viewDateTime;
    this.viewHeartHigh = viewHeartHigh;
    this.viewHeartRange = viewHeartRange;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the result stays detached and the root's layout params are not
   * applied.
   */
  @NonNull
  public static FragmentBreatheStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreatheStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps build layout params, but false keeps the inflater from attaching;
    // attachment happens once below if requested.
    View root = inflater.inflate(R.layout.fragment_breathe_statistics, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreatheStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.line_chat;
      IndicatorBarChart lineChat = ViewBindings.findChildViewById(rootView, id);
      if (lineChat == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayoutCompat llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // Includes are looked up as plain View and converted right after their null check, so a
      // missing include is reported by its own id here.
      id = R.id.view_date_time;
      View viewDateTime = ViewBindings.findChildViewById(rootView, id);
      if (viewDateTime == null) {
        break missingId;
      }
      ViewDateTimeHealthBinding binding_viewDateTime = ViewDateTimeHealthBinding.bind(viewDateTime);

      id = R.id.view_heart_high;
      View viewHeartHigh = ViewBindings.findChildViewById(rootView, id);
      if (viewHeartHigh == null) {
        break missingId;
      }
      ItemHealthPageCardBinding binding_viewHeartHigh = ItemHealthPageCardBinding.bind(viewHeartHigh);

      id = R.id.view_heart_range;
      View viewHeartRange = ViewBindings.findChildViewById(rootView, id);
      if (viewHeartRange == null) {
        break missingId;
      }
      // The range card uses a different binding class than the high card, so each include must
      // contain that class's views.
      ItemHealthRangePageCardBinding binding_viewHeartRange = ItemHealthRangePageCardBinding.bind(viewHeartRange);

      // Reached once all six ids resolved; the root must be a LinearLayoutCompat or the cast
      // throws ClassCastException.
      return new FragmentBreatheStatisticsBinding((LinearLayoutCompat) rootView, lineChat, llContent,
          llShare, binding_viewDateTime, binding_viewHeartHigh, binding_viewHeartRange);
    }
    // Only the first missing id reaches the message, for example
    // "com.evrelin.feature.health:id/ll_share".
    String missingId = rootView.getResources().getResourceName(id);
    // An exception instead of a return, so callers never see a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
