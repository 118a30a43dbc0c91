/*
 * Resolves the replay screen's views under its FrameLayout root into thirty-nine typed public
 * fields, so the activity never searches the tree itself. inflate builds the layout and passes it
 * to bind. bind looks up each id in a fixed sequence and wraps the included status bar in its own
 * binding. It then either constructs the binding through the private constructor or throws, naming
 * the first id it could not find. The binding keeps no other state; every field points into the
 * one tree returned by getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.sport.view.TrailChartView;

import com.evrelin.commonui.databinding.StatusbarBinding;
import com.evrelin.feature.sport.R;

/**
 * Binding for R.layout.activity_sport_dynamic_trail. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * SportDynamicTrailActivity: the replay of a track over the map, the record's figures and peaks, the chart, and the rows for customising map, track style and music.
 */
@SuppressWarnings("all")
public final class ActivitySportDynamicTrailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as this module's TrailChartView, so the layout must use that class under chartView or
   * the cast in bind fails.
   */
  @NonNull
  public final TrailChartView chartView;

  @NonNull
  public final LinearLayout clKcal;

  @NonNull
  public final LinearLayout clPace;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCommit;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Declared as plain View, so the layout may use any view class for this id and no cast can fail;
   * only View methods are reachable through the field.
   */
  @NonNull
  public final View ivMasksBottom;

  @NonNull
  public final View ivMasksTop;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLabelHeart;

  @NonNull
  public final LinearLayout llLabelSpeed;

  @NonNull
  public final LinearLayout llLabelStep;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final View maskView;

  @NonNull
  public final View maskView2;

  /**
   * bind only finds these RecyclerViews and sets no adapter on them; the caller must attach one
   * before any rows appear.
   */
  @NonNull
  public final RecyclerView rvMapStyle;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final RecyclerView rvTrailStyle;

  /**
   * Not the included view itself but a binding over it, so the status bar's own children are
   * reached through this field's members.
   */
  @NonNull
  public final StatusbarBinding statusBarLayout;

  @NonNull
  public final TextView tvChartDescribe;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvKcalUnit;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvKmUnit;

  @NonNull
  public final TextView tvLabelHeart;

  @NonNull
  public final TextView tvLabelHeartUnit;

  @NonNull
  public final TextView tvLabelSpeed;

  @NonNull
  public final TextView tvLabelSpeedUnit;

  @NonNull
  public final TextView tvLabelStep;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPace;

  @NonNull
  public final TextView tvPaceUnit;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so within this class only bind calls it, and only after every lookup has succeeded.
   * Many neighbouring parameters share a type, so the argument order at the end of bind must match
   * exactly; a swap would still compile.
   */
  private ActivitySportDynamicTrailBinding(@NonNull FrameLayout rootView, @NonNull TrailChartView chartView, @NonNull LinearLayout clKcal, @NonNull LinearLayout clPace, @NonNull FrameLayout flContainer, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivCommit, @NonNull ImageView ivLogo, @NonNull View ivMasksBottom, @NonNull View ivMasksTop, @NonNull ImageView ivType, @NonNull LinearLayout llBottom, @NonNull LinearLayout llLabelHeart, @NonNull LinearLayout llLabelSpeed, @NonNull LinearLayout llLabelStep, @NonNull LinearLayout llPlay, @NonNull View maskView, @NonNull View maskView2, @NonNull RecyclerView rvMapStyle, @NonNull RecyclerView rvMusic, @NonNull RecyclerView rvTrailStyle, @NonNull StatusbarBinding statusBarLayout, @NonNull TextView tvChartDescribe, @NonNull TextView tvCustom, @NonNull TextView tvDesc, @NonNull TextView tvKcal, @NonNull TextView tvKcalUnit, @NonNull TextView tvKm, @NonNull TextView tvKmUnit, @NonNull TextView tvLabelHeart, @NonNull TextView tvLabelHeartUnit, @NonNull TextView tvLabelSpeed, @NonNull TextView tvLabelSpeedUnit, @NonNull TextView tvLabelStep, @NonNull TextView tvName, @NonNull TextView tvPace, @NonNull TextView tvPaceUnit, @NonNull TextView tvPlay, @NonNull TextView tvTime) {
    // The constructor only stores the references; it sets up no listener or view state.
    this.rootView = rootView;
    this.chartView = chartView;
    this.clKcal = clKcal;
    this.clPace = clPace;
    this.flContainer = flContainer;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCommit = ivCommit;
    this.ivLogo = ivLogo;
    this.ivMasksBottom = ivMasksBottom;
    this.ivMasksTop = ivMasksTop;
    this.ivType = ivType;
    this.llBottom = llBottom;
    this.llLabelHeart = llLabelHeart;
    this.llLabelSpeed = llLabelSpeed;
    this.llLabelStep = llLabelStep;
    this.llPlay = llPlay;
    this.maskView = maskView;
    this.maskView2 = maskView2;
    this.rvMapStyle = rvMapStyle;
    this.rvMusic = rvMusic;
    this.rvTrailStyle = rvTrailStyle;
    this.statusBarLayout = statusBarLayout;
    this.tvChartDescribe = tvChartDescribe;
    this.tvCustom = tvCustom;
    this.tvDesc = tvDesc;
    this.tvKcal = tvKcal;
    this.tvKcalUnit = tvKcalUnit;
    this.tvKm = tvKm;
    this.tvKmUnit = tvKmUnit;
    this.tvLabelHeart = tvLabelHeart;
    this.tvLabelHeartUnit = tvLabelHeartUnit;
    this.tvLabelSpeed = tvLabelSpeed;
    this.tvLabelSpeedUnit = tvLabelSpeedUnit;
    this.tvLabelStep = tvLabelStep;
    this.tvName = tvName;
    this.tvPace = tvPace;
    this.tvPaceUnit = tvPaceUnit;
    this.tvPlay = tvPlay;
    this.tvTime = tvTime;
  }

  /**
   * The covariant return gives callers the FrameLayout type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has nothing to build layout params from, so the root's
   * layout_ attributes are dropped.
   */
  @NonNull
  public static ActivitySportDynamicTrailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportDynamicTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the call returns the layout's own root, which bind requires.
    // Attaching is done afterwards by hand, so a null parent with attachToParent true fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_sport_dynamic_trail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached; attaching does not change which
    // views are found, since every lookup starts from that root.
    return bind(root);
  }

  @NonNull
  public static ActivitySportDynamicTrailBinding bind(@NonNull View rootView) {
    // The blocks run in the order below, so when several ids are absent only the earliest of them
    // in this sequence is reported. Later ones are reported only once the earlier views are
    // present.
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      id = R.id.chartView;
      // findChildViewById is generic, so the assignment casts to TrailChartView. A view of another
      // class under this id throws ClassCastException here instead of taking the break.
      TrailChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.cl_kcal;
      LinearLayout clKcal = ViewBindings.findChildViewById(rootView, id);
      if (clKcal == null) {
        break missingId;
      }

      id = R.id.cl_pace;
      LinearLayout clPace = ViewBindings.findChildViewById(rootView, id);
      if (clPace == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // Each block tests only its own result for null, so a view is accepted wherever it sits
      // under the root, independent of its siblings.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_commit;
      ImageView ivCommit = ViewBindings.findChildViewById(rootView, id);
      if (ivCommit == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_masks_bottom;
      View ivMasksBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivMasksBottom == null) {
        break missingId;
      }

      id = R.id.iv_masks_top;
      View ivMasksTop = ViewBindings.findChildViewById(rootView, id);
      if (ivMasksTop == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_label_heart;
      LinearLayout llLabelHeart = ViewBindings.findChildViewById(rootView, id);
      if (llLabelHeart == null) {
        break missingId;
      }

      id = R.id.ll_label_speed;
      LinearLayout llLabelSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llLabelSpeed == null) {
        break missingId;
      }

      id = R.id.ll_label_step;
      LinearLayout llLabelStep = ViewBindings.findChildViewById(rootView, id);
      if (llLabelStep == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.mask_view2;
      View maskView2 = ViewBindings.findChildViewById(rootView, id);
      if (maskView2 == null) {
        break missingId;
      }

      id = R.id.rv_map_style;
      RecyclerView rvMapStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvMapStyle == null) {
        break missingId;
      }

      id = R.id.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.rv_trail_style;
      RecyclerView rvTrailStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvTrailStyle == null) {
        break missingId;
      }

      id = R.id.status_bar_layout;
      // The include is first looked up as a plain View, so a missing include takes the same break
      // and error path as every other view.
      View statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }
      // The nested binding is made before the lookups that follow, so a later missing id discards
      // it with everything else; a failed call keeps nothing.
      StatusbarBinding binding_statusBarLayout = StatusbarBinding.bind(statusBarLayout);

      id = R.id.tv_chart_describe;
      TextView tvChartDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvChartDescribe == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_kcal;
      TextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      id = R.id.tv_kcal_unit;
      TextView tvKcalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalUnit == null) {
        break missingId;
      }

      id = R.id.tv_km;
      TextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tv_km_unit;
      TextView tvKmUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvKmUnit == null) {
        break missingId;
      }

      id = R.id.tv_label_heart;
      TextView tvLabelHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelHeart == null) {
        break missingId;
      }

      id = R.id.tv_label_heart_unit;
      TextView tvLabelHeartUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelHeartUnit == null) {
        break missingId;
      }

      id = R.id.tv_label_speed;
      TextView tvLabelSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSpeed == null) {
        break missingId;
      }

      id = R.id.tv_label_speed_unit;
      TextView tvLabelSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tv_label_step;
      TextView tvLabelStep = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelStep == null) {
        break missingId;
      }

      // The tvName and tvTime entries use camelCase unlike most ids here, so the R.id names must
      // match the layout exactly; renaming only one side makes the lookup fail.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pace;
      TextView tvPace = ViewBindings.findChildViewById(rootView, id);
      if (tvPace == null) {
        break missingId;
      }

      id = R.id.tv_pace_unit;
      TextView tvPaceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceUnit == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a FrameLayout. The
      // arguments follow the constructor's parameter order one for one.
      return new ActivitySportDynamicTrailBinding((FrameLayout) rootView, chartView, clKcal, clPace, flContainer, ivAvatar, ivBack, ivCommit, ivLogo, ivMasksBottom, ivMasksTop, ivType, llBottom, llLabelHeart, llLabelSpeed, llLabelStep, llPlay, maskView, maskView2, rvMapStyle, rvMusic, rvTrailStyle, binding_statusBarLayout, tvChartDescribe, tvCustom, tvDesc, tvKcal, tvKcalUnit, tvKm, tvKmUnit, tvLabelHeart, tvLabelHeartUnit, tvLabelSpeed, tvLabelSpeedUnit, tvLabelStep, tvName, tvPace, tvPaceUnit, tvPlay, tvTime);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, and itself throws Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
