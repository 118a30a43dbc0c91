/*
 * Wraps an inflated activity_baidu_navi_guide tree in one object with final references to its root
 * FrameLayout and thirteen child views. Both inflate overloads end in bind, which looks up each id
 * once in field order. bind calls the private constructor only when all thirteen were found;
 * otherwise it throws a NullPointerException naming the first absent id. Nothing is shared or
 * changed after construction.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.device.R;

/**
 * Binds activity_baidu_navi_guide: turn-by-turn guidance: the engine's map view goes into container; over it the guidance card, the watch-transfer tip and the bottom bar (back, locate, remaining distance and time, overview).
 */
public final class ActivityBaiduNaviGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding holds only the views bind found. Views added to container later are not reachable
   * through any field here.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout rlBikeTopGuide;

  @NonNull
  public final ImageView guidanceIcon;

  @NonNull
  public final TextView guidanceTopTv;

  @NonNull
  public final TextView guidanceBottomTv;

  @NonNull
  public final LinearLayout mapTranTipLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnLocation;

  /**
   * The row and its two text views are bound as separate fields, so each value can be reached
   * without searching inside the row.
   */
  @NonNull
  public final LinearLayout totalDistanceTime;

  @NonNull
  public final TextView totalDistance;

  @NonNull
  public final TextView totalDuration;

  @NonNull
  public final LinearLayout bikenaviBtnOverview;

  @NonNull
  public final TextView bikenaviBtnLookover;

  /**
   * Only bind calls this, after every lookup has succeeded. The arguments follow the field order,
   * so a new view means changing the field, this parameter list and bind's final call together.
   */
  private ActivityBaiduNaviGuideBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull RelativeLayout rlBikeTopGuide, @NonNull ImageView guidanceIcon, @NonNull TextView guidanceTopTv, @NonNull TextView guidanceBottomTv, @NonNull LinearLayout mapTranTipLayout, @NonNull ImageView btnBack, @NonNull ImageView btnLocation, @NonNull LinearLayout totalDistanceTime, @NonNull TextView totalDistance, @NonNull TextView totalDuration, @NonNull LinearLayout bikenaviBtnOverview, @NonNull TextView bikenaviBtnLookover) {
    this.rootView = rootView;
    this.container = container;
    this.rlBikeTopGuide = rlBikeTopGuide;
    this.guidanceIcon = guidanceIcon;
    this.guidanceTopTv = guidanceTopTv;
    this.guidanceBottomTv = guidanceBottomTv;
    this.mapTranTipLayout = mapTranTipLayout;
    this.btnBack = btnBack;
    this.btnLocation = btnLocation;
    this.totalDistanceTime = totalDistanceTime;
    this.totalDistance = totalDistance;
    this.totalDuration = totalDuration;
    this.bikenaviBtnOverview = bikenaviBtnOverview;
    this.bikenaviBtnLookover = bikenaviBtnLookover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaiduNaviGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is returned unattached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaiduNaviGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent but never attaches, so it can build layout parameters suited to
    // parent's type. Attaching is done afterwards by addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_baidu_navi_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failure there leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBaiduNaviGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is checked first, so it is the one named when several ids are missing.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rl_bike_top_guide;
      RelativeLayout rlBikeTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlBikeTopGuide == null) {
        break missingId;
      }

      id = R.id.guidance_icon;
      ImageView guidanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (guidanceIcon == null) {
        break missingId;
      }

      id = R.id.guidance_top_tv;
      TextView guidanceTopTv = ViewBindings.findChildViewById(rootView, id);
      if (guidanceTopTv == null) {
        break missingId;
      }

      id = R.id.guidance_bottom_tv;
      TextView guidanceBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (guidanceBottomTv == null) {
        break missingId;
      }

      id = R.id.map_tran_tip_layout;
      LinearLayout mapTranTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapTranTipLayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_location;
      ImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.total_distance_time;
      LinearLayout totalDistanceTime = ViewBindings.findChildViewById(rootView, id);
      if (totalDistanceTime == null) {
        break missingId;
      }

      id = R.id.total_distance;
      TextView totalDistance = ViewBindings.findChildViewById(rootView, id);
      if (totalDistance == null) {
        break missingId;
      }

      id = R.id.total_duration;
      TextView totalDuration = ViewBindings.findChildViewById(rootView, id);
      if (totalDuration == null) {
        break missingId;
      }

      id = R.id.bikenavi_btn_overview;
      LinearLayout bikenaviBtnOverview = ViewBindings.findChildViewById(rootView, id);
      if (bikenaviBtnOverview == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all thirteen ids resolved to
      // non-null views.
      id = R.id.bikenavi_btn_lookover;
      TextView bikenaviBtnLookover = ViewBindings.findChildViewById(rootView, id);
      if (bikenaviBtnLookover == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. A view of another type that still
      // contains every id fails here with a ClassCastException.
      return new ActivityBaiduNaviGuideBinding((FrameLayout) rootView, container, rlBikeTopGuide, guidanceIcon, guidanceTopTv, guidanceBottomTv, mapTranTipLayout, btnBack, btnLocation, totalDistanceTime, totalDistance, totalDuration, bikenaviBtnOverview, bikenaviBtnLookover);
    }
    // id still holds the last id assigned before the break, which is the first missing view in
    // lookup order. getResourceName gives that id in its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
