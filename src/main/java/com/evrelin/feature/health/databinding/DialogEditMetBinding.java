/*
 * Exposes the four child views of the dialog_edit_met layout (two text buttons, a value text and a
 * SeekBar) as typed fields. inflate creates the view tree and passes the root to bind. bind
 * resolves every id and constructs the binding only when all are present, so callers can use the
 * fields without null checks.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.health.R;

/**
 * Handles for dialog_edit_met: the active-calorie (MET) goal editor, its value, a seek bar and cancel/confirm.
 */
public final class DialogEditMetBinding implements ViewBinding {
  /**
   * Dialog content root. bind casts the given view to LinearLayout, so the layout root must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView metData;

  /**
   * Only exposed here. This class sets no range, progress or listener on it.
   */
  @NonNull
  public final SeekBar seekBar;

  private DialogEditMetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull TextView metData, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.metData = metData;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditMetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditMetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind casts. The parent
    // only supplies layout params, and attaching happens below on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_edit_met, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btn_left, btn_right, met_data, seek_bar. For example, a layout missing both
   * met_data and seek_bar throws naming met_data.
   */
  @NonNull
  public static DialogEditMetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.met_data;
      TextView metData = ViewBindings.findChildViewById(rootView, id);
      if (metData == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new DialogEditMetBinding((LinearLayout) rootView, btnLeft, btnRight, metData, seekBar);
    }
    // Converts the numeric id into a name of the form package:id/met_data for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
