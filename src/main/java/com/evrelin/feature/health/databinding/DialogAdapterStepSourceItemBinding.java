/*
 * Holds the icon image and the name text of one dialog_adapter_step_source_item row. inflate
 * creates the row and passes it to bind. bind looks up icon and name beneath the root and either
 * throws, naming the first one missing, or builds the binding through the private constructor.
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
 * One row of the step source dialog (StepSourceAdapter): phone or watch icon and the source name.
 */
public final class DialogAdapterStepSourceItemBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to LinearLayoutCompat. That cast fails with ClassCastException for
   * any other root type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  private DialogAdapterStepSourceItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdapterStepSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdapterStepSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the inflater hands back the row itself. The optional attach
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_adapter_step_source_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * icon is resolved before name. When icon is missing, name is never looked up and the error
   * names icon.
   */
  @NonNull
  public static DialogAdapterStepSourceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Both views were found, so no field is null.
      return new DialogAdapterStepSourceItemBinding((LinearLayoutCompat) rootView, icon, name);
    }
    // Resource name of the id that failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
