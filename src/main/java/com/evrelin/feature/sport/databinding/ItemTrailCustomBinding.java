/*
 * Wraps the item_trail_custom layout: a FrameLayout root with two ImageViews and a TextView.
 * inflate creates the tree and passes it to bind. bind finds the three children in order and
 * either builds the binding or throws a NullPointerException naming the first missing one.
 */
package com.evrelin.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.sport.R;

/**
 * Binding for R.layout.item_trail_custom. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * CustomAdapter: a map style, track style or music choice of the replay.
 */
@SuppressWarnings("all")
public final class ItemTrailCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvLabel;

  /**
   * Private, so bind is the only way to build an instance; nothing is checked here.
   */
  private ItemTrailCustomBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivCheck, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCheck = ivCheck;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrailCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrailCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives this layout's root; attachToParent is applied
    // by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trail_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrailCustomBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      // Looked up first, so if iv_bg and tv_label were both absent the error would name iv_bg.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires the given root to be a FrameLayout, or it throws ClassCastException
      // after all three lookups have passed.
      return new ItemTrailCustomBinding((FrameLayout) rootView, ivBg, ivCheck, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
