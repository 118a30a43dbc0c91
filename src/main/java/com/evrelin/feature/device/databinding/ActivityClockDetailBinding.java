/*
 * Holds typed references to the activity_clock_detail layout's root and its seven children, among
 * them a TimePicker, an EditText and a SwitchCompat. Either inflate overload builds the tree and
 * calls bind, which resolves each child by ID. bind constructs the binding only after all seven
 * are found and throws otherwise.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

/**
 * Binds activity_clock_detail: one alarm being added or edited: title bar with save, the time, the label, the repeat days, the snooze switch and delete.
 */
public final class ActivityClockDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final EditText etTip;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final TextView tvRepeat;

  /**
   * The lookup in bind casts to the AndroidX SwitchCompat, so the view at sw_remind must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat swRemind;

  @NonNull
  public final TextView btnDelete;

  private ActivityClockDetailBinding(@NonNull LinearLayout rootView, @NonNull MyTitleBar mTopBar, @NonNull TimePicker timePicker, @NonNull EditText etTip, @NonNull LinearLayout llRepeat, @NonNull TextView tvRepeat, @NonNull SwitchCompat swRemind, @NonNull TextView btnDelete) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.timePicker = timePicker;
    this.etTip = etTip;
    this.llRepeat = llRepeat;
    this.tvRepeat = tvRepeat;
    this.swRemind = swRemind;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives layout params for it while bind still
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_clock_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run mTopBar, time_picker, et_tip, ll_repeat, tv_repeat, sw_remind, btn_delete,
      // and the first null stops the sequence with id naming that view. Each search starts from
      // the root's children, so nesting has no effect on the order.
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.et_tip;
      EditText etTip = ViewBindings.findChildViewById(rootView, id);
      if (etTip == null) {
        break missingId;
      }

      id = R.id.ll_repeat;
      LinearLayout llRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.sw_remind;
      SwitchCompat swRemind = ViewBindings.findChildViewById(rootView, id);
      if (swRemind == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout without a lookup, so a different root type fails here
      // after every child was found.
      return new ActivityClockDetailBinding((LinearLayout) rootView, mTopBar, timePicker, etTip, llRepeat, tvRepeat, swRemind, btnDelete);
    }
    // getResourceName gives the full resource name of id for the message instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
