/*
 * Binds the settings layout: four ConstraintLayout rows, a title bar and the text showing the
 * current unit, under a LinearLayoutCompat root. inflate delegates to bind, which looks every
 * child up by id and throws on the first missing one, so the six public fields are never null once
 * constructed.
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

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.fit.R;

/**
 * A view binding for {@link androidx.appcompat.widget.LinearLayoutCompat} layout
 * resources named {@code activity_setting.xml}.
 *
 * SettingActivity: rows for units (with the current unit), agreements, clearing the cache and the account.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The four rows are bound as whole ConstraintLayouts, so taps and visibility can be applied to
   * an entire row; their inner views get no fields.
   */
  @NonNull
  public final ConstraintLayout clClean;

  @NonNull
  public final ConstraintLayout clProtocol;

  @NonNull
  public final ConstraintLayout clSafe;

  @NonNull
  public final ConstraintLayout clUnit;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final TextView tvSetUnit;

  private ActivitySettingBinding(@NonNull LinearLayoutCompat rootView, @NonNull ConstraintLayout clClean, @NonNull ConstraintLayout clProtocol, @NonNull ConstraintLayout clSafe, @NonNull ConstraintLayout clUnit, @NonNull MyTitleBar topBar, @NonNull TextView tvSetUnit) {
    this.rootView = rootView;
    this.clClean = clClean;
    this.clProtocol = clProtocol;
    this.clSafe = clSafe;
    this.clUnit = clUnit;
    this.topBar = topBar;
    this.tvSetUnit = tvSetUnit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off but a parent present still builds layout params from the parent;
    // with no parent the root gets none until added.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order; with cl_safe and topBar both missing,
      // the message names cl_safe.
      id = R.id.cl_clean;
      ConstraintLayout clClean = ViewBindings.findChildViewById(rootView, id);
      if (clClean == null) {
        break missingId;
      }

      id = R.id.cl_protocol;
      ConstraintLayout clProtocol = ViewBindings.findChildViewById(rootView, id);
      if (clProtocol == null) {
        break missingId;
      }

      id = R.id.cl_safe;
      ConstraintLayout clSafe = ViewBindings.findChildViewById(rootView, id);
      if (clSafe == null) {
        break missingId;
      }

      id = R.id.cl_unit;
      ConstraintLayout clUnit = ViewBindings.findChildViewById(rootView, id);
      if (clUnit == null) {
        break missingId;
      }

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Looked up last; it is the only TextView, so a tv_set_unit of another class throws
      // ClassCastException here.
      id = R.id.tv_set_unit;
      TextView tvSetUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSetUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if activity_setting's root is not a LinearLayoutCompat.
      return new ActivitySettingBinding((LinearLayoutCompat) rootView, clClean, clProtocol, clSafe, clUnit, topBar, tvSetUnit);
    }
    // Reached only by a break out of the block above, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
