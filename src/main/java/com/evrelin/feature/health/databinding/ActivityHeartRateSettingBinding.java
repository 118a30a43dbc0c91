/*
 * View binding for the heart-rate settings layout. inflate turns the layout into views and hands
 * the root to bind, which looks up each required child by id and builds the binding only when all
 * of them are found. Callers then use the public fields instead of findViewById, and getRoot gives
 * the view to pass to setContentView or to a parent.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;

import com.evrelin.feature.health.R;

/**
 * HeartRateSettingActivity: the resting heart-rate warning switch, the high and low thresholds (tapped to
 * change) and a hint under each.
 */
public final class ActivityHeartRateSettingBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the given view to this type, so the layout root must be a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field is set once in the constructor and is non-null, since bind does not build a
   * binding with a missing view.
   */
  @NonNull
  public final SwitchCompat hrWarnSwitch;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvHeartState01;

  @NonNull
  public final TextView tvHeartState02;

  @NonNull
  public final TextView tvHighHint;

  @NonNull
  public final TextView tvLowHint;

  private ActivityHeartRateSettingBinding(@NonNull LinearLayoutCompat rootView, @NonNull SwitchCompat hrWarnSwitch, @NonNull MyTitleBar titleBar, @NonNull TextView tvHeartState01, @NonNull TextView tvHeartState02, @NonNull TextView tvHighHint, @NonNull TextView tvLowHint) {
    this.rootView = rootView;
    this.hrWarnSwitch = hrWarnSwitch;
    this.titleBar = titleBar;
    this.tvHeartState01 = tvHeartState01;
    this.tvHeartState02 = tvHeartState02;
    this.tvHighHint = tvHighHint;
    this.tvLowHint = tvLowHint;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, but the inflater does not
    // attach the root; addView does that, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_heart_rate_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Ids are checked in a fixed order, so when several views are missing the error names the
    // first one.
    missingId: {
      id = R.id.hr_warn_switch;
      SwitchCompat hrWarnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hrWarnSwitch == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_heart_state01;
      TextView tvHeartState01 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartState01 == null) {
        break missingId;
      }

      id = R.id.tv_heart_state02;
      TextView tvHeartState02 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartState02 == null) {
        break missingId;
      }

      id = R.id.tv_high_hint;
      TextView tvHighHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHighHint == null) {
        break missingId;
      }

      id = R.id.tv_low_hint;
      TextView tvLowHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLowHint == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new ActivityHeartRateSettingBinding((LinearLayoutCompat) rootView, hrWarnSwitch, titleBar, tvHeartState01, tvHeartState02, tvHighHint, tvLowHint);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
