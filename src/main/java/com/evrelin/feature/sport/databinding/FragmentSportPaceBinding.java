/*
 * Gives typed access to the pace fragment's nine views under a LinearLayout root: a RecyclerView,
 * seven TextViews and a LinearLayout named tvPaceMaxLayout. inflate inflates the layout and
 * delegates to bind. bind checks the nine views in declaration order and returns a full binding or
 * throws, naming the first one missing.
 */
package com.evrelin.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.sport.R;

/**
 * Binding for R.layout.fragment_sport_pace. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * SportPaceFragment: average and fastest pace, then a bar per km (or mile).
 */
@SuppressWarnings("all")
public final class FragmentSportPaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPace;

  @NonNull
  public final TextView tvPaceAvg;

  @NonNull
  public final TextView tvPaceAvgTitle;

  @NonNull
  public final TextView tvPaceAvgUnit;

  @NonNull
  public final TextView tvPaceFlag;

  @NonNull
  public final TextView tvPaceMax;

  @NonNull
  public final LinearLayout tvPaceMaxLayout;

  @NonNull
  public final TextView tvPaceMaxTitle;

  @NonNull
  public final TextView tvPaceMaxUnit;

  /**
   * Takes the root plus the nine views in the same order bind finds them. Being private, it is
   * called only from bind.
   */
  private FragmentSportPaceBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPace, @NonNull TextView tvPaceAvg, @NonNull TextView tvPaceAvgTitle, @NonNull TextView tvPaceAvgUnit, @NonNull TextView tvPaceFlag, @NonNull TextView tvPaceMax, @NonNull LinearLayout tvPaceMaxLayout, @NonNull TextView tvPaceMaxTitle, @NonNull TextView tvPaceMaxUnit) {
    this.rootView = rootView;
    this.rvPace = rvPace;
    this.tvPaceAvg = tvPaceAvg;
    this.tvPaceAvgTitle = tvPaceAvgTitle;
    this.tvPaceAvgUnit = tvPaceAvgUnit;
    this.tvPaceFlag = tvPaceFlag;
    this.tvPaceMax = tvPaceMax;
    this.tvPaceMaxLayout = tvPaceMaxLayout;
    this.tvPaceMaxTitle = tvPaceMaxTitle;
    this.tvPaceMaxUnit = tvPaceMaxUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportPaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportPaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the LinearLayout root comes back for bind to cast. A given parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_sport_pace, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportPaceBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      // The order of these nine lookups decides which id is reported. With rv_pace present and
      // both tv_pace_avg and tv_pace_max missing, the break happens at tv_pace_avg and the message
      // names only that one.
      id = R.id.rv_pace;
      RecyclerView rvPace = ViewBindings.findChildViewById(rootView, id);
      if (rvPace == null) {
        break missingId;
      }

      id = R.id.tv_pace_avg;
      TextView tvPaceAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceAvg == null) {
        break missingId;
      }

      id = R.id.tv_pace_avg_title;
      TextView tvPaceAvgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceAvgTitle == null) {
        break missingId;
      }

      id = R.id.tv_pace_avg_unit;
      TextView tvPaceAvgUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceAvgUnit == null) {
        break missingId;
      }

      id = R.id.tv_pace_flag;
      TextView tvPaceFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceFlag == null) {
        break missingId;
      }

      id = R.id.tv_pace_max;
      TextView tvPaceMax = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceMax == null) {
        break missingId;
      }

      // Fetched as a LinearLayout while its neighbours are TextViews. A type mismatch throws
      // ClassCastException at this assignment, before any later lookup runs.
      id = R.id.tv_pace_max_layout;
      LinearLayout tvPaceMaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceMaxLayout == null) {
        break missingId;
      }

      id = R.id.tv_pace_max_title;
      TextView tvPaceMaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceMaxTitle == null) {
        break missingId;
      }

      id = R.id.tv_pace_max_unit;
      TextView tvPaceMaxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceMaxUnit == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null; the root must be a LinearLayout for
      // the cast.
      return new FragmentSportPaceBinding((LinearLayout) rootView, rvPace, tvPaceAvg, tvPaceAvgTitle, tvPaceAvgUnit, tvPaceFlag, tvPaceMax, tvPaceMaxLayout, tvPaceMaxTitle, tvPaceMaxUnit);
    }
    // getResourceName turns the numeric id into a package:type/entry name. An id unknown to these
    // resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
