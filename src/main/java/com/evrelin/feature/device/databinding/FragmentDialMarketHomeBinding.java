package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.device.R;
import com.youth.banner.Banner;

/**
 * Holds the views of fragment_dial_market_home. All four fields are non-null once built, because
 * bind checks each one first.
 */
public final class FragmentDialMarketHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cardBanner;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvDial;

  private FragmentDialMarketHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull Banner banner, @NonNull CardView cardBanner, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvDial) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardBanner = cardBanner;
    this.rvCategory = rvCategory;
    this.rvDial = rvDial;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialMarketHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialMarketHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching is done separately, so
    // attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.fragment_dial_market_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialMarketHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ids banner, card_banner and rv_category also occur in fragment_menu_market, so each
    // lookup is limited to views under this rootView.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.card_banner;
      CardView cardBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardBanner == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_dial;
      RecyclerView rvDial = ViewBindings.findChildViewById(rootView, id);
      if (rvDial == null) {
        break missingId;
      }

      // The layout root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentDialMarketHomeBinding((NestedScrollView) rootView, banner, cardBanner,
          rvCategory, rvDial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
