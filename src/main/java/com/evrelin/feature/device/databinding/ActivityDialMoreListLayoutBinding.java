/*
 * Holds typed references into an inflated view tree: an ImageView, a PullToRefreshLayout, a
 * RecyclerView and a MyTitleBar under a LinearLayout root. Both inflate overloads create the tree
 * and pass it to bind(), the only path to the private constructor. bind() resolves each child by
 * id in the order the fields are declared and stops at the first miss. The fields are final and
 * set once, so they keep pointing at the views present at bind time.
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
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import com.evrelin.feature.device.R;

/**
 * Binding for R.layout.activity_dial_more_list_layout. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * DialMoreListActivity: every dial of one type, three to a row, refreshed by pulling; a picture when there are none.
 */
@SuppressWarnings("all")
public final class ActivityDialMoreListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyData;

  @NonNull
  public final PullToRefreshLayout mPullToRefreshLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final MyTitleBar mTopBar;

  private ActivityDialMoreListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyData, @NonNull PullToRefreshLayout mPullToRefreshLayout, @NonNull RecyclerView mRecyclerView, @NonNull MyTitleBar mTopBar) {
    this.rootView = rootView;
    this.ivEmptyData = ivEmptyData;
    this.mPullToRefreshLayout = mPullToRefreshLayout;
    this.mRecyclerView = mRecyclerView;
    this.mTopBar = mTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialMoreListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialMoreListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false; the manual
    // addView below does the attaching. That addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dial_more_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialMoreListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      // Field names are the id names with underscores removed and the next letter capitalised, so
      // iv_empty_data becomes ivEmptyData. Renaming an id in the layout means the constant here
      // and the field change together.
      id = R.id.iv_empty_data;
      ImageView ivEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyData == null) {
        break missingId;
      }

      id = R.id.m_pull_to_refresh_layout;
      PullToRefreshLayout mPullToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mPullToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      // Reached only when all four views were found; a root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new ActivityDialMoreListLayoutBinding((LinearLayout) rootView, ivEmptyData, mPullToRefreshLayout, mRecyclerView, mTopBar);
    }
    // getResourceName gives the full package:id/name string, so a missing RecyclerView is reported
    // with mRecyclerView after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
