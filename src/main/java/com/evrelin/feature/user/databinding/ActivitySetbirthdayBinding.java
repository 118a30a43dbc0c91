/*
 * Holds typed references to the seven views of the activity_setbirthday layout below a
 * ConstraintLayout root. Each inflate method inflates the layout, optionally adds it to a parent,
 * and calls bind. bind resolves the seven ids one after another and only then builds the binding
 * through the private constructor. A missing id ends in an exception, never a half-filled object.
 */
package com.evrelin.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.user.R;

public final class ActivitySetbirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnNext;

  @NonNull
  public final AppCompatImageView ivUserSex;

  /**
   * bind's lookup is typed by the variable it is assigned to, so if the view with id
   * mWheelDatePicker is not a WheelDatePicker, a ClassCastException follows.
   */
  @NonNull
  public final WheelDatePicker mWheelDatePicker;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final TextView typeDesc;

  @NonNull
  public final TextView typeText;

  private ActivitySetbirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnNext, @NonNull AppCompatImageView ivUserSex,
      @NonNull WheelDatePicker mWheelDatePicker, @NonNull MyTitleBar titleBar,
      @NonNull AppCompatTextView tvAge, @NonNull TextView typeDesc, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivUserSex = ivUserSex;
    this.mWheelDatePicker = mWheelDatePicker;
    this.titleBar = titleBar;
    this.tvAge = tvAge;
    this.typeDesc = typeDesc;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetbirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given parent layout params, and
    // callers add getRoot() to a hierarchy themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetbirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so inflate returns this layout's root
    // and not parent. A non-null parent still shapes the layout params the root receives.
    View root = inflater.inflate(R.layout.activity_setbirthday, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetbirthdayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Order decides the report: were both tv_age and type_text missing, lookup would stop at
    // tv_age and only that id would be named.
    missingId: {
      id = R.id.btnNext;
      LinearLayoutCompat btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_user_sex;
      AppCompatImageView ivUserSex = ViewBindings.findChildViewById(rootView, id);
      if (ivUserSex == null) {
        break missingId;
      }

      id = R.id.mWheelDatePicker;
      WheelDatePicker mWheelDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (mWheelDatePicker == null) {
        break missingId;
      }

      // The ids title_bar and type_desc are also used by the setheight and setsex bindings. The
      // lookup is scoped to rootView, so each binding resolves them in its own tree.
      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_age;
      AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.type_desc;
      TextView typeDesc = ViewBindings.findChildViewById(rootView, id);
      if (typeDesc == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a ConstraintLayout, since the lookups above examine
      // only views below the root.
      return new ActivitySetbirthdayBinding((ConstraintLayout) rootView, btnNext, ivUserSex,
          mWheelDatePicker, titleBar, tvAge, typeDesc, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
