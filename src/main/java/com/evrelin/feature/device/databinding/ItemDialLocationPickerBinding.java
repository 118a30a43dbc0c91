/*
 * Maps the item_dial_location_picker layout onto typed fields: a FrameLayout root containing an
 * AndroidX CardView, a ConstraintLayout and two ImageViews. inflate inflates the layout and
 * delegates to bind. bind resolves card_view, cl_container, iv_content and iv_selected in that
 * order and throws NullPointerException naming the first id it cannot find, so a returned binding
 * always has all four children.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.device.R;

/**
 * Binding for R.layout.item_dial_location_picker. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * CustomLocationAdapter cell: the style picture placed at one position on the dial, and the selected mark.
 */
@SuppressWarnings("all")
public final class ItemDialLocationPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivSelected;

  private ItemDialLocationPickerBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView, @NonNull ConstraintLayout clContainer, @NonNull ImageView ivContent, @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clContainer = clContainer;
    this.ivContent = ivContent;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attaching, so the result's root is not
    // yet in any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the return value the layout root. With attachToRoot
    // true, inflate would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_dial_location_picker, parent, false);
    // A true flag requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialLocationPickerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      // If cl_container is missing, id still holds R.id.cl_container at the break, and that name
      // is reported even when iv_content or iv_selected are missing too.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // Casting to FrameLayout requires rootView to be this layout's root; another view type
      // throws ClassCastException.
      return new ItemDialLocationPickerBinding((FrameLayout) rootView, cardView, clContainer, ivContent, ivSelected);
    }
    // getResourceName yields the package:id/entry name of the first absent view for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
