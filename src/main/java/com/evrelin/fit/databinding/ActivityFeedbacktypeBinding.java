/*
 * Holds typed references to the root LinearLayout of activity_feedbacktype and its three required
 * children: a MyTitleBar, a TextView and a RecyclerView. Both inflate overloads end in bind, which
 * looks the children up in that order and builds the binding only when every lookup succeeds. The
 * first missing id ends the call with a NullPointerException that names it.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.fit.R;

/**
 * Binds activity_feedbacktype: the title bar, a hint line and the list of feedback problem types.
 */
public final class ActivityFeedbacktypeBinding implements ViewBinding {
  /**
   * Root of the screen, returned by getRoot; bind's cast requires a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Private, so instances come only from bind, with all three views found.
   */
  private ActivityFeedbacktypeBinding(@NonNull LinearLayout rootView, @NonNull MyTitleBar mTopBar, @NonNull TextView tv1, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.tv1 = tv1;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbacktypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without a container's layout params and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbacktypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching happens below, and with attachToParent true a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_feedbacktype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbacktypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the failed view; e.g.
      // with tv1 absent, mTopBar is found and the exception names tv1.
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      return new ActivityFeedbacktypeBinding((LinearLayout) rootView, mTopBar, tv1, mRecyclerView);
    }
    // Reached only through a break; the message holds the package:type/entry name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
