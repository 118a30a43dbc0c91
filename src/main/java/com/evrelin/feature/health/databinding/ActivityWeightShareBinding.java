/*
 * Holds typed handles to seven required views of an inflated activity_weight_share tree: a
 * container, two ImageViews, the title bar, a scroll container, a TabLayout and the user name
 * text. The inflate overloads inflate the layout and then bind it. bind checks the seven views in
 * a set order and throws for the first one absent. Fields are final and tied to the one tree they
 * were bound to.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.google.android.material.tabs.TabLayout;

import com.evrelin.feature.health.R;

/**
 * Handles for activity_weight_share: the weight share page, a scroll view holding the period tabs, the screenshot
 * (share_layout) and the user's avatar and name, rendered to a bitmap.
 */
public final class ActivityWeightShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An inner LinearLayout, not the root; it is reached only by this field.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MyTitleBar mTopBar;

  /**
   * Typed as a plain ScrollView despite the name; the view with this id must be a ScrollView or
   * subclass, or the cast in bind throws.
   */
  @NonNull
  public final ScrollView nestedScrollView;

  /**
   * An ImageView, not a layout, whatever its id suggests.
   */
  @NonNull
  public final ImageView shareLayout;

  /**
   * Same id name as the TabLayout in ActivityWeightBinding, but it resolves within this tree only.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView userName;

  private ActivityWeightShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull ImageView icon, @NonNull MyTitleBar mTopBar, @NonNull ScrollView nestedScrollView, @NonNull ImageView shareLayout, @NonNull TabLayout tabLayout, @NonNull TextView userName) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.mTopBar = mTopBar;
    this.nestedScrollView = nestedScrollView;
    this.shareLayout = shareLayout;
    this.tabLayout = tabLayout;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the add below needs attachToParent and then
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_weight_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is container, icon, mTopBar, nestedScrollView, share_layout, tabLayout, userName. If
    // icon and tabLayout were both absent, id is R.id.icon at the break, so tabLayout never
    // appears in the message.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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
      ImageView shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // All seven views resolved; the root must be a LinearLayout for this cast.
      return new ActivityWeightShareBinding((LinearLayout) rootView, container, icon, mTopBar, nestedScrollView, shareLayout, tabLayout, userName);
    }
    // id keeps the resource that caused the break; getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
