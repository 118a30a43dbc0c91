/*
 * Wraps the item_sport_info layout, a LinearLayout with one plain View and three TextViews.
 * inflate hands the new tree to bind, which resolves the four ids in order. The private
 * constructor runs only after all four are found, so each field refers to a view that was present
 * when bind ran.
 */
package com.evrelin.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.sport.R;

/**
 * Binding for R.layout.item_sport_info. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * SportInfoAdapter: one figure of a record: icon, value, unit, label.
 */
@SuppressWarnings("all")
public final class ItemSportInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, not ImageView, so bind accepts any view type under iv_type, and callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View ivType;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  private ItemSportInfoBinding(@NonNull LinearLayout rootView, @NonNull View ivType, @NonNull TextView tvType, @NonNull TextView tvUnit, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sport_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      // The lookup result is assigned to a View, so it cannot fail a type check here whatever kind
      // of view carries this id.
      id = R.id.iv_type;
      View ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // R.id.tvUnit is camelCase, unlike the other ids here, so the layout must use exactly that
      // name.
      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // All four lookups have passed; the root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ItemSportInfoBinding((LinearLayout) rootView, ivType, tvType, tvUnit, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
