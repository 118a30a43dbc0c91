/*
 * Wraps the item_bg_sport_type layout: a FrameLayout root holding one ImageView and one TextView.
 * inflate builds the tree and bind looks up both children, returning the binding or throwing on
 * the first one absent.
 */
package com.evrelin.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.sport.R;

/**
 * Binding for R.layout.item_bg_sport_type. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * SportTypeAdapter: a sport type tile.
 */
@SuppressWarnings("all")
public final class ItemBgSportTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgTimeType;

  @NonNull
  public final TextView tvTimeType;

  private ItemBgSportTypeBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgTimeType, @NonNull TextView tvTimeType) {
    this.rootView = rootView;
    this.imgTimeType = imgTimeType;
    this.tvTimeType = tvTimeType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgSportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so its XML layout_ attributes are not applied until it
    // is added somewhere with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgSportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; because the inflater is never told to attach, it
    // returns the inflated root itself.
    View root = inflater.inflate(R.layout.item_bg_sport_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgSportTypeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      id = R.id.img_time_type;
      ImageView imgTimeType = ViewBindings.findChildViewById(rootView, id);
      if (imgTimeType == null) {
        break missingId;
      }

      id = R.id.tv_time_type;
      TextView tvTimeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeType == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new ItemBgSportTypeBinding((FrameLayout) rootView, imgTimeType, tvTimeType);
    }
    // If img_time_type is missing, id still holds that constant and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
