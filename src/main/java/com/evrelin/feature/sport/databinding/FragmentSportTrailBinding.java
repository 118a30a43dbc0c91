/*
 * Gives typed access to the views of the fragment_sport_trail layout, whose root is a
 * LinearLayout. inflate builds the tree and hands its root to bind, which looks up twelve child
 * ids in order and builds the binding only when all are present. Most of these ids are the same
 * R.id constants that the share-trail binding resolves, but each binding searches only the tree it
 * is given. Instances hold nothing but final view references.
 */
package com.evrelin.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.sport.R;

/**
 * Binding for R.layout.fragment_sport_trail. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * SportTrailFragment: the record's track on the map (with its replay button) and its figures.
 */
@SuppressWarnings("all")
public final class FragmentSportTrailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; callers cannot reassign it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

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
  public final TextView tvTrail;

  @NonNull
  public final TextView tvUnit;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private FragmentSportTrailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer, @NonNull TextView tvKm, @NonNull TextView tvPaceFastest, @NonNull TextView tvPaceSlowest, @NonNull TextView tvSportKcal, @NonNull TextView tvSportPace, @NonNull TextView tvSportPaceTitle, @NonNull TextView tvSportPaceUnit, @NonNull TextView tvSportTime, @NonNull TextView tvTime, @NonNull TextView tvTrail, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.tvKm = tvKm;
    this.tvPaceFastest = tvPaceFastest;
    this.tvPaceSlowest = tvPaceSlowest;
    this.tvSportKcal = tvSportKcal;
    this.tvSportPace = tvSportPace;
    this.tvSportPaceTitle = tvSportPaceTitle;
    this.tvSportPaceUnit = tvSportPaceUnit;
    this.tvSportTime = tvSportTime;
    this.tvTime = tvTime;
    this.tvTrail = tvTrail;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportTrailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are made for the root, so its layout_ attributes in the XML
    // take no effect here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater: forwarding it would make inflate return
    // the parent, not this layout's root. The parent still supplies layout params, and addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.fragment_sport_trail, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so passing null together with true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported; for example, a tree lacking both
   * tv_pace_fastest and tv_trail fails on tv_pace_fastest.
   */
  @NonNull
  public static FragmentSportTrailBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // tv_trail is the one id here that the share-trail binding does not look up.
      id = R.id.tv_trail;
      TextView tvTrail = ViewBindings.findChildViewById(rootView, id);
      if (tvTrail == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // If the given root is not a LinearLayout, this cast throws ClassCastException, but only
      // after every child has been found.
      return new FragmentSportTrailBinding((LinearLayout) rootView, flContainer, tvKm, tvPaceFastest, tvPaceSlowest, tvSportKcal, tvSportPace, tvSportPaceTitle, tvSportPaceUnit, tvSportTime, tvTime, tvTrail, tvUnit);
    }
    // id still holds the constant that failed, and its resource name, for example one ending in
    // id/tvUnit, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
