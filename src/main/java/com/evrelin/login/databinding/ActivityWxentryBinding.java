package com.evrelin.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrelin.login.R;

/**
 * A view binding for {@link android.widget.LinearLayout} layout
 * resources named {@code activity_wxentry.xml}.
 *
 * <p>This class can be used in two ways:
 * <ol>
 *   <li>By using the full inflate methods, like {@link #inflate(LayoutInflater)}
 *   <li>By binding an existing root View to an instance of this class,
 *       like {@link
 * #bind(View)}
 * </ol>
 */
public final class ActivityWxentryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityWxentryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated unattached so bind gets the layout root. parent must be non-null when attachToRoot
    // is true.
    View root = inflater.inflate(R.layout.activity_wxentry, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layout needs no child views, so binding only checks and casts the root.
   */
  @NonNull
  public static ActivityWxentryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView must be a LinearLayout, the root type this binding exposes. Anything else throws
    // ClassCastException.
    return new ActivityWxentryBinding((LinearLayout) rootView);
  }
}
