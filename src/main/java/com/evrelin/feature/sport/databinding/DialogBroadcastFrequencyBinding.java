/*
 * Gives typed access to the broadcast frequency dialog's cancel and sure texts and its two
 * WheelView pickers, all under a LinearLayout root. inflate inflates the layout and calls bind.
 * bind looks up the four views in a fixed order and either builds the binding or throws, naming
 * the first view not found.
 */
package com.evrelin.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;

import com.evrelin.feature.sport.R;

/**
 * Binding for R.layout.dialog_broadcast_frequency. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * BroadcastFrequencyDialog: how often to announce: by distance or time, and the amount.
 */
@SuppressWarnings("all")
public final class DialogBroadcastFrequencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * WheelView comes from the com.contrarywind library. The view with id options1 must be that
   * type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final TextView sure;

  private DialogBroadcastFrequencyBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull WheelView options1, @NonNull WheelView options2, @NonNull TextView sure) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.options1 = options1;
    this.options2 = options2;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBroadcastFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBroadcastFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_broadcast_frequency, parent, false);
    if (attachToParent) {
      // parent may be null only while attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBroadcastFrequencyBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Example: with cancel present and options1 absent, the block breaks here with id equal to
      // R.id.options1. options2 and sure are then never searched.
      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogBroadcastFrequencyBinding((LinearLayout) rootView, cancel, options1, options2, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
