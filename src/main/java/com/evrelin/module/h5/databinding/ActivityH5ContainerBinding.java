/*
 * Holds typed references to the four child views of the activity_h5_container layout, whose root
 * is a LinearLayoutCompat. Callers get a binding from inflate, which inflates the layout and hands
 * the root to bind, or from bind directly on a root that is already inflated. bind looks up each
 * view by ID and either builds the binding or throws, naming the first view it could not find.
 */
package com.evrelin.module.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.module.h5.R;

public final class ActivityH5ContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final WebView webView;

  private ActivityH5ContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flVideo, @NonNull View placeholderView,
      @NonNull MyTitleBar titleBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.placeholderView = placeholderView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_h5_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5ContainerBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup stores its ID in id before the null check, so a break leaves the
    // ID of the first missing view for the error message.
    missingId: {
      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat.
      return new ActivityH5ContainerBinding((LinearLayoutCompat) rootView, flVideo,
          placeholderView, titleBar, webView);
    }
    // Turns the numeric ID into its resource name, so the message names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
