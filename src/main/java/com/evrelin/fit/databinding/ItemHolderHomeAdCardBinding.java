/*
 * Binds the item_holder_home_ad_card layout, whose only required child is the image view bg, to a
 * typed holder alongside its ConstraintLayout root. The inflate overloads create the layout and
 * delegate to bind, which either returns the holder or throws naming the missing id.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.fit.R;

public final class ItemHolderHomeAdCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView bg;

  private ItemHolderHomeAdCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView bg) {
    this.rootView = rootView;
    this.bg = bg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderHomeAdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderHomeAdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent.
    // Attaching is then done here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_holder_home_ad_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderHomeAdCardBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its id.
    int id;
    // With one child the block holds a single check. If bg is absent, id is still R.id.bg when
    // control leaves the block, and the cast to ConstraintLayout is never reached.
    missingId: {
      id = R.id.bg;
      ImageFilterView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      return new ItemHolderHomeAdCardBinding((ConstraintLayout) rootView, bg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
