/*
 * Wraps an inflated activity_menstrual_info tree so callers reach its title bar through a typed
 * field rather than a findViewById call. Both inflate overloads end in bind, which looks the view
 * up once, fails fast if it is absent and returns an immutable holder. A caller either inflates a
 * fresh tree here or passes bind a tree that was inflated elsewhere.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;

import com.evrelin.feature.health.R;

/**
 * Handles for activity_menstrual_info: the period explanation page; only the title bar is read.
 */
public final class ActivityMenstrualInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  private ActivityMenstrualInfoBinding(@NonNull LinearLayout rootView, @NonNull MyTitleBar mTopBar) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenstrualInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree gets no parent layout params and stays detached; getRoot() is what
    // goes to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstrualInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view below lets a given parent supply layout
    // params while attachment follows attachToParent alone. When that flag is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_menstrual_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenstrualInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityMenstrualInfoBinding((LinearLayout) rootView, mTopBar);
    }
    // getResourceName turns the failing id into its package:id/entry form, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
