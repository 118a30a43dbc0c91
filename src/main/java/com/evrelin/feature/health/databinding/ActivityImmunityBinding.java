/*
 * View binding for the immunity layout. inflate creates the views and passes the root to bind,
 * which finds the title bar and the text view by id and builds the binding only if both exist,
 * throwing otherwise. The activity reads the views through the public fields and uses getRoot as
 * its content.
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

import com.evrelin.commonui.MyTitleBar;

import com.evrelin.feature.health.R;

/**
 * ImmunityActivity: the title bar and the immunity note.
 */
public final class ActivityImmunityBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's root has to be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tv6;

  private ActivityImmunityBinding(@NonNull LinearLayoutCompat rootView, @NonNull MyTitleBar mTopBar, @NonNull TextView tv6) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.tv6 = tv6;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImmunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImmunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The parent only supplies layout parameters, and addView attaches
    // the root when asked.
    View root = inflater.inflate(R.layout.activity_immunity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImmunityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      // Only reached when both views were found.
      return new ActivityImmunityBinding((LinearLayoutCompat) rootView, mTopBar, tv6);
    }
    // Names the missing view by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
