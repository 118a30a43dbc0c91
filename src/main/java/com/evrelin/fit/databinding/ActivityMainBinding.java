/*
 * Holds typed references to the root LinearLayout of activity_main and its two required children,
 * a ViewPager2 and a TabLayout. Both inflate overloads end in bind, which looks up the pager first
 * and then the tabs, and builds the binding only when both are found. A missing id ends the call
 * with a NullPointerException that names it.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evrelin.fit.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds activity_main: the page pager above the bottom tab bar of the main screen.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the screen, returned by getRoot; bind's cast requires a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPage;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so only bind creates instances, always with both views present.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPage, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.viewPage = viewPage;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and fails at addView if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was missing; with
      // viewPage absent, tabLayout is never looked up.
      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, viewPage, tabLayout);
    }
    // Reached only through a break; getResourceName gives the failed id in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
