package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.device.R;

/**
 * Holds the views of fragment_my_menu_wallpaper. All three fields are non-null once built, because
 * bind checks each one first.
 */
public final class FragmentMyMenuWallpaperBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat llMenu;

  @NonNull
  public final RecyclerView rvBuysMenu;

  @NonNull
  public final RecyclerView rvInstallMenu;

  private FragmentMyMenuWallpaperBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat llMenu, @NonNull RecyclerView rvBuysMenu,
      @NonNull RecyclerView rvInstallMenu) {
    this.rootView = rootView;
    this.llMenu = llMenu;
    this.rvBuysMenu = rvBuysMenu;
    this.rvInstallMenu = rvInstallMenu;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMenuWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMenuWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only and the add happens below, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_menu_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMenuWallpaperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Views are checked in the order ll_menu, rv_buys_menu, rv_install_menu, and the first one not
    // found is the one reported.
    missingId: {
      id = R.id.ll_menu;
      LinearLayoutCompat llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.rv_buys_menu;
      RecyclerView rvBuysMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvBuysMenu == null) {
        break missingId;
      }

      id = R.id.rv_install_menu;
      RecyclerView rvInstallMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvInstallMenu == null) {
        break missingId;
      }

      // The layout root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentMyMenuWallpaperBinding((NestedScrollView) rootView, llMenu, rvBuysMenu,
          rvInstallMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
