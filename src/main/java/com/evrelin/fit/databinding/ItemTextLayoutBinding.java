/*
 * Holds typed references to item_text_layout, a message-centre entry with date, title, text and
 * tv_msg_more but no picture. inflate builds the views and calls bind, which finds the four
 * children in order or throws. bind checks only the root type and these ids, so it would also
 * accept a view from item_single_icon_layout, whose binding requires the same four ids under a
 * LinearLayout root.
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
 * Binds item_text_layout: a text-only message of the message centre.
 */
public final class ItemTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMsgCenterDate;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgMore;

  /**
   * Called only from bind.
   */
  private ItemTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMsgCenterDate, @NonNull TextView tvMsgTitle, @NonNull TextView tvMsgContent, @NonNull TextView tvMsgMore) {
    this.rootView = rootView;
    this.tvMsgCenterDate = tvMsgCenterDate;
    this.tvMsgTitle = tvMsgTitle;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgMore = tvMsgMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params still apply; the addView below
    // attaches it and fails on a null parent.
    View root = inflater.inflate(R.layout.item_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextLayoutBinding bind(@NonNull View rootView) {
    // A break leaves id at the view not found; with tv_msg_content missing, the message names
    // tv_msg_content.
    int id;
    missingId: {
      id = R.id.tv_msg_center_date;
      TextView tvMsgCenterDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCenterDate == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_more;
      TextView tvMsgMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgMore == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ItemTextLayoutBinding((LinearLayout) rootView, tvMsgCenterDate, tvMsgTitle, tvMsgContent, tvMsgMore);
    }
    // Only a failed lookup reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
