/*
 * Keeps the three views of one adapter_step_from_item row, an image and two text views, as typed
 * fields. inflate builds the row and forwards it to bind. bind, which also accepts a row inflated
 * elsewhere, resolves step_from_type, step_iv and step_tv and creates the binding only when all
 * three exist. Any gap ends in a NullPointerException naming the first missing id.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.health.R;

/**
 * One step source row (StepTypeAdapter): the source's icon, its name and its steps.
 */
public final class AdapterStepFromItemBinding implements ViewBinding {
  /**
   * Root of the row. bind casts the given view to LinearLayoutCompat, so the layout's root element
   * must be one.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView stepFromType;

  /**
   * Declared as ImageView, so the view with id step_iv must be an ImageView or a subclass.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView stepIv;

  @NonNull
  public final TextView stepTv;

  private AdapterStepFromItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView stepFromType, @NonNull ImageView stepIv, @NonNull TextView stepTv) {
    this.rootView = rootView;
    this.stepFromType = stepFromType;
    this.stepIv = stepIv;
    this.stepTv = stepTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStepFromItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStepFromItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the row root. With attachToParent true, the row is
    // added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.adapter_step_from_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks step_from_type, step_iv, step_tv in that order. For example, with only step_tv absent,
   * the first two lookups pass and the error names step_tv.
   */
  @NonNull
  public static AdapterStepFromItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.step_from_type;
      TextView stepFromType = ViewBindings.findChildViewById(rootView, id);
      if (stepFromType == null) {
        break missingId;
      }

      id = R.id.step_iv;
      ImageView stepIv = ViewBindings.findChildViewById(rootView, id);
      if (stepIv == null) {
        break missingId;
      }

      id = R.id.step_tv;
      TextView stepTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded.
      return new AdapterStepFromItemBinding((LinearLayoutCompat) rootView, stepFromType, stepIv, stepTv);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
