/*
 * Gives typed access to a list item layout with eleven referenced children under a LinearLayout
 * root: a plain View, four ImageViews and six TextViews. Among the TextViews are separate ones for
 * a distance and its unit. inflate builds the tree and passes the root to bind. bind finds the
 * children by id in declaration order, stops at the first one missing, and otherwise constructs
 * the binding in one call.
 */
package com.evrelin.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.sport.R;

/**
 * Binding for R.layout.adapter_sport_list_detail_item. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * SportListDetailAdapter: one record of a month: type, source, distance, time, pace, start.
 */
@SuppressWarnings("all")
public final class AdapterSportListDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * The three device images are separate fields, each looked up on its own and each required.
   */
  @NonNull
  public final ImageView sportDeviceRepeatedIv;

  @NonNull
  public final ImageView sportDeviceTypeIv;

  @NonNull
  public final ImageView sportDeviceUnusuallyIv;

  /**
   * The value and its unit are two TextViews, so updating one leaves the other unchanged.
   */
  @NonNull
  public final TextView sportDistance;

  @NonNull
  public final TextView sportDistanceUnit;

  @NonNull
  public final TextView sportDuration;

  @NonNull
  public final TextView sportPace;

  @NonNull
  public final TextView sportStartTime;

  @NonNull
  public final ImageView sportTypeIv;

  @NonNull
  public final TextView sportTypeTv;

  private AdapterSportListDetailItemBinding(@NonNull LinearLayout rootView, @NonNull View line, @NonNull ImageView sportDeviceRepeatedIv, @NonNull ImageView sportDeviceTypeIv, @NonNull ImageView sportDeviceUnusuallyIv, @NonNull TextView sportDistance, @NonNull TextView sportDistanceUnit, @NonNull TextView sportDuration, @NonNull TextView sportPace, @NonNull TextView sportStartTime, @NonNull ImageView sportTypeIv, @NonNull TextView sportTypeTv) {
    this.rootView = rootView;
    this.line = line;
    this.sportDeviceRepeatedIv = sportDeviceRepeatedIv;
    this.sportDeviceTypeIv = sportDeviceTypeIv;
    this.sportDeviceUnusuallyIv = sportDeviceUnusuallyIv;
    this.sportDistance = sportDistance;
    this.sportDistanceUnit = sportDistanceUnit;
    this.sportDuration = sportDuration;
    this.sportPace = sportPace;
    this.sportStartTime = sportStartTime;
    this.sportTypeIv = sportTypeIv;
    this.sportTypeTv = sportTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSportListDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so inflation creates no LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSportListDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when attachToParent is true, because an attaching inflate returns the
    // parent and bind needs the root itself.
    View root = inflater.inflate(R.layout.adapter_sport_list_detail_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSportListDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      // Lookups run in field order; with line and sport_device_repeated_iv both missing, only line
      // is reported.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sport_device_repeated_iv;
      ImageView sportDeviceRepeatedIv = ViewBindings.findChildViewById(rootView, id);
      if (sportDeviceRepeatedIv == null) {
        break missingId;
      }

      id = R.id.sport_device_type_iv;
      ImageView sportDeviceTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (sportDeviceTypeIv == null) {
        break missingId;
      }

      // Each lookup casts at the assignment, so a view with this id that is not an ImageView
      // throws ClassCastException rather than breaking out.
      id = R.id.sport_device_unusually_iv;
      ImageView sportDeviceUnusuallyIv = ViewBindings.findChildViewById(rootView, id);
      if (sportDeviceUnusuallyIv == null) {
        break missingId;
      }

      id = R.id.sport_distance;
      TextView sportDistance = ViewBindings.findChildViewById(rootView, id);
      if (sportDistance == null) {
        break missingId;
      }

      id = R.id.sport_distance_unit;
      TextView sportDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (sportDistanceUnit == null) {
        break missingId;
      }

      id = R.id.sport_duration;
      TextView sportDuration = ViewBindings.findChildViewById(rootView, id);
      if (sportDuration == null) {
        break missingId;
      }

      id = R.id.sport_pace;
      TextView sportPace = ViewBindings.findChildViewById(rootView, id);
      if (sportPace == null) {
        break missingId;
      }

      id = R.id.sport_start_time;
      TextView sportStartTime = ViewBindings.findChildViewById(rootView, id);
      if (sportStartTime == null) {
        break missingId;
      }

      // sport_type_iv comes tenth, so it is named only when the nine views before it were all
      // found.
      id = R.id.sport_type_iv;
      ImageView sportTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (sportTypeIv == null) {
        break missingId;
      }

      id = R.id.sport_type_tv;
      TextView sportTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (sportTypeTv == null) {
        break missingId;
      }

      // All eleven lookups found a view; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new AdapterSportListDetailItemBinding((LinearLayout) rootView, line, sportDeviceRepeatedIv, sportDeviceTypeIv, sportDeviceUnusuallyIv, sportDistance, sportDistanceUnit, sportDuration, sportPace, sportStartTime, sportTypeIv, sportTypeTv);
    }
    // With every view up to sport_pace present and sport_start_time absent, id is
    // R.id.sport_start_time, and the message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
