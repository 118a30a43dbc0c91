/*
 * Binds the blood oxygen share screen's layout to typed fields: a scroll view, container, icon,
 * user name, share image and title bar under a LinearLayoutCompat root. The flow matches the blood
 * glucose share binding, minus the type rows and the included reference layout. inflate inflates
 * the layout detached and optionally adds it to the parent, then bind looks up all six children
 * and fails on the first missing one.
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

public final class ActivityBloodOxygenShareBinding implements ViewBinding {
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

  private ActivityBloodOxygenShareBinding(@NonNull LinearLayoutCompat rootView,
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

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodOxygenShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the layout is only inflated; no view is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodOxygenShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. When it is true, the view is added to
    // parent below, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_blood_oxygen_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodOxygenShareBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order inside this labeled block. A null result breaks out with id set to
    // the missing view, so the constructor is reached only when all six were found.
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

      // The cast requires the layout's top view to be a LinearLayoutCompat.
      return new ActivityBloodOxygenShareBinding((LinearLayoutCompat) rootView, container, icon,
          mTopBar, nestedScrollView, shareLayout, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message ends with the missing view's resource
    // name; for example, it ends in userName when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
