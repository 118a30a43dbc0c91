/*
 * Gives typed handles to the seven required views of an inflated activity_menstrual_set_start
 * tree: a calendar, two framed touch areas, an arrow image, the title bar and two text views.
 * inflate inflates the layout and hands it to bind. bind resolves the seven views in a fixed
 * sequence and stops at the first gap with a NullPointerException naming it. The holder's fields
 * are final, so screen code reads them freely but must bind again for a new tree.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Handles for activity_menstrual_set_start: a month calendar to pick the first day of the last period, month
 * navigation (fl_left, fl_right; iv_right dims when there is no next month) and the next-step button.
 */
public final class ActivityMenstrualSetStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The library CalendarView; the view with calendar_view must be that class or a subclass, or the
   * inferred cast in bind fails.
   */
  @NonNull
  public final CalendarView calendarView;

  /**
   * FrameLayout wrappers rather than the arrow images themselves, so each wrapper gives a touch
   * area of its own.
   */
  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final FrameLayout flRight;

  /**
   * Only the right arrow has a field; any left arrow image in the layout has no handle here.
   */
  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final MyTitleBar mTopBar;

  /**
   * Separate from tvNext; the two share the TextView type but carry different ids.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNext;

  private ActivityMenstrualSetStartBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendarView, @NonNull FrameLayout flLeft, @NonNull FrameLayout flRight, @NonNull ImageView ivRight, @NonNull MyTitleBar mTopBar, @NonNull TextView tvDate, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.flLeft = flLeft;
    this.flRight = flRight;
    this.ivRight = ivRight;
    this.mTopBar = mTopBar;
    this.tvDate = tvDate;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenstrualSetStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstrualSetStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the check below so it follows attachToParent; true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_menstrual_set_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenstrualSetStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is calendar_view, fl_left, fl_right, iv_right, mTopBar, tv_date, tv_next. For
    // example, if only iv_right and tv_date were missing, the break happens with id set to
    // R.id.iv_right, and the message names iv_right alone.
    missingId: {
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.fl_left;
      FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only after all seven views were found; the root must be a LinearLayout.
      return new ActivityMenstrualSetStartBinding((LinearLayout) rootView, calendarView, flLeft, flRight, ivRight, mTopBar, tvDate, tvNext);
    }
    // Uses the id left by the last assignment before the break, so the message names the first
    // missing view and none after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
