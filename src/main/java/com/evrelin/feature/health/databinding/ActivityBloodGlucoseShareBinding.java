/*
 * Binds the blood glucose share screen's layout to typed fields. These are a scroll view with a
 * container, an icon, a user name, a share image, three LinearLayouts for the high, low and normal
 * types, a title bar, and an included reference layout exposed as its own binding. inflate
 * inflates the layout without attaching and then calls bind, which resolves every id before
 * building the object. If any view is absent, bind throws a NullPointerException naming the first
 * missing id.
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

public final class ActivityBloodGlucoseShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Unlike the other fields, this is a nested binding object, not a view; the included layout's
   * views are reached through its own fields.
   */
  @NonNull
  public final ItemBloodSugarReferenceLayoutBinding llBsReference;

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
  public final AppCompatTextView userName;

  private ActivityBloodGlucoseShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatImageView icon,
      @NonNull ItemBloodSugarReferenceLayoutBinding llBsReference, @NonNull LinearLayout llTypeHigh,
      @NonNull LinearLayout llTypeLow, @NonNull LinearLayout llTypeNormal,
      @NonNull MyTitleBar mTopBar, @NonNull ScrollView nestedScrollView,
      @NonNull AppCompatImageView shareLayout, @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.llBsReference = llBsReference;
    this.llTypeHigh = llTypeHigh;
    this.llTypeLow = llTypeLow;
    this.llTypeNormal = llTypeNormal;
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
  public static ActivityBloodGlucoseShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGlucoseShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params. A true flag is
    // handled by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_blood_glucose_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGlucoseShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is updated before each one, so a break out of the block
    // leaves id naming the view that was not found.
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

      id = R.id.ll_bs_reference;
      // The included layout is first found as a plain View and only then wrapped, so a missing
      // include is reported under ll_bs_reference before its own binding is built.
      View llBsReference = ViewBindings.findChildViewById(rootView, id);
      if (llBsReference == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so if a later id is missing, this nested
      // binding is created and then discarded with the rest.
      ItemBloodSugarReferenceLayoutBinding binding_llBsReference = ItemBloodSugarReferenceLayoutBinding.bind(llBsReference);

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

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // All ten fields are passed in the constructor's order. The root must be a
      // LinearLayoutCompat, or the cast throws ClassCastException.
      return new ActivityBloodGlucoseShareBinding((LinearLayoutCompat) rootView, container, icon,
          binding_llBsReference, llTypeHigh, llTypeLow, llTypeNormal, mTopBar, nestedScrollView,
          shareLayout, userName);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
