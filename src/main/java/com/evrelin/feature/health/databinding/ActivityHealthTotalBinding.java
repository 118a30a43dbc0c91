/*
 * Binds the activity_health_total layout, giving typed fields for a title bar, a tab strip, the
 * LinearLayout wrapping it and a ViewPager2. Inflation goes through bind, which resolves the four
 * ids in the order mTopBar, tabLayout, tabLayout_ll, viewPage and constructs the binding only when
 * all resolve. Each public field is final and non-null once constructed; a missing child throws
 * NullPointerException carrying that id's resource name.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.health.R;

public final class ActivityHealthTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Found under id tabLayout_ll, separate from tabLayout, so both the wrapper and the tab strip
   * are reachable.
   */
  @NonNull
  public final LinearLayout tabLayoutLl;

  @NonNull
  public final ViewPager2 viewPage;

  private ActivityHealthTotalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyTitleBar mTopBar, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout tabLayoutLl, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.tabLayout = tabLayout;
    this.tabLayoutLl = tabLayoutLl;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns LinearLayoutCompat, so no cast is needed to use layout-specific methods on the root.
    return rootView;
  }

  @NonNull
  public static ActivityHealthTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, producing a detached root with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's root, the view bind needs.
    View root = inflater.inflate(R.layout.activity_health_total, parent, false);
    if (attachToParent) {
      // parent must be non-null here; with null it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthTotalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout_ll;
      LinearLayout tabLayoutLl = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutLl == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat is reached only after all four children are found; another
      // root type raises ClassCastException.
      return new ActivityHealthTotalBinding((LinearLayoutCompat) rootView, mTopBar, tabLayout,
          tabLayoutLl, viewPage);
    }
    // Example: missing tabLayout_ll and viewPage leaves id at R.id.tabLayout_ll, the earlier of
    // the two, so only it is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
