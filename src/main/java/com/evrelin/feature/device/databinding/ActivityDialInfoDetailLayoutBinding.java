/*
 * Holds typed references into the activity_dial_info_detail_layout view tree: the root
 * LinearLayout and 11 children. Callers get an instance only from inflate or bind. inflate creates
 * the tree and forwards it to bind, which checks the ids in field order. bind then either
 * constructs the binding or throws NullPointerException carrying the resource name of the first
 * missing id.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;

import com.evrelin.feature.device.R;

/**
 * Binding for R.layout.activity_dial_info_detail_layout. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * DialInfoDetailActivity: a market dial (picture, name, price, size, installs), its install button with progress, and dials to guess from.
 */
@SuppressWarnings("all")
public final class ActivityDialInfoDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnInstall;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final MyTitleBar mTopBar;

  /**
   * progressBar and mTopBar have camel-case ids already, so R.id.progressBar and R.id.mTopBar
   * match the field names exactly.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * rvDial is only looked up here. This class sets no adapter or layout manager, so the caller has
   * to do that before the list can show items.
   */
  @NonNull
  public final RecyclerView rvDial;

  @NonNull
  public final TextView tvDialInstallNum;

  @NonNull
  public final TextView tvDialName;

  @NonNull
  public final TextView tvDialPrice;

  @NonNull
  public final TextView tvDialSizes;

  @NonNull
  public final TextView tvGuessLike;

  @NonNull
  public final TextView tvProgress;

  /**
   * The constructor is private. Its arguments arrive from bind already null-checked and in field
   * order.
   */
  private ActivityDialInfoDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnInstall, @NonNull ImageView ivImage, @NonNull MyTitleBar mTopBar, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvDial, @NonNull TextView tvDialInstallNum, @NonNull TextView tvDialName, @NonNull TextView tvDialPrice, @NonNull TextView tvDialSizes, @NonNull TextView tvGuessLike, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.ivImage = ivImage;
    this.mTopBar = mTopBar;
    this.progressBar = progressBar;
    this.rvDial = rvDial;
    this.tvDialInstallNum = tvDialInstallNum;
    this.tvDialName = tvDialName;
    this.tvDialPrice = tvDialPrice;
    this.tvDialSizes = tvDialSizes;
    this.tvGuessLike = tvGuessLike;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialInfoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the caller attaches the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialInfoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching happens through addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_dial_info_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialInfoDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      // btnInstall is typed TextView, so btn_install may be a Button or any other TextView
      // subclass.
      id = R.id.btn_install;
      TextView btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      // For example, if progressBar is missing, the first three lookups pass, id becomes
      // R.id.progressBar, and the thrown message ends with the full name of that id.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_dial;
      RecyclerView rvDial = ViewBindings.findChildViewById(rootView, id);
      if (rvDial == null) {
        break missingId;
      }

      id = R.id.tv_dial_install_num;
      TextView tvDialInstallNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDialInstallNum == null) {
        break missingId;
      }

      id = R.id.tv_dial_name;
      TextView tvDialName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialName == null) {
        break missingId;
      }

      id = R.id.tv_dial_price;
      TextView tvDialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDialPrice == null) {
        break missingId;
      }

      id = R.id.tv_dial_sizes;
      TextView tvDialSizes = ViewBindings.findChildViewById(rootView, id);
      if (tvDialSizes == null) {
        break missingId;
      }

      id = R.id.tv_guess_like;
      TextView tvGuessLike = ViewBindings.findChildViewById(rootView, id);
      if (tvGuessLike == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after all 11 lookups, so a wrong root class is not reported
      // as a missing view.
      return new ActivityDialInfoDetailLayoutBinding((LinearLayout) rootView, btnInstall, ivImage, mTopBar, progressBar, rvDial, tvDialInstallNum, tvDialName, tvDialPrice, tvDialSizes, tvGuessLike, tvProgress);
    }
    // getResourceName turns the failing numeric id into the readable package:id/name form used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
