/*
 * Binds the views of the step-share screen layout to typed fields so callers can use them without
 * findViewById. Either inflate overload builds the layout from R.layout.activity_step_share and
 * passes its root to bind. bind looks up fourteen child views in a fixed order and stops at the
 * first one it cannot find. An instance is only created when every lookup succeeds, so each public
 * field points at a live view of that one inflated tree.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.health.R;

public final class ActivityStepShareBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the incoming view to LinearLayoutCompat,
   * so a root of any other type fails with a ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView calorieTv;

  @NonNull
  public final AppCompatTextView distanceTv;

  @NonNull
  public final AppCompatTextView distanceUnit;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final LinearLayoutCompat llBg;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final AppCompatTextView stepTv;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final LinearLayoutCompat valueLayout;

  /**
   * Private, so bind is the only way in, and it calls this only after all fourteen lookups
   * returned non-null views.
   */
  private ActivityStepShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView calorieTv, @NonNull AppCompatTextView distanceTv,
      @NonNull AppCompatTextView distanceUnit, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView ivBg, @NonNull LinearLayoutCompat llBg,
      @NonNull AppCompatImageView logo, @NonNull MyTitleBar mTopBar, @NonNull AppCompatTextView name,
      @NonNull RecyclerView recyclerview, @NonNull ConstraintLayout shareLayout,
      @NonNull AppCompatTextView stepTv, @NonNull AppCompatTextView time,
      @NonNull LinearLayoutCompat valueLayout) {
    this.rootView = rootView;
    this.calorieTv = calorieTv;
    this.distanceTv = distanceTv;
    this.distanceUnit = distanceUnit;
    this.icon = icon;
    this.ivBg = ivBg;
    this.llBg = llBg;
    this.logo = logo;
    this.mTopBar = mTopBar;
    this.name = name;
    this.recyclerview = recyclerview;
    this.shareLayout = shareLayout;
    this.stepTv = stepTv;
    this.time = time;
    this.valueLayout = valueLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root is detached and the XML
   * root's layout_ attributes have no parent to become LayoutParams.
   */
  @NonNull
  public static ActivityStepShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout root itself
    // rather than the parent; passing parent still lets it build matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_step_share, parent, false);
    // Attaching is done by hand here, which means attachToParent true requires a non-null parent
    // or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepShareBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Any null lookup breaks out of this block to the throw below; the return inside is reached
    // only when every view was found.
    missingId: {
      // Each ID is stored in id before its lookup, so the reported name always matches the view
      // that was missing; for example, if only distance_unit is absent, id holds
      // R.id.distance_unit when the break runs.
      id = R.id.calorie_tv;
      // ViewBindings.findChildViewById searches the views below rootView and yields null when none
      // carries this ID.
      AppCompatTextView calorieTv = ViewBindings.findChildViewById(rootView, id);
      if (calorieTv == null) {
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

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.step_tv;
      AppCompatTextView stepTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTv == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.value_layout;
      LinearLayoutCompat valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat, matching the type of the
      // rootView field.
      return new ActivityStepShareBinding((LinearLayoutCompat) rootView, calorieTv, distanceTv,
          distanceUnit, icon, ivBg, llBg, logo, mTopBar, name, recyclerview, shareLayout, stepTv,
          time, valueLayout);
    }
    // getResourceName turns the numeric ID into its "package:id/name" form, so a missing
    // distance_unit gives a message ending in ":id/distance_unit".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name is thrown instead of returning a binding that
    // holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
