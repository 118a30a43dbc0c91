/*
 * Wraps an inflated layout whose LinearLayout root holds a SlidingTabLayout, a MyTitleBar and a
 * ViewPager, each exposed as a final field. inflate() builds the view tree and hands it to bind(),
 * the only caller of the private constructor. bind() looks the three children up by id in a fixed
 * order and either builds the binding or throws naming the first absent id.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evrelin.commonui.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import com.evrelin.feature.device.R;

/**
 * Binding for R.layout.activity_dial_market. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * DialMarketActivity: tabs (market, album dial, mine) over a pager.
 */
@SuppressWarnings("all")
public final class ActivityDialMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout mSlidingTabLayout;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final ViewPager mViewPager;

  private ActivityDialMarketBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout mSlidingTabLayout, @NonNull MyTitleBar mTopBar, @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.mSlidingTabLayout = mSlidingTabLayout;
    this.mTopBar = mTopBar;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build the root's layout
    // params from it without adding the root; attaching is then done by hand. When attachToParent
    // is true, parent must be non-null or addView is called on null and throws.
    View root = inflater.inflate(R.layout.activity_dial_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialMarketBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      // Lookup order decides which id is reported: with the tab layout present but both mTopBar
      // and m_view_pager absent, the exception names mTopBar.
      id = R.id.m_sliding_tab_layout;
      SlidingTabLayout mSlidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSlidingTabLayout == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.m_view_pager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the root itself to be a
      // LinearLayout, or ClassCastException is thrown here.
      return new ActivityDialMarketBinding((LinearLayout) rootView, mSlidingTabLayout, mTopBar, mViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
