/*
 * Gathers the views of the activity_rankingshare layout into one object with a typed final field
 * per view. Both inflate methods build the tree and pass its root to bind. bind looks up twelve
 * child views by id in a fixed order and hands them to the private constructor. If any of the
 * twelve is absent, bind throws instead of returning a partial binding.
 */
package com.evrelin.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.user.R;

public final class ActivityRankingshareBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the interface's View return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Filled from the id iv_bg, because field names are their ids in camel case: iv_bg becomes ivBg
   * and tv_no becomes tvNo.
   */
  @NonNull
  public final ShapeableImageView ivBg;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTime;

  private ActivityRankingshareBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView ivBg,
      @NonNull ImageView ivContent, @NonNull ImageView ivFirst, @NonNull ImageView ivQr,
      @NonNull NestedScrollView mNestedScrollView, @NonNull MyTitleBar topBar, @NonNull TextView tv1,
      @NonNull TextView tvAppName, @NonNull TextView tvName, @NonNull TextView tvNo,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivContent = ivContent;
    this.ivFirst = ivFirst;
    this.ivQr = ivQr;
    this.mNestedScrollView = mNestedScrollView;
    this.topBar = topBar;
    this.tv1 = tv1;
    this.tvAppName = tvAppName;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the root gets no parent layout params and is
   * attached nowhere, and the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityRankingshareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root remains the inflated layout, since true would make
    // inflate return the parent instead. A non-null parent still lets the inflater build layout
    // params suited to it.
    View root = inflater.inflate(R.layout.activity_rankingshare, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree holding these ids, not only one inflated here. Lookups search below rootView,
   * and rootView itself must be a LinearLayout or the final cast throws.
   */
  @NonNull
  public static ActivityRankingshareBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Lookups stop at the first null in the order below, so if ivQr and tvTime were both absent,
    // only ivQr would be named.
    missingId: {
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivFirst;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.ivQr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityRankingshareBinding((LinearLayout) rootView, ivAvatar, ivBg, ivContent,
          ivFirst, ivQr, mNestedScrollView, topBar, tv1, tvAppName, tvName, tvNo, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
