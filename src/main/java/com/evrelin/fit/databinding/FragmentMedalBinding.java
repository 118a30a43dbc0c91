/*
 * Binds the fragment_medal layout: a RecyclerView and two TextViews under a ConstraintLayout root.
 * inflate builds the tree and passes its root to bind. bind finds rv_medal, tv_medalCount and
 * tv_medal_title in that order, then either builds the holder or throws, naming the first absent
 * id.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.fit.R;

public final class FragmentMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final TextView tvMedalCount;

  @NonNull
  public final TextView tvMedalTitle;

  /**
   * Private, so only bind creates instances, after all three lookups succeed.
   */
  private FragmentMedalBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvMedal,
      @NonNull TextView tvMedalCount, @NonNull TextView tvMedalTitle) {
    this.rootView = rootView;
    this.rvMedal = rvMedal;
    this.tvMedalCount = tvMedalCount;
    this.tvMedalTitle = tvMedalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the layout's own root is returned, while a non-null parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_medal, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since the root is added to it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedalBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves id naming the first missing view, and later
    // lookups are skipped.
    missingId: {
      id = R.id.rv_medal;
      RecyclerView rvMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvMedal == null) {
        break missingId;
      }

      id = R.id.tv_medalCount;
      TextView tvMedalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalCount == null) {
        break missingId;
      }

      id = R.id.tv_medal_title;
      TextView tvMedalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalTitle == null) {
        break missingId;
      }

      return new FragmentMedalBinding((ConstraintLayout) rootView, rvMedal, tvMedalCount,
          tvMedalTitle);
    }
    // Turns the failing int id into its resource name; a missing tv_medal_title, for instance, is
    // reported by that name after the first two lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
