/*
 * Binds the views of the temperature-add screen to typed fields. The inflate overloads build
 * R.layout.activity_temperature_add and hand the root to bind. bind then checks nine child views
 * in order: the two date and time rows, the scale view, the title bar and five text views. It
 * throws with the resource name of the first one that is absent, so a returned binding never holds
 * a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.commonui.view.ScaleView;
import com.evrelin.feature.health.R;

public final class ActivityTemperatureAddBinding implements ViewBinding {
  /**
   * The cast in bind fixes this as a LinearLayoutCompat; a layout whose root is another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llTime;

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
   * Reached only from bind after all nine lookups succeeded.
   */
  private ActivityTemperatureAddBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llTime, @NonNull ScaleView scaleView,
      @NonNull MyTitleBar titleBar, @NonNull TextView tvAdd, @NonNull TextView tvDate,
      @NonNull TextView tvTime, @NonNull TextView tvUnit, @NonNull TextView tvValue) {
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
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemperatureAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root detached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemperatureAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the return value is the layout root; when requested, the
    // attach step below adds it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_temperature_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemperatureAddBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the throw after it can name whichever lookup broke out.
    int id;
    missingId: {
      // The ID is recorded before each search; if, say, tv_unit is missing, id is R.id.tv_unit at
      // the break and the message ends in ":id/tv_unit".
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

      // Casting here requires the layout root to be a LinearLayoutCompat.
      return new ActivityTemperatureAddBinding((LinearLayoutCompat) rootView, llDate, llTime,
          scaleView, titleBar, tvAdd, tvDate, tvTime, tvUnit, tvValue);
    }
    // Converts the failing ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
