/*
 * Binds the sleep-share layout: a scroll view holding a SleepChart, a RatingBar, several text and
 * image views, and an included detail-list layout. bind resolves thirteen children by id in a
 * fixed order and throws on the first missing one. It also wraps the included layout in its own
 * binding before building the object. The inflate methods only inflate the layout and delegate to
 * bind, so every construction path goes through the same checks.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.commonui.chart.SleepChart;
import com.evrelin.feature.health.R;

/**
 * Every public field is final and non-null once bind returns; the class offers no way to rebind or
 * replace a view.
 */
public final class ActivitySleepShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final SleepChart mSleepBarDayChart;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView point;

  @NonNull
  public final TextView pointDesc;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayoutCompat sleepColorLayout;

  /**
   * Unlike the other fields, this holds a nested binding for the included layout, so its children
   * are reached through it rather than as views here.
   */
  @NonNull
  public final LayoutSleepDetailListBinding sleepDetailList;

  @NonNull
  public final LinearLayoutCompat sleepListLayout;

  @NonNull
  public final AppCompatImageView sleepShareBgIv;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView userName;

  private ActivitySleepShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView icon, @NonNull SleepChart mSleepBarDayChart,
      @NonNull MyTitleBar mTopBar, @NonNull ScrollView nestedScrollView,
      @NonNull AppCompatTextView point, @NonNull TextView pointDesc, @NonNull RatingBar ratingBar,
      @NonNull LinearLayoutCompat sleepColorLayout,
      @NonNull LayoutSleepDetailListBinding sleepDetailList,
      @NonNull LinearLayoutCompat sleepListLayout, @NonNull AppCompatImageView sleepShareBgIv,
      @NonNull AppCompatTextView time, @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.icon = icon;
    this.mSleepBarDayChart = mSleepBarDayChart;
    this.mTopBar = mTopBar;
    this.nestedScrollView = nestedScrollView;
    this.point = point;
    this.pointDesc = pointDesc;
    this.ratingBar = ratingBar;
    this.sleepColorLayout = sleepColorLayout;
    this.sleepDetailList = sleepDetailList;
    this.sleepListLayout = sleepListLayout;
    this.sleepShareBgIv = sleepShareBgIv;
    this.time = time;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the branch below when
    // asked.
    View root = inflater.inflate(R.layout.activity_sleep_share, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepShareBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // The first null lookup in the order below decides the reported id; for example, with icon
    // present and point missing, nothing after point is looked up.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mSleepBarDayChart;
      SleepChart mSleepBarDayChart = ViewBindings.findChildViewById(rootView, id);
      if (mSleepBarDayChart == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      ScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.point;
      AppCompatTextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.point_desc;
      TextView pointDesc = ViewBindings.findChildViewById(rootView, id);
      if (pointDesc == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.sleep_color_layout;
      LinearLayoutCompat sleepColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepColorLayout == null) {
        break missingId;
      }

      id = R.id.sleep_detail_list;
      // The included layout's root is fetched as a plain View because only its id matters here; it
      // is handed to the nested binding's bind, which deals with its children.
      View sleepDetailList = ViewBindings.findChildViewById(rootView, id);
      if (sleepDetailList == null) {
        break missingId;
      }
      // If this nested bind fails, that happens before sleep_list_layout and the later ids are
      // looked up.
      LayoutSleepDetailListBinding binding_sleepDetailList = LayoutSleepDetailListBinding.bind(sleepDetailList);

      id = R.id.sleep_list_layout;
      LinearLayoutCompat sleepListLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepListLayout == null) {
        break missingId;
      }

      id = R.id.sleep_share_bg_iv;
      AppCompatImageView sleepShareBgIv = ViewBindings.findChildViewById(rootView, id);
      if (sleepShareBgIv == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw included view, into the sleepDetailList slot;
      // rootView must be a LinearLayoutCompat for the cast.
      return new ActivitySleepShareBinding((LinearLayoutCompat) rootView, icon, mSleepBarDayChart,
          mTopBar, nestedScrollView, point, pointDesc, ratingBar, sleepColorLayout,
          binding_sleepDetailList, sleepListLayout, sleepShareBgIv, time, userName);
    }
    // id holds the missing child's id here, including sleep_detail_list when the included root
    // itself was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
