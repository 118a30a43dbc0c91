/*
 * Holds the views of one adapter_health_total_item row: a title, an arrow image and a nested
 * RecyclerView. Callers get an instance from inflate, which builds the row and delegates to bind,
 * or from bind directly with an existing row. bind resolves all three ids before it constructs
 * anything, so a returned binding always has every field set.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.health.R;

/**
 * One month of the health data list (HealthTotalAdapter): the month, an expand arrow and the month's records.
 */
public final class AdapterHealthTotalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested list inside the row. This class only exposes it; setting its adapter and layout manager
   * is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView right;

  @NonNull
  public final TextView title;

  private AdapterHealthTotalItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView recyclerview, @NonNull ImageView right, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.right = right;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHealthTotalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHealthTotalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row root that bind expects. Attaching, when
    // asked, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_health_total_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves recyclerview, right and title in that order. On the first failure, id keeps that
   * view's id, e.g. R.id.right when the arrow is absent, and the method throws instead of
   * returning.
   */
  @NonNull
  public static AdapterHealthTotalItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the row root is not a LinearLayoutCompat.
      return new AdapterHealthTotalItemBinding((LinearLayoutCompat) rootView, recyclerview, right, title);
    }
    // The numeric id is mapped to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
