/*
 * Binds view_sport_start, a FrameLayout holding two ImageViews, ivRolling1 and ivRolling2. inflate
 * creates the views and passes the root to bind, which requires both children and reports the
 * first missing id in a NullPointerException.
 */
package com.evrelin.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.R;

public final class ViewSportStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRolling1;

  @NonNull
  public final ImageView ivRolling2;

  private ViewSportStartBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRolling1,
      @NonNull ImageView ivRolling2) {
    this.rootView = rootView;
    this.ivRolling1 = ivRolling1;
    this.ivRolling2 = ivRolling2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSportStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSportStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; adding the root to it happens below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_sport_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSportStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of the labeled block skips the return, so control falls through to the error
    // path with id still set to the view that failed.
    missingId: {
      id = R.id.iv_rolling1;
      ImageView ivRolling1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRolling1 == null) {
        break missingId;
      }

      id = R.id.iv_rolling2;
      ImageView ivRolling2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRolling2 == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ViewSportStartBinding((FrameLayout) rootView, ivRolling1, ivRolling2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
