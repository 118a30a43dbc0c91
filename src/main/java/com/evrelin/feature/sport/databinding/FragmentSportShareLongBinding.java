/*
 * Turns the fragment_sport_share_long layout, whose root is a NestedScrollView, into an object
 * with one public final reference for each required child view. Callers create it through inflate,
 * which inflates detached, optionally adds the root to the given parent and then calls bind. They
 * can also call bind directly on an existing root. bind resolves the ids one after another and
 * stops at the first absent one. Only when all are present does it pass them to the private
 * constructor. The binding keeps no state beyond these references, which point into the same tree
 * that getRoot returns.
 */
package com.evrelin.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.sport.R;

/**
 * Every field is final and non-null once built, so code using the binding can read views without
 * null checks. The fields refer to views inside the inflated tree held by rootView.
 */
public final class FragmentSportShareLongBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the supplied root to that class. A layout whose
   * root is any other class fails in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView ivMap;

  @NonNull
  public final AppCompatImageView ivUserAvatar;

  @NonNull
  public final LinearLayoutCompat llChartContainer;

  @NonNull
  public final LinearLayoutCompat llContainer;

  /**
   * Looked up as android.widget.LinearLayout, unlike the compat containers around it. The layout
   * must therefore declare this view with a class assignable to LinearLayout.
   */
  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayoutCompat llUser;

  @NonNull
  public final ConstraintLayout paceLayout;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final RecyclerView rvPace;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final AppCompatTextView tvKm;

  @NonNull
  public final AppCompatTextView tvPaceAvg;

  /**
   * Holds a LinearLayoutCompat container, not a text view, so text methods are not available on it
   * despite the tv prefix.
   */
  @NonNull
  public final LinearLayoutCompat tvPaceAvgLayout;

  @NonNull
  public final AppCompatTextView tvPaceAvgTitle;

  @NonNull
  public final AppCompatTextView tvPaceAvgUnit;

  @NonNull
  public final AppCompatTextView tvPaceFastest;

  @NonNull
  public final AppCompatTextView tvPaceFlag;

  @NonNull
  public final AppCompatTextView tvPaceMax;

  /**
   * Like tvPaceAvgLayout, this is bound as a LinearLayoutCompat container rather than a text view.
   */
  @NonNull
  public final LinearLayoutCompat tvPaceMaxLayout;

  @NonNull
  public final AppCompatTextView tvPaceMaxTitle;

  @NonNull
  public final AppCompatTextView tvPaceMaxUnit;

  @NonNull
  public final AppCompatTextView tvPaceSlowest;

  @NonNull
  public final AppCompatTextView tvPaceType;

  @NonNull
  public final AppCompatTextView tvPaceTypeUnit;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Declared as plain View, so bind accepts any view class for view_pace_line, and callers get
   * only View methods through this field.
   */
  @NonNull
  public final View viewPaceLine;

  /**
   * Private, and bind is its only caller. bind passes the views in the same order in which the
   * fields are declared.
   */
  private FragmentSportShareLongBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flContainer, @NonNull AppCompatImageView ivMap,
      @NonNull AppCompatImageView ivUserAvatar, @NonNull LinearLayoutCompat llChartContainer,
      @NonNull LinearLayoutCompat llContainer, @NonNull LinearLayout llLogo,
      @NonNull LinearLayoutCompat llUser, @NonNull ConstraintLayout paceLayout,
      @NonNull RecyclerView rvInfo, @NonNull RecyclerView rvPace,
      @NonNull ConstraintLayout shareLayout, @NonNull AppCompatTextView tvKm,
      @NonNull AppCompatTextView tvPaceAvg, @NonNull LinearLayoutCompat tvPaceAvgLayout,
      @NonNull AppCompatTextView tvPaceAvgTitle, @NonNull AppCompatTextView tvPaceAvgUnit,
      @NonNull AppCompatTextView tvPaceFastest, @NonNull AppCompatTextView tvPaceFlag,
      @NonNull AppCompatTextView tvPaceMax, @NonNull LinearLayoutCompat tvPaceMaxLayout,
      @NonNull AppCompatTextView tvPaceMaxTitle, @NonNull AppCompatTextView tvPaceMaxUnit,
      @NonNull AppCompatTextView tvPaceSlowest, @NonNull AppCompatTextView tvPaceType,
      @NonNull AppCompatTextView tvPaceTypeUnit, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvType, @NonNull AppCompatTextView tvUnit,
      @NonNull AppCompatTextView tvUserName, @NonNull View viewPaceLine) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivMap = ivMap;
    this.ivUserAvatar = ivUserAvatar;
    this.llChartContainer = llChartContainer;
    this.llContainer = llContainer;
    this.llLogo = llLogo;
    this.llUser = llUser;
    this.paceLayout = paceLayout;
    this.rvInfo = rvInfo;
    this.rvPace = rvPace;
    this.shareLayout = shareLayout;
    this.tvKm = tvKm;
    this.tvPaceAvg = tvPaceAvg;
    this.tvPaceAvgLayout = tvPaceAvgLayout;
    this.tvPaceAvgTitle = tvPaceAvgTitle;
    this.tvPaceAvgUnit = tvPaceAvgUnit;
    this.tvPaceFastest = tvPaceFastest;
    this.tvPaceFlag = tvPaceFlag;
    this.tvPaceMax = tvPaceMax;
    this.tvPaceMaxLayout = tvPaceMaxLayout;
    this.tvPaceMaxTitle = tvPaceMaxTitle;
    this.tvPaceMaxUnit = tvPaceMaxUnit;
    this.tvPaceSlowest = tvPaceSlowest;
    this.tvPaceType = tvPaceType;
    this.tvPaceTypeUnit = tvPaceTypeUnit;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
    this.tvUserName = tvUserName;
    this.viewPaceLine = viewPaceLine;
  }

  /**
   * Returns the NestedScrollView itself, so callers can scroll it or add it to a parent without
   * casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false. This yields a detached root whose layout parameters
   * are not derived from any parent.
   */
  @NonNull
  public static FragmentSportShareLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportShareLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the real parent with attach set to false gives the root layout parameters
    // from that parent. Attaching is left to addView, so the root is added only when requested.
    View root = inflater.inflate(R.layout.fragment_sport_share_long, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException, so
    // callers passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach. If a view is missing, the exception is thrown while the root may
    // already be inside parent.
    return bind(root);
  }

  /**
   * Can be called on any view that is the root of this layout, whether it was inflated here or
   * elsewhere. The lookups search the views under rootView, and each one must succeed.
   */
  @NonNull
  public static FragmentSportShareLongBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out and is reported by that id.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path with
    // id still set. For example, if fl_container and iv_map are found but iv_user_avatar is
    // missing, the search ends there. The message then names iv_user_avatar and no later absent
    // view.
    missingId: {
      id = R.id.fl_container;
      // The element type is inferred from the variable. A view with this id but an incompatible
      // class throws ClassCastException at this assignment instead of yielding null.
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_map;
      AppCompatImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      AppCompatImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_chart_container;
      LinearLayoutCompat llChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChartContainer == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayoutCompat llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.pace_layout;
      ConstraintLayout paceLayout = ViewBindings.findChildViewById(rootView, id);
      if (paceLayout == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.rv_pace;
      RecyclerView rvPace = ViewBindings.findChildViewById(rootView, id);
      if (rvPace == null) {
        break missingId;
      }

      id = R.id.share_layout;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tv_km;
      AppCompatTextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tv_pace_avg;
      AppCompatTextView tvPaceAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceAvg == null) {
        break missingId;
      }

      id = R.id.tv_pace_avg_layout;
      LinearLayoutCompat tvPaceAvgLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceAvgLayout == null) {
        break missingId;
      }

      id = R.id.tv_pace_avg_title;
      AppCompatTextView tvPaceAvgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceAvgTitle == null) {
        break missingId;
      }

      id = R.id.tv_pace_avg_unit;
      AppCompatTextView tvPaceAvgUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceAvgUnit == null) {
        break missingId;
      }

      id = R.id.tv_pace_fastest;
      AppCompatTextView tvPaceFastest = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceFastest == null) {
        break missingId;
      }

      id = R.id.tv_pace_flag;
      AppCompatTextView tvPaceFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceFlag == null) {
        break missingId;
      }

      id = R.id.tv_pace_max;
      AppCompatTextView tvPaceMax = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceMax == null) {
        break missingId;
      }

      id = R.id.tv_pace_max_layout;
      LinearLayoutCompat tvPaceMaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceMaxLayout == null) {
        break missingId;
      }

      id = R.id.tv_pace_max_title;
      AppCompatTextView tvPaceMaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceMaxTitle == null) {
        break missingId;
      }

      id = R.id.tv_pace_max_unit;
      AppCompatTextView tvPaceMaxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceMaxUnit == null) {
        break missingId;
      }

      id = R.id.tv_pace_slowest;
      AppCompatTextView tvPaceSlowest = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceSlowest == null) {
        break missingId;
      }

      id = R.id.tv_pace_type;
      AppCompatTextView tvPaceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceType == null) {
        break missingId;
      }

      id = R.id.tv_pace_type_unit;
      AppCompatTextView tvPaceTypeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceTypeUnit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_pace_line;
      // Any view class passes this lookup because the target type is View. Only a missing id can
      // fail it.
      View viewPaceLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPaceLine == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The cast throws ClassCastException when
      // rootView is not a NestedScrollView.
      return new FragmentSportShareLongBinding((NestedScrollView) rootView, flContainer, ivMap,
          ivUserAvatar, llChartContainer, llContainer, llLogo, llUser, paceLayout, rvInfo, rvPace,
          shareLayout, tvKm, tvPaceAvg, tvPaceAvgLayout, tvPaceAvgTitle, tvPaceAvgUnit,
          tvPaceFastest, tvPaceFlag, tvPaceMax, tvPaceMaxLayout, tvPaceMaxTitle, tvPaceMaxUnit,
          tvPaceSlowest, tvPaceType, tvPaceTypeUnit, tvTime, tvType, tvUnit, tvUserName,
          viewPaceLine);
    }
    // Only a break reaches this line, so id names the first missing view. getResourceName expands
    // it to the package:type/entry form and throws Resources.NotFoundException for an id with no
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name. A view missing from the layout
    // therefore shows at bind time rather than on a later access to a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
