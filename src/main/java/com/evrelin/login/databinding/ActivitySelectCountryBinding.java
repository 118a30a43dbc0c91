package com.evrelin.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.commonui.view.SideBarView;
import com.evrelin.login.R;

/**
 * A view binding for {@link androidx.appcompat.widget.LinearLayoutCompat} layout
 * resources named {@code activity_select_country.xml}.
 *
 * <p>This class can be used in two ways:
 * <ol>
 *   <li>By using the full inflate methods, like {@link #inflate(LayoutInflater)}
 *   <li>By binding an existing root View to an instance of this class,
 *       like {@link
 * #bind(View)}
 * </ol>
 */
public final class ActivitySelectCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final MyTitleBar viewAab;

  @NonNull
  public final SideBarView viewSidebar;

  /**
   * Only bind() calls this, after all three views are found.
   */
  private ActivitySelectCountryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvCountry, @NonNull MyTitleBar viewAab,
      @NonNull SideBarView viewSidebar) {
    this.rootView = rootView;
    this.rvCountry = rvCountry;
    this.viewAab = viewAab;
    this.viewSidebar = viewSidebar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated unattached so bind always receives the layout root. parent must be non-null if
    // attachToRoot is true.
    View root = inflater.inflate(R.layout.activity_select_country, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks out with id unchanged, so the exception names the first absent one.
    missingId: {
      id = R.id.rv_country;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = R.id.view_aab;
      MyTitleBar viewAab = ViewBindings.findChildViewById(rootView, id);
      if (viewAab == null) {
        break missingId;
      }

      id = R.id.view_sidebar;
      SideBarView viewSidebar = ViewBindings.findChildViewById(rootView, id);
      if (viewSidebar == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat, or the cast throws.
      return new ActivitySelectCountryBinding((LinearLayoutCompat) rootView, rvCountry, viewAab,
          viewSidebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
