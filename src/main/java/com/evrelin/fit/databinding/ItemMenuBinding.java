/*
 * Binds the item_menu layout, a ConstraintLayout root holding an icon image view, a RelativeLayout
 * and a label text view. These are looked up in the order iv_menu_icon, rl_root, tv_menu_label.
 * Both inflate overloads end in bind, which returns a binding only when all three are found and
 * otherwise throws a NullPointerException naming the first one missing.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.fit.R;

@SuppressWarnings("ALL")
public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenuIcon;

  /**
   * A child RelativeLayout found by the rl_root id, distinct from the ConstraintLayout returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvMenuLabel;

  private ItemMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMenuIcon,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvMenuLabel) {
    this.rootView = rootView;
    this.ivMenuIcon = ivMenuIcon;
    this.rlRoot = rlRoot;
    this.tvMenuLabel = tvMenuLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater; attaching happens next when
    // requested and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported if that view is missing.
    int id;
    // The first null lookup breaks out with id still naming that view.
    missingId: {
      id = R.id.iv_menu_icon;
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      // Searched among the children of the root, so the root itself cannot satisfy this id.
      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_menu_label;
      TextView tvMenuLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuLabel == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemMenuBinding((ConstraintLayout) rootView, ivMenuIcon, rlRoot, tvMenuLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
