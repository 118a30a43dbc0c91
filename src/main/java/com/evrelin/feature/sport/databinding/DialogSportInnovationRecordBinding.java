/*
 * Gives typed access to the new-record dialog's views under a LinearLayout root: two ImageViews,
 * breakRecordIv and close, and four TextViews, content, contentUnit, desc and share. inflate
 * inflates the layout and delegates to bind. bind searches the six views in declaration order and
 * either returns a full binding or throws, naming the first view absent.
 */
package com.evrelin.feature.sport.databinding;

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

import com.evrelin.feature.sport.R;

/**
 * Binding for R.layout.dialog_sport_innovation_record. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * SportInnovationRecordDialog: a new personal record, to share.
 */
@SuppressWarnings("all")
public final class DialogSportInnovationRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both ImageView fields must be backed by ImageView elements in the layout. A different view
   * type makes bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final ImageView breakRecordIv;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentUnit;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView share;

  private DialogSportInnovationRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView breakRecordIv, @NonNull ImageView close, @NonNull TextView content, @NonNull TextView contentUnit, @NonNull TextView desc, @NonNull TextView share) {
    this.rootView = rootView;
    this.breakRecordIv = breakRecordIv;
    this.close = close;
    this.content = content;
    this.contentUnit = contentUnit;
    this.desc = desc;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSportInnovationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSportInnovationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent,
    // which bind could not cast.
    View root = inflater.inflate(R.layout.dialog_sport_innovation_record, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSportInnovationRecordBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      // First in the search order, so if break_record_iv is missing the message names it, even
      // when other views are missing as well.
      id = R.id.break_record_iv;
      ImageView breakRecordIv = ViewBindings.findChildViewById(rootView, id);
      if (breakRecordIv == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_unit;
      TextView contentUnit = ViewBindings.findChildViewById(rootView, id);
      if (contentUnit == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Example: if only share were absent, the first five lookups pass and the block breaks at
      // the last check with id set to R.id.share, so this line is skipped.
      return new DialogSportInnovationRecordBinding((LinearLayout) rootView, breakRecordIv, close, content, contentUnit, desc, share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
