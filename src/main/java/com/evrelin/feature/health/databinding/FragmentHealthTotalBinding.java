/*
 * Gives typed access to the refresh container, list and empty-state views of the
 * fragment_health_total layout, so callers avoid repeated lookups. The inflate overloads build the
 * view tree and pass its root to bind. bind looks up each child by id and builds the object only
 * when all three children are found.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.health.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHealthTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat noDataLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentHealthTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat noDataLayout, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout parameters from the parent
    // without attaching. Attaching happens separately below, so bind always receives the layout's
    // own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_health_total, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthTotalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view that was not found. For example, a missing recyclerview skips the
    // smartRefreshLayout lookup, and the message names recyclerview.
    missingId: {
      id = R.id.no_data_layout;
      LinearLayoutCompat noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element has any other type
      // fails here with a ClassCastException.
      return new FragmentHealthTotalBinding((ConstraintLayout) rootView, noDataLayout, recyclerview,
          smartRefreshLayout);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
