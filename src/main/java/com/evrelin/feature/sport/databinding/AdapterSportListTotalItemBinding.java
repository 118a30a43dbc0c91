/*
 * Gives typed access to one total-item row under a LinearLayout root: a value text, a unit text
 * and a divider view. Callers either use inflate, which inflates the layout and hands its root to
 * bind, or call bind on a view inflated elsewhere. Either path returns a binding with every field
 * set, or throws.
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
 * Binding for R.layout.adapter_sport_list_total_item. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * SportListTotalAdapter: the total of one category in a month card's grid.
 */
@SuppressWarnings("all")
public final class AdapterSportListTotalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTotalData;

  @NonNull
  public final TextView itemTotalDataUnit;

  @NonNull
  public final View line;

  private AdapterSportListTotalItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTotalData, @NonNull TextView itemTotalDataUnit, @NonNull View line) {
    this.rootView = rootView;
    this.itemTotalData = itemTotalData;
    this.itemTotalDataUnit = itemTotalDataUnit;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSportListTotalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root gets no parent-derived layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSportListTotalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated row itself rather
    // than the parent. The parent is still passed so it can build fitting layout params.
    View root = inflater.inflate(R.layout.adapter_sport_list_total_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSportListTotalItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      id = R.id.item_total_data;
      TextView itemTotalData = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalData == null) {
        break missingId;
      }

      id = R.id.item_total_data_unit;
      TextView itemTotalDataUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalDataUnit == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new AdapterSportListTotalItemBinding((LinearLayout) rootView, itemTotalData, itemTotalDataUnit, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if item_total_data is found but item_total_data_unit is not, id still holds
    // R.id.item_total_data_unit, so the message names that entry even if line is missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
