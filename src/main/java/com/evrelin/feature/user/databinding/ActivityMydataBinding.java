/*
 * Holds the views of the activity_mydata layout: a LinearLayout root, a MyTitleBar and nine
 * TextViews. inflate creates the tree and hands it to bind. bind finds each view by id, throws if
 * any is absent, and only then builds the binding. Code using the screen then reads and writes the
 * text views through these public final fields.
 */
package com.evrelin.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.user.R;

/**
 * View binding of layout activity_mydata.xml (written in the form of the generated ones).
 */
public final class ActivityMydataBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as LinearLayout because bind casts the
   * inflated root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom title view, looked up under the id mTopBar rather than in the snake_case form of the
   * other ids.
   */
  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tvBloodOxygenNum;

  @NonNull
  public final TextView tvBloodPressureNum;

  @NonNull
  public final TextView tvCaloriesNum;

  @NonNull
  public final TextView tvDistanceNum;

  @NonNull
  public final TextView tvFatigue;

  @NonNull
  public final TextView tvHeartRateNum;

  @NonNull
  public final TextView tvSleepNum;

  @NonNull
  public final TextView tvStepNum;

  @NonNull
  public final TextView tvWeightNum;

  /**
   * Reached only from bind, which passes every view already checked for null.
   */
  private ActivityMydataBinding(@NonNull LinearLayout rootView, @NonNull MyTitleBar mTopBar, @NonNull TextView tvBloodOxygenNum, @NonNull TextView tvBloodPressureNum, @NonNull TextView tvCaloriesNum, @NonNull TextView tvDistanceNum, @NonNull TextView tvFatigue, @NonNull TextView tvHeartRateNum, @NonNull TextView tvSleepNum, @NonNull TextView tvStepNum, @NonNull TextView tvWeightNum) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.tvBloodOxygenNum = tvBloodOxygenNum;
    this.tvBloodPressureNum = tvBloodPressureNum;
    this.tvCaloriesNum = tvCaloriesNum;
    this.tvDistanceNum = tvDistanceNum;
    this.tvFatigue = tvFatigue;
    this.tvHeartRateNum = tvHeartRateNum;
    this.tvSleepNum = tvSleepNum;
    this.tvStepNum = tvStepNum;
    this.tvWeightNum = tvWeightNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMydataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMydataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here, and passing false makes inflate return the
    // layout root instead of the parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_mydata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMydataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A labelled block: any failed lookup breaks out with id still set to that view's id, which
    // skips the constructor call.
    missingId: {
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv_blood_oxygen_num;
      // The lookup searches under rootView. Its generic result is cast to the declared type on
      // assignment, so an id bound to another view class throws ClassCastException instead of
      // reaching the missing-view message.
      TextView tvBloodOxygenNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodOxygenNum == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_num;
      TextView tvBloodPressureNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureNum == null) {
        break missingId;
      }

      id = R.id.tv_calories_num;
      TextView tvCaloriesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesNum == null) {
        break missingId;
      }

      id = R.id.tv_distance_num;
      TextView tvDistanceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceNum == null) {
        break missingId;
      }

      id = R.id.tv_fatigue;
      TextView tvFatigue = ViewBindings.findChildViewById(rootView, id);
      if (tvFatigue == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_num;
      TextView tvHeartRateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateNum == null) {
        break missingId;
      }

      id = R.id.tv_sleep_num;
      TextView tvSleepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepNum == null) {
        break missingId;
      }

      id = R.id.tv_step_num;
      TextView tvStepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNum == null) {
        break missingId;
      }

      id = R.id.tv_weight_num;
      TextView tvWeightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightNum == null) {
        break missingId;
      }

      return new ActivityMydataBinding((LinearLayout) rootView, mTopBar, tvBloodOxygenNum, tvBloodPressureNum, tvCaloriesNum, tvDistanceNum, tvFatigue, tvHeartRateNum, tvSleepNum, tvStepNum, tvWeightNum);
    }
    // getResourceName gives the full package:type/name form, so the message names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
