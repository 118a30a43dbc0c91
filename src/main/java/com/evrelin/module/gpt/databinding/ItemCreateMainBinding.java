/*
 * Binds item_create_main: an ImageView and two TextViews under a LinearLayout root. inflate
 * inflates the layout and passes its root to bind. bind finds the three views by id and returns a
 * binding, or throws a NullPointerException naming the first id it could not find.
 */
package com.evrelin.module.gpt.databinding;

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
import com.evrelin.module.gpt.R;

/**
 * View binding of layout item_create_main.xml (written in the form of the generated ones).
 */
public final class ItemCreateMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCreateIcon;

  @NonNull
  public final TextView tvCreateDesc;

  @NonNull
  public final TextView tvCreateTitle;

  /**
   * The two TextView parameters share a type, so swapping them would compile. The order must match
   * the call in bind.
   */
  private ItemCreateMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCreateIcon, @NonNull TextView tvCreateDesc, @NonNull TextView tvCreateTitle) {
    this.rootView = rootView;
    this.ivCreateIcon = ivCreateIcon;
    this.tvCreateDesc = tvCreateDesc;
    this.tvCreateTitle = tvCreateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form uses no parent, so the root keeps no container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params because attachToRoot is false. Attaching
    // is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_create_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ids are checked in the order icon, description, title. If the icon is found but
    // tv_create_desc is not, the block exits with id equal to R.id.tv_create_desc, and
    // tv_create_title is never searched.
    missingId: {
      id = R.id.iv_create_icon;
      ImageView ivCreateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateIcon == null) {
        break missingId;
      }

      id = R.id.tv_create_desc;
      TextView tvCreateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDesc == null) {
        break missingId;
      }

      id = R.id.tv_create_title;
      TextView tvCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemCreateMainBinding((LinearLayout) rootView, ivCreateIcon, tvCreateDesc, tvCreateTitle);
    }
    // getResourceName converts the failing id into its readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
