/*
 * Binds item_minedevice, the row for a paired watch, and exposes its seven required child views.
 * Callers inflate through one of the inflate overloads or call bind on an existing view; bind
 * searches for the children in declaration order and stops at the first absent one, so an instance
 * exists only when every view was found.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.fit.R;

/**
 * Binds item_minedevice: a paired watch row with its picture, name, battery, state and remove button.
 */
public final class ItemMinedeviceBinding implements ViewBinding {
  /**
   * The outer FrameLayout returned by getRoot, distinct from clRoot, the ConstraintLayout found
   * inside it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivWatchImg;

  @NonNull
  public final TextView tvWatchName;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final ImageView ivConnecting;

  @NonNull
  public final ImageView ivWatchDel;

  /**
   * Called only from bind, once all seven lookups have succeeded.
   */
  private ItemMinedeviceBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull ImageView ivWatchImg, @NonNull TextView tvWatchName, @NonNull TextView tvBattery, @NonNull TextView tvState, @NonNull ImageView ivConnecting, @NonNull ImageView ivWatchDel) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivWatchImg = ivWatchImg;
    this.tvWatchName = tvWatchName;
    this.tvBattery = tvBattery;
    this.tvState = tvState;
    this.ivConnecting = ivConnecting;
    this.ivWatchDel = ivWatchDel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinedeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinedeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false still applies the parent's layout params;
    // attaching is then done explicitly, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_minedevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinedeviceBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; a break leaves it on the missing view, e.g. a layout
    // lacking tv_battery makes the message name tv_battery even though the three views before it
    // were found.
    int id;
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_watch_img;
      ImageView ivWatchImg = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchImg == null) {
        break missingId;
      }

      id = R.id.tv_watch_name;
      TextView tvWatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchName == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.iv_connecting;
      ImageView ivConnecting = ViewBindings.findChildViewById(rootView, id);
      if (ivConnecting == null) {
        break missingId;
      }

      id = R.id.iv_watch_del;
      ImageView ivWatchDel = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchDel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; a view inflated from a layout
      // with another root throws ClassCastException.
      return new ItemMinedeviceBinding((FrameLayout) rootView, clRoot, ivWatchImg, tvWatchName, tvBattery, tvState, ivConnecting, ivWatchDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
