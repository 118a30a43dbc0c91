/*
 * Wraps the views of the item_holder_bs layout so callers reach its six required children through
 * typed fields instead of repeated lookups. Either inflate overload builds the layout and hands
 * the new root to bind. Bind locates each child by id and stops at the first one absent, throwing;
 * otherwise it stores all of them with the root in one object whose fields are final.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.fit.R;

public final class ItemHolderBsBinding implements ViewBinding {
  /**
   * Root returned by getRoot. Bind casts the passed view to ConstraintLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHigh;

  @NonNull
  public final ImageView imgLow;

  @NonNull
  public final ImageView imgNormal;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ItemHolderBsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgHigh,
      @NonNull ImageView imgLow, @NonNull ImageView imgNormal, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.imgHigh = imgHigh;
    this.imgLow = imgLow;
    this.imgNormal = imgNormal;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderBsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from parent for the
    // root's layout attributes. The explicit addView then attaches it, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_holder_bs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderBsBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the code after the block can name it. Reaching the return means all six were found.
    missingId: {
      id = R.id.img_high;
      ImageView imgHigh = ViewBindings.findChildViewById(rootView, id);
      if (imgHigh == null) {
        break missingId;
      }

      id = R.id.img_low;
      ImageView imgLow = ViewBindings.findChildViewById(rootView, id);
      if (imgLow == null) {
        break missingId;
      }

      id = R.id.img_normal;
      ImageView imgNormal = ViewBindings.findChildViewById(rootView, id);
      if (imgNormal == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemHolderBsBinding((ConstraintLayout) rootView, imgHigh, imgLow, imgNormal, tvTip,
          tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
