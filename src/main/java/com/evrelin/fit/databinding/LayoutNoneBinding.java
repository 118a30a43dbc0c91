/*
 * Binds the layout_none layout to typed references. The inflate methods build the view tree from
 * that resource and hand its root to bind. bind looks up three TextViews by id beneath the root
 * and wraps them together with the root ConstraintLayout. bind can also be called on its own for a
 * tree inflated elsewhere, and all four references stay fixed once construction succeeds.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.fit.R;

public final class LayoutNoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBtnName;

  @NonNull
  public final TextView tvDescNone;

  @NonNull
  public final TextView tvHealthNameNone;

  private LayoutNoneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBtnName,
      @NonNull TextView tvDescNone, @NonNull TextView tvHealthNameNone) {
    this.rootView = rootView;
    this.tvBtnName = tvBtnName;
    this.tvDescNone = tvDescNone;
    this.tvHealthNameNone = tvHealthNameNone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static LayoutNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the check below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoneBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // id always holds the lookup that just ran, so if tv_desc_none is absent the block breaks with
    // that id and the message names tv_desc_none rather than tv_btn_name.
    missingId: {
      id = R.id.tv_btn_name;
      TextView tvBtnName = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnName == null) {
        break missingId;
      }

      id = R.id.tv_desc_none;
      TextView tvDescNone = ViewBindings.findChildViewById(rootView, id);
      if (tvDescNone == null) {
        break missingId;
      }

      id = R.id.tv_health_name_none;
      TextView tvHealthNameNone = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthNameNone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and it
      // is reached only after all three lookups succeeded.
      return new LayoutNoneBinding((ConstraintLayout) rootView, tvBtnName, tvDescNone,
          tvHealthNameNone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
