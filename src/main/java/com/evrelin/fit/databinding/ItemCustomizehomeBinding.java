/*
 * Gives typed access to the item_customizehome layout: an ImageView, a TextView and a second
 * ImageView, iv_card_del, under a LinearLayout root. Several copies of the layout can each get
 * their own binding. bind only searches below the root it is given, so ids repeated across copies
 * do not clash. Lookups run in order and the first missing id aborts with a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.fit.R;

/**
 * Binds item_customizehome: one card row of the home card editor, with its icon, name and remove/add button.
 */
public final class ItemCustomizehomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final ImageView ivCardDel;

  private ItemCustomizehomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCardIcon, @NonNull TextView tvCardName, @NonNull ImageView ivCardDel) {
    this.rootView = rootView;
    this.ivCardIcon = ivCardIcon;
    this.tvCardName = tvCardName;
    this.ivCardDel = ivCardDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomizehomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomizehomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this item's root; with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_customizehome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomizehomeBinding bind(@NonNull View rootView) {
    int id;
    // If iv_card_icon is found but tv_card_name is not, the break leaves id on tv_card_name and
    // the message names it.
    missingId: {
      id = R.id.iv_card_icon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.iv_card_del;
      ImageView ivCardDel = ViewBindings.findChildViewById(rootView, id);
      if (ivCardDel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemCustomizehomeBinding((LinearLayout) rootView, ivCardIcon, tvCardName, ivCardDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
