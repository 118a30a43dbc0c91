/*
 * Wraps the view tree of layout activity_app_market, whose root is a LinearLayoutCompat, and
 * exposes the tab layout, title bar and view pager found in it. Both inflate overloads inflate the
 * layout and hand the root to bind, which looks up the three views by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

@SuppressWarnings("all")
public final class ActivityAppMarketBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat so getRoot can return that type; bind casts the root to it without
   * a check.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final ViewPager viewPage;

  private ActivityAppMarketBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull MyTitleBar titleBar,
      @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppMarketBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still names the view that was
    // missing.
    missingId: {
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the cast fails with ClassCastException
      // if the layout's root is not a LinearLayoutCompat.
      return new ActivityAppMarketBinding((LinearLayoutCompat) rootView, tabLayout, titleBar,
          viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
