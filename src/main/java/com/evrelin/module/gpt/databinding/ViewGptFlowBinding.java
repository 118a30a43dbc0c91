/*
 * Binds view_gpt_flow: a TagFlowLayout and a title TextView under a LinearLayout root. inflate
 * creates the views and calls bind. ActivityWeeklyBinding calls bind directly on the view it found
 * for view_weekly_flow. bind returns only when both views exist and otherwise throws, naming the
 * missing id.
 */
package com.evrelin.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrelin.module.gpt.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * View binding of layout view_gpt_flow.xml (written in the form of the generated ones).
 */
public final class ViewGptFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout tagFlow;

  @NonNull
  public final TextView tvFlowTitle;

  private ViewGptFlowBinding(@NonNull LinearLayout rootView, @NonNull TagFlowLayout tagFlow, @NonNull TextView tvFlowTitle) {
    this.rootView = rootView;
    this.tagFlow = tagFlow;
    this.tvFlowTitle = tvFlowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGptFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout params apply and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGptFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only lends layout params. Attaching is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_gpt_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGptFlowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // tag_flow is checked first. If it is missing, tv_flow_title is never searched, and the
    // message names R.id.tag_flow.
    missingId: {
      id = R.id.tag_flow;
      TagFlowLayout tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.tv_flow_title;
      TextView tvFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ViewGptFlowBinding((LinearLayout) rootView, tagFlow, tvFlowTitle);
    }
    // The resource name of the failing id is resolved so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
