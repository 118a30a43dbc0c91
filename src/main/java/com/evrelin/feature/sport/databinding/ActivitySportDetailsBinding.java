/*
 * Holds typed references to the sport details screen's three views, found once under the inflated
 * root. inflate builds the layout and hands it to bind. bind looks the views up in a fixed order
 * and either builds the binding or throws, naming the first id it could not find. Callers then
 * reach the views through the fields and through the LinearLayout returned by getRoot.
 */
package com.evrelin.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evrelin.commonui.MyTitleBar;
import com.google.android.material.tabs.TabLayout;

import com.evrelin.feature.sport.R;

/**
 * Binding for R.layout.activity_sport_details. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * SportDetailsActivity: a sport record in tabs (figures, track, paces, charts) under the title bar.
 */
@SuppressWarnings("all")
public final class ActivitySportDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPage;

  private ActivitySportDetailsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull MyTitleBar titleBar, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated layout itself rather than the
    // parent, and bind needs that layout as its root. Attaching is then done by hand, so a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_sport_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivitySportDetailsBinding((LinearLayout) rootView, tabLayout, titleBar, viewPage);
    }
    // getResourceName turns the int id into its package:type/entry form, for example the tabLayout
    // entry when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
