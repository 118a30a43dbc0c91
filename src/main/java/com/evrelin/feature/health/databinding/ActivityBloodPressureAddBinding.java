/*
 * Gathers every view of the activity_blood_pressure_add layout into one object whose public final
 * fields replace repeated findViewById calls. Callers either use inflate, which builds the view
 * tree and then hands it to bind, or call bind directly on a tree they already inflated. bind
 * looks up each required child in a fixed order and only reaches the private constructor when all
 * are found, so a returned instance never holds a null field. After construction the object keeps
 * no other state and does no further work.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.commonui.view.ScaleView;
import com.evrelin.feature.health.R;

public final class ActivityBloodPressureAddBinding implements ViewBinding {
  /**
   * Layout root, kept private and exposed only through getRoot so that the interface method can
   * return the narrower LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgPulse;

  @NonNull
  public final LinearLayout layoutImgPulse;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ConstraintLayout pulseLayout;

  @NonNull
  public final ScaleView scaleViewHigh;

  @NonNull
  public final ScaleView scaleViewLow;

  @NonNull
  public final ScaleView scaleViewPulse;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTypeHigh;

  @NonNull
  public final TextView tvTypeLow;

  @NonNull
  public final TextView tvUnitHigh;

  @NonNull
  public final TextView tvUnitLow;

  @NonNull
  public final TextView tvUnitPulse;

  @NonNull
  public final TextView tvValueHigh;

  @NonNull
  public final TextView tvValueLow;

  @NonNull
  public final TextView tvValuePulse;

  private ActivityBloodPressureAddBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgPulse, @NonNull LinearLayout layoutImgPulse,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llTime,
      @NonNull ConstraintLayout pulseLayout, @NonNull ScaleView scaleViewHigh,
      @NonNull ScaleView scaleViewLow, @NonNull ScaleView scaleViewPulse,
      @NonNull MyTitleBar titleBar, @NonNull TextView tvDate, @NonNull TextView tvSave,
      @NonNull TextView tvTime, @NonNull TextView tvTypeHigh, @NonNull TextView tvTypeLow,
      @NonNull TextView tvUnitHigh, @NonNull TextView tvUnitLow, @NonNull TextView tvUnitPulse,
      @NonNull TextView tvValueHigh, @NonNull TextView tvValueLow, @NonNull TextView tvValuePulse) {
    this.rootView = rootView;
    this.imgPulse = imgPulse;
    this.layoutImgPulse = layoutImgPulse;
    this.llDate = llDate;
    this.llTime = llTime;
    this.pulseLayout = pulseLayout;
    this.scaleViewHigh = scaleViewHigh;
    this.scaleViewLow = scaleViewLow;
    this.scaleViewPulse = scaleViewPulse;
    this.titleBar = titleBar;
    this.tvDate = tvDate;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
    this.tvTypeHigh = tvTypeHigh;
    this.tvTypeLow = tvTypeLow;
    this.tvUnitHigh = tvUnitHigh;
    this.tvUnitLow = tvUnitLow;
    this.tvUnitPulse = tvUnitPulse;
    this.tvValueHigh = tvValueHigh;
    this.tvValueLow = tvValueLow;
    this.tvValuePulse = tvValuePulse;
  }

  /**
   * Overrides ViewBinding.getRoot with a covariant LinearLayoutCompat return type, so callers get
   * the concrete root without casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere, so
   * the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityBloodPressureAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressureAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater uses parent only to build layout params
    // and returns the layout's own root rather than the parent; addView below does any attaching,
    // which keeps bind working on the real layout root.
    View root = inflater.inflate(R.layout.activity_blood_pressure_add, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodPressureAddBinding bind(@NonNull View rootView) {
    // After a break, this still holds the id of the first view that was not found, which the error
    // message reports.
    int id;
    // Any failed lookup breaks out of this labeled block past the return and lands on the throw,
    // so a partly filled binding is never built.
    missingId: {
      // Example: if img_pulse and layout_img_pulse are found but ll_date is absent, id is left as
      // R.id.ll_date, the exception names that resource, and later ids are never checked.
      id = R.id.img_pulse;
      AppCompatImageView imgPulse = ViewBindings.findChildViewById(rootView, id);
      if (imgPulse == null) {
        break missingId;
      }

      id = R.id.layout_img_pulse;
      LinearLayout layoutImgPulse = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgPulse == null) {
        break missingId;
      }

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

      id = R.id.pulse_layout;
      ConstraintLayout pulseLayout = ViewBindings.findChildViewById(rootView, id);
      if (pulseLayout == null) {
        break missingId;
      }

      id = R.id.scale_view_high;
      ScaleView scaleViewHigh = ViewBindings.findChildViewById(rootView, id);
      if (scaleViewHigh == null) {
        break missingId;
      }

      id = R.id.scale_view_low;
      ScaleView scaleViewLow = ViewBindings.findChildViewById(rootView, id);
      if (scaleViewLow == null) {
        break missingId;
      }

      id = R.id.scale_view_pulse;
      ScaleView scaleViewPulse = ViewBindings.findChildViewById(rootView, id);
      if (scaleViewPulse == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type_high;
      TextView tvTypeHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeHigh == null) {
        break missingId;
      }

      id = R.id.tv_type_low;
      TextView tvTypeLow = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLow == null) {
        break missingId;
      }

      id = R.id.tv_unit_high;
      TextView tvUnitHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitHigh == null) {
        break missingId;
      }

      id = R.id.tv_unit_low;
      TextView tvUnitLow = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitLow == null) {
        break missingId;
      }

      id = R.id.tv_unit_pulse;
      TextView tvUnitPulse = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPulse == null) {
        break missingId;
      }

      id = R.id.tv_value_high;
      TextView tvValueHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvValueHigh == null) {
        break missingId;
      }

      id = R.id.tv_value_low;
      TextView tvValueLow = ViewBindings.findChildViewById(rootView, id);
      if (tvValueLow == null) {
        break missingId;
      }

      id = R.id.tv_value_pulse;
      TextView tvValuePulse = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePulse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat, and that can
      // only happen after every child lookup has succeeded.
      return new ActivityBloodPressureAddBinding((LinearLayoutCompat) rootView, imgPulse,
          layoutImgPulse, llDate, llTime, pulseLayout, scaleViewHigh, scaleViewLow, scaleViewPulse,
          titleBar, tvDate, tvSave, tvTime, tvTypeHigh, tvTypeLow, tvUnitHigh, tvUnitLow,
          tvUnitPulse, tvValueHigh, tvValueLow, tvValuePulse);
    }
    // Reached only through a break; turns the numeric id into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
