/*
 * Wraps an inflated route-tab layout in an object with typed references to its LinearLayout root
 * and four child views. Callers get an instance from inflate, which inflates the layout and passes
 * the root to bind, or from bind on a root inflated elsewhere. bind resolves all four children
 * first, and the private constructor runs only after every one is found, so each public field is
 * non-null once an instance exists.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.device.R;

/**
 * Binds item_baidu_navi_route_tab: one planned route in the route list: its title, duration and distance.
 */
public final class ItemBaiduNaviRouteTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final TextView detailDuration;

  @NonNull
  public final TextView detailDistance;

  private ItemBaiduNaviRouteTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView detailTitle, @NonNull TextView detailDuration, @NonNull TextView detailDistance) {
    this.rootView = rootView;
    this.container = container;
    this.detailTitle = detailTitle;
    this.detailDuration = detailDuration;
    this.detailDistance = detailDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaiduNaviRouteTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root from its layout attributes,
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaiduNaviRouteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Passing false keeps inflate returning the layout
    // root rather than the parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_baidu_navi_route_tab, parent, false);
    // A true flag with a null parent calls addView on null and throws NullPointerException, so
    // attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaiduNaviRouteTabBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and the lookups run in order: container, detail_title,
    // detail_duration, detail_distance. If detail_title and detail_distance were both missing, the
    // break comes at detail_title, and only that name is reported.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.detail_duration;
      TextView detailDuration = ViewBindings.findChildViewById(rootView, id);
      if (detailDuration == null) {
        break missingId;
      }

      id = R.id.detail_distance;
      TextView detailDistance = ViewBindings.findChildViewById(rootView, id);
      if (detailDistance == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's LinearLayout root; any other view type
      // throws ClassCastException here.
      return new ItemBaiduNaviRouteTabBinding((LinearLayout) rootView, container, detailTitle, detailDuration, detailDistance);
    }
    // getResourceName turns the int id into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
