/*
 * Wraps the inflated activity_clock layout so code can reach its title bar, an ImageView, a
 * LinearLayout and a RecyclerView through fields. inflate builds the tree and bind resolves the
 * four children in declaration order, returning a binding only if none is missing.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

/**
 * Binds activity_clock: the watch alarms: title bar with the add menu, the empty picture, and the list.
 */
public final class ActivityClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final ImageView ivEmptyData;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * ivEmptyData and llData are both bound every time; this class does not set the visibility of
   * either.
   */
  private ActivityClockBinding(@NonNull LinearLayout rootView, @NonNull MyTitleBar mTopBar, @NonNull ImageView ivEmptyData, @NonNull LinearLayout llData, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.ivEmptyData = ivEmptyData;
    this.llData = llData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attaching happens below, so bind receives the new root,
    // not parent.
    View root = inflater.inflate(R.layout.activity_clock, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to that lookup's ID. For example, if ll_data is absent,
    // id is R.id.ll_data, and the exception names it even when recycler_view is missing too.
    missingId: {
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.iv_empty_data;
      ImageView ivEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyData == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityClockBinding((LinearLayout) rootView, mTopBar, ivEmptyData, llData, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
