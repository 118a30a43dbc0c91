/*
 * Maps an inflated activity_weight tree onto typed fields for its title bar, a progress bar, a
 * TabLayout, a ViewPager2 and five text views. Both inflate overloads inflate the layout and pass
 * it to bind. bind resolves the nine views in a fixed sequence and throws for the first absent
 * one. The holder never changes after construction, so tab and pager wiring happens in screen code
 * on these fields.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evrelin.commonui.MyTitleBar;
import com.google.android.material.tabs.TabLayout;

import com.evrelin.feature.health.R;

/**
 * Handles for activity_weight: day/week/month/year tabs over a pager, the add-record action and today's step
 * progress card (steps, goal, kcal, progress, go-exercise action).
 */
public final class ActivityWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  /**
   * A framework ProgressBar; the view with progress must be a ProgressBar or subclass, or the cast
   * fails.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * TextView acting as an action control, distinct from tvAdd.
   */
  @NonNull
  public final TextView stepGo;

  /**
   * Material TabLayout kept next to viewPage, so screen code can link the tabs and pages through
   * these two fields.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAdd;

  /**
   * tvDayStep, tvTargetStep and tvKcal are separate TextViews, so each value is set on its own
   * view.
   */
  @NonNull
  public final TextView tvDayStep;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvTargetStep;

  /**
   * AndroidX ViewPager2; the field and the id are spelled viewPage, so the layout id must match
   * exactly.
   */
  @NonNull
  public final ViewPager2 viewPage;

  private ActivityWeightBinding(@NonNull LinearLayout rootView, @NonNull MyTitleBar mTopBar, @NonNull ProgressBar progress, @NonNull TextView stepGo, @NonNull TabLayout tabLayout, @NonNull TextView tvAdd, @NonNull TextView tvDayStep, @NonNull TextView tvKcal, @NonNull TextView tvTargetStep, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.progress = progress;
    this.stepGo = stepGo;
    this.tabLayout = tabLayout;
    this.tvAdd = tvAdd;
    this.tvDayStep = tvDayStep;
    this.tvKcal = tvKcal;
    this.tvTargetStep = tvTargetStep;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params; the add below depends on attachToParent,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Sequence is mTopBar, progress, step_go, tabLayout, tv_add, tv_day_step, tv_kcal,
    // tv_target_step, viewPage. For example, if step_go and viewPage were both missing, the break
    // happens at step_go, and that name alone is reported.
    missingId: {
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.step_go;
      TextView stepGo = ViewBindings.findChildViewById(rootView, id);
      if (stepGo == null) {
        break missingId;
      }

      // Camel-case id here against snake-case ids nearby; each constant must match the layout's
      // spelling.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_day_step;
      TextView tvDayStep = ViewBindings.findChildViewById(rootView, id);
      if (tvDayStep == null) {
        break missingId;
      }

      id = R.id.tv_kcal;
      TextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      id = R.id.tv_target_step;
      TextView tvTargetStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetStep == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the LinearLayout cast needs a matching root
      // element.
      return new ActivityWeightBinding((LinearLayout) rootView, mTopBar, progress, stepGo, tabLayout, tvAdd, tvDayStep, tvKcal, tvTargetStep, viewPage);
    }
    // Turns the remembered id into package:id/entry, so the message names the view that stopped
    // the sequence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
