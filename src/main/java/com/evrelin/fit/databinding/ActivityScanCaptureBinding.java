/*
 * Binds the scan screen's layout: a nested frame, the scan-line image, a back image, a title and
 * two image buttons, all found beneath a FrameLayout root. inflate delegates to bind, which
 * requires all six children and throws when any is absent, naming it.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.fit.R;

/**
 * Binds activity_scan_capture: the scanner's camera frame, scan line, back button, title, torch and album buttons.
 */
public final class ActivityScanCaptureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout of its own inside the root; lookups search the whole tree beneath the root, so
   * how deeply a view is nested does not affect bind.
   */
  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView flushBtn;

  @NonNull
  public final ImageView imgBtn;

  private ActivityScanCaptureBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rim, @NonNull ImageView ivLine, @NonNull ImageView backImg, @NonNull TextView tvTitle, @NonNull ImageView flushBtn, @NonNull ImageView imgBtn) {
    this.rootView = rootView;
    this.rim = rim;
    this.ivLine = ivLine;
    this.backImg = backImg;
    this.tvTitle = tvTitle;
    this.flushBtn = flushBtn;
    this.imgBtn = imgBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCaptureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: the first id whose lookup returns null, starting with
      // rim, is the one reported.
      id = R.id.rim;
      FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // flush_btn and img_btn must be ImageViews; another class with either id throws
      // ClassCastException at the assignment.
      id = R.id.flush_btn;
      ImageView flushBtn = ViewBindings.findChildViewById(rootView, id);
      if (flushBtn == null) {
        break missingId;
      }

      id = R.id.img_btn;
      ImageView imgBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBtn == null) {
        break missingId;
      }

      return new ActivityScanCaptureBinding((FrameLayout) rootView, rim, ivLine, backImg, tvTitle, flushBtn, imgBtn);
    }
    // getResourceName resolves the failing int to its full name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
