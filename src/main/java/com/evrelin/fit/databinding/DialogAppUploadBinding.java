/*
 * Gives typed access to the six child views of the dialog_app_upload layout, one ImageView and
 * five TextViews under a LinearLayout root. Both inflate overloads inflate the layout unattached
 * and pass its root to bind. bind finds every view by id and builds the instance only when none is
 * missing; otherwise it throws a NullPointerException naming the absent id.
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
 * Binds dialog_app_upload: the update prompt's close button, title, version, notes and go button.
 */
public final class DialogAppUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvUploadTitle;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvGo;

  /**
   * Reached only from bind, so every field is known non-null once an instance exists.
   */
  private DialogAppUploadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull TextView tvVersion, @NonNull TextView tvUploadTitle, @NonNull TextView tvDetail, @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
    this.tvUploadTitle = tvUploadTitle;
    this.tvDetail = tvDetail;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root's layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root for bind; when attachToParent is
    // true the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_app_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUploadBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first lookup that came back null; if iv_close and tv_title exist
    // but tv_version does not, the message names tv_version and the later ids are never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_upload_title;
      TextView tvUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogAppUploadBinding((LinearLayout) rootView, ivClose, tvTitle, tvVersion, tvUploadTitle, tvDetail, tvGo);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
