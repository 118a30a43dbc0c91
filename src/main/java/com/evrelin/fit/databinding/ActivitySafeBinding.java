/*
 * Binds the account-and-security layout: a title bar, a phone text, a divider view and two text
 * buttons, kept in final fields beside a LinearLayout root. bind looks each up by id in field
 * order and throws on the first one absent, so an instance never holds a null child.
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
 * Binds activity_safe: account and security, the bound phone and the change-password and change-phone rows.
 */
public final class ActivitySafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final TextView tvPhone;

  /**
   * Typed as plain View, so whatever view class carries gap_line is accepted without a cast
   * failure.
   */
  @NonNull
  public final View gapLine;

  @NonNull
  public final TextView btnUpdatePwd;

  @NonNull
  public final TextView btnModifyPhone;

  private ActivitySafeBinding(@NonNull LinearLayout rootView, @NonNull MyTitleBar topBar, @NonNull TextView tvPhone, @NonNull View gapLine, @NonNull TextView btnUpdatePwd, @NonNull TextView btnModifyPhone) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tvPhone = tvPhone;
    this.gapLine = gapLine;
    this.btnUpdatePwd = btnUpdatePwd;
    this.btnModifyPhone = btnModifyPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params but nothing is attached here; the add below does that, and
    // fails with NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeBinding bind(@NonNull View rootView) {
    // Outlives the labelled block so the error message can name the id that missed.
    int id;
    missingId: {
      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.gap_line;
      // Still required even though it is only a View: a layout without gap_line makes bind throw.
      View gapLine = ViewBindings.findChildViewById(rootView, id);
      if (gapLine == null) {
        break missingId;
      }

      id = R.id.btn_update_pwd;
      TextView btnUpdatePwd = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePwd == null) {
        break missingId;
      }

      id = R.id.btn_modify_phone;
      TextView btnModifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyPhone == null) {
        break missingId;
      }

      // The cast expects a LinearLayout at the top of activity_safe; another root type throws
      // ClassCastException.
      return new ActivitySafeBinding((LinearLayout) rootView, topBar, tvPhone, gapLine, btnUpdatePwd, btnModifyPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
