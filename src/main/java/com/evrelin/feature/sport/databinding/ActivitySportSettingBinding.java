/*
 * Gives typed access to a settings layout: a LinearLayout root with a title bar, a Switch, a
 * TextView and two LinearLayout sections. bind resolves the five children in a fixed order and
 * throws on the first missing one. Both inflate overloads end in bind, so they share that failure.
 */
package com.evrelin.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;

import com.evrelin.feature.sport.R;

/**
 * Binding for R.layout.activity_sport_setting. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * SportSettingActivity: voice announcements (on/off, how often) and the permissions a workout needs.
 */
@SuppressWarnings("all")
public final class ActivitySportSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView broadcastContentTv;

  @NonNull
  public final LinearLayout broadcastLayout;

  /**
   * Typed as android.widget.Switch; a view with this id of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final Switch broadcastSwitch;

  /**
   * Looked up as a LinearLayout, so a view of another class with this id fails the cast in bind.
   */
  @NonNull
  public final LinearLayout clSportPermission;

  @NonNull
  public final MyTitleBar mTopBar;

  private ActivitySportSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView broadcastContentTv, @NonNull LinearLayout broadcastLayout, @NonNull Switch broadcastSwitch, @NonNull LinearLayout clSportPermission, @NonNull MyTitleBar mTopBar) {
    this.rootView = rootView;
    this.broadcastContentTv = broadcastContentTv;
    this.broadcastLayout = broadcastLayout;
    this.broadcastSwitch = broadcastSwitch;
    this.clSportPermission = clSportPermission;
    this.mTopBar = mTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no LayoutParams are generated for the root during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sport_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportSettingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      // Only descendants of rootView are searched; a root carrying one of these ids does not count
      // as found.
      id = R.id.broadcast_content_tv;
      TextView broadcastContentTv = ViewBindings.findChildViewById(rootView, id);
      if (broadcastContentTv == null) {
        break missingId;
      }

      id = R.id.broadcast_layout;
      LinearLayout broadcastLayout = ViewBindings.findChildViewById(rootView, id);
      if (broadcastLayout == null) {
        break missingId;
      }

      id = R.id.broadcast_switch;
      Switch broadcastSwitch = ViewBindings.findChildViewById(rootView, id);
      if (broadcastSwitch == null) {
        break missingId;
      }

      id = R.id.cl_sport_permission;
      LinearLayout clSportPermission = ViewBindings.findChildViewById(rootView, id);
      if (clSportPermission == null) {
        break missingId;
      }

      // mTopBar is the last lookup, so it is named only when the four views before it are all
      // present.
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      // Every field passed here is non-null; the cast requires the root to be a LinearLayout.
      return new ActivitySportSettingBinding((LinearLayout) rootView, broadcastContentTv, broadcastLayout, broadcastSwitch, clSportPermission, mTopBar);
    }
    // The label and this local share the name missingId, which Java allows because labels live in
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
