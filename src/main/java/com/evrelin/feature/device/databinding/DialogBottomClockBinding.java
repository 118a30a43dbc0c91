/*
 * Holds typed references to the three child views of dialog_bottom_clock: a RecyclerView and two
 * TextView buttons. inflate creates the tree from the layout without attaching it and passes it to
 * bind. bind finds the children in the order recycler_view, btn_cancel, btn_ok and throws for the
 * first one absent, so a returned binding has all three.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.device.R;

/**
 * Binds dialog_bottom_clock: the alarm repeat sheet: the seven week days and cancel/OK.
 */
public final class DialogBottomClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  private DialogBottomClockBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView btnCancel, @NonNull TextView btnOk) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Passing attachToParent as true
    // with a null parent makes the addView call below throw.
    View root = inflater.inflate(R.layout.dialog_bottom_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomClockBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor. id then still holds the id whose lookup
    // returned null, which the lines after the block turn into the error message.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogBottomClockBinding((LinearLayout) rootView, recyclerView, btnCancel, btnOk);
    }
    // For example, a layout without btn_ok fails here with a message ending in that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
