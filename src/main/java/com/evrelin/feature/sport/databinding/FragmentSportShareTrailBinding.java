/*
 * Gives typed access to the views of the fragment_sport_share_trail layout, whose root is a
 * ScrollView. Either inflate overload builds the view tree and passes its root to bind, and bind
 * can also wrap a tree inflated elsewhere. bind resolves seventeen child ids in turn and calls the
 * private constructor only once all of them are found, so no instance ever holds a partial set of
 * views. The object keeps only these final references and does no further work after construction.
 */
package com.evrelin.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.sport.R;

/**
 * Binding for R.layout.fragment_sport_share_trail. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * SportShareTrailFragment: the track share picture: map, user, and the record's figures.
 */
@SuppressWarnings("all")
public final class FragmentSportShareTrailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ScrollView rather than a
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvPaceFastest;

  @NonNull
  public final TextView tvPaceSlowest;

  @NonNull
  public final TextView tvSportKcal;

  @NonNull
  public final TextView tvSportPace;

  @NonNull
  public final TextView tvSportPaceTitle;

  @NonNull
  public final TextView tvSportPaceUnit;

  @NonNull
  public final TextView tvSportTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind is the only way to create an instance; it stores each reference as given and
   * checks nothing itself.
   */
  private FragmentSportShareTrailBinding(@NonNull ScrollView rootView, @NonNull FrameLayout flContainer, @NonNull ImageView ivMap, @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llUser, @NonNull LinearLayout shareLayout, @NonNull TextView tvKm, @NonNull TextView tvPaceFastest, @NonNull TextView tvPaceSlowest, @NonNull TextView tvSportKcal, @NonNull TextView tvSportPace, @NonNull TextView tvSportPaceTitle, @NonNull TextView tvSportPaceUnit, @NonNull TextView tvSportTime, @NonNull TextView tvTime, @NonNull TextView tvType, @NonNull TextView tvUnit, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivMap = ivMap;
    this.ivUserAvatar = ivUserAvatar;
    this.llUser = llUser;
    this.shareLayout = shareLayout;
    this.tvKm = tvKm;
    this.tvPaceFastest = tvPaceFastest;
    this.tvPaceSlowest = tvPaceSlowest;
    this.tvSportKcal = tvSportKcal;
    this.tvSportPace = tvSportPace;
    this.tvSportPaceTitle = tvSportPaceTitle;
    this.tvSportPaceUnit = tvSportPaceUnit;
    this.tvSportTime = tvSportTime;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
    this.tvUserName = tvUserName;
  }

  /**
   * Narrows the return type of the ViewBinding method to ScrollView, so callers can use scroll
   * methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes in the XML are not applied.
   */
  @NonNull
  public static FragmentSportShareTrailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportShareTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With attaching,
    // inflate would return the parent rather than the inflated root, and bind would then search
    // the wrong tree. The parent is passed only to give the root matching layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_sport_share_trail, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are absent the error names the first of
   * them: with tv_km and tv_user_name both gone, it reports tv_km.
   */
  @NonNull
  public static FragmentSportShareTrailBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tv_km;
      TextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tv_pace_fastest;
      TextView tvPaceFastest = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceFastest == null) {
        break missingId;
      }

      id = R.id.tv_pace_slowest;
      TextView tvPaceSlowest = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceSlowest == null) {
        break missingId;
      }

      id = R.id.tv_sport_kcal;
      TextView tvSportKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvSportKcal == null) {
        break missingId;
      }

      id = R.id.tv_sport_pace;
      TextView tvSportPace = ViewBindings.findChildViewById(rootView, id);
      if (tvSportPace == null) {
        break missingId;
      }

      id = R.id.tv_sport_pace_title;
      TextView tvSportPaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSportPaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_sport_pace_unit;
      TextView tvSportPaceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSportPaceUnit == null) {
        break missingId;
      }

      id = R.id.tv_sport_time;
      TextView tvSportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTime == null) {
        break missingId;
      }

      // This constant and R.id.tvUnit below are camelCase, unlike the other ids, so the layout
      // must declare exactly these names.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root that is not a ScrollView then
      // fails with ClassCastException rather than the missing-view error.
      return new FragmentSportShareTrailBinding((ScrollView) rootView, flContainer, ivMap, ivUserAvatar, llUser, shareLayout, tvKm, tvPaceFastest, tvPaceSlowest, tvSportKcal, tvSportPace, tvSportPaceTitle, tvSportPaceUnit, tvSportTime, tvTime, tvType, tvUnit, tvUserName);
    }
    // Reached only through a break. getResourceName turns the int id into text of the form
    // package:id/entry, so the message names the view, for example ending in id/tv_km.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
