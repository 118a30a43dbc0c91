/*
 * Binds the activity_qr layout. bind resolves eleven views under a LinearLayout root, from the
 * title bar and share button to the card's text and image views, and fails with the resource name
 * of the first absent id. inflate only creates the tree and delegates to bind, so both ways in go
 * through the same checks.
 */
package com.evrelin.feature.user.databinding;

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

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.user.R;

/**
 * A view binding for {@link android.widget.LinearLayout} layout
 * resources named {@code activity_qr.xml}.
 *
 * QrActivity: the card (m_card_view, shared as an image) with the avatar, name, id, QR code, step, kcal and
 * km totals and the joined-since tip; and the share button.
 */
public final class ActivityQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the layout's btn_share view must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivQr;

  /**
   * Also a LinearLayout, like the root, but it is a separate view found by id under that root.
   */
  @NonNull
  public final LinearLayout mCardView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStepCount;

  @NonNull
  public final TextView tvTip;

  /**
   * The argument order follows bind's lookup order, which is the alphabetical order of the field
   * names.
   */
  private ActivityQrBinding(@NonNull LinearLayout rootView, @NonNull TextView btnShare, @NonNull ImageView ivAvatar, @NonNull ImageView ivQr, @NonNull LinearLayout mCardView, @NonNull MyTitleBar mTopBar, @NonNull TextView tvId, @NonNull TextView tvKcal, @NonNull TextView tvKm, @NonNull TextView tvName, @NonNull TextView tvStepCount, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ivAvatar = ivAvatar;
    this.ivQr = ivQr;
    this.mCardView = mCardView;
    this.mTopBar = mTopBar;
    this.tvId = tvId;
    this.tvKcal = tvKcal;
    this.tvKm = tvKm;
    this.tvName = tvName;
    this.tvStepCount = tvStepCount;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root so bind can cast it. Attaching, when
    // asked for, happens in a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block exits at the first null lookup, and later views are not searched, so each failure
    // reports only one missing id.
    missingId: {
      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The ids mix camelCase (ivAvatar, tvName, mTopBar) and snake_case, and each R field name
      // must match the layout exactly.
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.m_card_view;
      LinearLayout mCardView = ViewBindings.findChildViewById(rootView, id);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_kcal;
      TextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      id = R.id.tv_km;
      TextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_stepCount;
      TextView tvStepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCount == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast throws ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new ActivityQrBinding((LinearLayout) rootView, btnShare, ivAvatar, ivQr, mCardView, mTopBar, tvId, tvKcal, tvKm, tvName, tvStepCount, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced; its message carries
    // the full resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
