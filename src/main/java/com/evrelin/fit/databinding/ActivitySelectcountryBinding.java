/*
 * Binds the country-picker layout: a title bar, a current-country row with its image, name and
 * selection mark, a RecyclerView, a SideBarView and a next button, around a LinearLayout root.
 * inflate builds the tree and bind fetches all eight children, returning a complete binding or
 * throwing with the first missing id. The binding only holds references; no adapter, listener or
 * side-bar wiring is set here.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.commonui.view.SideBarView;
import com.evrelin.fit.R;

/**
 * Binds activity_selectcountry: the current-location country row, the country list with its letter side bar, and the confirm button.
 */
public final class ActivitySelectcountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.mTopBar, a different id from the R.id.topBar that the other bindings use.
   */
  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final LinearLayout llCurrent;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Bound with no adapter or layout manager; bind only finds the view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideBarView waveSideBar;

  @NonNull
  public final TextView btnNext;

  private ActivitySelectcountryBinding(@NonNull LinearLayout rootView, @NonNull MyTitleBar mTopBar, @NonNull LinearLayout llCurrent, @NonNull ImageView ivImage, @NonNull TextView tvName, @NonNull ImageView ivSelect, @NonNull RecyclerView recyclerView, @NonNull SideBarView waveSideBar, @NonNull TextView btnNext) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.llCurrent = llCurrent;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.ivSelect = ivSelect;
    this.recyclerView = recyclerView;
    this.waveSideBar = waveSideBar;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectcountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectcountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off during inflation and done by hand below, which throws NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_selectcountry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectcountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids mix styles (mTopBar, tvName, recyclerView and btnNext beside ll_current and
      // wave_side_bar); each must match the layout's id exactly or bind throws.
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.ll_current;
      LinearLayout llCurrent = ViewBindings.findChildViewById(rootView, id);
      if (llCurrent == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.wave_side_bar;
      // A wave_side_bar that is not a SideBarView throws ClassCastException here rather than
      // taking the missing-view path.
      SideBarView waveSideBar = ViewBindings.findChildViewById(rootView, id);
      if (waveSideBar == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      return new ActivitySelectcountryBinding((LinearLayout) rootView, mTopBar, llCurrent, ivImage, tvName, ivSelect, recyclerView, waveSideBar, btnNext);
    }
    // id holds the lookup that returned null, so a layout lacking btnNext yields a message ending
    // in id/btnNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
