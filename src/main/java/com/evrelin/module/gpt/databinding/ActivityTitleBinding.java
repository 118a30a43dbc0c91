/*
 * Wraps the activity_title layout in a binding that holds two nested ones: an edit section and a
 * flow section. inflate creates the layout and passes its root to bind. bind finds
 * view_title_edit, then view_title_flow, binds each one, and returns the instance. If either is
 * absent, it throws a NullPointerException naming the first missing ID.
 */
package com.evrelin.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrelin.module.gpt.R;

/**
 * View binding of layout activity_title.xml (written in the form of the generated ones).
 */
public final class ActivityTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewGptEditBinding viewTitleEdit;

  @NonNull
  public final ViewGptFlowBinding viewTitleFlow;

  /**
   * Private; only bind calls it, after both sections have been found.
   */
  private ActivityTitleBinding(@NonNull LinearLayout rootView, @NonNull ViewGptEditBinding viewTitleEdit, @NonNull ViewGptFlowBinding viewTitleFlow) {
    this.rootView = rootView;
    this.viewTitleEdit = viewTitleEdit;
    this.viewTitleFlow = viewTitleFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that root is the layout's top view, not the parent. addView below
    // attaches it if requested.
    View root = inflater.inflate(R.layout.activity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the ID searched last, so on break it identifies the missing section. If
    // view_title_edit is absent, view_title_flow is never searched.
    missingId: {
      id = R.id.view_title_edit;
      View viewTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleEdit == null) {
        break missingId;
      }
      ViewGptEditBinding binding_viewTitleEdit = ViewGptEditBinding.bind(viewTitleEdit);

      id = R.id.view_title_flow;
      View viewTitleFlow = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleFlow == null) {
        break missingId;
      }
      ViewGptFlowBinding binding_viewTitleFlow = ViewGptFlowBinding.bind(viewTitleFlow);

      // The cast to LinearLayout happens only after both lookups succeed. A root of another class
      // fails here with ClassCastException.
      return new ActivityTitleBinding((LinearLayout) rootView, binding_viewTitleEdit, binding_viewTitleFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
