/*
 * Exposes the five text views of one item_health_range_page_card layout as typed fields. Both
 * inflate methods end in bind, which is the only caller of the private constructor. bind resolves
 * the ids in a fixed order and throws on the first one absent, so a returned binding has all five
 * views. The references are final and keep pointing at the card they were found in.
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
 * Health page range card (an include of the breathe pages): a title, the low end with its unit and the high end
 * with its unit.
 */
public final class ItemHealthRangePageCardBinding implements ViewBinding {
  /**
   * Card root. bind casts the given view to LinearLayoutCompat without checking, so the layout
   * must use that root type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvRangeLeftValue;

  @NonNull
  public final TextView tvRangeRightValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitEnd;

  private ItemHealthRangePageCardBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvRangeLeftValue, @NonNull TextView tvRangeRightValue, @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull TextView tvUnitEnd) {
    this.rootView = rootView;
    this.tvRangeLeftValue = tvRangeLeftValue;
    this.tvRangeRightValue = tvRangeRightValue;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvUnitEnd = tvUnitEnd;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthRangePageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthRangePageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the card itself rather than the parent. Attaching,
    // if requested, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_health_range_page_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tv_range_left_value, tv_range_right_value, tv_title, tvUnit, tv_unit_end in that order.
   * For example, a card lacking only tv_unit_end passes four lookups and throws naming
   * tv_unit_end.
   */
  @NonNull
  public static ItemHealthRangePageCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_range_left_value;
      TextView tvRangeLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeLeftValue == null) {
        break missingId;
      }

      id = R.id.tv_range_right_value;
      TextView tvRangeRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeRightValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The id is camel case here while the others use underscores, so the layout must declare it
      // exactly as tvUnit.
      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_end;
      TextView tvUnitEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitEnd == null) {
        break missingId;
      }

      // Runs only when every lookup found its view.
      return new ItemHealthRangePageCardBinding((LinearLayoutCompat) rootView, tvRangeLeftValue, tvRangeRightValue, tvTitle, tvUnit, tvUnitEnd);
    }
    // Maps the failing id to its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
