/*
 * Gives typed access to the view_sport_chart layout: a ConstraintLayout root holding a
 * SportLineChart, an inner ConstraintLayout, a Guideline and eight AppCompatTextViews for the
 * chart type and unit, a left and a right title and value pair, and a type and unit. The inflate
 * overloads inflate the layout and pass its root to bind, which looks each child up in a fixed
 * order and either builds the binding or throws naming the first id not found.
 */
package com.evrelin.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.chart.SportLineChart;
import com.evrelin.feature.sport.R;

/**
 * All eleven child fields are final and set only by the private constructor, which only bind calls
 * after every lookup succeeds, so none is null on a built instance.
 */
public final class ViewSportChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SportLineChart chartView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView tvChartType;

  @NonNull
  public final AppCompatTextView tvChartUnit;

  @NonNull
  public final AppCompatTextView tvLeftTitle;

  @NonNull
  public final AppCompatTextView tvLeftValue;

  @NonNull
  public final AppCompatTextView tvRightTitle;

  @NonNull
  public final AppCompatTextView tvRightValue;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final AppCompatTextView tvTypeUnit;

  private ViewSportChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull SportLineChart chartView, @NonNull ConstraintLayout clInfo,
      @NonNull Guideline guideline, @NonNull AppCompatTextView tvChartType,
      @NonNull AppCompatTextView tvChartUnit, @NonNull AppCompatTextView tvLeftTitle,
      @NonNull AppCompatTextView tvLeftValue, @NonNull AppCompatTextView tvRightTitle,
      @NonNull AppCompatTextView tvRightValue, @NonNull AppCompatTextView tvType,
      @NonNull AppCompatTextView tvTypeUnit) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.clInfo = clInfo;
    this.guideline = guideline;
    this.tvChartType = tvChartType;
    this.tvChartUnit = tvChartUnit;
    this.tvLeftTitle = tvLeftTitle;
    this.tvLeftValue = tvLeftValue;
    this.tvRightTitle = tvRightTitle;
    this.tvRightValue = tvRightValue;
    this.tvType = tvType;
    this.tvTypeUnit = tvTypeUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSportChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must place getRoot() in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSportChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; the parent, when given,
    // only supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.view_sport_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSportChartBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break and identifies
    // the failed lookup.
    int id;
    // Lookups run in field order and stop at the first null: if tv_left_value is absent, the
    // chart, info layout, guideline and the first three text views are found, id is left at
    // tv_left_value, and the exception message ends with that view's resource name.
    missingId: {
      id = R.id.chart_view;
      SportLineChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_chart_type;
      AppCompatTextView tvChartType = ViewBindings.findChildViewById(rootView, id);
      if (tvChartType == null) {
        break missingId;
      }

      id = R.id.tv_chart_unit;
      AppCompatTextView tvChartUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvChartUnit == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      AppCompatTextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_value;
      AppCompatTextView tvLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      AppCompatTextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_value;
      AppCompatTextView tvRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightValue == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_unit;
      AppCompatTextView tvTypeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeUnit == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout; the children are
      // passed in the same order the constructor declares them.
      return new ViewSportChartBinding((ConstraintLayout) rootView, chartView, clInfo, guideline,
          tvChartType, tvChartUnit, tvLeftTitle, tvLeftValue, tvRightTitle, tvRightValue, tvType,
          tvTypeUnit);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the error shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
