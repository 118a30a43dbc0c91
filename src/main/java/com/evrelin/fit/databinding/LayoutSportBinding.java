/*
 * Binds the layout_sport layout to typed references. inflate builds the tree from that resource
 * and hands its root to bind. bind looks up ten children by id beneath the root and reaches the
 * constructor only when every one is found. The children are a nested ConstraintLayout, a
 * LinearLayoutCompat, four TextViews, three plain Views and a StepProgressView from
 * com.evrelin.commonui.view, all held alongside the root ConstraintLayout.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.view.StepProgressView;
import com.evrelin.fit.R;

public final class LayoutSportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child container found by id, distinct from rootView; only rootView is returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clViewStep;

  @NonNull
  public final LinearLayoutCompat llStep;

  @NonNull
  public final TextView tvStepDistance;

  @NonNull
  public final TextView tvStepKcal;

  @NonNull
  public final TextView tvStepTarget;

  @NonNull
  public final TextView tvStepValue;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup, and callers get only
   * View methods without casting.
   */
  @NonNull
  public final View viewDistance;

  @NonNull
  public final View viewKcal;

  /**
   * The lookup's generic return is cast to StepProgressView at the assignment, so a different
   * widget carrying id view_step fails with ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public final StepProgressView viewStep;

  @NonNull
  public final View viewTarget;

  private LayoutSportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clViewStep, @NonNull LinearLayoutCompat llStep,
      @NonNull TextView tvStepDistance, @NonNull TextView tvStepKcal,
      @NonNull TextView tvStepTarget, @NonNull TextView tvStepValue,
      @NonNull View viewDistance, @NonNull View viewKcal, @NonNull StepProgressView viewStep,
      @NonNull View viewTarget) {
    this.rootView = rootView;
    this.clViewStep = clViewStep;
    this.llStep = llStep;
    this.tvStepDistance = tvStepDistance;
    this.tvStepKcal = tvStepKcal;
    this.tvStepTarget = tvStepTarget;
    this.tvStepValue = tvStepValue;
    this.viewDistance = viewDistance;
    this.viewKcal = viewKcal;
    this.viewStep = viewStep;
    this.viewTarget = viewTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the layout itself and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params. The addView below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, a layout missing both
    // tv_step_kcal and view_target reports only tv_step_kcal.
    missingId: {
      id = R.id.cl_view_step;
      ConstraintLayout clViewStep = ViewBindings.findChildViewById(rootView, id);
      if (clViewStep == null) {
        break missingId;
      }

      id = R.id.ll_step;
      LinearLayoutCompat llStep = ViewBindings.findChildViewById(rootView, id);
      if (llStep == null) {
        break missingId;
      }

      id = R.id.tv_step_distance;
      TextView tvStepDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDistance == null) {
        break missingId;
      }

      id = R.id.tv_step_kcal;
      TextView tvStepKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvStepKcal == null) {
        break missingId;
      }

      id = R.id.tv_step_target;
      TextView tvStepTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTarget == null) {
        break missingId;
      }

      id = R.id.tv_step_value;
      TextView tvStepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStepValue == null) {
        break missingId;
      }

      id = R.id.view_distance;
      View viewDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewDistance == null) {
        break missingId;
      }

      id = R.id.view_kcal;
      View viewKcal = ViewBindings.findChildViewById(rootView, id);
      if (viewKcal == null) {
        break missingId;
      }

      id = R.id.view_step;
      StepProgressView viewStep = ViewBindings.findChildViewById(rootView, id);
      if (viewStep == null) {
        break missingId;
      }

      id = R.id.view_target;
      View viewTarget = ViewBindings.findChildViewById(rootView, id);
      if (viewTarget == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every lookup succeeded. A root of
      // another type therefore throws ClassCastException, not the missing-view exception.
      return new LayoutSportBinding((ConstraintLayout) rootView, clViewStep, llStep, tvStepDistance,
          tvStepKcal, tvStepTarget, tvStepValue, viewDistance, viewKcal, viewStep, viewTarget);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, so the message
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
