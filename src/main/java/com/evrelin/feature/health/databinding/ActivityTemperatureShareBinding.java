/*
 * Binds the temperature-share screen's views to typed fields, including a nested binding for an
 * included reference layout. The inflate overloads build R.layout.activity_temperature_share and
 * pass the root to bind. bind runs fifteen lookups in a fixed order. The included layout's root is
 * handed to ItemTemperatureReferenceLayoutBinding.bind rather than stored as a view. Any miss
 * throws with that view's resource name, so a returned instance has no null fields.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.health.R;

public final class ActivityTemperatureShareBinding implements ViewBinding {
  /**
   * bind casts the incoming root to LinearLayoutCompat; a different root type fails with a
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout llTypeHigh;

  @NonNull
  public final LinearLayout llTypeLow;

  @NonNull
  public final LinearLayout llTypeNormal;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final AppCompatImageView shareLayout;

  @NonNull
  public final FrameLayout shareTabLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds a binding object, not a View; the views inside the included layout are reached through
   * this field's own members.
   */
  @NonNull
  public final ItemTemperatureReferenceLayoutBinding temReferenceLayout;

  @NonNull
  public final TextView tvTemHigh;

  @NonNull
  public final TextView tvTemLow;

  @NonNull
  public final TextView tvTemNormal;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * Private and called only from bind after every lookup, including the included layout's, has
   * produced a value.
   */
  private ActivityTemperatureShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout llTypeHigh, @NonNull LinearLayout llTypeLow,
      @NonNull LinearLayout llTypeNormal, @NonNull MyTitleBar mTopBar,
      @NonNull ScrollView nestedScrollView, @NonNull AppCompatImageView shareLayout,
      @NonNull FrameLayout shareTabLayout, @NonNull TabLayout tabLayout,
      @NonNull ItemTemperatureReferenceLayoutBinding temReferenceLayout,
      @NonNull TextView tvTemHigh, @NonNull TextView tvTemLow, @NonNull TextView tvTemNormal,
      @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.llTypeHigh = llTypeHigh;
    this.llTypeLow = llTypeLow;
    this.llTypeNormal = llTypeNormal;
    this.mTopBar = mTopBar;
    this.nestedScrollView = nestedScrollView;
    this.shareLayout = shareLayout;
    this.shareTabLayout = shareTabLayout;
    this.tabLayout = tabLayout;
    this.temReferenceLayout = temReferenceLayout;
    this.tvTemHigh = tvTemHigh;
    this.tvTemLow = tvTemLow;
    this.tvTemNormal = tvTemNormal;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemperatureShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the returned root is detached and has no
    // parent-built LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemperatureShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; with attachToParent true,
    // the step below adds it to parent, which must then not be null.
    View root = inflater.inflate(R.layout.activity_temperature_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemperatureShareBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its last value is still readable after a break.
    int id;
    // A break from any null check jumps past the return to the throw; the return runs only after
    // all fifteen lookups succeed.
    missingId: {
      // Each ID is written to id before its search, so the message names the first missing view in
      // this order; if both container and userName are absent, container is the one reported.
      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_type_high;
      LinearLayout llTypeHigh = ViewBindings.findChildViewById(rootView, id);
      if (llTypeHigh == null) {
        break missingId;
      }

      id = R.id.ll_type_low;
      LinearLayout llTypeLow = ViewBindings.findChildViewById(rootView, id);
      if (llTypeLow == null) {
        break missingId;
      }

      id = R.id.ll_type_normal;
      LinearLayout llTypeNormal = ViewBindings.findChildViewById(rootView, id);
      if (llTypeNormal == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      ScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.share_layout;
      AppCompatImageView shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_tabLayout;
      FrameLayout shareTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareTabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tem_reference_layout;
      // Looked up as a plain View because the whole included subtree is passed on, not used
      // directly.
      View temReferenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (temReferenceLayout == null) {
        break missingId;
      }
      // The nested bind gets the included root and resolves that layout's own views; its result,
      // not the raw view, is what the constructor stores.
      ItemTemperatureReferenceLayoutBinding binding_temReferenceLayout = ItemTemperatureReferenceLayoutBinding.bind(temReferenceLayout);

      id = R.id.tv_tem_high;
      TextView tvTemHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvTemHigh == null) {
        break missingId;
      }

      id = R.id.tv_tem_low;
      TextView tvTemLow = ViewBindings.findChildViewById(rootView, id);
      if (tvTemLow == null) {
        break missingId;
      }

      id = R.id.tv_tem_normal;
      TextView tvTemNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvTemNormal == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new ActivityTemperatureShareBinding((LinearLayoutCompat) rootView, container, icon,
          llTypeHigh, llTypeLow, llTypeNormal, mTopBar, nestedScrollView, shareLayout,
          shareTabLayout, tabLayout, binding_temReferenceLayout, tvTemHigh, tvTemLow, tvTemNormal,
          userName);
    }
    // Maps the failing ID to its "package:id/name" resource name, for example ending in
    // ":id/tv_tem_low" when that text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
