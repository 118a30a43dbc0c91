/*
 * Binds the activity_fatigue_share layout: a title bar, a scroll view, a container, an icon, a
 * share image and a user-name text. Both inflate overloads pass the inflated root to bind, which
 * resolves six ids in order and only then constructs the binding through the private constructor.
 * Missing any one throws NullPointerException naming it, so a returned binding holds all six
 * views. getRoot hands back the LinearLayoutCompat root for use as a content view or for adding to
 * a parent.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.health.R;

public final class ActivityFatigueShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final AppCompatImageView shareLayout;

  @NonNull
  public final AppCompatTextView userName;

  private ActivityFatigueShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatImageView icon,
      @NonNull MyTitleBar mTopBar, @NonNull ScrollView nestedScrollView,
      @NonNull AppCompatImageView shareLayout, @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.mTopBar = mTopBar;
    this.nestedScrollView = nestedScrollView;
    this.shareLayout = shareLayout;
    this.userName = userName;
  }

  /**
   * Declared as LinearLayoutCompat instead of View, so callers get the concrete root type without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFatigueShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is created without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFatigueShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the root of activity_fatigue_share, not the parent,
    // so bind receives the view it expects.
    View root = inflater.inflate(R.layout.activity_fatigue_share, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the return value the layout root either way; parent must be
      // non-null here or NullPointerException follows.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFatigueShareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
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

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The LinearLayoutCompat cast comes only after all six lookups, so a wrong root type fails
      // with ClassCastException after the id checks pass.
      return new ActivityFatigueShareBinding((LinearLayoutCompat) rootView, container, icon, mTopBar,
          nestedScrollView, shareLayout, userName);
    }
    // Example: if container and userName are both missing, id stays R.id.container since it is
    // checked first, and only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
