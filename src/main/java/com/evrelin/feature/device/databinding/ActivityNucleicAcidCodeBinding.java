/*
 * Exposes five views below a LinearLayout root: a MyTitleBar, a RelativeLayout, an ImageView, a
 * TextView and a Button. inflate creates the tree from the layout and delegates to bind. bind
 * looks the views up in declaration order and returns a binding only when all are present.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

/**
 * Binds activity_nucleic_acid_code: the health-code screen: title bar, the chosen QR picture (tap to choose another), the look-up link and the send button.
 */
public final class ActivityNucleicAcidCodeBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout, and is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvClickMe;

  @NonNull
  public final Button btnNext;

  private ActivityNucleicAcidCodeBinding(@NonNull LinearLayout rootView, @NonNull MyTitleBar mTopBar, @NonNull RelativeLayout rlImage, @NonNull ImageView ivQr, @NonNull TextView tvClickMe, @NonNull Button btnNext) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.rlImage = rlImage;
    this.ivQr = ivQr;
    this.tvClickMe = tvClickMe;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNucleicAcidCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNucleicAcidCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nucleic_acid_code, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNucleicAcidCodeBinding bind(@NonNull View rootView) {
    // Tracks the most recent lookup, so the exception after the block names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      // The inferred type ImageView is checked at this assignment; a view with id iv_qr of another
      // class throws ClassCastException instead of breaking out.
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tv_click_me;
      TextView tvClickMe = ViewBindings.findChildViewById(rootView, id);
      if (tvClickMe == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Built only after all five lookups succeed, so no field of the result is null.
      return new ActivityNucleicAcidCodeBinding((LinearLayout) rootView, mTopBar, rlImage, ivQr, tvClickMe, btnNext);
    }
    // If rl_image were absent, mTopBar would pass and id would be R.id.rl_image, so the message
    // would end with a name ending in id/rl_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
