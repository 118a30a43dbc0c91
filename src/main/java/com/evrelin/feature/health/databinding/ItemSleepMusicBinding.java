/*
 * Keeps typed references to the seven child views of one item_sleep_music row. inflate creates the
 * row and passes its root to bind, and bind can also wrap a row inflated elsewhere. bind resolves
 * each id in a fixed order, throws on the first one that is absent and otherwise builds the
 * binding through the private constructor. A returned binding therefore holds no null view.
 */
package com.evrelin.feature.health.databinding;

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

import com.evrelin.feature.health.R;

/**
 * Handles for item_sleep_music: one sleep-music row (cover, corner tag, name, labels, play count, duration, play
 * button).
 */
public final class ItemSleepMusicBinding implements ViewBinding {
  /**
   * Row root. bind casts the given view to LinearLayout, so the layout's root must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Typed as LinearLayout, so the view with id labels_view must be a LinearLayout or a subclass.
   * Otherwise the assignment in bind fails with ClassCastException. Filling it with labels is left
   * to the caller.
   */
  @NonNull
  public final LinearLayout labelsView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvType;

  private ItemSleepMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover, @NonNull ImageView ivPlay, @NonNull LinearLayout labelsView, @NonNull TextView tvDuration, @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.labelsView = labelsView;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the row root that bind expects. The attach
    // below runs only for attachToParent true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sleep_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked as spelled, in this order: iv_cover, ivPlay, labels_view, tv_duration, tvName,
   * tv_num, tv_type. The first missing one ends the search, e.g. a row without ivPlay throws
   * naming ivPlay even if tvName is also absent.
   */
  @NonNull
  public static ItemSleepMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.labels_view;
      LinearLayout labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded.
      return new ItemSleepMusicBinding((LinearLayout) rootView, ivCover, ivPlay, labelsView, tvDuration, tvName, tvNum, tvType);
    }
    // Converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
