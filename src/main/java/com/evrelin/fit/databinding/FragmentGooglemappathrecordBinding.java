/*
 * Wraps the root of fragment_googlemappathrecord; no children are looked up by id, so the binding
 * holds only the LinearLayout root.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrelin.fit.R;

public final class FragmentGooglemappathrecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentGooglemappathrecordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGooglemappathrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGooglemappathrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root is returned; it is attached by
    // hand only when asked.
    View root = inflater.inflate(R.layout.fragment_googlemappathrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGooglemappathrecordBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the annotation, so a null argument fails here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout.
    return new FragmentGooglemappathrecordBinding((LinearLayout) rootView);
  }
}
