/*
 * Binds one cell of the item_app_market_item layout: an icon, an update image, a state container
 * with its text, and a name, all under a LinearLayout root. bind resolves the five ids in a fixed
 * order and jumps out of the labelled block on the first null. Only when all five are found does
 * it call the private constructor. inflate just produces the tree and delegates to bind.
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

import com.evrelin.feature.device.R;

/**
 * Binding for R.layout.item_app_market_item. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * AppMarketItemAdapter cell: icon, name and the install badge.
 */
@SuppressWarnings("all")
public final class ItemAppMarketItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  private ItemAppMarketItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull ImageView ivUpdate, @NonNull LinearLayout llState, @NonNull TextView tvName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivUpdate = ivUpdate;
    this.llState = llState;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppMarketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null as parent and false for attach, so this path never calls addView and the root
    // gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppMarketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_market_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppMarketItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_update;
      ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      // Order matters only for the error: with ll_state and tv_name both absent, the break happens
      // here and the message names ll_state, never tv_name.
      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root class fails here with
      // ClassCastException after all five children were found.
      return new ItemAppMarketItemBinding((LinearLayout) rootView, ivIcon, ivUpdate, llState, tvName, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
