/*
 * Gives typed handles to the heart rate info layout: eight TextViews holding the low and upper
 * bounds of four ranges, plus two hints. inflate creates the tree and passes its root to bind.
 * bind looks up all ten views in a fixed order and either builds the binding or throws with the
 * name of the first one absent. Callers fill the fields and place getRoot() on screen.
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

import com.evrelin.feature.health.R;

/**
 * Handles for layout_heart_info: the heart rate reference table (ideal, normal, fast and slow ranges, low and
 * upper bound each) and two hints.
 */
public final class LayoutHeartInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHrFastLow;

  @NonNull
  public final TextView tvHrFastUp;

  @NonNull
  public final TextView tvHrHintOne;

  @NonNull
  public final TextView tvHrHintTwo;

  @NonNull
  public final TextView tvHrSlowLow;

  @NonNull
  public final TextView tvHrSlowUp;

  @NonNull
  public final TextView tvIdealHeartRateLow;

  @NonNull
  public final TextView tvIdealHeartRateUp;

  @NonNull
  public final TextView tvNormalHrLow;

  @NonNull
  public final TextView tvNormalHrUp;

  /**
   * Parameters follow the alphabetical order of the field names, the same order bind looks them up
   * in. All ten are TextViews, so passing two in the wrong slots still compiles but wires each
   * field to the wrong view; keep this signature and the call in bind in step.
   */
  private LayoutHeartInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHrFastLow, @NonNull TextView tvHrFastUp, @NonNull TextView tvHrHintOne, @NonNull TextView tvHrHintTwo, @NonNull TextView tvHrSlowLow, @NonNull TextView tvHrSlowUp, @NonNull TextView tvIdealHeartRateLow, @NonNull TextView tvIdealHeartRateUp, @NonNull TextView tvNormalHrLow, @NonNull TextView tvNormalHrUp) {
    this.rootView = rootView;
    this.tvHrFastLow = tvHrFastLow;
    this.tvHrFastUp = tvHrFastUp;
    this.tvHrHintOne = tvHrHintOne;
    this.tvHrHintTwo = tvHrHintTwo;
    this.tvHrSlowLow = tvHrSlowLow;
    this.tvHrSlowUp = tvHrSlowUp;
    this.tvIdealHeartRateLow = tvIdealHeartRateLow;
    this.tvIdealHeartRateUp = tvIdealHeartRateUp;
    this.tvNormalHrLow = tvNormalHrLow;
    this.tvNormalHrUp = tvNormalHrUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeartInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root. attachToRoot false means
    // the returned view is the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.layout_heart_info, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeartInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a break leaves id naming the first absent view. For example,
    // if tv_hr_slow_low and tv_normal_hr_up are both missing, the four fast and hint views were
    // found and the message names tv_hr_slow_low only.
    missingId: {
      id = R.id.tv_hr_fast_low;
      TextView tvHrFastLow = ViewBindings.findChildViewById(rootView, id);
      if (tvHrFastLow == null) {
        break missingId;
      }

      id = R.id.tv_hr_fast_up;
      TextView tvHrFastUp = ViewBindings.findChildViewById(rootView, id);
      if (tvHrFastUp == null) {
        break missingId;
      }

      id = R.id.tv_hr_hint_one;
      TextView tvHrHintOne = ViewBindings.findChildViewById(rootView, id);
      if (tvHrHintOne == null) {
        break missingId;
      }

      id = R.id.tv_hr_hint_two;
      TextView tvHrHintTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvHrHintTwo == null) {
        break missingId;
      }

      id = R.id.tv_hr_slow_low;
      TextView tvHrSlowLow = ViewBindings.findChildViewById(rootView, id);
      if (tvHrSlowLow == null) {
        break missingId;
      }

      id = R.id.tv_hr_slow_up;
      TextView tvHrSlowUp = ViewBindings.findChildViewById(rootView, id);
      if (tvHrSlowUp == null) {
        break missingId;
      }

      id = R.id.tv_ideal_heart_rate_low;
      TextView tvIdealHeartRateLow = ViewBindings.findChildViewById(rootView, id);
      if (tvIdealHeartRateLow == null) {
        break missingId;
      }

      id = R.id.tv_ideal_heart_rate_up;
      TextView tvIdealHeartRateUp = ViewBindings.findChildViewById(rootView, id);
      if (tvIdealHeartRateUp == null) {
        break missingId;
      }

      id = R.id.tv_normal_hr_low;
      TextView tvNormalHrLow = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalHrLow == null) {
        break missingId;
      }

      id = R.id.tv_normal_hr_up;
      TextView tvNormalHrUp = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalHrUp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout; every child
      // argument is already non-null here.
      return new LayoutHeartInfoBinding((LinearLayout) rootView, tvHrFastLow, tvHrFastUp, tvHrHintOne, tvHrHintTwo, tvHrSlowLow, tvHrSlowUp, tvIdealHeartRateLow, tvIdealHeartRateUp, tvNormalHrLow, tvNormalHrUp);
    }
    // getResourceName turns the int id into its resource name, so the exception names the missing
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
