/*
 * Wraps the view tree of layout activity_album_dial and exposes its required child views as public
 * final fields, so callers reach them without their own findViewById calls. Both inflate overloads
 * end in bind, which looks up each child by id in a fixed order, builds nested bindings for the
 * three included customize layouts, and passes everything to the private constructor. A missing
 * child stops binding with a NullPointerException naming that id, so any binding that is returned
 * has every field set.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.device.R;

/**
 * Instances come only from bind, because the constructor is private; every field is final and set
 * once, so a binding points at the same views for its whole life.
 */
@SuppressWarnings("all")
public final class ActivityAlbumDialBinding implements ViewBinding {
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
  public final AppCompatImageView ivStyle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nested binding for the view with id select_img_layout, built by
   * LayoutCustomizeBitmapBinding.bind over that view rather than over this root; the location and
   * style fields below are made the same way.
   */
  @NonNull
  public final LayoutCustomizeBitmapBinding selectImgLayout;

  @NonNull
  public final LayoutCustomizeLocationBinding selectLocationLayout;

  @NonNull
  public final LayoutCustomizePatternBinding selectStyleLayout;

  private ActivityAlbumDialBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnInstall,
      @NonNull CardView cardView, @NonNull ConstraintLayout clDial,
      @NonNull AppCompatImageView ivDial, @NonNull AppCompatImageView ivStyle,
      @NonNull ProgressBar progressBar, @NonNull LayoutCustomizeBitmapBinding selectImgLayout,
      @NonNull LayoutCustomizeLocationBinding selectLocationLayout,
      @NonNull LayoutCustomizePatternBinding selectStyleLayout) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.cardView = cardView;
    this.clDial = clDial;
    this.ivDial = ivDial;
    this.ivStyle = ivStyle;
    this.progressBar = progressBar;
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
  public static ActivityAlbumDialBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to derive layout params from, so the root's
    // layout_ attributes are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so the layout params fit the parent type without
    // attaching yet; attaching is done on the next lines only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_album_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumDialBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // holding the first view not found, in the order written below.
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

      id = R.id.iv_style;
      AppCompatImageView ivStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.select_img_layout;
      View selectImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectImgLayout == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and can throw its own missing-view exception before
      // this method reaches the next id.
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

      // The cast expects the inflated root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException rather than the missing-view error.
      return new ActivityAlbumDialBinding((ConstraintLayout) rootView, btnInstall, cardView,
          clDial, ivDial, ivStyle, progressBar, binding_selectImgLayout, binding_selectLocationLayout,
          binding_selectStyleLayout);
    }
    // getResourceName gives the package:type/name form, so a missing btn_install is reported by
    // its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
