/*
 * Exposes the include_select_date layout's LinearLayout root, with two image views and a date text
 * view found by id. inflate creates the layout, optionally adds it to a parent, and passes the
 * root to bind. bind checks iv_lastDate, iv_nextDate and tv_date in that order and throws on the
 * first one absent, naming it.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.fit.R;

public final class IncludeSelectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLastDate;

  @NonNull
  public final ImageView ivNextDate;

  @NonNull
  public final TextView tvDate;

  private IncludeSelectDateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLastDate,
      @NonNull ImageView ivNextDate, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivLastDate = ivLastDate;
    this.ivNextDate = ivNextDate;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout params be built for that parent, while
    // attaching is left to the addView step below.
    View root = inflater.inflate(R.layout.include_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSelectDateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.iv_lastDate;
      ImageView ivLastDate = ViewBindings.findChildViewById(rootView, id);
      if (ivLastDate == null) {
        break missingId;
      }

      id = R.id.iv_nextDate;
      ImageView ivNextDate = ViewBindings.findChildViewById(rootView, id);
      if (ivNextDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast requires a LinearLayout.
      return new IncludeSelectDateBinding((LinearLayout) rootView, ivLastDate, ivNextDate, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
