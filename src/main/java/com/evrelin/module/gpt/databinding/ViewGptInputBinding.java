/*
 * Binds view_gpt_input: an EditText and two TextViews under a LinearLayout root. It can be
 * inflated directly, or bound by ActivityWeeklyBinding on the view found for view_weekly_input.
 * Lookups are confined to the subtree below the given root, so the tv_clear here is distinct from
 * the tv_clear of the edit sub-layout. bind throws on the first missing view, naming it.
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
 * View binding of layout view_gpt_input.xml (written in the form of the generated ones).
 */
public final class ViewGptInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvPre;

  private ViewGptInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent, @NonNull TextView tvClear, @NonNull TextView tvPre) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvClear = tvClear;
    this.tvPre = tvPre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGptInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGptInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params. addView performs the
    // attachment and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_gpt_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGptInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ids are checked in the order et_content, tv_clear, tv_pre. If et_content is present but
    // tv_clear is missing, the block exits with id equal to R.id.tv_clear.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      // The cast assumes the sub-layout root is a LinearLayout; another type throws
      // ClassCastException.
      return new ViewGptInputBinding((LinearLayout) rootView, etContent, tvClear, tvPre);
    }
    // The message carries the resolved resource name of the first id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
