/*
 * Provides typed handles to the nine required views of an inflated activity_weight_add tree: two
 * row containers, a ScaleView, the title bar and five text views. Callers obtain it through
 * inflate, which inflates and then binds, or through bind on an existing tree. bind resolves the
 * views one by one and stops at the first missing id with a NullPointerException. Fields are
 * final, so a new tree needs a new bind.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.commonui.view.ScaleView;

import com.evrelin.feature.health.R;

/**
 * Handles for activity_weight_add: a scale to pick the weight, its value and unit, the date and time rows and the
 * save action.
 */
public final class ActivityWeightAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Row containers, separate from the tvDate and tvTime texts they sit beside, so each row can be
   * handled as a whole.
   */
  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llTime;

  /**
   * The shared ScaleView widget; the view with scale_view must be that class or a subclass, or the
   * inferred cast fails.
   */
  @NonNull
  public final ScaleView scaleView;

  /**
   * Named titleBar and looked up by R.id.title_bar, unlike the mTopBar ids of the other health
   * pages, so code that reads this page's bar must use this name.
   */
  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  /**
   * Separate from tvValue, so the number and its unit are two views.
   */
  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  private ActivityWeightAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDate, @NonNull LinearLayout llTime, @NonNull ScaleView scaleView, @NonNull MyTitleBar titleBar, @NonNull TextView tvAdd, @NonNull TextView tvDate, @NonNull TextView tvTime, @NonNull TextView tvUnit, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llDate = llDate;
    this.llTime = llTime;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment waits for the flag below; a true attachToParent with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_weight_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is ll_date, ll_time, scale_view, title_bar, tv_add, tv_date, tvTime, tvUnit, tv_value.
    // The ids mix snake case and camel case exactly as written, so a rename in the layout must
    // match these constants. If tvUnit alone were missing, the first seven lookups pass, and the
    // break leaves id at R.id.tvUnit.
    missingId: {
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

      // Camel-case id, unlike tv_date just above; both spellings must exist in the layout.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root must be a LinearLayout.
      return new ActivityWeightAddBinding((LinearLayout) rootView, llDate, llTime, scaleView, titleBar, tvAdd, tvDate, tvTime, tvUnit, tvValue);
    }
    // Names only the first missing view; later ones are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
