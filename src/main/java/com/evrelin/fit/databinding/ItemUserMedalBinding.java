/*
 * Wraps item_user_medal, whose one required child is the medal image. inflate builds the layout
 * and passes the root to bind, which returns an instance only if iv_medal is found and the root is
 * a LinearLayout.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.fit.R;

/**
 * Binds item_user_medal: one medal picture.
 */
public final class ItemUserMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMedal;

  private ItemUserMedalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMedal) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is done by addView, so parent cannot be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserMedalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new ItemUserMedalBinding((LinearLayout) rootView, ivMedal);
    }
    // Only iv_medal is looked up, so this message can name no other view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
