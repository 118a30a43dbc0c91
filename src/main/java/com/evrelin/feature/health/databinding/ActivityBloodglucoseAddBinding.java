/*
 * Binds the activity_bloodglucose_add layout: two LinearLayouts, a RecyclerView, a ScaleView, a
 * MyTitleBar and five TextViews, all required. The path is inflate, then bind, then the private
 * constructor; bind stops at the first id it cannot find and throws instead of returning. Any
 * instance that exists therefore has every field set, and none of them changes afterwards.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.commonui.view.ScaleView;
import com.evrelin.feature.health.R;

public final class ActivityBloodglucoseAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RecyclerView rvTypeTime;

  @NonNull
  public final ScaleView scaleView;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * Only bind reaches this, and only after its null checks, so the constructor copies the ten
   * child views and the root as given.
   */
  private ActivityBloodglucoseAddBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llTime,
      @NonNull RecyclerView rvTypeTime, @NonNull ScaleView scaleView,
      @NonNull MyTitleBar titleBar, @NonNull TextView tvAdd, @NonNull TextView tvDate,
      @NonNull TextView tvTime, @NonNull TextView tvUnit, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llDate = llDate;
    this.llTime = llTime;
    this.rvTypeTime = rvTypeTime;
    this.scaleView = scaleView;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodglucoseAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller decides where getRoot()
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodglucoseAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded false, so inflate returns the layout root, not the parent, which
    // is what bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_bloodglucose_add, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodglucoseAddBinding bind(@NonNull View rootView) {
    // Records which lookup is in progress so the throw below can name the view that failed.
    int id;
    missingId: {
      // Example: if ll_date, ll_time and rv_type_time are found but scale_view is not, the break
      // leaves id at R.id.scale_view and the remaining six ids are never looked up.
      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rv_type_time;
      RecyclerView rvTypeTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeTime == null) {
        break missingId;
      }

      id = R.id.scale_view;
      ScaleView scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root cast still throws
      // ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ActivityBloodglucoseAddBinding((LinearLayoutCompat) rootView, llDate, llTime,
          rvTypeTime, scaleView, titleBar, tvAdd, tvDate, tvTime, tvUnit, tvValue);
    }
    // getResourceName turns the saved id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
