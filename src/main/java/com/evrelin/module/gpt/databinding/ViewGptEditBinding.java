/*
 * Binds view_gpt_edit: an EditText and four TextViews under a LinearLayout root. It is used on its
 * own through inflate, or by ActivityWeeklyBinding, which calls bind on the included view it
 * found. bind searches only beneath the root it is given. Its tv_clear and tv_title lookups
 * therefore cannot pick up same-named views elsewhere in an enclosing layout.
 */
package com.evrelin.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrelin.module.gpt.R;

/**
 * View binding of layout view_gpt_edit.xml (written in the form of the generated ones).
 */
public final class ViewGptEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGptContent;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvGptContentNum;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four TextView parameters are positional and share a type, so their order has to match the
   * call in bind.
   */
  private ViewGptEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etGptContent, @NonNull TextView tvClear, @NonNull TextView tvGptContentNum, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etGptContent = etGptContent;
    this.tvClear = tvClear;
    this.tvGptContentNum = tvGptContentNum;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGptEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGptEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and a non-null parent only shapes layout params. addView attaches
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_gpt_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGptEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // When this runs under a parent binding, rootView is the included view rather than the whole
    // screen, which scopes every lookup below it. The first null result breaks out with id naming
    // that view.
    missingId: {
      id = R.id.et_gpt_content;
      EditText etGptContent = ViewBindings.findChildViewById(rootView, id);
      if (etGptContent == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_gpt_content_num;
      TextView tvGptContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGptContentNum == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root of this sub-layout to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new ViewGptEditBinding((LinearLayout) rootView, etGptContent, tvClear, tvGptContentNum, tvTips, tvTitle);
    }
    // The thrown message names the missing id. Under ActivityWeeklyBinding, the exception surfaces
    // from that binding's bind call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
