/*
 * Holds typed references to the views of the custom menu wallpaper screen, whose layout has a
 * ConstraintLayout at its root. Both inflate methods build the view tree and pass it to bind,
 * which resolves every view by ID once and stores it in a final field. The included
 * image-selection layout is wrapped in a binding of its own rather than kept as a plain view. A
 * view that cannot be found stops construction with an exception naming its resource ID, so a
 * caller never gets a partly filled instance.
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

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

public final class ActivityCustomMenuWallpaperBinding implements ViewBinding {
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
  public final AppCompatImageView ivMask;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Reached as a nested binding, so the included layout's views are accessed through this object
   * rather than through this class's own fields.
   */
  @NonNull
  public final LayoutCustomizeBitmapBinding selectImgLayout;

  @NonNull
  public final MyTitleBar titleBar;

  /**
   * Private, so instances come only from bind, after every view has been found under the same
   * root.
   */
  private ActivityCustomMenuWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnInstall, @NonNull CardView cardView, @NonNull ConstraintLayout clDial,
      @NonNull AppCompatImageView ivDial, @NonNull AppCompatImageView ivMask,
      @NonNull ProgressBar progressBar, @NonNull LayoutCustomizeBitmapBinding selectImgLayout,
      @NonNull MyTitleBar titleBar) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.cardView = cardView;
    this.clDial = clDial;
    this.ivDial = ivDial;
    this.ivMask = ivMask;
    this.progressBar = progressBar;
    this.selectImgLayout = selectImgLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomMenuWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a container
    // and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomMenuWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent, if given, only supplies layout
    // params; attaching happens only through the addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_custom_menu_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomMenuWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource ID in id before searching. When a lookup returns null and
    // breaks out of this labeled block, id therefore names the first missing view in this check
    // order. The return inside the block is reached only when all eight lookups succeed.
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

      id = R.id.iv_mask;
      AppCompatImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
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
      // Delegates to the included layout's own bind, so any exception it throws propagates from
      // here before the title bar is searched.
      LayoutCustomizeBitmapBinding binding_selectImgLayout = LayoutCustomizeBitmapBinding.bind(selectImgLayout);

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of any other type
      // raises ClassCastException here.
      return new ActivityCustomMenuWallpaperBinding((ConstraintLayout) rootView, btnInstall,
          cardView, clDial, ivDial, ivMask, progressBar, binding_selectImgLayout, titleBar);
    }
    // Reached only through a break, so id holds the ID that failed; getResourceName turns it into
    // its full package:type/name form. For example, if btn_install is absent, the first check
    // fails and the message names it even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
