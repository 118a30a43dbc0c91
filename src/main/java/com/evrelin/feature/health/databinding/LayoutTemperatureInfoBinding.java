/*
 * Gives typed access to the views of the temperature info layout: a LinearLayout root holding an
 * included reference layout and two text views. Both inflate methods end in bind, which can also
 * be called on a root inflated elsewhere. bind resolves every child before it builds the object,
 * so each final field of a returned instance is set. If any child is absent it throws instead,
 * naming the first missing id.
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

public final class LayoutTemperatureInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemTemperatureReferenceLayoutBinding temReferenceLayout;

  @NonNull
  public final TextView tvTemHint;

  @NonNull
  public final TextView tvTemIllustrateTitle;

  private LayoutTemperatureInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ItemTemperatureReferenceLayoutBinding temReferenceLayout,
      @NonNull TextView tvTemHint, @NonNull TextView tvTemIllustrateTitle) {
    this.rootView = rootView;
    this.temReferenceLayout = temReferenceLayout;
    this.tvTemHint = tvTemHint;
    this.tvTemIllustrateTitle = tvTemIllustrateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemperatureInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemperatureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent to the inflater lets it build layout params for the root, while passing
    // false leaves the root detached, so attaching happens only in the step below.
    View root = inflater.inflate(R.layout.layout_temperature_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemperatureInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is written before each lookup, so after a break it still holds the id of the view that
      // was not found.
      id = R.id.tem_reference_layout;
      View temReferenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (temReferenceLayout == null) {
        break missingId;
      }
      ItemTemperatureReferenceLayoutBinding binding_temReferenceLayout = ItemTemperatureReferenceLayoutBinding.bind(temReferenceLayout);

      id = R.id.tv_tem_hint;
      TextView tvTemHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTemHint == null) {
        break missingId;
      }

      id = R.id.tv_tem_illustrate_title;
      TextView tvTemIllustrateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemIllustrateTitle == null) {
        break missingId;
      }

      return new LayoutTemperatureInfoBinding((LinearLayout) rootView, binding_temReferenceLayout,
          tvTemHint, tvTemIllustrateTitle);
    }
    // Reached only by a break; for example, if tv_tem_hint is absent, id still holds
    // R.id.tv_tem_hint and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
