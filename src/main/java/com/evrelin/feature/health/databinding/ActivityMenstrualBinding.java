/*
 * View binding for the menstrual calendar layout. inflate creates the views and passes the root to
 * bind, which finds the calendar, the two arrow images, the title bar and six text views by id.
 * The binding is built only when all ten exist; otherwise an exception names the first one
 * missing. The activity works through the public fields, and getRoot is the view it shows.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.haibin.calendarview.CalendarView;

import com.evrelin.feature.health.R;

/**
 * Handles for activity_menstrual: the period calendar with month navigation, the period and cycle lengths, a tip and
 * the reset action.
 */
public final class ActivityMenstrualBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This CalendarView comes from the com.haibin.calendarview library, not the platform widget of
   * the same name.
   */
  @NonNull
  public final CalendarView calendarView;

  /**
   * All public fields are final and non-null once bind returns, so callers need no null checks.
   */
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tvCycleValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMenstrualTitle;

  @NonNull
  public final TextView tvMenstrualValue;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so a binding comes only from bind, after all ten views were found.
   */
  private ActivityMenstrualBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendarView, @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull MyTitleBar mTopBar, @NonNull TextView tvCycleValue, @NonNull TextView tvDate, @NonNull TextView tvMenstrualTitle, @NonNull TextView tvMenstrualValue, @NonNull TextView tvReset, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.mTopBar = mTopBar;
    this.tvCycleValue = tvCycleValue;
    this.tvDate = tvDate;
    this.tvMenstrualTitle = tvMenstrualTitle;
    this.tvMenstrualValue = tvMenstrualValue;
    this.tvReset = tvReset;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenstrualBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstrualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root is attached by addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_menstrual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenstrualBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in the order of the fields, and id is updated before each lookup so it names the
    // view that failed.
    missingId: {
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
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

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv_cycle_value;
      TextView tvCycleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_menstrual_title;
      TextView tvMenstrualTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualTitle == null) {
        break missingId;
      }

      id = R.id.tv_menstrual_value;
      TextView tvMenstrualValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualValue == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new ActivityMenstrualBinding((LinearLayout) rootView, calendarView, ivLeft, ivRight, mTopBar, tvCycleValue, tvDate, tvMenstrualTitle, tvMenstrualValue, tvReset, tvTips);
    }
    // getResourceName gives the readable id name used in the message of the NullPointerException
    // thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
