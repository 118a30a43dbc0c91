/*
 * Keeps typed references to the nine views of the activity_weight_target layout so callers need no
 * repeated id lookups. A caller gets an instance either from inflate, which builds the view tree
 * and passes its root on, or from bind with a root inflated elsewhere. bind is the only path to
 * the private constructor: it resolves every required id, throws if one is absent and only then
 * builds the binding. All fields are final and set once, so a binding stays tied to the tree it
 * was built from.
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
 * Handles for activity_weight_target: two scales, the starting weight (first) and the target weight (end), each
 * with its value and unit, and the save action.
 */
public final class ActivityWeightTargetBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. bind casts the given root to LinearLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleView scaleViewEnd;

  @NonNull
  public final ScaleView scaleViewFirst;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvUnitEnd;

  @NonNull
  public final TextView tvUnitFirst;

  @NonNull
  public final TextView tvValueEnd;

  @NonNull
  public final TextView tvValueFirst;

  /**
   * Private, so every instance has passed the lookups in bind. It only stores the views it is
   * given.
   */
  private ActivityWeightTargetBinding(@NonNull LinearLayout rootView, @NonNull ScaleView scaleViewEnd, @NonNull ScaleView scaleViewFirst, @NonNull MyTitleBar titleBar, @NonNull TextView tvSave, @NonNull TextView tvUnitEnd, @NonNull TextView tvUnitFirst, @NonNull TextView tvValueEnd, @NonNull TextView tvValueFirst) {
    this.rootView = rootView;
    this.scaleViewEnd = scaleViewEnd;
    this.scaleViewFirst = scaleViewFirst;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
    this.tvUnitEnd = tvUnitEnd;
    this.tvUnitFirst = tvUnitFirst;
    this.tvValueEnd = tvValueEnd;
    this.tvValueFirst = tvValueFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-generated layout params and stays detached
   * until the caller attaches it.
   */
  @NonNull
  public static ActivityWeightTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false. With true, LayoutInflater returns the
    // parent instead of the layout root, and bind would then search and cast the wrong view.
    // Passing the parent still gives the root layout params from that parent, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_weight_target, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in this order: scale_view_end, scale_view_first, title_bar, tv_save, tv_unit_end,
   * tv_unit_first, tv_value_end, tv_value_first. The first id not found ends the search. For
   * example, if both scales are absent, the error names only scale_view_end.
   */
  @NonNull
  public static ActivityWeightTargetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.scale_view_end;
      ScaleView scaleViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (scaleViewEnd == null) {
        break missingId;
      }

      id = R.id.scale_view_first;
      ScaleView scaleViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (scaleViewFirst == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_unit_end;
      TextView tvUnitEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitEnd == null) {
        break missingId;
      }

      id = R.id.tv_unit_first;
      TextView tvUnitFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitFirst == null) {
        break missingId;
      }

      id = R.id.tv_value_end;
      TextView tvValueEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvValueEnd == null) {
        break missingId;
      }

      id = R.id.tv_value_first;
      TextView tvValueFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvValueFirst == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ActivityWeightTargetBinding((LinearLayout) rootView, scaleViewEnd, scaleViewFirst, titleBar, tvSave, tvUnitEnd, tvUnitFirst, tvValueEnd, tvValueFirst);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/tv_save for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
