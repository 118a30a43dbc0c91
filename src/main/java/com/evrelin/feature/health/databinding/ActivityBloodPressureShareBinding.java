/*
 * Binds the activity_blood_pressure_share layout, holding eight required descendants such as a
 * nested LinearLayoutCompat, two AppCompatImageViews, a ScrollView and an AppCompatTextView.
 * inflate builds the tree and passes it to bind, and bind can also be called on an existing tree;
 * it looks up each id in turn and builds the instance only when none is missing. A failed lookup
 * ends in a NullPointerException that names the missing resource, so the caller never receives an
 * object with null fields.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ActivityBloodPressureShareBinding implements ViewBinding {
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
  public final MyTitleBar mTopBar;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final AppCompatImageView shareLayout;

  @NonNull
  public final AppCompatTextView userName;

  private ActivityBloodPressureShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout llTypeHigh, @NonNull LinearLayout llTypeLow,
      @NonNull MyTitleBar mTopBar, @NonNull ScrollView nestedScrollView,
      @NonNull AppCompatImageView shareLayout, @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.llTypeHigh = llTypeHigh;
    this.llTypeLow = llTypeLow;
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
  public static ActivityBloodPressureShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressureShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root; when parent is given it
    // only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.activity_blood_pressure_share, parent, false);
    // A true flag with a null parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodPressureShareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id identifies the view that was
    // missing.
    missingId: {
      // container is a child view distinct from the root, even though both are LinearLayoutCompat;
      // the root itself is never looked up by id.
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

      // A ClassCastException here means the root passed to bind was not a LinearLayoutCompat, even
      // though all eight children were found.
      return new ActivityBloodPressureShareBinding((LinearLayoutCompat) rootView, container, icon,
          llTypeHigh, llTypeLow, mTopBar, nestedScrollView, shareLayout, userName);
    }
    // Runs only after a break, because the successful path returns inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
