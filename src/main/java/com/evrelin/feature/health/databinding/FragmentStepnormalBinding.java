/*
 * Holds typed references to every child view of the fragment_stepnormal layout, so callers reach
 * them without repeated lookups. Both inflate methods inflate the layout and then pass its root to
 * bind, and bind can also be called on a view tree that was inflated elsewhere. bind looks up each
 * of the 29 child views by id in a fixed order and hands them all to the private constructor. The
 * first view that is absent stops the lookups and raises a NullPointerException naming that id.
 * Every field is final and set once, so a binding stays tied to the tree it was built from.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.chart.IndicatorBarChart;
import com.evrelin.feature.health.R;

public final class FragmentStepnormalBinding implements ViewBinding {
  /**
   * The top view of the layout is not looked up by id but cast from the view passed to bind. It is
   * private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is non-null once an instance exists, because bind returns only after
   * every lookup has succeeded, so callers need no null checks.
   */
  @NonNull
  public final AppCompatTextView avgStep;

  @NonNull
  public final AppCompatTextView distanceDesc;

  @NonNull
  public final AppCompatTextView distanceTitle;

  @NonNull
  public final AppCompatTextView distanceTv;

  @NonNull
  public final AppCompatTextView distanceUnit;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final AppCompatTextView kcalDesc;

  @NonNull
  public final View kcalLineView;

  @NonNull
  public final AppCompatTextView kcalTitle;

  @NonNull
  public final AppCompatTextView kcalTv;

  @NonNull
  public final AppCompatTextView kcalUnit;

  @NonNull
  public final IndicatorBarChart mNormalBarChart;

  @NonNull
  public final AppCompatTextView normalTotalStep;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout stepDayLayout;

  @NonNull
  public final AppCompatTextView stepFrom;

  @NonNull
  public final AppCompatTextView stepGo;

  @NonNull
  public final AppCompatTextView stepGoal;

  @NonNull
  public final AppCompatTextView stepGoalDesc;

  @NonNull
  public final AppCompatImageView stepGoalEdit;

  @NonNull
  public final View stepLineView;

  @NonNull
  public final LinearLayoutCompat stepNormalLayout;

  @NonNull
  public final AppCompatTextView totalStep;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument list in bind exactly: many parameters share the
   * type AppCompatTextView, so a swap would still compile but would wire the wrong view to a
   * field.
   */
  private FragmentStepnormalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView avgStep, @NonNull AppCompatTextView distanceDesc,
      @NonNull AppCompatTextView distanceTitle, @NonNull AppCompatTextView distanceTv,
      @NonNull AppCompatTextView distanceUnit, @NonNull ImageView ivLast,
      @NonNull ImageView ivRight, @NonNull AppCompatTextView kcalDesc,
      @NonNull View kcalLineView, @NonNull AppCompatTextView kcalTitle,
      @NonNull AppCompatTextView kcalTv, @NonNull AppCompatTextView kcalUnit,
      @NonNull IndicatorBarChart mNormalBarChart, @NonNull AppCompatTextView normalTotalStep,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout stepDayLayout, @NonNull AppCompatTextView stepFrom,
      @NonNull AppCompatTextView stepGo, @NonNull AppCompatTextView stepGoal,
      @NonNull AppCompatTextView stepGoalDesc, @NonNull AppCompatImageView stepGoalEdit,
      @NonNull View stepLineView, @NonNull LinearLayoutCompat stepNormalLayout,
      @NonNull AppCompatTextView totalStep, @NonNull TextView tv7, @NonNull TextView tvDay,
      @NonNull TextView tvStep, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.avgStep = avgStep;
    this.distanceDesc = distanceDesc;
    this.distanceTitle = distanceTitle;
    this.distanceTv = distanceTv;
    this.distanceUnit = distanceUnit;
    this.ivLast = ivLast;
    this.ivRight = ivRight;
    this.kcalDesc = kcalDesc;
    this.kcalLineView = kcalLineView;
    this.kcalTitle = kcalTitle;
    this.kcalTv = kcalTv;
    this.kcalUnit = kcalUnit;
    this.mNormalBarChart = mNormalBarChart;
    this.normalTotalStep = normalTotalStep;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.stepDayLayout = stepDayLayout;
    this.stepFrom = stepFrom;
    this.stepGo = stepGo;
    this.stepGoal = stepGoal;
    this.stepGoalDesc = stepGoalDesc;
    this.stepGoalEdit = stepGoalEdit;
    this.stepLineView = stepLineView;
    this.stepNormalLayout = stepNormalLayout;
    this.totalStep = totalStep;
    this.tv7 = tv7;
    this.tvDay = tvDay;
    this.tvStep = tvStep;
    this.tvTime = tvTime;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepnormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so its layout parameters apply, but never attaches here. With
    // attachToRoot false, inflate returns the layout's own root rather than the parent, and that
    // root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_stepnormal, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepnormalBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // For example, if avg_step is found but distance_desc is not, control jumps past the
    // constructor call with id equal to R.id.distance_desc, and that name is what the exception
    // reports.
    missingId: {
      id = R.id.avg_step;
      // findChildViewById searches beneath rootView and returns the match cast to the declared
      // type, so a view of a different class under this id fails here with a ClassCastException.
      AppCompatTextView avgStep = ViewBindings.findChildViewById(rootView, id);
      if (avgStep == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields are declared. When several views are missing
      // at once, changing the order only changes which id gets reported.
      id = R.id.distance_desc;
      AppCompatTextView distanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (distanceDesc == null) {
        break missingId;
      }

      id = R.id.distance_title;
      AppCompatTextView distanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (distanceTitle == null) {
        break missingId;
      }

      id = R.id.distance_tv;
      AppCompatTextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.distance_unit;
      AppCompatTextView distanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (distanceUnit == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.kcal_desc;
      AppCompatTextView kcalDesc = ViewBindings.findChildViewById(rootView, id);
      if (kcalDesc == null) {
        break missingId;
      }

      id = R.id.kcal_line_view;
      View kcalLineView = ViewBindings.findChildViewById(rootView, id);
      if (kcalLineView == null) {
        break missingId;
      }

      id = R.id.kcal_title;
      AppCompatTextView kcalTitle = ViewBindings.findChildViewById(rootView, id);
      if (kcalTitle == null) {
        break missingId;
      }

      id = R.id.kcal_tv;
      AppCompatTextView kcalTv = ViewBindings.findChildViewById(rootView, id);
      if (kcalTv == null) {
        break missingId;
      }

      id = R.id.kcal_unit;
      AppCompatTextView kcalUnit = ViewBindings.findChildViewById(rootView, id);
      if (kcalUnit == null) {
        break missingId;
      }

      // The chart type comes from the shared commonui package, but it is required like every other
      // child, so a layout variant without it cannot be bound.
      id = R.id.mNormalBarChart;
      IndicatorBarChart mNormalBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mNormalBarChart == null) {
        break missingId;
      }

      id = R.id.normal_total_step;
      AppCompatTextView normalTotalStep = ViewBindings.findChildViewById(rootView, id);
      if (normalTotalStep == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.step_day_layout;
      ConstraintLayout stepDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepDayLayout == null) {
        break missingId;
      }

      id = R.id.step_from;
      AppCompatTextView stepFrom = ViewBindings.findChildViewById(rootView, id);
      if (stepFrom == null) {
        break missingId;
      }

      id = R.id.step_go;
      AppCompatTextView stepGo = ViewBindings.findChildViewById(rootView, id);
      if (stepGo == null) {
        break missingId;
      }

      id = R.id.step_goal;
      AppCompatTextView stepGoal = ViewBindings.findChildViewById(rootView, id);
      if (stepGoal == null) {
        break missingId;
      }

      id = R.id.step_goal_desc;
      AppCompatTextView stepGoalDesc = ViewBindings.findChildViewById(rootView, id);
      if (stepGoalDesc == null) {
        break missingId;
      }

      id = R.id.step_goal_edit;
      AppCompatImageView stepGoalEdit = ViewBindings.findChildViewById(rootView, id);
      if (stepGoalEdit == null) {
        break missingId;
      }

      id = R.id.step_line_view;
      View stepLineView = ViewBindings.findChildViewById(rootView, id);
      if (stepLineView == null) {
        break missingId;
      }

      id = R.id.step_normal_layout;
      LinearLayoutCompat stepNormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepNormalLayout == null) {
        break missingId;
      }

      id = R.id.total_step;
      AppCompatTextView totalStep = ViewBindings.findChildViewById(rootView, id);
      if (totalStep == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all 29 lookups have succeeded. The cast requires the root to be a
      // LinearLayout, otherwise a ClassCastException is thrown instead of a binding being
      // returned.
      return new FragmentStepnormalBinding((LinearLayout) rootView, avgStep, distanceDesc,
          distanceTitle, distanceTv, distanceUnit, ivLast, ivRight, kcalDesc, kcalLineView,
          kcalTitle, kcalTv, kcalUnit, mNormalBarChart, normalTotalStep, progress, recyclerView,
          stepDayLayout, stepFrom, stepGo, stepGoal, stepGoalDesc, stepGoalEdit, stepLineView,
          stepNormalLayout, totalStep, tv7, tvDay, tvStep, tvTime);
    }
    // getResourceName turns the numeric id into its full package-qualified name, so the message
    // identifies the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
