/*
 * Binds the statusbar layout, whose root view is itself the only bound view, so getRoot and
 * statusBar return the same object. Both inflate overloads inflate the layout without attaching
 * it, add it to the parent only when asked, and then pass the root to bind.
 */
package com.evrelin.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrelin.commonui.R;

public final class StatusbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View statusBar;

  private StatusbarBinding(@NonNull View rootView, @NonNull View statusBar) {
    this.rootView = rootView;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.statusbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the layout root is the status bar view itself.
    return new StatusbarBinding(rootView, rootView);
  }
}
