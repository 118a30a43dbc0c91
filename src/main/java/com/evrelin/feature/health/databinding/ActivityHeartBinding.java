/*
 * Binds the activity_heart layout, giving typed access to a title bar, a tab strip and a
 * ViewPager2. Both inflate overloads call bind, which resolves mTopBar, tabLayout and viewPage in
 * turn and builds the binding through the private constructor only when all three are found. A
 * missing child stops binding with a NullPointerException naming its id, so every public field of
 * a returned binding is non-null.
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

public final class ActivityHeartBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPage;

  private ActivityHeartBinding(@NonNull LinearLayoutCompat rootView, @NonNull MyTitleBar mTopBar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.tabLayout = tabLayout;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root as LinearLayoutCompat, saving callers a cast.
    return rootView;
  }

  @NonNull
  public static ActivityHeartBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the inflated root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means inflate returns the activity_heart root, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_heart, parent, false);
    if (attachToParent) {
      // Called with a null parent and attachToParent true, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartBinding bind(@NonNull View rootView) {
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

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast with ClassCastException, after all
      // three lookups succeed.
      return new ActivityHeartBinding((LinearLayoutCompat) rootView, mTopBar, tabLayout, viewPage);
    }
    // Example: with tabLayout and viewPage both absent, id is R.id.tabLayout when the block exits,
    // so the message names tabLayout only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
