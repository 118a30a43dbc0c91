/*
 * Binds the temperature screen's title bar, tab strip, pager, list and two text views to typed
 * fields. Both inflate overloads build R.layout.activity_temperature and pass the root to bind.
 * bind runs six lookups in a fixed order. The first miss throws with that view's resource name;
 * otherwise it returns a binding whose fields are all non-null.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.health.R;

public final class ActivityTemperatureBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayoutCompat, so only a layout with that root type can produce an
   * instance.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final RecyclerView rvAdv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAdv;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Only bind calls this, once all six views were found.
   */
  private ActivityTemperatureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyTitleBar mTopBar, @NonNull RecyclerView rvAdv, @NonNull TabLayout tabLayout,
      @NonNull TextView tvAdd, @NonNull TextView tvAdv, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.rvAdv = rvAdv;
    this.tabLayout = tabLayout;
    this.tvAdd = tvAdd;
    this.tvAdv = tvAdv;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, is returned; attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemperatureBinding bind(@NonNull View rootView) {
    // Kept in scope past the labeled block so the failure path knows which ID was being searched.
    int id;
    missingId: {
      // id is set before every search, so if, for example, rv_adv is missing, the message names
      // ":id/rv_adv" rather than an earlier ID.
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.rv_adv;
      RecyclerView rvAdv = ViewBindings.findChildViewById(rootView, id);
      if (rvAdv == null) {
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

      id = R.id.tv_adv;
      TextView tvAdv = ViewBindings.findChildViewById(rootView, id);
      if (tvAdv == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast holds only when the layout root is a LinearLayoutCompat.
      return new ActivityTemperatureBinding((LinearLayoutCompat) rootView, mTopBar, rvAdv,
          tabLayout, tvAdd, tvAdv, viewPage);
    }
    // Turns the stored ID into its resource name and reports it in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
