/*
 * Holds the title, value and unit text views of one item_health_page_card layout. inflate builds
 * the card and delegates to bind. bind also accepts an already inflated card, looks up the three
 * ids under it and either builds the binding or throws a NullPointerException naming the first
 * missing id.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.health.R;

/**
 * Health page card (an include of the heart, blood, breathe, fatigue, temperature and weight pages): a title,
 * a value and its unit.
 */
public final class ItemHealthPageCardBinding implements ViewBinding {
  /**
   * Card root as given to bind, cast to LinearLayoutCompat. Another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  private ItemHealthPageCardBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthPageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthPageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns the card root. With attachToParent true, the card
    // is added to parent afterwards, which must not be null.
    View root = inflater.inflate(R.layout.item_health_page_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are looked up as spelled: tv_title, tvUnit, tv_value. The layout must use exactly
   * these names, and the first one not found is the one reported.
   */
  @NonNull
  public static ItemHealthPageCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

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

      // Reached only after all three lookups succeeded.
      return new ItemHealthPageCardBinding((LinearLayoutCompat) rootView, tvTitle, tvUnit, tvValue);
    }
    // Resource name of the missing id, put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
