/*
 * Binds a LinearLayout row of four required children: an inner LinearLayout container, an icon, a
 * plain View used as a divider, and a text. inflate builds the tree from R.layout.item_dialog and
 * delegates to bind, which resolves the four IDs in order and throws on the first one missing.
 * Callers use the fields to fill the row and can reach the row's top view through getRoot.
 */
package com.evrelin.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.R;

/**
 * A view binding for {@link android.widget.LinearLayout} layout
 * resources named {@code item_dialog.xml}.
 *
 * HomeTopDialog menu row: icon and text in item_layout, and a divider under it.
 */
public final class ItemDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as plain View, so the element with ID line can be of any view class without causing a
   * cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvText;

  /**
   * Reached only through bind, after every one of the four lookups has returned a view.
   */
  private ItemDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout, @NonNull ImageView ivIcon, @NonNull View line, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivIcon = ivIcon;
    this.line = line;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; whether the row is attached depends on
    // attachToParent below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup sets id before searching, so a break points at the right element; if
    // item_layout is present but iv_icon is missing, iv_icon is reported and line and tv_text are
    // never searched.
    missingId: {
      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the declared type is View, this lookup can fail only when no element carries the
      // ID, never because of its class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemDialogBinding((LinearLayout) rootView, itemLayout, ivIcon, line, tvText);
    }
    // Reached only after a break, when id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
