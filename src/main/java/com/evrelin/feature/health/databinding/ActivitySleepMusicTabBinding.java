/*
 * Gives typed access to a layout pairing a SlidingTabLayout with a ViewPager (the older ViewPager,
 * not ViewPager2) and a title bar. inflate hands the inflated root to bind, which resolves
 * slidingTabLayout, titleBar and viewpage by id in that order. bind throws, naming the first child
 * not found; otherwise it builds the binding.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.health.R;

public final class ActivitySleepMusicTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final ViewPager viewpage;

  private ActivitySleepMusicTabBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull MyTitleBar titleBar,
      @NonNull ViewPager viewpage) {
    this.rootView = rootView;
    this.slidingTabLayout = slidingTabLayout;
    this.titleBar = titleBar;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepMusicTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root receives no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepMusicTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sleep_music_tab, parent, false);
    // addView on a null parent throws, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepMusicTabBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // Because the checks run in sequence, a layout missing only viewpage still performs the two
    // earlier lookups before failing.
    missingId: {
      id = R.id.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewpage;
      ViewPager viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat for this cast to succeed.
      return new ActivitySleepMusicTabBinding((LinearLayoutCompat) rootView, slidingTabLayout,
          titleBar, viewpage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
