/*
 * Binds the views of the step-goal layout to typed fields so callers avoid repeated lookups.
 * Either inflate method inflates the layout and hands the root to bind. bind looks up each
 * required child by id in a fixed order, fails on the first one absent, and otherwise builds the
 * binding through the private constructor. Callers can also call bind on a view they inflated
 * themselves; getRoot then returns that same view, typed as the layout's root class.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.health.R;

/**
 * Instances do not change after construction: every field is final and set once, and only bind
 * creates them.
 */
public final class ActivitySetStepGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView calorieTv;

  @NonNull
  public final AppCompatTextView cycleDuration;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final AppCompatTextView runDuration;

  @NonNull
  public final TextView save;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatTextView stepGoal;

  @NonNull
  public final AppCompatTextView walkDuration;

  private ActivitySetStepGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView calorieTv, @NonNull AppCompatTextView cycleDuration,
      @NonNull MyTitleBar mTopBar, @NonNull AppCompatTextView runDuration, @NonNull TextView save,
      @NonNull SeekBar seekBar, @NonNull AppCompatTextView stepGoal,
      @NonNull AppCompatTextView walkDuration) {
    this.rootView = rootView;
    this.calorieTv = calorieTv;
    this.cycleDuration = cycleDuration;
    this.mTopBar = mTopBar;
    this.runDuration = runDuration;
    this.save = save;
    this.seekBar = seekBar;
    this.stepGoal = stepGoal;
    this.walkDuration = walkDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ActivitySetStepGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetStepGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching is
    // left to the explicit addView below, so both paths end in the same bind call on the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_set_step_goal, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetStepGoalBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // Children are checked in the order below, so only the first missing one is reported; if both
    // calorie_tv and save are absent, the message names calorie_tv.
    missingId: {
      id = R.id.calorie_tv;
      AppCompatTextView calorieTv = ViewBindings.findChildViewById(rootView, id);
      if (calorieTv == null) {
        break missingId;
      }

      id = R.id.cycle_duration;
      AppCompatTextView cycleDuration = ViewBindings.findChildViewById(rootView, id);
      if (cycleDuration == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.run_duration;
      AppCompatTextView runDuration = ViewBindings.findChildViewById(rootView, id);
      if (runDuration == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.stepGoal;
      AppCompatTextView stepGoal = ViewBindings.findChildViewById(rootView, id);
      if (stepGoal == null) {
        break missingId;
      }

      id = R.id.walk_duration;
      AppCompatTextView walkDuration = ViewBindings.findChildViewById(rootView, id);
      if (walkDuration == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; rootView must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ActivitySetStepGoalBinding((ConstraintLayout) rootView, calorieTv, cycleDuration,
          mTopBar, runDuration, save, seekBar, stepGoal, walkDuration);
    }
    // id still holds the last id tried, which is the missing one; it is turned into its resource
    // name so the message shows a name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
