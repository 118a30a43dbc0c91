/*
 * Binds the item_integration layout: a LinearLayout root with three required text views, found by
 * id in the order tv_count, tv_status, tv_task. inflate builds the tree and passes it to bind.
 * bind either returns a binding holding all three views or throws a NullPointerException naming
 * the first one missing, so a binding never holds a null view.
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

@SuppressWarnings("ALL")
public final class ItemIntegrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTask;

  /**
   * Private, so instances come only from bind, after every lookup succeeded.
   */
  private ItemIntegrationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvStatus, @NonNull TextView tvTask) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvStatus = tvStatus;
    this.tvTask = tvTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent, when given, shapes the root's layout parameters,
    // and the root is added to it explicitly below. attachToParent true with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.item_integration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegrationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported if that view is missing.
    int id;
    // Breaks out on the first null lookup; if tv_status and tv_task are both missing, id holds
    // tv_status when the block ends.
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new ItemIntegrationBinding((LinearLayout) rootView, tvCount, tvStatus, tvTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
