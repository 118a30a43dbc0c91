/*
 * Holds typed handles to the title bar, next button and wheel picker of an inflated
 * activity_menstrual_set_cycle tree. The inflate overloads inflate and then call bind; bind checks
 * the three views in a fixed order and fails with the first one absent. Once built, the holder's
 * fields are final, so it stays tied to the one tree it was bound to and a new tree needs a new
 * bind call.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.evrelin.commonui.MyTitleBar;

import com.evrelin.feature.health.R;

/**
 * Handles for activity_menstrual_set_cycle: a wheel to pick the cycle length in days and the next-step button.
 */
public final class ActivityMenstrualSetCycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  /**
   * TextView that acts as the page's continue control.
   */
  @NonNull
  public final TextView tvNext;

  /**
   * Typed as the library's WheelPicker, so the view with this id must be that class or a subclass,
   * or the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final WheelPicker wheelView;

  private ActivityMenstrualSetCycleBinding(@NonNull LinearLayout rootView, @NonNull MyTitleBar mTopBar, @NonNull TextView tvNext, @NonNull WheelPicker wheelView) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.tvNext = tvNext;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenstrualSetCycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstrualSetCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so it can follow attachToParent; a true flag with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_menstrual_set_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenstrualSetCycleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run mTopBar, tv_next, wheel_view and stop at the first miss. For example, if tv_next
    // and wheel_view are both absent, id still holds R.id.tv_next at the break, so only tv_next is
    // reported.
    missingId: {
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelPicker wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must be a LinearLayout for this cast to pass.
      return new ActivityMenstrualSetCycleBinding((LinearLayout) rootView, mTopBar, tvNext, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
