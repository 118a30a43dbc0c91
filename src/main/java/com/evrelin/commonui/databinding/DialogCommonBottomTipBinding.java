/*
 * Binds the tip dialog's image row, title, message, tip text, two buttons and the spacer between
 * them. inflate creates the view and hands it to bind. bind looks up all seven children by ID in a
 * fixed order and builds the binding only if every one is present. The class keeps no state beyond
 * these final references, so one instance belongs to one inflated view.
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
 * resources named {@code dialog_common_bottom_tip.xml}.
 *
 * CommonBottomTipDialog and CommonCenterTipDialog: optional image row, title, message, a small tip,
 * and one or two buttons with a gap (space) between them.
 */
public final class DialogCommonBottomTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  /**
   * llIv is typed LinearLayout, so the element with ll_iv must be a LinearLayout or a subclass, or
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llIv;

  /**
   * space is bound as a plain View, so any view type carrying the space ID satisfies the lookup.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonBottomTipBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull LinearLayout llIv, @NonNull View space, @NonNull TextView tvContent, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.llIv = llIv;
    this.space = space;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBottomTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBottomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; when attachToParent is true it is added with addView,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_common_bottom_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBottomTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The seven lookups run in declaration order, and the first that returns null breaks out of
      // the block with id left pointing at that view.
      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.ll_iv;
      LinearLayout llIv = ViewBindings.findChildViewById(rootView, id);
      if (llIv == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument here has passed its null check, which is what lets the constructor's
      // parameters and the fields be marked NonNull.
      return new DialogCommonBottomTipBinding((LinearLayout) rootView, btnLeft, btnRight, llIv, space, tvContent, tvTip, tvTitle);
    }
    // Example: a layout missing only tv_tip passes the first five checks, so id equals R.id.tv_tip
    // and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
