/*
 * Gives typed access to a countdown layout whose root and inner container are both FrameLayouts,
 * plus a rolling TextView. The inflate overloads build the view tree and pass its root to bind.
 * bind can also be called on a tree inflated elsewhere, and it constructs the binding only after
 * both child lookups succeed.
 */
package com.evrelin.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.sport.R;

/**
 * Binding for R.layout.activity_sport_go. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * SportGoActivity: the 3-2-1 countdown before a workout starts.
 */
@SuppressWarnings("all")
public final class ActivitySportGoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout countdownRoot;

  @NonNull
  public final TextView tvRolling;

  private ActivitySportGoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout countdownRoot, @NonNull TextView tvRolling) {
    this.rootView = rootView;
    this.countdownRoot = countdownRoot;
    this.tvRolling = tvRolling;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, because LayoutInflater.inflate returns the parent rather than the
    // layout root when it attaches. Passing parent still lets the root get LayoutParams generated
    // by it.
    View root = inflater.inflate(R.layout.activity_sport_go, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportGoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      id = R.id.countdown_root;
      FrameLayout countdownRoot = ViewBindings.findChildViewById(rootView, id);
      if (countdownRoot == null) {
        break missingId;
      }

      id = R.id.tv_rolling;
      TextView tvRolling = ViewBindings.findChildViewById(rootView, id);
      if (tvRolling == null) {
        break missingId;
      }

      return new ActivitySportGoBinding((FrameLayout) rootView, countdownRoot, tvRolling);
    }
    // Reached only through a break. With countdown_root present and tv_rolling absent, id is
    // R.id.tv_rolling, and the message ends with that id's resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
