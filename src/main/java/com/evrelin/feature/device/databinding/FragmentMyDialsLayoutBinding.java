package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.device.R;

/**
 * Holds the views of fragment_my_dials_layout. Both lists are non-null, because bind checks each
 * one before constructing.
 */
public final class FragmentMyDialsLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvBuys;

  @NonNull
  public final RecyclerView rvDownload;

  private FragmentMyDialsLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvBuys, @NonNull RecyclerView rvDownload) {
    this.rootView = rootView;
    this.rvBuys = rvBuys;
    this.rvDownload = rvDownload;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDialsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDialsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params and the add is done separately, so attachToParent true
    // with a null parent fails.
    View root = inflater.inflate(R.layout.fragment_my_dials_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDialsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // rv_buys is checked before rv_download, so if both are missing only rv_buys is reported.
    missingId: {
      id = R.id.rv_buys;
      RecyclerView rvBuys = ViewBindings.findChildViewById(rootView, id);
      if (rvBuys == null) {
        break missingId;
      }

      id = R.id.rv_download;
      RecyclerView rvDownload = ViewBindings.findChildViewById(rootView, id);
      if (rvDownload == null) {
        break missingId;
      }

      // The layout root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentMyDialsLayoutBinding((NestedScrollView) rootView, rvBuys, rvDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
