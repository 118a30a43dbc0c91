/*
 * Binds the activity_fatigue layout, giving typed access to a frame container, a title bar, a tab
 * strip and a ViewPager2. Inflation always routes through bind, which looks up the four ids in a
 * set order and builds the object only when every one resolves, so all public fields stay non-null
 * for the binding's lifetime. Failure to find a child throws NullPointerException with that
 * child's resource name.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.health.R;

public final class ActivityFatigueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPage;

  private ActivityFatigueBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull MyTitleBar mTopBar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.mTopBar = mTopBar;
    this.tabLayout = tabLayout;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFatigueBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params, so the root's layout_ attributes from XML
    // are ignored in this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFatigueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the root of activity_fatigue itself, which bind
    // requires as its argument.
    View root = inflater.inflate(R.layout.activity_fatigue, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if called with a null parent and attachToParent true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFatigueBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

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

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout is deferred until every child is found; a different
      // root class then throws ClassCastException.
      return new ActivityFatigueBinding((LinearLayout) rootView, frameLayout, mTopBar, tabLayout,
          viewPage);
    }
    // With frameLayout present but mTopBar missing, id holds R.id.mTopBar when the block is left,
    // so the thrown message names mTopBar and not later ids such as tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
