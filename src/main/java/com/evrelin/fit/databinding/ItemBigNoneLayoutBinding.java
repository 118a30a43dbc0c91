/*
 * Binds the item_big_none_layout layout: a ConstraintLayout root with a ShapeableImageView and
 * three text views. inflate creates the root and passes it to bind, which finds iv_holder_icon,
 * tv_holder_desc, tv_holder_start and tv_holder_title in that order. The holder is built only once
 * all four are found. Otherwise the first missing id's resource name is thrown in a
 * NullPointerException.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evrelin.fit.R;

public final class ItemBigNoneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShapeableImageView, so a view with this id but of another image class fails with
   * ClassCastException in bind rather than the missing-view error.
   */
  @NonNull
  public final ShapeableImageView ivHolderIcon;

  @NonNull
  public final TextView tvHolderDesc;

  @NonNull
  public final TextView tvHolderStart;

  @NonNull
  public final TextView tvHolderTitle;

  private ItemBigNoneLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivHolderIcon, @NonNull TextView tvHolderDesc,
      @NonNull TextView tvHolderStart, @NonNull TextView tvHolderTitle) {
    this.rootView = rootView;
    this.ivHolderIcon = ivHolderIcon;
    this.tvHolderDesc = tvHolderDesc;
    this.tvHolderStart = tvHolderStart;
    this.tvHolderTitle = tvHolderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigNoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigNoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.item_big_none_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigNoneLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.iv_holder_icon;
      ShapeableImageView ivHolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHolderIcon == null) {
        break missingId;
      }

      id = R.id.tv_holder_desc;
      TextView tvHolderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderDesc == null) {
        break missingId;
      }

      id = R.id.tv_holder_start;
      TextView tvHolderStart = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderStart == null) {
        break missingId;
      }

      // Last lookup: with only tv_holder_title missing, id is R.id.tv_holder_title at the break
      // and its name is reported.
      id = R.id.tv_holder_title;
      TextView tvHolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderTitle == null) {
        break missingId;
      }

      return new ItemBigNoneLayoutBinding((ConstraintLayout) rootView, ivHolderIcon, tvHolderDesc,
          tvHolderStart, tvHolderTitle);
    }
    // Runs only after a break; id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
