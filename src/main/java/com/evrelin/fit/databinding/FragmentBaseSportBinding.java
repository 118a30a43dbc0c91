/*
 * Binds the views of the fragment_base_sport layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds seven required children by id and throws, naming the first one that is absent.
 * Otherwise it builds an immutable holder whose fields are all non-null.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.view.CommonNotifyView;
import com.evrelin.fit.R;

public final class FragmentBaseSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat clKm;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivSportBg;

  @NonNull
  public final ImageView ivSportGo;

  @NonNull
  public final CommonNotifyView sportNotifyView;

  @NonNull
  public final TextView tvTotalValueTip;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so instances come only from bind, after every lookup has found its view.
   */
  private FragmentBaseSportBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat clKm, @NonNull ConstraintLayout clMain,
      @NonNull ImageView ivSportBg, @NonNull ImageView ivSportGo,
      @NonNull CommonNotifyView sportNotifyView, @NonNull TextView tvTotalValueTip,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.clKm = clKm;
    this.clMain = clMain;
    this.ivSportBg = ivSportBg;
    this.ivSportGo = ivSportGo;
    this.sportNotifyView = sportNotifyView;
    this.tvTotalValueTip = tvTotalValueTip;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not built for any container, and the
    // caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the call returns the layout's own root rather than the parent;
    // a non-null parent still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_base_sport, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since the root is added to it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseSportBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id holding
    // the first view that was not found; lookups run in field order and stop there.
    missingId: {
      id = R.id.cl_km;
      LinearLayoutCompat clKm = ViewBindings.findChildViewById(rootView, id);
      if (clKm == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_sport_bg;
      ImageView ivSportBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSportBg == null) {
        break missingId;
      }

      id = R.id.iv_sport_go;
      ImageView ivSportGo = ViewBindings.findChildViewById(rootView, id);
      if (ivSportGo == null) {
        break missingId;
      }

      id = R.id.sport_notify_view;
      CommonNotifyView sportNotifyView = ViewBindings.findChildViewById(rootView, id);
      if (sportNotifyView == null) {
        break missingId;
      }

      id = R.id.tv_total_value_tip;
      TextView tvTotalValueTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValueTip == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new FragmentBaseSportBinding((LinearLayoutCompat) rootView, clKm, clMain, ivSportBg,
          ivSportGo, sportNotifyView, tvTotalValueTip, tvValue);
    }
    // getResourceName turns the int id into a readable resource name, so a missing cl_km is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
