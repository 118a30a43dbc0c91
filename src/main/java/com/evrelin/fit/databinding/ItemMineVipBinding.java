/*
 * Binds the item_mine_vip layout, whose ConstraintLayout root is exposed twice, through getRoot
 * and as the clRoot field, alongside an image view, a LinearLayoutCompat and a text view. inflate
 * builds the tree and hands it to bind. bind looks up ivLogo, ll_red_new and tvTitle in that order
 * and throws a NullPointerException naming the first one missing.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.fit.R;

@SuppressWarnings("ALL")
public final class ItemMineVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayoutCompat llRedNew;

  @NonNull
  public final TextView tvTitle;

  private ItemMineVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivLogo,
      @NonNull LinearLayoutCompat llRedNew, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivLogo = ivLogo;
    this.llRedNew = llRedNew;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent only supplies layout parameters. attachToParent true
    // adds the root below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineVipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported if that view is missing.
    int id;
    missingId: {
      // A cast of the root itself rather than a lookup, so it never breaks out; a root that is not
      // a ConstraintLayout throws ClassCastException here, before any child is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // ivLogo is looked up first, so when it and tvTitle are both absent the error names ivLogo.
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_red_new;
      LinearLayoutCompat llRedNew = ViewBindings.findChildViewById(rootView, id);
      if (llRedNew == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clRoot, so both fields hold the
      // same view.
      return new ItemMineVipBinding((ConstraintLayout) rootView, clRoot, ivLogo, llRedNew, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
