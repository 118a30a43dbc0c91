/*
 * Binds the item_home_edit_layout layout, whose root is a LinearLayoutCompat holding one required
 * text view, tv_editCard. inflate creates the tree and hands it to bind. bind finds that view by
 * id and builds the binding, or throws a NullPointerException naming tv_editCard when it is
 * absent.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.fit.R;

@SuppressWarnings("ALL")
public final class ItemHomeEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvEditCard;

  private ItemHomeEditLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvEditCard) {
    this.rootView = rootView;
    this.tvEditCard = tvEditCard;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; adding to it happens below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEditLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported if that view is missing.
    int id;
    // With a single lookup, the only possible break is for tv_editCard, so the error always names
    // that id.
    missingId: {
      id = R.id.tv_editCard;
      AppCompatTextView tvEditCard = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCard == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayoutCompat.
      return new ItemHomeEditLayoutBinding((LinearLayoutCompat) rootView, tvEditCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
