/*
 * Binds the activity_blood_pressure layout, whose four required children are a MyTitleBar, a
 * TabLayout, a TextView and a ViewPager2. Both inflate overloads end in bind, which either returns
 * a fully populated instance or throws, naming the first child it could not find. The fields are
 * assigned once and hold no other state.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.health.R;

public final class ActivityBloodPressureBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final ViewPager2 viewPage;

  private ActivityBloodPressureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyTitleBar mTopBar, @NonNull TabLayout tabLayout, @NonNull TextView tvAdd,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.tabLayout = tabLayout;
    this.tvAdd = tvAdd;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // this method still receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodPressureBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order mTopBar, tabLayout, tv_add, viewPage, and any null result exits
    // this block before the constructor is reached.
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

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Casting the root here means a root of any type other than LinearLayoutCompat fails only
      // after all four children were found.
      return new ActivityBloodPressureBinding((LinearLayoutCompat) rootView, mTopBar, tabLayout,
          tvAdd, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException carries the resource name computed above, for example the
    // name of tv_add if only that view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
