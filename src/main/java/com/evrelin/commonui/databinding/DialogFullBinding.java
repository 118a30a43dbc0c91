/*
 * Binds the ad dialog's image, close icon, introduction text and action button. inflate creates
 * the view and defers to bind. bind looks up the four children by ID, in the order btn, iv_adv,
 * iv_close_adv, tv_introduce, and throws naming the first absent one. The introduction and button
 * are still required IDs, so the layout must contain them even when they are to be hidden.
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
 * resources named {@code dialog_full.xml}.
 *
 * AdFullDialog: close icon, the ad image, an optional introduction and an optional button.
 */
public final class DialogFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn is typed TextView, so any TextView subclass in the layout, including a Button, satisfies
   * the assignment.
   */
  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView ivAdv;

  @NonNull
  public final ImageView ivCloseAdv;

  @NonNull
  public final TextView tvIntroduce;

  private DialogFullBinding(@NonNull LinearLayout rootView, @NonNull TextView btn, @NonNull ImageView ivAdv, @NonNull ImageView ivCloseAdv, @NonNull TextView tvIntroduce) {
    this.rootView = rootView;
    this.btn = btn;
    this.ivAdv = ivAdv;
    this.ivCloseAdv = ivCloseAdv;
    this.tvIntroduce = tvIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does so only if requested, and parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.dialog_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.iv_adv;
      ImageView ivAdv = ViewBindings.findChildViewById(rootView, id);
      if (ivAdv == null) {
        break missingId;
      }

      id = R.id.iv_close_adv;
      ImageView ivCloseAdv = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAdv == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException rather than the missing-view
      // error.
      return new DialogFullBinding((LinearLayout) rootView, btn, ivAdv, ivCloseAdv, tvIntroduce);
    }
    // id is read here only after a break, so it holds the failed lookup's ID, and getResourceName
    // yields its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
