/*
 * Wraps the view tree of layout activity_album_dial_new and exposes its required views and nested
 * bindings as public final fields. Either inflate overload inflates the layout and calls bind,
 * which resolves nine plain views and four included customize layouts by id, wrapping each include
 * in its own binding. Views are resolved in a fixed order; the first absent one aborts with a
 * NullPointerException that names its id, so a returned binding never holds a null field.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.device.R;

/**
 * The private constructor leaves bind as the only way to build an instance, and it receives views
 * that bind has already checked for null.
 */
@SuppressWarnings("all")
public final class ActivityAlbumDialNewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnInstall;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clDial;

  @NonNull
  public final AppCompatImageView ivDial;

  @NonNull
  public final AppCompatImageView ivStyleBottom;

  @NonNull
  public final AppCompatImageView ivStyleCenter;

  @NonNull
  public final AppCompatImageView ivStyleTop;

  @NonNull
  public final LinearLayoutCompat llStyle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nested binding over the view with id select_color_layout, so that include's children are
   * reached through this object rather than through this class.
   */
  @NonNull
  public final LayoutCustomizeColorBinding selectColorLayout;

  @NonNull
  public final LayoutCustomizeBitmapBinding selectImgLayout;

  @NonNull
  public final LayoutCustomizeLocationBinding selectLocationLayout;

  @NonNull
  public final LayoutCustomizePatternBinding selectStyleLayout;

  private ActivityAlbumDialNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnInstall, @NonNull CardView cardView, @NonNull ConstraintLayout clDial,
      @NonNull AppCompatImageView ivDial, @NonNull AppCompatImageView ivStyleBottom,
      @NonNull AppCompatImageView ivStyleCenter, @NonNull AppCompatImageView ivStyleTop,
      @NonNull LinearLayoutCompat llStyle, @NonNull ProgressBar progressBar,
      @NonNull LayoutCustomizeColorBinding selectColorLayout,
      @NonNull LayoutCustomizeBitmapBinding selectImgLayout,
      @NonNull LayoutCustomizeLocationBinding selectLocationLayout,
      @NonNull LayoutCustomizePatternBinding selectStyleLayout) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.cardView = cardView;
    this.clDial = clDial;
    this.ivDial = ivDial;
    this.ivStyleBottom = ivStyleBottom;
    this.ivStyleCenter = ivStyleCenter;
    this.ivStyleTop = ivStyleTop;
    this.llStyle = llStyle;
    this.progressBar = progressBar;
    this.selectColorLayout = selectColorLayout;
    this.selectImgLayout = selectImgLayout;
    this.selectLocationLayout = selectLocationLayout;
    this.selectStyleLayout = selectStyleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumDialNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a
    // container itself, such as with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumDialNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent type without adding the view; attaching is left to the check below, which calls
    // addView and so needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_album_dial_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumDialNewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after any break it still holds the id that failed;
    // the first absent view in this order is the one reported, even if later ones are also absent.
    missingId: {
      id = R.id.btn_install;
      Button btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_dial;
      ConstraintLayout clDial = ViewBindings.findChildViewById(rootView, id);
      if (clDial == null) {
        break missingId;
      }

      id = R.id.iv_dial;
      AppCompatImageView ivDial = ViewBindings.findChildViewById(rootView, id);
      if (ivDial == null) {
        break missingId;
      }

      id = R.id.iv_style_bottom;
      AppCompatImageView ivStyleBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleBottom == null) {
        break missingId;
      }

      id = R.id.iv_style_center;
      AppCompatImageView ivStyleCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleCenter == null) {
        break missingId;
      }

      id = R.id.iv_style_top;
      AppCompatImageView ivStyleTop = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleTop == null) {
        break missingId;
      }

      id = R.id.ll_style;
      // findChildViewById is generic, so the expected type comes from this variable; a view with
      // id ll_style of another class fails here with ClassCastException instead of returning null.
      LinearLayoutCompat llStyle = ViewBindings.findChildViewById(rootView, id);
      if (llStyle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.select_color_layout;
      View selectColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectColorLayout == null) {
        break missingId;
      }
      // The include is bound by its own generated bind, which does its own lookups and may throw
      // for a view missing inside the include before the next id here is tried.
      LayoutCustomizeColorBinding binding_selectColorLayout = LayoutCustomizeColorBinding.bind(selectColorLayout);

      id = R.id.select_img_layout;
      View selectImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectImgLayout == null) {
        break missingId;
      }
      LayoutCustomizeBitmapBinding binding_selectImgLayout = LayoutCustomizeBitmapBinding.bind(selectImgLayout);

      id = R.id.select_location_layout;
      View selectLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationLayout == null) {
        break missingId;
      }
      LayoutCustomizeLocationBinding binding_selectLocationLayout = LayoutCustomizeLocationBinding.bind(selectLocationLayout);

      id = R.id.select_style_layout;
      View selectStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectStyleLayout == null) {
        break missingId;
      }
      LayoutCustomizePatternBinding binding_selectStyleLayout = LayoutCustomizePatternBinding.bind(selectStyleLayout);

      // Reached only when all thirteen lookups succeeded; the cast fails with ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ActivityAlbumDialNewBinding((ConstraintLayout) rootView, btnInstall, cardView,
          clDial, ivDial, ivStyleBottom, ivStyleCenter, ivStyleTop, llStyle, progressBar,
          binding_selectColorLayout, binding_selectImgLayout, binding_selectLocationLayout,
          binding_selectStyleLayout);
    }
    // Turns the numeric id left by the failed lookup into its package:type/name form, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
