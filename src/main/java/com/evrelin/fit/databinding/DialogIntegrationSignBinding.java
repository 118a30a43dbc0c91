/*
 * Gives typed access to the dialog_integration_sign layout, with two ImageViews, im_close and
 * iv_success, and four TextViews under a LinearLayout root. inflate builds the tree and passes its
 * root to bind. bind looks up all six ids in order and builds the binding only when every lookup
 * succeeds. A layout missing any of them fails at bind time with a NullPointerException naming the
 * first absent id, rather than later when a field is used.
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

/**
 * Binds dialog_integration_sign: the daily sign-in result, its points and the OK and close buttons.
 */
public final class DialogIntegrationSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvOk;

  /**
   * Private so that every instance has passed bind's checks and holds six non-null views.
   */
  private DialogIntegrationSignBinding(@NonNull LinearLayout rootView, @NonNull ImageView imClose, @NonNull ImageView ivSuccess, @NonNull TextView tv1, @NonNull TextView tvIntegral, @NonNull TextView tv2, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.imClose = imClose;
    this.ivSuccess = ivSuccess;
    this.tv1 = tv1;
    this.tvIntegral = tvIntegral;
    this.tv2 = tv2;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntegrationSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntegrationSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root instead of parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_integration_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntegrationSignBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it on the first missing view; with
    // im_close and iv_success present but tv1 absent, the message names tv1.
    missingId: {
      id = R.id.im_close;
      // Searches only below rootView, and yields null rather than throwing when the id is absent.
      ImageView imClose = ViewBindings.findChildViewById(rootView, id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogIntegrationSignBinding((LinearLayout) rootView, imClose, ivSuccess, tv1, tvIntegral, tv2, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
