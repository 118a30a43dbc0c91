/*
 * Binds the item_issue_add_img layout, which exposes only its ConstraintLayout root and no child
 * views. inflate builds the tree and bind wraps the root, so binding can fail only on a null root
 * or a root of another type.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrelin.fit.R;

@SuppressWarnings("ALL")
public final class ItemIssueAddImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemIssueAddImgBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIssueAddImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIssueAddImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_issue_add_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIssueAddImgBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so a null root is checked explicitly and reported with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemIssueAddImgBinding((ConstraintLayout) rootView);
  }
}
