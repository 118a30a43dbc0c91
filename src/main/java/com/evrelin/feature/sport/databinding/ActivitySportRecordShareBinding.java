/*
 * Gives typed access to a share layout: a LinearLayout root with a title bar, two images, a
 * FrameLayout container and six TextViews for a name, a value with its unit, a record name, a time
 * and a type. inflate creates the tree and defers to bind. bind looks up the ten children by id
 * and stops at the first missing one; if none is missing, it builds the binding in one constructor
 * call.
 */
package com.evrelin.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;

import com.evrelin.feature.sport.R;

/**
 * Binding for R.layout.activity_sport_record_share. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * SportRecordShareActivity: a new personal record as a picture to share.
 */
@SuppressWarnings("all")
public final class ActivitySportRecordShareBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; the cast in bind fixes this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as MyTitleBar from com.evrelin.commonui; bind gets it through the same generic lookup as
   * the platform views.
   */
  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView name;

  /**
   * Held as a FrameLayout, so the view with this id must be a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout shareLayout;

  @NonNull
  public final TextView sportData;

  @NonNull
  public final TextView sportDataUnit;

  @NonNull
  public final TextView sportRecordName;

  @NonNull
  public final TextView sportTime;

  @NonNull
  public final TextView sportType;

  private ActivitySportRecordShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView bg, @NonNull ImageView icon, @NonNull MyTitleBar mTopBar, @NonNull TextView name, @NonNull FrameLayout shareLayout, @NonNull TextView sportData, @NonNull TextView sportDataUnit, @NonNull TextView sportRecordName, @NonNull TextView sportTime, @NonNull TextView sportType) {
    this.rootView = rootView;
    this.bg = bg;
    this.icon = icon;
    this.mTopBar = mTopBar;
    this.name = name;
    this.shareLayout = shareLayout;
    this.sportData = sportData;
    this.sportDataUnit = sportDataUnit;
    this.sportRecordName = sportRecordName;
    this.sportTime = sportTime;
    this.sportType = sportType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportRecordShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportRecordShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when attaching, since an attaching inflate returns the
    // parent, not the root that bind needs.
    View root = inflater.inflate(R.layout.activity_sport_record_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportRecordShareBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      // bg is looked up first, so it is the one named when every child is missing.
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The generic lookup casts at the assignment. A view with this id that is not a MyTitleBar
      // therefore throws ClassCastException instead of taking the missing-view path.
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.share_layout;
      FrameLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.sport_data;
      TextView sportData = ViewBindings.findChildViewById(rootView, id);
      if (sportData == null) {
        break missingId;
      }

      id = R.id.sport_data_unit;
      TextView sportDataUnit = ViewBindings.findChildViewById(rootView, id);
      if (sportDataUnit == null) {
        break missingId;
      }

      id = R.id.sport_record_name;
      TextView sportRecordName = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordName == null) {
        break missingId;
      }

      id = R.id.sport_time;
      TextView sportTime = ViewBindings.findChildViewById(rootView, id);
      if (sportTime == null) {
        break missingId;
      }

      id = R.id.sport_type;
      TextView sportType = ViewBindings.findChildViewById(rootView, id);
      if (sportType == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The root cast throws ClassCastException
      // for any root other than a LinearLayout.
      return new ActivitySportRecordShareBinding((LinearLayout) rootView, bg, icon, mTopBar, name, shareLayout, sportData, sportDataUnit, sportRecordName, sportTime, sportType);
    }
    // With bg and icon found but mTopBar absent, id is R.id.mTopBar, the lookups after it are
    // skipped, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
