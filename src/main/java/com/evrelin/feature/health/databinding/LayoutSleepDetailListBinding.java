/*
 * Gives typed, non-null access to the views of the layout_sleep_detail_list layout, whose root is
 * a LinearLayoutCompat. The inflate overloads create that layout and hand its root to bind. bind
 * looks up each required view by ID beneath the root, then stores them all through the private
 * constructor, or throws if any is missing. Callers get an instance only through inflate or bind,
 * then read the public final fields and getRoot. Nothing is looked up again after construction, so
 * the fields keep pointing at the views found at bind time.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evrelin.commonui.view.SleepCircleView;
import com.evrelin.feature.health.R;

public final class LayoutSleepDetailListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView averageDailySleep;

  /**
   * The awake, deep and light fields form three parallel groups, each binding a Point, Right,
   * Sleep, SleepLayout, SleepRatio, SleepRatioStatus and SleepTitle view under matching IDs. The
   * total group further down binds only Right, SleepLayout, SleepRatio and SleepRatioStatus.
   */
  @NonNull
  public final ShapeableImageView awakePoint;

  @NonNull
  public final AppCompatImageView awakeRight;

  @NonNull
  public final AppCompatTextView awakeSleep;

  @NonNull
  public final ConstraintLayout awakeSleepLayout;

  @NonNull
  public final AppCompatTextView awakeSleepRatio;

  @NonNull
  public final TextView awakeSleepRatioStatus;

  @NonNull
  public final AppCompatTextView awakeSleepTitle;

  @NonNull
  public final ShapeableImageView deepPoint;

  @NonNull
  public final AppCompatImageView deepRight;

  @NonNull
  public final AppCompatTextView deepSleep;

  @NonNull
  public final ConstraintLayout deepSleepLayout;

  @NonNull
  public final AppCompatTextView deepSleepRatio;

  @NonNull
  public final TextView deepSleepRatioStatus;

  @NonNull
  public final AppCompatTextView deepSleepTitle;

  @NonNull
  public final AppCompatImageView foldIv;

  @NonNull
  public final LinearLayoutCompat foldLayout;

  @NonNull
  public final AppCompatTextView foldTv;

  @NonNull
  public final ShapeableImageView lightPoint;

  @NonNull
  public final AppCompatImageView lightRight;

  @NonNull
  public final AppCompatTextView lightSleep;

  @NonNull
  public final ConstraintLayout lightSleepLayout;

  @NonNull
  public final AppCompatTextView lightSleepRatio;

  @NonNull
  public final TextView lightSleepRatioStatus;

  @NonNull
  public final AppCompatTextView lightSleepTitle;

  /**
   * Bound as a plain View, so any view class placed at R.id.line satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final SleepCircleView mSleepCircleView;

  @NonNull
  public final RelativeLayout mSleepCircleViewLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AppCompatTextView scoreDescTv;

  @NonNull
  public final AppCompatTextView scoreTv;

  /**
   * Distinct from awakeSleepLayout: bind looks up sleep_awake_layout and awake_sleep_layout as two
   * separate IDs, so the layout must contain both, and likewise for the deep and light pairs.
   */
  @NonNull
  public final ConstraintLayout sleepAwakeLayout;

  @NonNull
  public final ConstraintLayout sleepDeepLayout;

  /**
   * Refers to the same object as rootView, not to a child. bind casts the root itself into this
   * field instead of searching for it.
   */
  @NonNull
  public final LinearLayoutCompat sleepDetailContainer;

  @NonNull
  public final AppCompatTextView sleepInstructions;

  @NonNull
  public final LinearLayoutCompat sleepLayout;

  @NonNull
  public final ConstraintLayout sleepLightLayout;

  @NonNull
  public final AppCompatTextView sleepLongDesc;

  @NonNull
  public final ConstraintLayout sleepScoreLayout;

  @NonNull
  public final AppCompatImageView totalRight;

  @NonNull
  public final ConstraintLayout totalSleepLayout;

  @NonNull
  public final AppCompatTextView totalSleepRatio;

  @NonNull
  public final TextView totalSleepRatioStatus;

  @NonNull
  public final AppCompatTextView yearSleepHour;

  @NonNull
  public final AppCompatTextView yearSleepHourUnit;

  @NonNull
  public final ConstraintLayout yearSleepLayout;

  @NonNull
  public final AppCompatTextView yearSleepMinute;

  @NonNull
  public final AppCompatTextView yearSleepMinuteUnit;

  /**
   * Private, so instances come only from bind, which has already checked every view for null. The
   * constructor itself stores the references without any checks.
   */
  private LayoutSleepDetailListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView averageDailySleep, @NonNull ShapeableImageView awakePoint,
      @NonNull AppCompatImageView awakeRight, @NonNull AppCompatTextView awakeSleep,
      @NonNull ConstraintLayout awakeSleepLayout, @NonNull AppCompatTextView awakeSleepRatio,
      @NonNull TextView awakeSleepRatioStatus, @NonNull AppCompatTextView awakeSleepTitle,
      @NonNull ShapeableImageView deepPoint, @NonNull AppCompatImageView deepRight,
      @NonNull AppCompatTextView deepSleep, @NonNull ConstraintLayout deepSleepLayout,
      @NonNull AppCompatTextView deepSleepRatio, @NonNull TextView deepSleepRatioStatus,
      @NonNull AppCompatTextView deepSleepTitle, @NonNull AppCompatImageView foldIv,
      @NonNull LinearLayoutCompat foldLayout, @NonNull AppCompatTextView foldTv,
      @NonNull ShapeableImageView lightPoint, @NonNull AppCompatImageView lightRight,
      @NonNull AppCompatTextView lightSleep, @NonNull ConstraintLayout lightSleepLayout,
      @NonNull AppCompatTextView lightSleepRatio, @NonNull TextView lightSleepRatioStatus,
      @NonNull AppCompatTextView lightSleepTitle, @NonNull View line,
      @NonNull SleepCircleView mSleepCircleView, @NonNull RelativeLayout mSleepCircleViewLayout,
      @NonNull RatingBar ratingBar, @NonNull AppCompatTextView scoreDescTv,
      @NonNull AppCompatTextView scoreTv, @NonNull ConstraintLayout sleepAwakeLayout,
      @NonNull ConstraintLayout sleepDeepLayout, @NonNull LinearLayoutCompat sleepDetailContainer,
      @NonNull AppCompatTextView sleepInstructions, @NonNull LinearLayoutCompat sleepLayout,
      @NonNull ConstraintLayout sleepLightLayout, @NonNull AppCompatTextView sleepLongDesc,
      @NonNull ConstraintLayout sleepScoreLayout, @NonNull AppCompatImageView totalRight,
      @NonNull ConstraintLayout totalSleepLayout, @NonNull AppCompatTextView totalSleepRatio,
      @NonNull TextView totalSleepRatioStatus, @NonNull AppCompatTextView yearSleepHour,
      @NonNull AppCompatTextView yearSleepHourUnit, @NonNull ConstraintLayout yearSleepLayout,
      @NonNull AppCompatTextView yearSleepMinute, @NonNull AppCompatTextView yearSleepMinuteUnit) {
    // bind passes its arguments in the same order as this parameter list. Adding a view therefore
    // means adding it at matching positions in the fields, this parameter list and the constructor
    // call in bind.
    this.rootView = rootView;
    this.averageDailySleep = averageDailySleep;
    this.awakePoint = awakePoint;
    this.awakeRight = awakeRight;
    this.awakeSleep = awakeSleep;
    this.awakeSleepLayout = awakeSleepLayout;
    this.awakeSleepRatio = awakeSleepRatio;
    this.awakeSleepRatioStatus = awakeSleepRatioStatus;
    this.awakeSleepTitle = awakeSleepTitle;
    this.deepPoint = deepPoint;
    this.deepRight = deepRight;
    this.deepSleep = deepSleep;
    this.deepSleepLayout = deepSleepLayout;
    this.deepSleepRatio = deepSleepRatio;
    this.deepSleepRatioStatus = deepSleepRatioStatus;
    this.deepSleepTitle = deepSleepTitle;
    this.foldIv = foldIv;
    this.foldLayout = foldLayout;
    this.foldTv = foldTv;
    this.lightPoint = lightPoint;
    this.lightRight = lightRight;
    this.lightSleep = lightSleep;
    this.lightSleepLayout = lightSleepLayout;
    this.lightSleepRatio = lightSleepRatio;
    this.lightSleepRatioStatus = lightSleepRatioStatus;
    this.lightSleepTitle = lightSleepTitle;
    this.line = line;
    this.mSleepCircleView = mSleepCircleView;
    this.mSleepCircleViewLayout = mSleepCircleViewLayout;
    this.ratingBar = ratingBar;
    this.scoreDescTv = scoreDescTv;
    this.scoreTv = scoreTv;
    this.sleepAwakeLayout = sleepAwakeLayout;
    this.sleepDeepLayout = sleepDeepLayout;
    this.sleepDetailContainer = sleepDetailContainer;
    this.sleepInstructions = sleepInstructions;
    this.sleepLayout = sleepLayout;
    this.sleepLightLayout = sleepLightLayout;
    this.sleepLongDesc = sleepLongDesc;
    this.sleepScoreLayout = sleepScoreLayout;
    this.totalRight = totalRight;
    this.totalSleepLayout = totalSleepLayout;
    this.totalSleepRatio = totalSleepRatio;
    this.totalSleepRatioStatus = totalSleepRatioStatus;
    this.yearSleepHour = yearSleepHour;
    this.yearSleepHourUnit = yearSleepHourUnit;
    this.yearSleepLayout = yearSleepLayout;
    this.yearSleepMinute = yearSleepMinute;
    this.yearSleepMinuteUnit = yearSleepMinuteUnit;
  }

  /**
   * Returns the LinearLayoutCompat root, the same object that sleepDetailContainer holds.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a container and is
   * left unattached.
   */
  @NonNull
  public static LayoutSleepDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the call returns the inflated
    // root itself rather than the parent. The parent, if given, is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.layout_sleep_detail_list, parent, false);
    // Attaching is done here by hand. A non-null parent is required when attachToParent is true,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if bind throws, the root stays added to the parent.
    return bind(root);
  }

  /**
   * Works on an already-inflated view. The view must be a LinearLayoutCompat and must contain
   * every required ID somewhere beneath it.
   */
  @NonNull
  public static LayoutSleepDetailListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step stores its ID in id before searching, so at a break id still holds the ID that
    // failed. The searches run in this fixed order and stop at the first miss. For example, if
    // both fold_iv and line were absent, the fold_iv check comes first: the exception names
    // fold_iv, and line is never searched.
    missingId: {
      id = R.id.average_daily_sleep;
      // findChildViewById searches only the views beneath rootView, not rootView itself, and
      // returns null when nothing there has the ID.
      AppCompatTextView averageDailySleep = ViewBindings.findChildViewById(rootView, id);
      if (averageDailySleep == null) {
        break missingId;
      }

      id = R.id.awake_point;
      ShapeableImageView awakePoint = ViewBindings.findChildViewById(rootView, id);
      if (awakePoint == null) {
        break missingId;
      }

      id = R.id.awake_right;
      AppCompatImageView awakeRight = ViewBindings.findChildViewById(rootView, id);
      if (awakeRight == null) {
        break missingId;
      }

      id = R.id.awake_sleep;
      AppCompatTextView awakeSleep = ViewBindings.findChildViewById(rootView, id);
      if (awakeSleep == null) {
        break missingId;
      }

      id = R.id.awake_sleep_layout;
      ConstraintLayout awakeSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (awakeSleepLayout == null) {
        break missingId;
      }

      id = R.id.awake_sleep_ratio;
      AppCompatTextView awakeSleepRatio = ViewBindings.findChildViewById(rootView, id);
      if (awakeSleepRatio == null) {
        break missingId;
      }

      id = R.id.awake_sleep_ratio_status;
      // The generic result is cast to the local's declared type on assignment. A view of an
      // incompatible class at this ID therefore throws ClassCastException here rather than
      // breaking out as missing, and the same holds for every typed lookup in this block.
      TextView awakeSleepRatioStatus = ViewBindings.findChildViewById(rootView, id);
      if (awakeSleepRatioStatus == null) {
        break missingId;
      }

      id = R.id.awake_sleep_title;
      AppCompatTextView awakeSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (awakeSleepTitle == null) {
        break missingId;
      }

      id = R.id.deep_point;
      ShapeableImageView deepPoint = ViewBindings.findChildViewById(rootView, id);
      if (deepPoint == null) {
        break missingId;
      }

      id = R.id.deep_right;
      AppCompatImageView deepRight = ViewBindings.findChildViewById(rootView, id);
      if (deepRight == null) {
        break missingId;
      }

      id = R.id.deep_sleep;
      AppCompatTextView deepSleep = ViewBindings.findChildViewById(rootView, id);
      if (deepSleep == null) {
        break missingId;
      }

      id = R.id.deep_sleep_layout;
      ConstraintLayout deepSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepLayout == null) {
        break missingId;
      }

      id = R.id.deep_sleep_ratio;
      AppCompatTextView deepSleepRatio = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepRatio == null) {
        break missingId;
      }

      id = R.id.deep_sleep_ratio_status;
      TextView deepSleepRatioStatus = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepRatioStatus == null) {
        break missingId;
      }

      id = R.id.deep_sleep_title;
      AppCompatTextView deepSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepTitle == null) {
        break missingId;
      }

      id = R.id.fold_iv;
      AppCompatImageView foldIv = ViewBindings.findChildViewById(rootView, id);
      if (foldIv == null) {
        break missingId;
      }

      id = R.id.fold_layout;
      LinearLayoutCompat foldLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldLayout == null) {
        break missingId;
      }

      id = R.id.fold_tv;
      AppCompatTextView foldTv = ViewBindings.findChildViewById(rootView, id);
      if (foldTv == null) {
        break missingId;
      }

      id = R.id.light_point;
      ShapeableImageView lightPoint = ViewBindings.findChildViewById(rootView, id);
      if (lightPoint == null) {
        break missingId;
      }

      id = R.id.light_right;
      AppCompatImageView lightRight = ViewBindings.findChildViewById(rootView, id);
      if (lightRight == null) {
        break missingId;
      }

      id = R.id.light_sleep;
      AppCompatTextView lightSleep = ViewBindings.findChildViewById(rootView, id);
      if (lightSleep == null) {
        break missingId;
      }

      id = R.id.light_sleep_layout;
      ConstraintLayout lightSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepLayout == null) {
        break missingId;
      }

      id = R.id.light_sleep_ratio;
      AppCompatTextView lightSleepRatio = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepRatio == null) {
        break missingId;
      }

      id = R.id.light_sleep_ratio_status;
      TextView lightSleepRatioStatus = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepRatioStatus == null) {
        break missingId;
      }

      id = R.id.light_sleep_title;
      AppCompatTextView lightSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mSleepCircleView;
      SleepCircleView mSleepCircleView = ViewBindings.findChildViewById(rootView, id);
      if (mSleepCircleView == null) {
        break missingId;
      }

      id = R.id.mSleepCircleView_layout;
      RelativeLayout mSleepCircleViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSleepCircleViewLayout == null) {
        break missingId;
      }

      // Uses the framework RatingBar, so the layout must provide that class or a subclass at
      // ratingBar for the assignment cast to pass.
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.score_desc_tv;
      AppCompatTextView scoreDescTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreDescTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      AppCompatTextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.sleep_awake_layout;
      ConstraintLayout sleepAwakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepAwakeLayout == null) {
        break missingId;
      }

      id = R.id.sleep_deep_layout;
      ConstraintLayout sleepDeepLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepDeepLayout == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched, because findChildViewById never matches
      // the root. A root that is not a LinearLayoutCompat throws ClassCastException here, after
      // all the earlier lookups have already succeeded.
      LinearLayoutCompat sleepDetailContainer = (LinearLayoutCompat) rootView;

      id = R.id.sleep_instructions;
      AppCompatTextView sleepInstructions = ViewBindings.findChildViewById(rootView, id);
      if (sleepInstructions == null) {
        break missingId;
      }

      // Found beneath the root, so this is a different object from sleepDetailContainer even
      // though both have the LinearLayoutCompat type.
      id = R.id.sleep_layout;
      LinearLayoutCompat sleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepLayout == null) {
        break missingId;
      }

      id = R.id.sleep_light_layout;
      ConstraintLayout sleepLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepLightLayout == null) {
        break missingId;
      }

      id = R.id.sleep_long_desc;
      AppCompatTextView sleepLongDesc = ViewBindings.findChildViewById(rootView, id);
      if (sleepLongDesc == null) {
        break missingId;
      }

      id = R.id.sleep_score_layout;
      ConstraintLayout sleepScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepScoreLayout == null) {
        break missingId;
      }

      id = R.id.total_right;
      AppCompatImageView totalRight = ViewBindings.findChildViewById(rootView, id);
      if (totalRight == null) {
        break missingId;
      }

      id = R.id.total_sleep_layout;
      ConstraintLayout totalSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalSleepLayout == null) {
        break missingId;
      }

      id = R.id.total_sleep_ratio;
      AppCompatTextView totalSleepRatio = ViewBindings.findChildViewById(rootView, id);
      if (totalSleepRatio == null) {
        break missingId;
      }

      id = R.id.total_sleep_ratio_status;
      TextView totalSleepRatioStatus = ViewBindings.findChildViewById(rootView, id);
      if (totalSleepRatioStatus == null) {
        break missingId;
      }

      id = R.id.year_sleep_hour;
      AppCompatTextView yearSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (yearSleepHour == null) {
        break missingId;
      }

      id = R.id.year_sleep_hour_unit;
      AppCompatTextView yearSleepHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (yearSleepHourUnit == null) {
        break missingId;
      }

      id = R.id.year_sleep_layout;
      ConstraintLayout yearSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearSleepLayout == null) {
        break missingId;
      }

      id = R.id.year_sleep_minute;
      AppCompatTextView yearSleepMinute = ViewBindings.findChildViewById(rootView, id);
      if (yearSleepMinute == null) {
        break missingId;
      }

      id = R.id.year_sleep_minute_unit;
      AppCompatTextView yearSleepMinuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (yearSleepMinuteUnit == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root is cast again and passed both as
      // rootView and as sleepDetailContainer, so the same object is stored under two names.
      return new LayoutSleepDetailListBinding((LinearLayoutCompat) rootView, averageDailySleep,
          awakePoint, awakeRight, awakeSleep, awakeSleepLayout, awakeSleepRatio,
          awakeSleepRatioStatus, awakeSleepTitle, deepPoint, deepRight, deepSleep, deepSleepLayout,
          deepSleepRatio, deepSleepRatioStatus, deepSleepTitle, foldIv, foldLayout, foldTv,
          lightPoint, lightRight, lightSleep, lightSleepLayout, lightSleepRatio,
          lightSleepRatioStatus, lightSleepTitle, line, mSleepCircleView, mSleepCircleViewLayout,
          ratingBar, scoreDescTv, scoreTv, sleepAwakeLayout, sleepDeepLayout, sleepDetailContainer,
          sleepInstructions, sleepLayout, sleepLightLayout, sleepLongDesc, sleepScoreLayout,
          totalRight, totalSleepLayout, totalSleepRatio, totalSleepRatioStatus, yearSleepHour,
          yearSleepHourUnit, yearSleepLayout, yearSleepMinute, yearSleepMinuteUnit);
    }
    // Only reached by a break, with id naming the first missing view. getResourceName turns it
    // into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a caller that wants to handle a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
