/*
 * Wraps the activity_breathe layout so callers reach its tab strip, pager and title bar through
 * typed final fields instead of repeated id lookups. Either inflate overload funnels into bind,
 * which resolves every child once, casts the root to LinearLayoutCompat and builds the instance;
 * the constructor is private, so bind is the only way to get one. A missing child aborts with a
 * NullPointerException naming its id, so no half-filled binding ever exists.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.health.R;

public final class ActivityBreatheBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPage;

  @NonNull
  public final MyTitleBar viewTitle;

  private ActivityBreatheBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPage, @NonNull MyTitleBar viewTitle) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPage = viewPage;
    this.viewTitle = viewTitle;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayoutCompat, so callers can use layout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes from XML are dropped; use the three-argument form when the view will sit in
   * a known parent.
   */
  @NonNull
  public static ActivityBreatheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent,
    // which is what bind needs; the parent still supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_breathe, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.view_title;
      MyTitleBar viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found, so a missing child is reported
      // before a wrong root type, which would throw ClassCastException here.
      return new ActivityBreatheBinding((LinearLayoutCompat) rootView, tabLayout, viewPage,
          viewTitle);
    }
    // Example: if tab_layout is absent, the block exits with id still R.id.tab_layout, and
    // getResourceName yields its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
