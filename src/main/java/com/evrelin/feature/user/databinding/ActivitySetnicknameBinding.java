/*
 * Binds the activity_setnickname layout. inflate passes the inflated tree to bind, which finds
 * etName and then topBar by id and wraps both with the LinearLayout root in a binding whose fields
 * never change.
 */
package com.evrelin.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.user.R;

public final class ActivitySetnicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final MyTitleBar topBar;

  private ActivitySetnicknameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull MyTitleBar topBar) {
    this.rootView = rootView;
    this.etName = etName;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetnicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetnicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is this layout and not parent. The addView below
    // attaches it only when asked and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.activity_setnickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetnicknameBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // With only two lookups, a tree missing both etName and topBar reports etName, because it is
    // checked first.
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout itself, since the lookups above search only below it.
      return new ActivitySetnicknameBinding((LinearLayout) rootView, etName, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
