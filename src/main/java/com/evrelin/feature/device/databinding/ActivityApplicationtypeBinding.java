/*
 * Wraps an inflated activity_applicationtype tree in one object whose final fields point at its
 * root LinearLayout and fourteen child views. Both inflate overloads end in bind, and bind can
 * also be called directly on a view tree that already exists. bind looks up each id once, in field
 * order, and is the only caller of the private constructor. The object keeps no other state and
 * changes nothing once built.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;

import com.evrelin.feature.device.R;

/**
 * Binding for R.layout.activity_applicationtype. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * ApplicationTypeActivity: one watch application, its pictures and tips, and its install toggle.
 */
@SuppressWarnings("all")
public final class ActivityApplicationtypeBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to LinearLayout. It is never looked up by id, so the
   * layout's top element needs no id of its own.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView ivApplicationImage;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvApplicationName;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvInstallNum;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this, with views it has already checked for null. The arguments follow the
   * field order, so adding a view means changing the field, this parameter list and the call in
   * bind together.
   */
  private ActivityApplicationtypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView ivApplicationImage, @NonNull LinearLayout llMain, @NonNull MyTitleBar mTopBar, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvApplicationName, @NonNull TextView tvInstall, @NonNull TextView tvInstallNum, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.ivApplicationImage = ivApplicationImage;
    this.llMain = llMain;
    this.mTopBar = mTopBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvApplicationName = tvApplicationName;
    this.tvInstall = tvInstall;
    this.tvInstallNum = tvInstallNum;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationtypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout parameters for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent but never attaches, so it can build layout parameters suited to
    // parent's type. Attaching is done afterwards by addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_applicationtype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception comes only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationtypeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      // Views are checked in this order, and a missing one is found in the same order. If image1
      // is missing, it is the one reported even when others are absent too.
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.iv_application_image;
      ImageView ivApplicationImage = ViewBindings.findChildViewById(rootView, id);
      if (ivApplicationImage == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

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

      id = R.id.tv_application_name;
      TextView tvApplicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationName == null) {
        break missingId;
      }

      id = R.id.tv_install;
      TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tv_install_num;
      TextView tvInstallNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallNum == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A view of another type that still
      // contains all fourteen ids fails here with a ClassCastException.
      return new ActivityApplicationtypeBinding((LinearLayout) rootView, image1, image2, image3, ivApplicationImage, llMain, mTopBar, tv1, tv2, tv3, tv4, tvApplicationName, tvInstall, tvInstallNum, tvTip);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
