/*
 * Binds the activity_rank layout, whose root is a FrameLayout. bind finds twenty views by id under
 * that root, among them a SmartRefreshLayout, a NestedScrollView, a RecyclerView and three
 * ShapeableImageViews, and stores them as public final fields. inflate creates the tree and passes
 * it to bind, so a binding exists only when every view is present. The first absent id ends the
 * search with an exception naming it.
 */
package com.evrelin.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrelin.feature.user.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding of layout activity_rank.xml (written in the form of the generated ones).
 */
public final class ActivityRankBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * btn_share is an ImageView in this layout but a TextView in activity_qr. This works because
   * each lookup is limited to its own root.
   */
  @NonNull
  public final ImageView btnShare;

  /**
   * flToolBar (fl_tool_bar) and toolbar (toolbar) are two distinct FrameLayouts with separate ids.
   */
  @NonNull
  public final FrameLayout flToolBar;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivCountry;

  @NonNull
  public final ShapeableImageView ivCoverAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView parallax;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvCoverName;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvStepCount;

  /**
   * Takes the twenty views plus the root, passed in bind's lookup order, which follows the field
   * names alphabetically.
   */
  private ActivityRankBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView btnShare, @NonNull FrameLayout flToolBar, @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView ivCountry, @NonNull ShapeableImageView ivCoverAvatar, @NonNull ImageView ivLike, @NonNull ImageView ivVip, @NonNull LinearLayout llLike, @NonNull NestedScrollView nestedScrollView, @NonNull ImageView parallax, @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlTop, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull FrameLayout toolbar, @NonNull TextView tvCoverName, @NonNull TextView tvLike, @NonNull TextView tvName, @NonNull TextView tvRank, @NonNull TextView tvStepCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.flToolBar = flToolBar;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.ivCoverAvatar = ivCoverAvatar;
    this.ivLike = ivLike;
    this.ivVip = ivVip;
    this.llLike = llLike;
    this.nestedScrollView = nestedScrollView;
    this.parallax = parallax;
    this.recyclerview = recyclerview;
    this.rlTop = rlTop;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.tvCoverName = tvCoverName;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvStepCount = tvStepCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the no-parent form; the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params from that parent while still
    // returning the root itself, which bind requires. addView then attaches it only when asked,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before every lookup, so at any break it names exactly the view that was
    // not found.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.fl_tool_bar;
      FrameLayout flToolBar = ViewBindings.findChildViewById(rootView, id);
      if (flToolBar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ShapeableImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_cover_avatar;
      ShapeableImageView ivCoverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverAvatar == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The search covers the whole subtree under the root, so views nested inside the scroll or
      // refresh containers are found the same way as direct children.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.parallax;
      ImageView parallax = ViewBindings.findChildViewById(rootView, id);
      if (parallax == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // Typed as the base RecyclerView; the binding only holds the reference and sets no adapter
      // or layout manager.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // A SmartRefreshLayout from the imported refresh library. A view of another class under this
      // id fails with ClassCastException at this assignment, not with the missing-view message.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cover_name;
      TextView tvCoverName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverName == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_stepCount;
      TextView tvStepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCount == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout; any other root type throws ClassCastException.
      return new ActivityRankBinding((FrameLayout) rootView, btnBack, btnShare, flToolBar, ivAvatar, ivCountry, ivCoverAvatar, ivLike, ivVip, llLike, nestedScrollView, parallax, recyclerview, rlTop, smartRefreshLayout, toolbar, tvCoverName, tvLike, tvName, tvRank, tvStepCount);
    }
    // Turns the numeric id left by the failed step into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with that name, so a layout lacking any of the twenty views
    // fails at bind time, not at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
