/*
 * Holds typed references to the root LinearLayout of activity_help_result and its four required
 * children: a MyTitleBar and three TextViews. Both inflate overloads end in bind, which resolves
 * the children in a fixed order and builds the binding only when all four exist. The first id that
 * cannot be found ends the call with a NullPointerException that names it.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.fit.R;

/**
 * Binds activity_help_result: the feedback-sent message, the issue code and the done button.
 */
public final class ActivityHelpResultBinding implements ViewBinding {
  /**
   * Root of the screen, returned by getRoot; bind casts the view it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvIssueCode;

  @NonNull
  public final TextView tvDone;

  /**
   * Private, so every instance comes from bind with no null view.
   */
  private ActivityHelpResultBinding(@NonNull LinearLayout rootView, @NonNull MyTitleBar mTopBar, @NonNull TextView tvResult, @NonNull TextView tvIssueCode, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.tvResult = tvResult;
    this.tvIssueCode = tvIssueCode;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params; attaching is done by hand below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_help_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that after a break it holds the failed id; e.g. with
      // tv_issue_code absent, mTopBar and tv_result are found and the exception names
      // tv_issue_code.
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_issue_code;
      TextView tvIssueCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueCode == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; a root of another type fails this cast
      // with a ClassCastException.
      return new ActivityHelpResultBinding((LinearLayout) rootView, mTopBar, tvResult, tvIssueCode, tvDone);
    }
    // getResourceName renders the failed id as package:type/entry, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
