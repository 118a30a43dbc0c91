/*
 * Gives typed access to the fragment_sleepnormal layout. It holds two charts, a SleepChart and an
 * IndicatorBarChart, plus arrow images, a no-data text, a description, two layout containers, a
 * nested detail list, selection texts and a time text. The inflate overloads create the tree and
 * defer to bind. bind resolves the fifteen children by id in a fixed order and wraps the detail
 * list in a LayoutSleepDetailListBinding. It returns a binding only if every lookup succeeds, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.chart.IndicatorBarChart;
import com.evrelin.commonui.chart.SleepChart;
import com.evrelin.feature.health.R;

public final class FragmentSleepnormalBinding implements ViewBinding {
  /**
   * Unlike most sibling bindings, the root type here is a plain LinearLayout, not
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final SleepChart mSleepBarDayChart;

  @NonNull
  public final IndicatorBarChart mSleepBarNormalChart;

  @NonNull
  public final AppCompatTextView noData;

  @NonNull
  public final LinearLayoutCompat sleepColorLayout;

  @NonNull
  public final AppCompatTextView sleepDesc;

  @NonNull
  public final LinearLayoutCompat sleepDetailLayout;

  /**
   * This holds a nested binding around the included list view, so its inner views are reached
   * through this object and not through the root.
   */
  @NonNull
  public final LayoutSleepDetailListBinding sleepDetailList;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvSelectHour;

  /**
   * Typed as a LinearLayout container, not a TextView, so only LinearLayout members are available
   * through this field.
   */
  @NonNull
  public final LinearLayout tvSelectLayout;

  @NonNull
  public final TextView tvSelectMin;

  @NonNull
  public final TextView tvTime;

  private FragmentSleepnormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLast,
      @NonNull ImageView ivRight, @NonNull SleepChart mSleepBarDayChart,
      @NonNull IndicatorBarChart mSleepBarNormalChart, @NonNull AppCompatTextView noData,
      @NonNull LinearLayoutCompat sleepColorLayout, @NonNull AppCompatTextView sleepDesc,
      @NonNull LinearLayoutCompat sleepDetailLayout,
      @NonNull LayoutSleepDetailListBinding sleepDetailList, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvSelectHour, @NonNull LinearLayout tvSelectLayout,
      @NonNull TextView tvSelectMin, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLast = ivLast;
    this.ivRight = ivRight;
    this.mSleepBarDayChart = mSleepBarDayChart;
    this.mSleepBarNormalChart = mSleepBarNormalChart;
    this.noData = noData;
    this.sleepColorLayout = sleepColorLayout;
    this.sleepDesc = sleepDesc;
    this.sleepDetailLayout = sleepDetailLayout;
    this.sleepDetailList = sleepDetailList;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvSelectHour = tvSelectHour;
    this.tvSelectLayout = tvSelectLayout;
    this.tvSelectMin = tvSelectMin;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepnormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the parent provide layout parameters while leaving the root unattached, so bind
    // receives the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_sleepnormal, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepnormalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id tracks each lookup before it runs, so the first failed search stops the chain and is the
    // one reported. For example, if sleep_detail_list is absent, the eight views before it are
    // already resolved, the text lookups after it never run, and the message names
    // sleep_detail_list.
    missingId: {
      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.mSleepBarDayChart;
      // The result is cast to SleepChart, so a view with this id of another type throws
      // ClassCastException rather than breaking out.
      SleepChart mSleepBarDayChart = ViewBindings.findChildViewById(rootView, id);
      if (mSleepBarDayChart == null) {
        break missingId;
      }

      id = R.id.mSleepBarNormalChart;
      IndicatorBarChart mSleepBarNormalChart = ViewBindings.findChildViewById(rootView, id);
      if (mSleepBarNormalChart == null) {
        break missingId;
      }

      id = R.id.no_data;
      AppCompatTextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.sleep_color_layout;
      LinearLayoutCompat sleepColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepColorLayout == null) {
        break missingId;
      }

      id = R.id.sleep_desc;
      AppCompatTextView sleepDesc = ViewBindings.findChildViewById(rootView, id);
      if (sleepDesc == null) {
        break missingId;
      }

      id = R.id.sleep_detail_layout;
      LinearLayoutCompat sleepDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepDetailLayout == null) {
        break missingId;
      }

      id = R.id.sleep_detail_list;
      View sleepDetailList = ViewBindings.findChildViewById(rootView, id);
      if (sleepDetailList == null) {
        break missingId;
      }
      // Wrapping follows the null check, so this method never passes null to
      // LayoutSleepDetailListBinding.bind. The nested binding, not the raw view, is what gets
      // stored.
      LayoutSleepDetailListBinding binding_sleepDetailList = LayoutSleepDetailListBinding.bind(sleepDetailList);

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The resource id is spelled tv_selectHour while the field is tvSelectHour, so searching the
      // layout for this view needs the id spelling.
      id = R.id.tv_selectHour;
      TextView tvSelectHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHour == null) {
        break missingId;
      }

      id = R.id.tv_select_layout;
      LinearLayout tvSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLayout == null) {
        break missingId;
      }

      // Like the hour text, the id spelling tv_selectMin differs from the field name tvSelectMin.
      id = R.id.tv_selectMin;
      TextView tvSelectMin = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMin == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be a LinearLayout or a
      // subclass of it.
      return new FragmentSleepnormalBinding((LinearLayout) rootView, ivLast, ivRight,
          mSleepBarDayChart, mSleepBarNormalChart, noData, sleepColorLayout, sleepDesc,
          sleepDetailLayout, binding_sleepDetailList, tv1, tv2, tvSelectHour, tvSelectLayout,
          tvSelectMin, tvTime);
    }
    // Reached only through a break. The stored id is turned into its package-qualified resource
    // name and appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
