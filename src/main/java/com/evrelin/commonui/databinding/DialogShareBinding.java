/*
 * Binds a LinearLayout tree holding three required TextViews: a title, a share action and a cancel
 * action. Callers get an instance from inflate, which builds the tree from R.layout.dialog_share,
 * or from bind on a tree they already have. bind finds all three children before building the
 * object, so a partly matched layout never yields a binding.
 */
package com.evrelin.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.R;

/**
 * A view binding for {@link android.widget.LinearLayout} layout
 * resources named {@code dialog_share.xml}.
 *
 * ShareDialog: the title, the share-with-an-app button and cancel.
 */
public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShareCancel;

  @NonNull
  public final TextView tvShareSystem;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * Called only from bind once all three lookups have succeeded; the arguments keep the
   * alphabetical order of the field names, not the lookup order.
   */
  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView tvShareCancel,
      @NonNull TextView tvShareSystem, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.tvShareCancel = tvShareCancel;
    this.tvShareSystem = tvShareSystem;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view itself, so the view is added to parent at
    // most once, by the step below.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // IDs are checked in the order tv_share_cancel, tv_share_system, tv_share_title; if both the
    // system and title views are missing, only tv_share_system is reported, because the first miss
    // ends the search.
    missingId: {
      id = R.id.tv_share_cancel;
      TextView tvShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCancel == null) {
        break missingId;
      }

      id = R.id.tv_share_system;
      TextView tvShareSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSystem == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; a tree built from a
      // different root type fails here with ClassCastException.
      return new DialogShareBinding((LinearLayout) rootView, tvShareCancel, tvShareSystem,
          tvShareTitle);
    }
    // The resource name of the missing ID goes into the NullPointerException message, so the
    // failure points to the exact element that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
