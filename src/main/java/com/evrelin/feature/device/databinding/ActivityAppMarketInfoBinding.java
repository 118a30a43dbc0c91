/*
 * Wraps the view tree of layout activity_app_market_info and exposes ten required child views,
 * among them text views, image views, a progress bar, a recycler view and the title bar, as public
 * final fields. Both inflate overloads inflate the layout and pass the root to bind, which finds
 * each view by id in a fixed order and hands them to the private constructor. The first id that
 * has no matching view ends binding with a NullPointerException carrying that id's resource name.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

@SuppressWarnings("all")
public final class ActivityAppMarketInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnInstall;

  @NonNull
  public final ShapeableImageView ivAppIcon;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvAppCount;

  @NonNull
  public final AppCompatTextView tvAppDesc;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvAppTip;

  private ActivityAppMarketInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnInstall, @NonNull ShapeableImageView ivAppIcon,
      @NonNull AppCompatImageView ivDelete, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvImage, @NonNull MyTitleBar titleBar,
      @NonNull AppCompatTextView tvAppCount, @NonNull AppCompatTextView tvAppDesc,
      @NonNull AppCompatTextView tvAppName, @NonNull AppCompatTextView tvAppTip) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.ivAppIcon = ivAppIcon;
    this.ivDelete = ivDelete;
    this.progressBar = progressBar;
    this.rvImage = rvImage;
    this.titleBar = titleBar;
    this.tvAppCount = tvAppCount;
    this.tvAppDesc = tvAppDesc;
    this.tvAppName = tvAppName;
    this.tvAppTip = tvAppTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppMarketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params, and the
    // view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppMarketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while attachToRoot is false builds layout params for that parent without
    // adding the view; addView below runs only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_app_market_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppMarketInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so a break out of this labeled block leaves id naming the
    // first missing view in the order below.
    missingId: {
      id = R.id.btn_install;
      // The generic lookup takes its type from this variable, so the view with id btn_install is
      // expected to be an AppCompatTextView; a view of an unrelated class fails with
      // ClassCastException here.
      AppCompatTextView btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ShapeableImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_app_count;
      AppCompatTextView tvAppCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppCount == null) {
        break missingId;
      }

      id = R.id.tv_app_desc;
      AppCompatTextView tvAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDesc == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_tip;
      AppCompatTextView tvAppTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTip == null) {
        break missingId;
      }

      // Reached only after all ten views were found; the root is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new ActivityAppMarketInfoBinding((ConstraintLayout) rootView, btnInstall, ivAppIcon,
          ivDelete, progressBar, rvImage, titleBar, tvAppCount, tvAppDesc, tvAppName, tvAppTip);
    }
    // getResourceName converts the stored id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
