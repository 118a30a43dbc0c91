/*
 * Turns the fragment_sport_share_card layout into an object that holds direct references to its
 * views, so callers reach each view through a public final field instead of repeated findViewById
 * calls. Both inflate overloads inflate the layout without attaching it, optionally add it to the
 * parent, and then hand the root to bind. bind looks up every required child view in a fixed
 * order. It either builds the binding or throws an exception that names the first absent id. Once
 * built, the object holds no other state, and its references point into the inflated hierarchy.
 */
package com.evrelin.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.sport.R;

/**
 * Instances come only from bind, so every field is non-null once the constructor has run. Holding
 * the binding keeps the whole inflated view tree reachable.
 */
public final class FragmentSportShareCardBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind fills it by casting the view it was given, so
   * the layout's root must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clCalorie;

  @NonNull
  public final ConstraintLayout clDistance;

  @NonNull
  public final ConstraintLayout clPace;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivUserAvatar;

  @NonNull
  public final LinearLayoutCompat llBg;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final AppCompatTextView tvCalorieTitle;

  @NonNull
  public final AppCompatTextView tvCalorieValue;

  @NonNull
  public final AppCompatTextView tvDistanceTitle;

  @NonNull
  public final AppCompatTextView tvDistanceUnit;

  @NonNull
  public final AppCompatTextView tvDistanceValue;

  @NonNull
  public final AppCompatTextView tvPaceTitle;

  @NonNull
  public final AppCompatTextView tvPaceUnit;

  @NonNull
  public final AppCompatTextView tvPaceValue;

  @NonNull
  public final AppCompatTextView tvTimeValue;

  @NonNull
  public final AppCompatTextView tvTimeValueTitle;

  @NonNull
  public final AppCompatTextView tvTypeTime;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final ConstraintLayout valueLayout;

  /**
   * Private so that construction goes through bind, which makes sure each argument was found
   * before any field is assigned.
   */
  private FragmentSportShareCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clCalorie, @NonNull ConstraintLayout clDistance,
      @NonNull ConstraintLayout clPace, @NonNull ConstraintLayout clTime,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivUserAvatar, @NonNull LinearLayoutCompat llBg,
      @NonNull AppCompatImageView logo, @NonNull RecyclerView recyclerview,
      @NonNull ConstraintLayout shareLayout, @NonNull AppCompatTextView tvCalorieTitle,
      @NonNull AppCompatTextView tvCalorieValue, @NonNull AppCompatTextView tvDistanceTitle,
      @NonNull AppCompatTextView tvDistanceUnit, @NonNull AppCompatTextView tvDistanceValue,
      @NonNull AppCompatTextView tvPaceTitle, @NonNull AppCompatTextView tvPaceUnit,
      @NonNull AppCompatTextView tvPaceValue, @NonNull AppCompatTextView tvTimeValue,
      @NonNull AppCompatTextView tvTimeValueTitle, @NonNull AppCompatTextView tvTypeTime,
      @NonNull AppCompatTextView tvUserName, @NonNull ConstraintLayout valueLayout) {
    this.rootView = rootView;
    this.clCalorie = clCalorie;
    this.clDistance = clDistance;
    this.clPace = clPace;
    this.clTime = clTime;
    this.guideline = guideline;
    this.ivBg = ivBg;
    this.ivUserAvatar = ivUserAvatar;
    this.llBg = llBg;
    this.logo = logo;
    this.recyclerview = recyclerview;
    this.shareLayout = shareLayout;
    this.tvCalorieTitle = tvCalorieTitle;
    this.tvCalorieValue = tvCalorieValue;
    this.tvDistanceTitle = tvDistanceTitle;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvDistanceValue = tvDistanceValue;
    this.tvPaceTitle = tvPaceTitle;
    this.tvPaceUnit = tvPaceUnit;
    this.tvPaceValue = tvPaceValue;
    this.tvTimeValue = tvTimeValue;
    this.tvTimeValueTitle = tvTimeValueTitle;
    this.tvTypeTime = tvTypeTime;
    this.tvUserName = tvUserName;
    this.valueLayout = valueLayout;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayoutCompat, so callers can use that class's
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false. The returned root is detached,
   * and its layout parameters are not resolved against any parent.
   */
  @NonNull
  public static FragmentSportShareCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout parameters from
    // that parent while leaving attachment to the next step. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sport_share_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a view is missing, the exception is thrown when the
    // root may already sit inside the parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, as long as it is the root of this layout. The lookups
   * search the views below rootView, and each one must succeed.
   */
  @NonNull
  public static FragmentSportShareCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out and is reported by that id.
    int id;
    // Lookups run top to bottom and stop at the first null, so later views are never searched once
    // one is missing. For example, if cl_calorie is found but cl_distance is not, id still holds
    // R.id.cl_distance when the break lands, and the message names cl_distance.
    missingId: {
      id = R.id.cl_calorie;
      // The generic return type is inferred from the variable. If the view with this id has an
      // incompatible class, the implicit cast throws ClassCastException at this assignment rather
      // than yielding null.
      ConstraintLayout clCalorie = ViewBindings.findChildViewById(rootView, id);
      if (clCalorie == null) {
        break missingId;
      }

      id = R.id.cl_distance;
      ConstraintLayout clDistance = ViewBindings.findChildViewById(rootView, id);
      if (clDistance == null) {
        break missingId;
      }

      id = R.id.cl_pace;
      ConstraintLayout clPace = ViewBindings.findChildViewById(rootView, id);
      if (clPace == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      AppCompatImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llBg;
      LinearLayoutCompat llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.share_layout;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tv_calorie_title;
      AppCompatTextView tvCalorieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieTitle == null) {
        break missingId;
      }

      id = R.id.tv_calorie_value;
      AppCompatTextView tvCalorieValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieValue == null) {
        break missingId;
      }

      id = R.id.tv_distance_title;
      AppCompatTextView tvDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      AppCompatTextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_distance_value;
      AppCompatTextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_pace_title;
      AppCompatTextView tvPaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_pace_unit;
      AppCompatTextView tvPaceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceUnit == null) {
        break missingId;
      }

      id = R.id.tv_pace_value;
      AppCompatTextView tvPaceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceValue == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      AppCompatTextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_time_value_title;
      AppCompatTextView tvTimeValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValueTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_time;
      AppCompatTextView tvTypeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.value_layout;
      ConstraintLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if rootView is
      // not a LinearLayoutCompat.
      return new FragmentSportShareCardBinding((LinearLayoutCompat) rootView, clCalorie, clDistance,
          clPace, clTime, guideline, ivBg, ivUserAvatar, llBg, logo, recyclerview, shareLayout,
          tvCalorieTitle, tvCalorieValue, tvDistanceTitle, tvDistanceUnit, tvDistanceValue,
          tvPaceTitle, tvPaceUnit, tvPaceValue, tvTimeValue, tvTimeValueTitle, tvTypeTime,
          tvUserName, valueLayout);
    }
    // Only a break reaches this line, so id is the first missing view. getResourceName expands it
    // to the package:type/entry form and throws Resources.NotFoundException if the id has no
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so the failure shows at bind
    // time instead of on a later read of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
