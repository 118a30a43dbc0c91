/*
 * Gives typed access to a card layout with seventeen referenced children under a LinearLayout
 * root. These are value and unit TextView pairs for calorie, count, distance and hour totals, a
 * distance layout, two RecyclerViews, three fold views, a month layout, an ImageView named right
 * and a month TextView. inflate builds the tree and passes it to bind, which checks the seventeen
 * ids in a fixed order and throws on the first absent one. Only when all are present does one
 * constructor call fill every field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.sport.R;

/**
 * Binding for R.layout.adapter_sport_list_title. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * SportListTitleAdapter: a month card: its totals, the per-category grid (folding), and its records when opened.
 */
@SuppressWarnings("all")
public final class AdapterSportListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each total is split into a value TextView and a unit TextView; here the calories value pairs
   * with allTypeDataCalorieUnit.
   */
  @NonNull
  public final TextView allTypeDataCalorie;

  @NonNull
  public final TextView allTypeDataCalorieUnit;

  @NonNull
  public final TextView allTypeDataCount;

  @NonNull
  public final TextView allTypeDataCountUnit;

  @NonNull
  public final TextView allTypeDataDistance;

  /**
   * The distance pair alone among the totals has its own referenced LinearLayout, a separate
   * required lookup in bind.
   */
  @NonNull
  public final LinearLayout allTypeDataDistanceLayout;

  @NonNull
  public final TextView allTypeDataDistanceUnit;

  @NonNull
  public final TextView allTypeDataHour;

  @NonNull
  public final TextView allTypeDataHourUnit;

  /**
   * One of two RecyclerViews in this item. Each is a separate required child, and this binding
   * creates no adapter or layout manager for either.
   */
  @NonNull
  public final RecyclerView detailRecyclerView;

  @NonNull
  public final ImageView foldIv;

  /**
   * foldLayout, foldIv and foldTv are three independent fields, and bind requires all three.
   */
  @NonNull
  public final LinearLayout foldLayout;

  @NonNull
  public final TextView foldTv;

  @NonNull
  public final LinearLayout monthLayout;

  /**
   * Typed as ImageView; a view of another class with the id right makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView right;

  @NonNull
  public final TextView timeMonth;

  /**
   * The second RecyclerView; like detailRecyclerView, it is only looked up and stored by this
   * class, not configured.
   */
  @NonNull
  public final RecyclerView totalRecyclerView;

  private AdapterSportListTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView allTypeDataCalorie, @NonNull TextView allTypeDataCalorieUnit, @NonNull TextView allTypeDataCount, @NonNull TextView allTypeDataCountUnit, @NonNull TextView allTypeDataDistance, @NonNull LinearLayout allTypeDataDistanceLayout, @NonNull TextView allTypeDataDistanceUnit, @NonNull TextView allTypeDataHour, @NonNull TextView allTypeDataHourUnit, @NonNull RecyclerView detailRecyclerView, @NonNull ImageView foldIv, @NonNull LinearLayout foldLayout, @NonNull TextView foldTv, @NonNull LinearLayout monthLayout, @NonNull ImageView right, @NonNull TextView timeMonth, @NonNull RecyclerView totalRecyclerView) {
    this.rootView = rootView;
    this.allTypeDataCalorie = allTypeDataCalorie;
    this.allTypeDataCalorieUnit = allTypeDataCalorieUnit;
    this.allTypeDataCount = allTypeDataCount;
    this.allTypeDataCountUnit = allTypeDataCountUnit;
    this.allTypeDataDistance = allTypeDataDistance;
    this.allTypeDataDistanceLayout = allTypeDataDistanceLayout;
    this.allTypeDataDistanceUnit = allTypeDataDistanceUnit;
    this.allTypeDataHour = allTypeDataHour;
    this.allTypeDataHourUnit = allTypeDataHourUnit;
    this.detailRecyclerView = detailRecyclerView;
    this.foldIv = foldIv;
    this.foldLayout = foldLayout;
    this.foldTv = foldTv;
    this.monthLayout = monthLayout;
    this.right = right;
    this.timeMonth = timeMonth;
    this.totalRecyclerView = totalRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSportListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSportListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached because attaching would make inflate return the parent instead of the
    // card's root, which bind needs.
    View root = inflater.inflate(R.layout.adapter_sport_list_title, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSportListTitleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      // The seventeen lookups run in field order, and the first null skips the rest. If fold_tv
      // and time_month are both missing, only fold_tv is named.
      id = R.id.all_type_data_calorie;
      TextView allTypeDataCalorie = ViewBindings.findChildViewById(rootView, id);
      if (allTypeDataCalorie == null) {
        break missingId;
      }

      id = R.id.all_type_data_calorie_unit;
      TextView allTypeDataCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (allTypeDataCalorieUnit == null) {
        break missingId;
      }

      id = R.id.all_type_data_count;
      TextView allTypeDataCount = ViewBindings.findChildViewById(rootView, id);
      if (allTypeDataCount == null) {
        break missingId;
      }

      id = R.id.all_type_data_count_unit;
      TextView allTypeDataCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (allTypeDataCountUnit == null) {
        break missingId;
      }

      id = R.id.all_type_data_distance;
      TextView allTypeDataDistance = ViewBindings.findChildViewById(rootView, id);
      if (allTypeDataDistance == null) {
        break missingId;
      }

      // A layout id here, not a TextView; the generic lookup types it as LinearLayout at the
      // assignment.
      id = R.id.all_type_data_distance_layout;
      LinearLayout allTypeDataDistanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (allTypeDataDistanceLayout == null) {
        break missingId;
      }

      id = R.id.all_type_data_distance_unit;
      TextView allTypeDataDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (allTypeDataDistanceUnit == null) {
        break missingId;
      }

      id = R.id.all_type_data_hour;
      TextView allTypeDataHour = ViewBindings.findChildViewById(rootView, id);
      if (allTypeDataHour == null) {
        break missingId;
      }

      id = R.id.all_type_data_hour_unit;
      TextView allTypeDataHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (allTypeDataHourUnit == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so a root carrying this id would not
      // satisfy the lookup.
      id = R.id.detail_recycler_view;
      RecyclerView detailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailRecyclerView == null) {
        break missingId;
      }

      id = R.id.fold_iv;
      ImageView foldIv = ViewBindings.findChildViewById(rootView, id);
      if (foldIv == null) {
        break missingId;
      }

      id = R.id.fold_layout;
      LinearLayout foldLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldLayout == null) {
        break missingId;
      }

      id = R.id.fold_tv;
      TextView foldTv = ViewBindings.findChildViewById(rootView, id);
      if (foldTv == null) {
        break missingId;
      }

      id = R.id.month_layout;
      LinearLayout monthLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.time_month;
      TextView timeMonth = ViewBindings.findChildViewById(rootView, id);
      if (timeMonth == null) {
        break missingId;
      }

      // The last lookup: it is reported missing only when all sixteen before it were found.
      id = R.id.total_recycler_view;
      RecyclerView totalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (totalRecyclerView == null) {
        break missingId;
      }

      // All seventeen fields are non-null here; the root cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new AdapterSportListTitleBinding((LinearLayout) rootView, allTypeDataCalorie, allTypeDataCalorieUnit, allTypeDataCount, allTypeDataCountUnit, allTypeDataDistance, allTypeDataDistanceLayout, allTypeDataDistanceUnit, allTypeDataHour, allTypeDataHourUnit, detailRecyclerView, foldIv, foldLayout, foldTv, monthLayout, right, timeMonth, totalRecyclerView);
    }
    // Reached only via break. getResourceName turns the value left in id into its
    // package:type/entry name, such as one ending in id/total_recycler_view when that is the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
