/*
 * Binds the seven text views of the blood sugar reference child layout to typed fields. Besides
 * serving its own inflate, its bind is called by ItemBloodSugarReferenceLayoutBinding on two
 * included views, so one layout definition backs both of that parent's rows. bind resolves tv1
 * through tv6 in order and then tv_bs_instructions_type. It throws on the first absent ID and
 * otherwise builds the binding around the LinearLayout root.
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

public final class ItemBloodSugarReferenceChildLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvBsInstructionsType;

  /**
   * Private: the only caller is bind, after every view has been found.
   */
  private ItemBloodSugarReferenceChildLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tvBsInstructionsType) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvBsInstructionsType = tvBsInstructionsType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodSugarReferenceChildLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodSugarReferenceChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params, so bind always receives this layout's
    // root.
    View root = inflater.inflate(R.layout.item_blood_sugar_reference_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodSugarReferenceChildLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order listed, so if several IDs are absent only the earliest one
      // reaches the error message.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_bs_instructions_type;
      TextView tvBsInstructionsType = ViewBindings.findChildViewById(rootView, id);
      if (tvBsInstructionsType == null) {
        break missingId;
      }

      // When this is reached through ItemBloodSugarReferenceLayoutBinding, the included view
      // itself must be a LinearLayout, or this cast throws.
      return new ItemBloodSugarReferenceChildLayoutBinding((LinearLayout) rootView, tv1, tv2, tv3,
          tv4, tv5, tv6, tvBsInstructionsType);
    }
    // id still holds the ID whose lookup returned null; it is converted to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
