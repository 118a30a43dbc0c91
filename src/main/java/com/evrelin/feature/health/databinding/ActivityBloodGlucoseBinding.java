/*
 * Binds the blood glucose screen's layout to typed fields: a title bar, a tab layout, an add text
 * view and a ViewPager2 under a LinearLayoutCompat root. Callers either inflate the layout through
 * inflate, which then calls bind, or pass an already inflated view straight to bind.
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

public final class ActivityBloodGlucoseBinding implements ViewBinding {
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

  private ActivityBloodGlucoseBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ActivityBloodGlucoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGlucoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false, so the parent's layout params are
    // applied without attaching; any attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_blood_glucose, parent, false);
    // Passing attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGlucoseBinding bind(@NonNull View rootView) {
    int id;
    // Each required child is looked up in turn. The first one not found breaks out of this block
    // with id still holding its resource id, which skips the constructor.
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

      // The root is cast to LinearLayoutCompat, so binding a view of another type throws
      // ClassCastException.
      return new ActivityBloodGlucoseBinding((LinearLayoutCompat) rootView, mTopBar, tabLayout,
          tvAdd, viewPage);
    }
    // Only the first missing view is reported, by its resource name; for example, a layout lacking
    // tv_add produces a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
