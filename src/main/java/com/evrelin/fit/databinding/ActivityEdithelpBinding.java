/*
 * Holds typed references to the root LinearLayout of activity_edithelp and its seven required
 * children: a MyTitleBar, a type row with its TextView, an EditText, an image RecyclerView, a
 * CheckBox and a submit TextView. Callers reach bind either directly with an inflated root or
 * through one of the inflate overloads. bind checks each child in turn and builds the binding only
 * after all seven are found, so the fields are never null. The first missing id stops it with a
 * NullPointerException that names the id.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.fit.R;

/**
 * Binds activity_edithelp: the feedback form's problem type row, description, photo strip, log-upload box and submit button.
 */
public final class ActivityEdithelpBinding implements ViewBinding {
  /**
   * Root of the form, returned by getRoot; its type is fixed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  /**
   * The row container for the type, held apart from tvType so the row and the text it shows can be
   * reached separately.
   */
  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final CheckBox checkBoxLog;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so bind is the only way to build an instance, and only after every lookup has
   * succeeded.
   */
  private ActivityEdithelpBinding(@NonNull LinearLayout rootView, @NonNull MyTitleBar mTopBar, @NonNull LinearLayout llType, @NonNull TextView tvType, @NonNull EditText etContent, @NonNull RecyclerView rvImg, @NonNull CheckBox checkBoxLog, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.llType = llType;
    this.tvType = tvType;
    this.etContent = etContent;
    this.rvImg = rvImg;
    this.checkBoxLog = checkBoxLog;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEdithelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root takes no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEdithelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is inflated unattached and added
    // below, so attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edithelp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEdithelpBinding bind(@NonNull View rootView) {
    // id holds the id of the current lookup and is read only after a break, to name the view that
    // was missing.
    int id;
    missingId: {
      // Lookups follow the order of the constructor's parameters; e.g. with et_content absent, the
      // first three are found, the fourth breaks out and the exception names et_content.
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.check_box_log;
      CheckBox checkBoxLog = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLog == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all seven views were found; a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new ActivityEdithelpBinding((LinearLayout) rootView, mTopBar, llType, tvType, etContent, rvImg, checkBoxLog, tvSubmit);
    }
    // getResourceName gives the failed id in package:type/entry form, so the message names the
    // view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
