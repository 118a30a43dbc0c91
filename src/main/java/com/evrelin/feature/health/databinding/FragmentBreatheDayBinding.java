/*
 * Binds the fragment_breathe_day layout, a LinearLayoutCompat root holding a line chart, two
 * containers and three included sub-layouts. inflate inflates the layout and delegates to bind,
 * which finds each child by id in order. For the included sub-layouts, bind wraps the found view
 * in that sub-layout's own binding through its bind method. A missing id ends the process with an
 * exception naming the first one not found.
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

import com.evrelin.commonui.chart.IndicatorLineChart;
import com.evrelin.feature.health.R;

/**
 * 呼吸日界面
 */
public final class FragmentBreatheDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final IndicatorLineChart lineChat;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llShare;

  /**
   * Unlike the plain view fields, this and the two fields after it hold nested bindings, so their
   * inner views are reached through them.
   */
  @NonNull
  public final ViewDateTimeHealthBinding viewDateTime;

  @NonNull
  public final ItemHealthPageCardBinding viewHeartHigh;

  @NonNull
  public final ItemHealthRangePageCardBinding viewHeartRange;

  private FragmentBreatheDayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull IndicatorLineChart lineChat, @NonNull LinearLayoutCompat llContent,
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
   * Uses no parent and no attachment, so the caller decides where the detached root goes.
   */
  @NonNull
  public static FragmentBreatheDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreatheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is done separately below so the view is
    // added once.
    View root = inflater.inflate(R.layout.fragment_breathe_day, parent, false);
    // A non-null parent is needed when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreatheDayBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.line_chat;
      IndicatorLineChart lineChat = ViewBindings.findChildViewById(rootView, id);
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

      // An included layout is found as a plain View, since only its own binding knows its inner
      // types.
      id = R.id.view_date_time;
      View viewDateTime = ViewBindings.findChildViewById(rootView, id);
      if (viewDateTime == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind always receives an existing view.
      ViewDateTimeHealthBinding binding_viewDateTime = ViewDateTimeHealthBinding.bind(viewDateTime);

      id = R.id.view_heart_high;
      View viewHeartHigh = ViewBindings.findChildViewById(rootView, id);
      if (viewHeartHigh == null) {
        break missingId;
      }
      // The same include pattern repeats for the high-value card, bound through
      // ItemHealthPageCardBinding.
      ItemHealthPageCardBinding binding_viewHeartHigh = ItemHealthPageCardBinding.bind(viewHeartHigh);

      id = R.id.view_heart_range;
      View viewHeartRange = ViewBindings.findChildViewById(rootView, id);
      if (viewHeartRange == null) {
        break missingId;
      }
      ItemHealthRangePageCardBinding binding_viewHeartRange = ItemHealthRangePageCardBinding.bind(viewHeartRange);

      // All six lookups passed; the cast requires the root to be a LinearLayoutCompat, otherwise
      // ClassCastException follows.
      return new FragmentBreatheDayBinding((LinearLayoutCompat) rootView, lineChat, llContent,
          llShare, binding_viewDateTime, binding_viewHeartHigh, binding_viewHeartRange);
    }
    // Reports only the first missing id, as a full resource name such as
    // "com.evrelin.feature.health:id/line_chat".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with a message naming only the earliest missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
