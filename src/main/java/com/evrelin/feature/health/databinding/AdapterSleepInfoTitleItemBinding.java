/*
 * Wraps the content and title text views of one adapter_sleep_info_title_item row. Both inflate
 * methods end in bind, which looks up the two ids under the root and builds the binding only when
 * both are present; otherwise it throws. The stored references stay fixed for the life of the
 * binding.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.health.R;

/**
 * Heading row of the sleep explanation list (SleepInfoAdapter, type 0).
 */
public final class AdapterSleepInfoTitleItemBinding implements ViewBinding {
  /**
   * Row root as passed to bind, cast to LinearLayoutCompat. A root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private AdapterSleepInfoTitleItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSleepInfoTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSleepInfoTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call yields the row rather than the parent. The parent, if any,
    // only supplies layout params here, and addView below attaches the row when requested.
    View root = inflater.inflate(R.layout.adapter_sleep_info_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is content, then title. The thrown NullPointerException names whichever is
   * missing first, e.g. content when neither exists.
   */
  @NonNull
  public static AdapterSleepInfoTitleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdapterSleepInfoTitleItemBinding((LinearLayoutCompat) rootView, content, title);
    }
    // Readable resource name of the first missing id, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
