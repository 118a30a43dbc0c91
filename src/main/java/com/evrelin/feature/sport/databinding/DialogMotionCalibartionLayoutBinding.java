/*
 * Gives typed access to the motion calibration dialog's five views under a LinearLayout root:
 * cancel and sure texts, an EditText, a unit text and a description. inflate inflates the layout
 * and hands the root to bind. bind checks the views in declaration order and returns a complete
 * binding or throws.
 */
package com.evrelin.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.sport.R;

/**
 * Binding for R.layout.dialog_motion_calibartion_layout. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * MotionCalibrationDialog: corrects the distance of an indoor run.
 */
@SuppressWarnings("all")
public final class DialogMotionCalibartionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * The only editable field here. The view with id content_edt must be an EditText or a subclass,
   * else bind throws ClassCastException.
   */
  @NonNull
  public final EditText contentEdt;

  @NonNull
  public final TextView contentUnit;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView sure;

  private DialogMotionCalibartionLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull EditText contentEdt, @NonNull TextView contentUnit, @NonNull TextView desc, @NonNull TextView sure) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.contentEdt = contentEdt;
    this.contentUnit = contentUnit;
    this.desc = desc;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMotionCalibartionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no parent-derived layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMotionCalibartionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens below, so the
    // returned view is the dialog root, not the parent.
    View root = inflater.inflate(R.layout.dialog_motion_calibartion_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMotionCalibartionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Checked second: if cancel is present and content_edt is absent, the message names
      // content_edt and the remaining three views are not searched.
      id = R.id.content_edt;
      EditText contentEdt = ViewBindings.findChildViewById(rootView, id);
      if (contentEdt == null) {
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

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null; the root must be a LinearLayout for
      // this cast.
      return new DialogMotionCalibartionLayoutBinding((LinearLayout) rootView, cancel, contentEdt, contentUnit, desc, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
