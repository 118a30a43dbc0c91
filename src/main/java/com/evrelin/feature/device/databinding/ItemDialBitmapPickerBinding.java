/*
 * Resolves the item_dial_bitmap_picker layout into one object holding its FrameLayout root, four
 * ImageViews and a RelativeLayout. Both inflate overloads end in bind, which also accepts a view
 * inflated elsewhere. bind checks five ids in a fixed order and constructs the binding only when
 * all five are present, so callers can use the fields without null checks.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.device.R;

/**
 * Binding for R.layout.item_dial_bitmap_picker. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * CustomImgPickerAdapter cell: a picked picture (or the add tile), its selection frame and delete.
 */
@SuppressWarnings("all")
public final class ItemDialBitmapPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlMain;

  private ItemDialBitmapPickerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAdd, @NonNull ImageView ivDel, @NonNull ImageView ivImage, @NonNull ImageView ivSelect, @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDel = ivDel;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialBitmapPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater generates no LayoutParams for the root from its layout
    // attributes, and the returned view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialBitmapPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams are built for it. false keeps inflate returning
    // the layout root, which bind needs, instead of the parent; a true flag with a null parent
    // later throws at addView.
    View root = inflater.inflate(R.layout.item_dial_bitmap_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialBitmapPickerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      // Lookups run iv_add, iv_del, iv_image, iv_select, rl_main. If iv_del and rl_main are both
      // absent, the checks stop at iv_del, so only that name appears in the error.
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind is given a view that is not this
      // layout's root.
      return new ItemDialBitmapPickerBinding((FrameLayout) rootView, ivAdd, ivDel, ivImage, ivSelect, rlMain);
    }
    // getResourceName expands the failing int id into its package:id/entry name, so the
    // NullPointerException message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
