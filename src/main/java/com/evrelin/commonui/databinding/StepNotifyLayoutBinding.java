/*
 * Gives typed access to the step_notify_layout view tree: a logo image, a content text and the
 * RelativeLayout root. inflate builds the tree and passes it to bind, which looks up each required
 * child by id and throws on the first one it cannot find. rlStepNotifyRoot and getRoot both refer
 * to the same root view.
 */
package com.evrelin.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.R;

public final class StepNotifyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout rlStepNotifyRoot;

  @NonNull
  public final TextView tvContent;

  private StepNotifyLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull RelativeLayout rlStepNotifyRoot, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rlStepNotifyRoot = rlStepNotifyRoot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets the right layout parameters; attaching is left to
    // the addView call below, so the root is added once and only when requested.
    View root = inflater.inflate(R.layout.step_notify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepNotifyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so after a break the shared id variable holds
    // exactly the id that was not found. The code after the block turns that id into a resource
    // name for the error message.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root is cast rather than looked up. Binding a view that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      RelativeLayout rlStepNotifyRoot = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new StepNotifyLayoutBinding((RelativeLayout) rootView, ivLogo, rlStepNotifyRoot,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
