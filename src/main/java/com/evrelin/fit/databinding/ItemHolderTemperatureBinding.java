/*
 * Wraps the views of the item_holder_temperature layout so callers reach them as typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by id, casts the root to LinearLayout and passes
 * everything to the private constructor. A binding therefore exists only when every listed view
 * was found; the first missing id ends binding with a NullPointerException that names that view.
 * The fields are final and set once, so a binding stays tied to the one tree it was built from.
 */
package com.evrelin.fit.databinding;

import androidx.viewbinding.ViewBindings;

import com.evrelin.fit.R;

/**
 * File Description:体温模块
 */
public final class ItemHolderTemperatureBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot; it is the object
   * passed to bind itself, not a looked-up child.
   */
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llBottom;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout temperatureLayout;

  /**
   * Custom view from the shared UI module; bind requires it to be present and of this type, as it
   * does for every other field.
   */
  @androidx.annotation.NonNull
  public final com.evrelin.commonui.view.TemperatureHomeView temperatureView;

  /**
   * The five scale labels are separate fields, looked up in order from tvScaleValue1 to
   * tvScaleValue5 and each checked on its own in bind, so a layout lacking only the third one
   * still fails.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvScaleValue1;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvScaleValue2;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvScaleValue3;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvScaleValue4;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvScaleValue5;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTip;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTip1;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvValue1;

  /**
   * Private, so the only way to get an instance is through bind, which passes only non-null views
   * found in the same tree.
   */
  private ItemHolderTemperatureBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.LinearLayout llBottom,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout temperatureLayout,
      @androidx.annotation.NonNull com.evrelin.commonui.view.TemperatureHomeView temperatureView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvScaleValue1,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvScaleValue2,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvScaleValue3,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvScaleValue4,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvScaleValue5,
      @androidx.annotation.NonNull android.widget.TextView tvTip,
      @androidx.annotation.NonNull android.widget.TextView tvTip1,
      @androidx.annotation.NonNull android.widget.TextView tvTitle,
      @androidx.annotation.NonNull android.widget.TextView tvValue1) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.temperatureLayout = temperatureLayout;
    this.temperatureView = temperatureView;
    this.tvScaleValue1 = tvScaleValue1;
    this.tvScaleValue2 = tvScaleValue2;
    this.tvScaleValue3 = tvScaleValue3;
    this.tvScaleValue4 = tvScaleValue4;
    this.tvScaleValue5 = tvScaleValue5;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTitle = tvTitle;
    this.tvValue1 = tvValue1;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemHolderTemperatureBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemHolderTemperatureBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given; the parent is only
    // used to create layout parameters of the right type for the root, and attaching is done
    // separately below.
    android.view.View root = inflater.inflate(R.layout.item_holder_temperature, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the freshly inflated root, so a layout lacking any required id fails here, at
    // inflation time.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemHolderTemperatureBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // id holds the view being looked up and is reported if that view is missing.
    int id;
    // Each lookup below sets id first and breaks out of this block on a null result, so the code
    // after the block runs only when a view is missing, and id then names that view. Lookups run
    // in the order written: if both tv_tip and tv_title are absent, the error names tv_tip because
    // it is checked first.
    missingId: {
      id = R.id.ll_bottom;
      // findChildViewById searches the children of rootView rather than rootView itself, and
      // returns null instead of throwing when nothing has the id.
      android.widget.LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.temperature_layout;
      androidx.constraintlayout.widget.ConstraintLayout temperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLayout == null) {
        break missingId;
      }

      id = R.id.temperature_view;
      com.evrelin.commonui.view.TemperatureHomeView temperatureView = ViewBindings.findChildViewById(rootView, id);
      if (temperatureView == null) {
        break missingId;
      }

      id = R.id.tv_scale_value1;
      androidx.appcompat.widget.AppCompatTextView tvScaleValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleValue1 == null) {
        break missingId;
      }

      id = R.id.tv_scale_value2;
      androidx.appcompat.widget.AppCompatTextView tvScaleValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleValue2 == null) {
        break missingId;
      }

      id = R.id.tv_scale_value3;
      androidx.appcompat.widget.AppCompatTextView tvScaleValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleValue3 == null) {
        break missingId;
      }

      id = R.id.tv_scale_value4;
      androidx.appcompat.widget.AppCompatTextView tvScaleValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleValue4 == null) {
        break missingId;
      }

      id = R.id.tv_scale_value5;
      androidx.appcompat.widget.AppCompatTextView tvScaleValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleValue5 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      android.widget.TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      android.widget.TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      android.widget.TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new ItemHolderTemperatureBinding((android.widget.LinearLayout) rootView, llBottom,
          temperatureLayout, temperatureView, tvScaleValue1, tvScaleValue2, tvScaleValue3,
          tvScaleValue4, tvScaleValue5, tvTip, tvTip1, tvTitle, tvValue1);
    }
    // getResourceName turns the numeric id into its resource name, in the form package:id/entry,
    // so a missing value label gives a message ending in id/tv_value1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
