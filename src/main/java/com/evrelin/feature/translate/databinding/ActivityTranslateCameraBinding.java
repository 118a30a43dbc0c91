/*
 * Gives typed, non-null references to the fifteen child views and the FrameLayout root of the
 * camera translate layout. inflate builds the layout without attaching it, adds it to a parent
 * when asked, and passes the root to bind. bind looks up the views by id in field order and either
 * returns an instance holding all of them or throws at the first id it cannot find. Instances come
 * only from bind, because the constructor is private.
 */
package com.evrelin.feature.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aigestudio.wheelpicker.WheelPicker;
import com.evrelin.feature.translate.R;
import com.otaliastudios.cameraview.CameraView;

/**
 * View binding of layout activity_translate_camera.xml (written in the form of the generated ones).
 */
public final class ActivityTranslateCameraBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it has type FrameLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * CameraView comes from the otaliastudios cameraview library; like every public field here, it
   * is non-null once bind returns, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final LinearLayout clLanguage;

  @NonNull
  public final LinearLayout clSelectLanguage;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llRestart;

  @NonNull
  public final LinearLayout llTake;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * WheelPicker comes from the aigestudio wheelpicker library; wpLeft and wpRight are bound from
   * ids wp_left and wp_right.
   */
  @NonNull
  public final WheelPicker wpLeft;

  @NonNull
  public final WheelPicker wpRight;

  /**
   * Stores references only and does no lookup; it is reached solely from bind, after every view
   * has been checked non-null.
   */
  private ActivityTranslateCameraBinding(@NonNull FrameLayout rootView, @NonNull CameraView cameraView, @NonNull LinearLayout clLanguage, @NonNull LinearLayout clSelectLanguage, @NonNull ImageView ivAnim, @NonNull ImageView ivBack, @NonNull ImageView ivContent, @NonNull ImageView ivDown, @NonNull ImageView ivUp, @NonNull LinearLayout llConfirm, @NonNull LinearLayout llRestart, @NonNull LinearLayout llTake, @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull WheelPicker wpLeft, @NonNull WheelPicker wpRight) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.clLanguage = clLanguage;
    this.clSelectLanguage = clSelectLanguage;
    this.ivAnim = ivAnim;
    this.ivBack = ivBack;
    this.ivContent = ivContent;
    this.ivDown = ivDown;
    this.ivUp = ivUp;
    this.llConfirm = llConfirm;
    this.llRestart = llRestart;
    this.llTake = llTake;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.wpLeft = wpLeft;
    this.wpRight = wpRight;
  }

  /**
   * Returns the same FrameLayout on every call, as the ViewBinding contract requires of the root
   * view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params come only from its own XML and the result is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root itself; a
    // non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_translate_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws after the root has already joined the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return, with id still
    // holding the id that failed, and falls through to the throw below.
    missingId: {
      // Lookups run in field order, and only the first missing id is reported.
      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.cl_language;
      LinearLayout clLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clLanguage == null) {
        break missingId;
      }

      id = R.id.cl_select_language;
      LinearLayout clSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clSelectLanguage == null) {
        break missingId;
      }

      id = R.id.iv_anim;
      ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_restart;
      LinearLayout llRestart = ViewBindings.findChildViewById(rootView, id);
      if (llRestart == null) {
        break missingId;
      }

      id = R.id.ll_take;
      LinearLayout llTake = ViewBindings.findChildViewById(rootView, id);
      if (llTake == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.wp_left;
      WheelPicker wpLeft = ViewBindings.findChildViewById(rootView, id);
      if (wpLeft == null) {
        break missingId;
      }

      id = R.id.wp_right;
      WheelPicker wpRight = ViewBindings.findChildViewById(rootView, id);
      if (wpRight == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new ActivityTranslateCameraBinding((FrameLayout) rootView, cameraView, clLanguage, clSelectLanguage, ivAnim, ivBack, ivContent, ivDown, ivUp, llConfirm, llRestart, llTake, tvLeft, tvRight, wpLeft, wpRight);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // cl_language gives a message ending in id/cl_language.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
