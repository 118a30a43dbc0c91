/*
 * Holds typed references to the root LinearLayout of item_medal and its three required children:
 * an expand ImageView, a RecyclerView and a title TextView. Both inflate overloads end in bind,
 * which looks the children up by id and builds the binding only when all three exist. A missing id
 * ends the call with a NullPointerException that names it.
 */
package com.evrelin.feature.user.databinding;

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
import com.evrelin.feature.user.R;

/**
 * View binding of layout item_medal.xml (written in the form of the generated ones).
 */
public final class ItemMedalBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot; bind casts the given view to LinearLayout, so any other
   * root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  /**
   * A RecyclerView inside this item; this class only finds it and attaches no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, always with all three views present.
   */
  private ItemMedalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExpand, @NonNull RecyclerView rvMedal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.rvMedal = rvMedal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below when attachToParent is true,
    // and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookups go iv_expand, rv_medal, tv_title and stop at the first miss; id is updated
      // first, so with rv_medal absent the exception names rv_medal even though iv_expand was
      // found.
      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.rv_medal;
      RecyclerView rvMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvMedal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMedalBinding((LinearLayout) rootView, ivExpand, rvMedal, tvTitle);
    }
    // Reached only through a break; getResourceName turns the failed id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
