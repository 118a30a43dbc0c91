/*
 * Gives typed access to the fragment_app_market_game layout: a ScrollView root holding a banner
 * inside a card and a game list. Both inflate overloads end in bind. bind looks the three children
 * up in a fixed order and either builds the binding or throws, and the constructor merely stores
 * what bind found.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import com.evrelin.feature.device.R;

/**
 * Binding for R.layout.fragment_app_market_game. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * GameFragment: an ad banner over the list of games.
 */
@SuppressWarnings("all")
public final class FragmentAppMarketGameBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cardBanner;

  @NonNull
  public final RecyclerView rvGame;

  private FragmentAppMarketGameBinding(@NonNull ScrollView rootView, @NonNull Banner banner, @NonNull CardView cardBanner, @NonNull RecyclerView rvGame) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardBanner = cardBanner;
    this.rvGame = rvGame;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppMarketGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to turn the root's layout_ attributes into
    // layout params; use the three-argument overload with the real container when those attributes
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppMarketGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_market_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppMarketGameBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      id = R.id.banner;
      // findChildViewById is generic, so the Banner type is checked only by the cast at this
      // assignment; a view with this id but of another class throws ClassCastException rather than
      // breaking out.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Lookups run in field order, so if both card_banner and rv_game are absent, the break
      // happens here and the message names card_banner only.
      id = R.id.card_banner;
      CardView cardBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardBanner == null) {
        break missingId;
      }

      id = R.id.rv_game;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      return new FragmentAppMarketGameBinding((ScrollView) rootView, banner, cardBanner, rvGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
