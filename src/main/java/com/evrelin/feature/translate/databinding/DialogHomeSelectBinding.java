/*
 * Holds typed, non-null references to the LinearLayout root, the language RecyclerView and the two
 * TextViews of the home language selection dialog. inflate creates the layout, optionally adds it
 * to a parent, and passes it to bind. bind finds rv_language, tv_cancel and tv_title in that order
 * and throws at the first one missing.
 */
package com.evrelin.feature.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrelin.feature.translate.R;

/**
 * View binding of layout dialog_home_select.xml (written in the form of the generated ones).
 */
public final class DialogHomeSelectBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to LinearLayout, so the layout must have a
   * LinearLayout as its root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, once all three views have been found.
   */
  private DialogHomeSelectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLanguage, @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvLanguage = rvLanguage;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back itself and the parent, if any, only
    // supplies layout params before addView.
    View root = inflater.inflate(R.layout.dialog_home_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id holding the missing id, skipping the return
    // and reaching the throw.
    missingId: {
      id = R.id.rv_language;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogHomeSelectBinding((LinearLayout) rootView, rvLanguage, tvCancel, tvTitle);
    }
    // The message names the first missing id in package:type/name form, for example ending in
    // id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
