/*
 * Binds the views of the fragment_mine_permission layout to typed fields, so callers can use them
 * without their own lookups. The inflate overloads build the layout and pass its root to bind.
 * bind looks up each required child by id, then either builds the holder or throws, naming the
 * first id it could not find. The root ConstraintLayout is stored twice, as the private rootView
 * and as the public clSportPermission, so both fields refer to the same view.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.fit.R;

public final class FragmentMinePermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not searched for: bind casts the root itself, so this is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clSportPermission;

  @NonNull
  public final AppCompatImageView ivSportPermission;

  @NonNull
  public final AppCompatImageView ivSportPermissionArrow;

  @NonNull
  public final TextView ivSportPermissionContent;

  @NonNull
  public final TextView ivSportPermissionTitle;

  private FragmentMinePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSportPermission, @NonNull AppCompatImageView ivSportPermission,
      @NonNull AppCompatImageView ivSportPermissionArrow,
      @NonNull TextView ivSportPermissionContent, @NonNull TextView ivSportPermissionTitle) {
    this.rootView = rootView;
    this.clSportPermission = clSportPermission;
    this.ivSportPermission = ivSportPermission;
    this.ivSportPermissionArrow = ivSportPermissionArrow;
    this.ivSportPermissionContent = ivSportPermissionContent;
    this.ivSportPermissionTitle = ivSportPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no parent to build layout params
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches in a separate step. Parent still supplies layout
    // params, and the returned root is the layout's root. attachToParent true requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_mine_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinePermissionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      // The root is cast, not looked up, so rootView must itself be a ConstraintLayout or a
      // ClassCastException follows.
      ConstraintLayout clSportPermission = (ConstraintLayout) rootView;

      // Lookups run in this order, so if several views are missing, the error names the first in
      // this sequence: iv_sport_permission is reported before iv_sport_permission_arrow.
      id = R.id.iv_sport_permission;
      AppCompatImageView ivSportPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPermission == null) {
        break missingId;
      }

      id = R.id.iv_sport_permission_arrow;
      AppCompatImageView ivSportPermissionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPermissionArrow == null) {
        break missingId;
      }

      id = R.id.iv_sport_permission_content;
      TextView ivSportPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPermissionContent == null) {
        break missingId;
      }

      id = R.id.iv_sport_permission_title;
      TextView ivSportPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPermissionTitle == null) {
        break missingId;
      }

      return new FragmentMinePermissionBinding((ConstraintLayout) rootView, clSportPermission,
          ivSportPermission, ivSportPermissionArrow, ivSportPermissionContent,
          ivSportPermissionTitle);
    }
    // id holds the last id tried, which is the missing one. getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
