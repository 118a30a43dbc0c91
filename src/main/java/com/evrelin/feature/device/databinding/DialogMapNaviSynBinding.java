/*
 * Gives typed access to the views of dialog_map_navi_syn: a RadioGroup, two RadioButtons and two
 * TextView buttons under a LinearLayout root. inflate builds the tree detached and defers to bind.
 * bind resolves the five ids in a fixed order and throws a NullPointerException naming the first
 * id it fails to find.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.device.R;

/**
 * Binds dialog_map_navi_syn: the choice of how navigation shows on the watch, as guidance text or as the map, with cancel and confirm.
 */
public final class DialogMapNaviSynBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioBtnText;

  @NonNull
  public final RadioButton radioBtnMap;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  /**
   * Private: instances come only from bind, after every lookup has returned a view.
   */
  private DialogMapNaviSynBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup, @NonNull RadioButton radioBtnText, @NonNull RadioButton radioBtnMap, @NonNull TextView btnLeft, @NonNull TextView btnRight) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.radioBtnText = radioBtnText;
    this.radioBtnMap = radioBtnMap;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapNaviSynBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapNaviSynBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root itself; attaching, if
    // asked for, is done by addView below.
    View root = inflater.inflate(R.layout.dialog_map_navi_syn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapNaviSynBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides the error. If both radio_btn_map and btn_right are missing, the
    // message names radio_btn_map, because the first null breaks out of the block.
    missingId: {
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_btn_text;
      RadioButton radioBtnText = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnText == null) {
        break missingId;
      }

      id = R.id.radio_btn_map;
      RadioButton radioBtnMap = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnMap == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new DialogMapNaviSynBinding((LinearLayout) rootView, radioGroup, radioBtnText, radioBtnMap, btnLeft, btnRight);
    }
    // getResourceName maps the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
