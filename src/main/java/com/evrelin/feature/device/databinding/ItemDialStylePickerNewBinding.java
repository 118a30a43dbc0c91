/*
 * Inflates or wraps the newer style-picker cell, which holds three style images plus a selection
 * mark, and exposes its seven child views as typed fields. Either inflate overload ends in bind.
 * bind checks each required id in turn and constructs the binding only when all seven are found.
 * Otherwise it throws with the resource name of the first missing id. A caller that already holds
 * an inflated FrameLayout root can call bind directly.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.device.R;

/**
 * Binding for R.layout.item_dial_style_picker_new. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * CustomStylePickerNewAdapter cell: one style's three pictures, and the selected mark.
 */
@SuppressWarnings("all")
public final class ItemDialStylePickerNewBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it as a FrameLayout, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivStyleBottom;

  @NonNull
  public final ImageView ivStyleCenter;

  @NonNull
  public final ImageView ivStyleTop;

  @NonNull
  public final LinearLayout llStyle;

  /**
   * Private so that only bind can create an instance, and only after all seven lookups succeed;
   * this guarantees that every public field is non-null.
   */
  private ItemDialStylePickerNewBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView, @NonNull ConstraintLayout clContainer, @NonNull ImageView ivSelected, @NonNull ImageView ivStyleBottom, @NonNull ImageView ivStyleCenter, @NonNull ImageView ivStyleTop, @NonNull LinearLayout llStyle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clContainer = clContainer;
    this.ivSelected = ivSelected;
    this.ivStyleBottom = ivStyleBottom;
    this.ivStyleCenter = ivStyleCenter;
    this.ivStyleTop = ivStyleTop;
    this.llStyle = llStyle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialStylePickerNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root element are not turned into
    // layout params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialStylePickerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to the parent's type
    // without adding the view. The addView below does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.item_dial_style_picker_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialStylePickerNewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      // Ids are checked in the order card_view, cl_container, iv_selected, the three style images,
      // then ll_style. For example, if only ll_style is missing, every earlier lookup succeeds and
      // the error names ll_style.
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

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.iv_style_bottom;
      ImageView ivStyleBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleBottom == null) {
        break missingId;
      }

      id = R.id.iv_style_center;
      ImageView ivStyleCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleCenter == null) {
        break missingId;
      }

      id = R.id.iv_style_top;
      ImageView ivStyleTop = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleTop == null) {
        break missingId;
      }

      id = R.id.ll_style;
      LinearLayout llStyle = ViewBindings.findChildViewById(rootView, id);
      if (llStyle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a FrameLayout,
      // even if every child view is found.
      return new ItemDialStylePickerNewBinding((FrameLayout) rootView, cardView, clContainer, ivSelected, ivStyleBottom, ivStyleCenter, ivStyleTop, llStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
