package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;

import com.evrelin.feature.device.R;

/**
 * Binding for R.layout.fragment_app_more. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * AppMoreActivity: every app under one market label, three to a row.
 */
@SuppressWarnings("all")
public final class FragmentAppMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvApp;

  @NonNull
  public final MyTitleBar titleBar;

  private FragmentAppMoreBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvApp, @NonNull MyTitleBar titleBar) {
    this.rootView = rootView;
    this.rvApp = rvApp;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppMoreBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      id = R.id.rv_app;
      RecyclerView rvApp = ViewBindings.findChildViewById(rootView, id);
      if (rvApp == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentAppMoreBinding((LinearLayout) rootView, rvApp, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
