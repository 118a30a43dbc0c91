/*
 * Gives typed access to the five text views of item_my_feedback, one entry in the list of feedback
 * the user sent. The inflate overloads create the views and delegate to bind; bind finds tv_type,
 * tv_time, tv_content, tv_images and tv_reply in that order and throws for the first missing one,
 * so callers never see a partial binding.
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

import com.evrelin.fit.R;

/**
 * Binds item_my_feedback: one feedback entry, its time, text, photo count and the reply.
 */
public final class ItemMyFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView tvReply;

  /**
   * Reached only from bind, so each argument has already been found.
   */
  private ItemMyFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView tvType, @NonNull TextView tvTime, @NonNull TextView tvContent, @NonNull TextView tvImages, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.tvType = tvType;
    this.tvTime = tvTime;
    this.tvContent = tvContent;
    this.tvImages = tvImages;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, then added explicitly when attachToParent is true;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_my_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching, so a break carries the failing id out of the
    // block: if tv_images is absent, the exception reads its resource name.
    int id;
    missingId: {
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_images;
      TextView tvImages = ViewBindings.findChildViewById(rootView, id);
      if (tvImages == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a LinearLayout.
      return new ItemMyFeedbackBinding((LinearLayout) rootView, tvType, tvTime, tvContent, tvImages, tvReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
