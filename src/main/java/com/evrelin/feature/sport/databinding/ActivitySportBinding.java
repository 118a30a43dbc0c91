/*
 * Wraps the inflated sport activity layout so callers reach its child views through typed final
 * fields instead of repeated id lookups. Control runs either through inflate, which builds the
 * view tree from R.layout.activity_sport and then hands the root to bind, or straight into bind
 * with a tree the caller already has. bind resolves each required child by id in a fixed order,
 * wraps the status bar child in its own StatusbarBinding, and passes everything to the private
 * constructor. The first id with no matching view aborts the whole bind with a
 * NullPointerException that names that id, so a partly filled binding never exists.
 */
package com.evrelin.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.databinding.StatusbarBinding;
import com.evrelin.commonui.view.SheetLayout;
import com.evrelin.commonui.view.SlideUnlockView;
import com.evrelin.commonui.view.SportStopView;
import com.evrelin.feature.sport.R;

/**
 * Instances only hold references: every field is final and set once by the private constructor,
 * which only bind calls, so a binding refers to one view tree for its whole life. Because the
 * fields are strong references, keeping a binding keeps that whole view tree reachable.
 */
public final class ActivitySportBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out by getRoot; bind fills it and the
   * container field with the same object, the rootView argument cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout clMusicLayout;

  /**
   * Unlike the other fields, this one is not looked up by id: bind sets it to the root view
   * itself, so container and getRoot() are the same instance for any binding made by bind.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * First of six parallel slots, data1 to data6, each made of a LinearLayoutCompat plus two
   * AppCompatTextView fields, a value text and a unit text; the three are separate views, so
   * hiding the layout, setting the value and setting the unit are independent calls.
   */
  @NonNull
  public final LinearLayoutCompat data1Layout;

  @NonNull
  public final AppCompatTextView data1Tv;

  @NonNull
  public final AppCompatTextView data1UnitTv;

  @NonNull
  public final LinearLayoutCompat data2Layout;

  @NonNull
  public final AppCompatTextView data2Tv;

  @NonNull
  public final AppCompatTextView data2UnitTv;

  @NonNull
  public final LinearLayoutCompat data3Layout;

  @NonNull
  public final AppCompatTextView data3Tv;

  @NonNull
  public final AppCompatTextView data3UnitTv;

  @NonNull
  public final LinearLayoutCompat data4Layout;

  @NonNull
  public final AppCompatTextView data4Tv;

  @NonNull
  public final AppCompatTextView data4UnitTv;

  @NonNull
  public final LinearLayoutCompat data5Layout;

  @NonNull
  public final AppCompatTextView data5Tv;

  @NonNull
  public final AppCompatTextView data5UnitTv;

  @NonNull
  public final LinearLayoutCompat data6Layout;

  @NonNull
  public final AppCompatTextView data6Tv;

  @NonNull
  public final AppCompatTextView data6UnitTv;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final LinearLayoutCompat dataTopLayout;

  /**
   * Paired with distanceBottomUnit, and durationBottom with durationBottomUnit, the same way each
   * dataN value field is paired with its unit field; updating the number never touches the unit
   * view.
   */
  @NonNull
  public final AppCompatTextView distanceBottom;

  @NonNull
  public final AppCompatTextView distanceBottomUnit;

  @NonNull
  public final AppCompatTextView durationBottom;

  @NonNull
  public final AppCompatTextView durationBottomUnit;

  @NonNull
  public final FrameLayout flMapContainer;

  @NonNull
  public final FrameLayout flMusicNext;

  @NonNull
  public final FrameLayout flMusicPlay;

  @NonNull
  public final FrameLayout flMusicPre;

  @NonNull
  public final ConstraintLayout foldDataLayout;

  @NonNull
  public final LinearLayoutCompat gpsLayout;

  @NonNull
  public final AppCompatImageView gpsStatus;

  @NonNull
  public final AppCompatImageView indoorRunBg;

  @NonNull
  public final AppCompatTextView indoorRunDesc;

  @NonNull
  public final AppCompatImageView ivContinue;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivMusic;

  /**
   * Typed as ImageFilterView from the constraintlayout utils rather than AppCompatImageView like
   * the other image fields, so code that treats all image fields alike must allow for this type.
   */
  @NonNull
  public final ImageFilterView ivMusicCover;

  @NonNull
  public final AppCompatImageView ivMusicNext;

  @NonNull
  public final AppCompatImageView ivMusicPlay;

  @NonNull
  public final AppCompatImageView ivMusicPre;

  @NonNull
  public final AppCompatImageView ivPause;

  @NonNull
  public final AppCompatImageView ivSheetFlag;

  @NonNull
  public final AppCompatImageView ivSportSet;

  /**
   * Named like the image fields but typed as SportStopView; bind casts whatever view carries
   * R.id.iv_stop to that class, so the layout must declare it there or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final SportStopView ivStop;

  @NonNull
  public final ConstraintLayout pauseContinueLayout;

  @NonNull
  public final SheetLayout sheetLayout;

  /**
   * spaceLine and spaceView are typed only as View, so bind accepts any view class under those ids
   * and callers get only the base View API.
   */
  @NonNull
  public final View spaceLine;

  @NonNull
  public final View spaceView;

  /**
   * Holds the nested binding that StatusbarBinding.bind built from the view found under
   * R.id.status_bar_layout, not that view itself; the status bar's own children are reached
   * through this object.
   */
  @NonNull
  public final StatusbarBinding statusBarLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * The only text field typed as plain TextView rather than AppCompatTextView, so bind accepts any
   * TextView subclass under R.id.top_tv.
   */
  @NonNull
  public final TextView topTv;

  @NonNull
  public final AppCompatTextView topUnitTv;

  @NonNull
  public final AppCompatTextView tvMusicName;

  /**
   * sheetLayout and unlockLayout use project view classes; as with ivStop, a different class under
   * their ids makes bind throw ClassCastException rather than report a missing id.
   */
  @NonNull
  public final SlideUnlockView unlockLayout;

  /**
   * Private so that bind is the only way to create a binding and every field comes from a
   * completed lookup. Arguments are stored as given, with no null or type checks; since many
   * neighbouring parameters share a type, the call in bind must keep this exact order or views
   * land in the wrong fields with no compile error.
   */
  private ActivitySportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout clMusicLayout,
      @NonNull ConstraintLayout container, @NonNull LinearLayoutCompat data1Layout,
      @NonNull AppCompatTextView data1Tv, @NonNull AppCompatTextView data1UnitTv,
      @NonNull LinearLayoutCompat data2Layout, @NonNull AppCompatTextView data2Tv,
      @NonNull AppCompatTextView data2UnitTv, @NonNull LinearLayoutCompat data3Layout,
      @NonNull AppCompatTextView data3Tv, @NonNull AppCompatTextView data3UnitTv,
      @NonNull LinearLayoutCompat data4Layout, @NonNull AppCompatTextView data4Tv,
      @NonNull AppCompatTextView data4UnitTv, @NonNull LinearLayoutCompat data5Layout,
      @NonNull AppCompatTextView data5Tv, @NonNull AppCompatTextView data5UnitTv,
      @NonNull LinearLayoutCompat data6Layout, @NonNull AppCompatTextView data6Tv,
      @NonNull AppCompatTextView data6UnitTv, @NonNull ConstraintLayout dataLayout,
      @NonNull LinearLayoutCompat dataTopLayout, @NonNull AppCompatTextView distanceBottom,
      @NonNull AppCompatTextView distanceBottomUnit, @NonNull AppCompatTextView durationBottom,
      @NonNull AppCompatTextView durationBottomUnit, @NonNull FrameLayout flMapContainer,
      @NonNull FrameLayout flMusicNext, @NonNull FrameLayout flMusicPlay,
      @NonNull FrameLayout flMusicPre, @NonNull ConstraintLayout foldDataLayout,
      @NonNull LinearLayoutCompat gpsLayout, @NonNull AppCompatImageView gpsStatus,
      @NonNull AppCompatImageView indoorRunBg, @NonNull AppCompatTextView indoorRunDesc,
      @NonNull AppCompatImageView ivContinue, @NonNull AppCompatImageView ivLock,
      @NonNull AppCompatImageView ivMusic, @NonNull ImageFilterView ivMusicCover,
      @NonNull AppCompatImageView ivMusicNext, @NonNull AppCompatImageView ivMusicPlay,
      @NonNull AppCompatImageView ivMusicPre, @NonNull AppCompatImageView ivPause,
      @NonNull AppCompatImageView ivSheetFlag, @NonNull AppCompatImageView ivSportSet,
      @NonNull SportStopView ivStop, @NonNull ConstraintLayout pauseContinueLayout,
      @NonNull SheetLayout sheetLayout, @NonNull View spaceLine, @NonNull View spaceView,
      @NonNull StatusbarBinding statusBarLayout, @NonNull ConstraintLayout topLayout,
      @NonNull TextView topTv, @NonNull AppCompatTextView topUnitTv,
      @NonNull AppCompatTextView tvMusicName, @NonNull SlideUnlockView unlockLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.clMusicLayout = clMusicLayout;
    this.container = container;
    this.data1Layout = data1Layout;
    this.data1Tv = data1Tv;
    this.data1UnitTv = data1UnitTv;
    this.data2Layout = data2Layout;
    this.data2Tv = data2Tv;
    this.data2UnitTv = data2UnitTv;
    this.data3Layout = data3Layout;
    this.data3Tv = data3Tv;
    this.data3UnitTv = data3UnitTv;
    this.data4Layout = data4Layout;
    this.data4Tv = data4Tv;
    this.data4UnitTv = data4UnitTv;
    this.data5Layout = data5Layout;
    this.data5Tv = data5Tv;
    this.data5UnitTv = data5UnitTv;
    this.data6Layout = data6Layout;
    this.data6Tv = data6Tv;
    this.data6UnitTv = data6UnitTv;
    this.dataLayout = dataLayout;
    this.dataTopLayout = dataTopLayout;
    this.distanceBottom = distanceBottom;
    this.distanceBottomUnit = distanceBottomUnit;
    this.durationBottom = durationBottom;
    this.durationBottomUnit = durationBottomUnit;
    this.flMapContainer = flMapContainer;
    this.flMusicNext = flMusicNext;
    this.flMusicPlay = flMusicPlay;
    this.flMusicPre = flMusicPre;
    this.foldDataLayout = foldDataLayout;
    this.gpsLayout = gpsLayout;
    this.gpsStatus = gpsStatus;
    this.indoorRunBg = indoorRunBg;
    this.indoorRunDesc = indoorRunDesc;
    this.ivContinue = ivContinue;
    this.ivLock = ivLock;
    this.ivMusic = ivMusic;
    this.ivMusicCover = ivMusicCover;
    this.ivMusicNext = ivMusicNext;
    this.ivMusicPlay = ivMusicPlay;
    this.ivMusicPre = ivMusicPre;
    this.ivPause = ivPause;
    this.ivSheetFlag = ivSheetFlag;
    this.ivSportSet = ivSportSet;
    this.ivStop = ivStop;
    this.pauseContinueLayout = pauseContinueLayout;
    this.sheetLayout = sheetLayout;
    this.spaceLine = spaceLine;
    this.spaceView = spaceView;
    this.statusBarLayout = statusBarLayout;
    this.topLayout = topLayout;
    this.topTv = topTv;
    this.topUnitTv = topUnitTv;
    this.tvMusicName = tvMusicName;
    this.unlockLayout = unlockLayout;
  }

  /**
   * Returns the root passed to bind, the same ConstraintLayout instance as the container field;
   * this is the view to hand to setContentView or to add to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so LayoutInflater builds no layout params from
   * the root element's layout_ attributes; the caller then installs getRoot() itself, for example
   * as an activity's content view.
   */
  @NonNull
  public static ActivitySportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout_ attributes become params for that parent type,
   * but always passes false to the inflater and attaches afterwards with addView; that way the
   * inflater returns the layout root rather than the parent, and bind receives the
   * ConstraintLayout it casts. With attachToParent true a null parent causes a
   * NullPointerException at addView, and because the view is added before bind runs, a bind
   * failure still leaves the inflated tree inside parent.
   */
  @NonNull
  public static ActivitySportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree; rootView must be a ConstraintLayout and must contain
   * every id looked up below. Each ViewBindings.findChildViewById result is generic and gets cast
   * to the declared local type, so a view found under the right id but of another class throws
   * ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public static ActivitySportBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break the error path below the
    // block can report exactly that id.
    int id;
    // Labeled block used as a jump: every failed lookup breaks out to the error path after it, and
    // the only normal exit is the return at its end. Lookups run in the order written, so when
    // several views are missing only the first is reported, e.g. with both iv_lock and
    // unlock_layout absent the message names iv_lock.
    missingId: {
      // Each step assigns id before the lookup; keeping that order matters because id is what the
      // error path reports.
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cl_music_layout;
      ConstraintLayout clMusicLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMusicLayout == null) {
        break missingId;
      }

      // The root is taken as container without a lookup; this cast runs only after bottom_layout
      // and cl_music_layout were found, so a root of the wrong class that also lacks those ids
      // reports a missing id rather than a ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.data_1_layout;
      LinearLayoutCompat data1Layout = ViewBindings.findChildViewById(rootView, id);
      if (data1Layout == null) {
        break missingId;
      }

      id = R.id.data_1_tv;
      AppCompatTextView data1Tv = ViewBindings.findChildViewById(rootView, id);
      if (data1Tv == null) {
        break missingId;
      }

      id = R.id.data_1_unit_tv;
      AppCompatTextView data1UnitTv = ViewBindings.findChildViewById(rootView, id);
      if (data1UnitTv == null) {
        break missingId;
      }

      id = R.id.data_2_layout;
      LinearLayoutCompat data2Layout = ViewBindings.findChildViewById(rootView, id);
      if (data2Layout == null) {
        break missingId;
      }

      id = R.id.data_2_tv;
      AppCompatTextView data2Tv = ViewBindings.findChildViewById(rootView, id);
      if (data2Tv == null) {
        break missingId;
      }

      id = R.id.data_2_unit_tv;
      AppCompatTextView data2UnitTv = ViewBindings.findChildViewById(rootView, id);
      if (data2UnitTv == null) {
        break missingId;
      }

      id = R.id.data_3_layout;
      LinearLayoutCompat data3Layout = ViewBindings.findChildViewById(rootView, id);
      if (data3Layout == null) {
        break missingId;
      }

      id = R.id.data_3_tv;
      AppCompatTextView data3Tv = ViewBindings.findChildViewById(rootView, id);
      if (data3Tv == null) {
        break missingId;
      }

      id = R.id.data_3_unit_tv;
      AppCompatTextView data3UnitTv = ViewBindings.findChildViewById(rootView, id);
      if (data3UnitTv == null) {
        break missingId;
      }

      id = R.id.data_4_layout;
      LinearLayoutCompat data4Layout = ViewBindings.findChildViewById(rootView, id);
      if (data4Layout == null) {
        break missingId;
      }

      id = R.id.data_4_tv;
      AppCompatTextView data4Tv = ViewBindings.findChildViewById(rootView, id);
      if (data4Tv == null) {
        break missingId;
      }

      id = R.id.data_4_unit_tv;
      AppCompatTextView data4UnitTv = ViewBindings.findChildViewById(rootView, id);
      if (data4UnitTv == null) {
        break missingId;
      }

      id = R.id.data_5_layout;
      LinearLayoutCompat data5Layout = ViewBindings.findChildViewById(rootView, id);
      if (data5Layout == null) {
        break missingId;
      }

      id = R.id.data_5_tv;
      AppCompatTextView data5Tv = ViewBindings.findChildViewById(rootView, id);
      if (data5Tv == null) {
        break missingId;
      }

      id = R.id.data_5_unit_tv;
      AppCompatTextView data5UnitTv = ViewBindings.findChildViewById(rootView, id);
      if (data5UnitTv == null) {
        break missingId;
      }

      id = R.id.data_6_layout;
      LinearLayoutCompat data6Layout = ViewBindings.findChildViewById(rootView, id);
      if (data6Layout == null) {
        break missingId;
      }

      id = R.id.data_6_tv;
      AppCompatTextView data6Tv = ViewBindings.findChildViewById(rootView, id);
      if (data6Tv == null) {
        break missingId;
      }

      id = R.id.data_6_unit_tv;
      AppCompatTextView data6UnitTv = ViewBindings.findChildViewById(rootView, id);
      if (data6UnitTv == null) {
        break missingId;
      }

      id = R.id.data_layout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.data_top_layout;
      LinearLayoutCompat dataTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataTopLayout == null) {
        break missingId;
      }

      id = R.id.distance_bottom;
      AppCompatTextView distanceBottom = ViewBindings.findChildViewById(rootView, id);
      if (distanceBottom == null) {
        break missingId;
      }

      id = R.id.distance_bottom_unit;
      AppCompatTextView distanceBottomUnit = ViewBindings.findChildViewById(rootView, id);
      if (distanceBottomUnit == null) {
        break missingId;
      }

      id = R.id.duration_bottom;
      AppCompatTextView durationBottom = ViewBindings.findChildViewById(rootView, id);
      if (durationBottom == null) {
        break missingId;
      }

      id = R.id.duration_bottom_unit;
      AppCompatTextView durationBottomUnit = ViewBindings.findChildViewById(rootView, id);
      if (durationBottomUnit == null) {
        break missingId;
      }

      id = R.id.fl_map_container;
      FrameLayout flMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMapContainer == null) {
        break missingId;
      }

      id = R.id.fl_music_next;
      FrameLayout flMusicNext = ViewBindings.findChildViewById(rootView, id);
      if (flMusicNext == null) {
        break missingId;
      }

      id = R.id.fl_music_play;
      FrameLayout flMusicPlay = ViewBindings.findChildViewById(rootView, id);
      if (flMusicPlay == null) {
        break missingId;
      }

      id = R.id.fl_music_pre;
      FrameLayout flMusicPre = ViewBindings.findChildViewById(rootView, id);
      if (flMusicPre == null) {
        break missingId;
      }

      id = R.id.fold_data_layout;
      ConstraintLayout foldDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldDataLayout == null) {
        break missingId;
      }

      id = R.id.gps_layout;
      LinearLayoutCompat gpsLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpsLayout == null) {
        break missingId;
      }

      id = R.id.gps_status;
      AppCompatImageView gpsStatus = ViewBindings.findChildViewById(rootView, id);
      if (gpsStatus == null) {
        break missingId;
      }

      id = R.id.indoor_run_bg;
      AppCompatImageView indoorRunBg = ViewBindings.findChildViewById(rootView, id);
      if (indoorRunBg == null) {
        break missingId;
      }

      id = R.id.indoor_run_desc;
      AppCompatTextView indoorRunDesc = ViewBindings.findChildViewById(rootView, id);
      if (indoorRunDesc == null) {
        break missingId;
      }

      id = R.id.iv_continue;
      AppCompatImageView ivContinue = ViewBindings.findChildViewById(rootView, id);
      if (ivContinue == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_music;
      AppCompatImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_music_cover;
      ImageFilterView ivMusicCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicCover == null) {
        break missingId;
      }

      id = R.id.iv_music_next;
      AppCompatImageView ivMusicNext = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicNext == null) {
        break missingId;
      }

      id = R.id.iv_music_play;
      AppCompatImageView ivMusicPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlay == null) {
        break missingId;
      }

      id = R.id.iv_music_pre;
      AppCompatImageView ivMusicPre = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPre == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      AppCompatImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_sheet_flag;
      AppCompatImageView ivSheetFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivSheetFlag == null) {
        break missingId;
      }

      id = R.id.iv_sport_set;
      AppCompatImageView ivSportSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSportSet == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      SportStopView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.pause_continue_layout;
      ConstraintLayout pauseContinueLayout = ViewBindings.findChildViewById(rootView, id);
      if (pauseContinueLayout == null) {
        break missingId;
      }

      id = R.id.sheet_layout;
      SheetLayout sheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (sheetLayout == null) {
        break missingId;
      }

      id = R.id.space_line;
      View spaceLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceLine == null) {
        break missingId;
      }

      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      // Fetched as a plain View because only the nested binding is stored; a null here takes the
      // missing-id path like any other view.
      id = R.id.status_bar_layout;
      View statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }
      // Built right after its lookup and before the remaining ids are checked; if a later id is
      // missing, this nested binding is dropped along with everything else.
      StatusbarBinding binding_statusBarLayout = StatusbarBinding.bind(statusBarLayout);

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_tv;
      TextView topTv = ViewBindings.findChildViewById(rootView, id);
      if (topTv == null) {
        break missingId;
      }

      id = R.id.top_unit_tv;
      AppCompatTextView topUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (topUnitTv == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      AppCompatTextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.unlock_layout;
      SlideUnlockView unlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the private root
      // field, so it and container end up the same object; the argument list mirrors the
      // constructor's parameter order one to one.
      return new ActivitySportBinding((ConstraintLayout) rootView, bottomLayout, clMusicLayout,
          container, data1Layout, data1Tv, data1UnitTv, data2Layout, data2Tv, data2UnitTv,
          data3Layout, data3Tv, data3UnitTv, data4Layout, data4Tv, data4UnitTv, data5Layout,
          data5Tv, data5UnitTv, data6Layout, data6Tv, data6UnitTv, dataLayout, dataTopLayout,
          distanceBottom, distanceBottomUnit, durationBottom, durationBottomUnit, flMapContainer,
          flMusicNext, flMusicPlay, flMusicPre, foldDataLayout, gpsLayout, gpsStatus, indoorRunBg,
          indoorRunDesc, ivContinue, ivLock, ivMusic, ivMusicCover, ivMusicNext, ivMusicPlay,
          ivMusicPre, ivPause, ivSheetFlag, ivSportSet, ivStop, pauseContinueLayout, sheetLayout,
          spaceLine, spaceView, binding_statusBarLayout, topLayout, topTv, topUnitTv, tvMusicName,
          unlockLayout);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into the package:type/entry form, so a missing data_3_tv gives a name ending in
    // id/data_3_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so no caller can hold a binding with an unset @NonNull
    // field; inflate does not catch it, so the same exception reaches inflate's caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
