/*
 * Gives typed access to the layout_step_info layout, a LinearLayout root holding one required text
 * view. inflate creates the layout and passes its root to bind, which finds that view beneath the
 * root and builds the binding, or throws when it is absent.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.health.R;

public final class LayoutStepInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView stepStatistics;

  private LayoutStepInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView stepStatistics) {
    this.rootView = rootView;
    this.stepStatistics = stepStatistics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root. Attaching is done by hand below,
    // and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_step_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The only required view. If it is missing, the break leaves id set to step_statistics and
      // the message names it.
      id = R.id.step_statistics;
      AppCompatTextView stepStatistics = ViewBindings.findChildViewById(rootView, id);
      if (stepStatistics == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutStepInfoBinding((LinearLayout) rootView, stepStatistics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
