/*
 * Holds typed references to the root LinearLayout of activity_my_feedback and its four required
 * children: a MyTitleBar, a RecyclerView and two TextViews. Both inflate overloads end in bind,
 * which resolves the children in a fixed order and builds the binding only when all four are
 * found. The first missing id ends the call with a NullPointerException that names it.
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
 * Binds activity_my_feedback: the list of the user's feedback with its replies, an empty-list text and the next-page row.
 */
public final class ActivityMyFeedbackBinding implements ViewBinding {
  /**
   * Root of the screen, returned by getRoot; its type is fixed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMore;

  /**
   * Private, so each instance comes from bind with every view found.
   */
  private ActivityMyFeedbackBinding(@NonNull LinearLayout rootView, @NonNull MyTitleBar mTopBar, @NonNull RecyclerView recyclerView, @NonNull TextView tvEmpty, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is not attached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is done by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup so that a break reports the right one; e.g. with tv_empty
      // absent, mTopBar and recyclerView are found, tv_more is never looked up, and the exception
      // names tv_empty.
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; a root of another type fails this cast
      // with a ClassCastException.
      return new ActivityMyFeedbackBinding((LinearLayout) rootView, mTopBar, recyclerView, tvEmpty, tvMore);
    }
    // Runs only after a break; getResourceName turns the failed id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
