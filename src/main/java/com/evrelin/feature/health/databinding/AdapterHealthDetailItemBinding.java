/*
 * Wraps one adapter_health_detail_item row in an object that holds its five child views. inflate
 * creates the row and hands it to bind. bind can also wrap a row inflated elsewhere. It is the
 * single place that looks up the ids, rejects a row missing any of them and calls the private
 * constructor. A returned binding therefore has no null field.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.health.R;

/**
 * One record row of the health data lists (HealthDetailAdapter, HealthTotalDetailAdapter): the value, its
 * description, the time, an arrow and a divider.
 */
public final class AdapterHealthDetailItemBinding implements ViewBinding {
  /**
   * Row container. bind casts the given root to LinearLayoutCompat without checking, so the
   * layout's root must be that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView content;

  /**
   * Typed as plain View, so a view of any type with the id line is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView right;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleDesc;

  private AdapterHealthDetailItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView content, @NonNull View line, @NonNull ImageView right, @NonNull TextView title, @NonNull TextView titleDesc) {
    this.rootView = rootView;
    this.content = content;
    this.line = line;
    this.right = right;
    this.title = title;
    this.titleDesc = titleDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHealthDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHealthDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the row itself and not the parent.
    // If a parent is given, the row still receives layout params generated by it.
    View root = inflater.inflate(R.layout.adapter_health_detail_item, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up content, line, right, title and title_desc in that order. The first absent one stops
   * the lookups and is the one named in the thrown NullPointerException.
   */
  @NonNull
  public static AdapterHealthDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_desc;
      TextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The cast needs the row root to be a
      // LinearLayoutCompat.
      return new AdapterHealthDetailItemBinding((LinearLayoutCompat) rootView, content, line, right, title, titleDesc);
    }
    // Maps the failing id to a name such as package:id/title_desc so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
