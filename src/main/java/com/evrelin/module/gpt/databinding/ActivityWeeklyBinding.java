/*
 * Holds typed references to the three sub-layouts of activity_weekly under a LinearLayout root.
 * Each sub-layout is wrapped in its own nested binding object. inflate turns the layout into views
 * and hands the root to bind, and bind can also be called on a view inflated elsewhere. bind finds
 * each sub-layout root by id and then binds it with the matching nested class. A missing view at
 * either level stops construction with an exception, so no field is ever left null.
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
 * View binding of layout activity_weekly.xml (written in the form of the generated ones).
 */
public final class ActivityWeeklyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each nested binding is bound against its own sub-layout root, so an id repeated across
   * sub-layouts resolves inside the right one; tv_clear, for example, exists in both the edit and
   * the input views.
   */
  @NonNull
  public final ViewGptEditBinding viewWeeklyEdit;

  @NonNull
  public final ViewGptFlowBinding viewWeeklyFlow;

  @NonNull
  public final ViewGptInputBinding viewWeeklyInput;

  private ActivityWeeklyBinding(@NonNull LinearLayout rootView, @NonNull ViewGptEditBinding viewWeeklyEdit, @NonNull ViewGptFlowBinding viewWeeklyFlow, @NonNull ViewGptInputBinding viewWeeklyInput) {
    this.rootView = rootView;
    this.viewWeeklyEdit = viewWeeklyEdit;
    this.viewWeeklyFlow = viewWeeklyFlow;
    this.viewWeeklyInput = viewWeeklyInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout params. Attaching
    // happens through addView below, which needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeeklyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so after a break it still names the view that failed.
    // For example, if view_weekly_edit and view_weekly_flow are found but view_weekly_input is
    // not, the message reports R.id.view_weekly_input.
    missingId: {
      id = R.id.view_weekly_edit;
      View viewWeeklyEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewWeeklyEdit == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a view missing inside the edit sub-layout
      // throws from ViewGptEditBinding.bind before view_weekly_flow is even checked.
      ViewGptEditBinding binding_viewWeeklyEdit = ViewGptEditBinding.bind(viewWeeklyEdit);

      id = R.id.view_weekly_flow;
      View viewWeeklyFlow = ViewBindings.findChildViewById(rootView, id);
      if (viewWeeklyFlow == null) {
        break missingId;
      }
      ViewGptFlowBinding binding_viewWeeklyFlow = ViewGptFlowBinding.bind(viewWeeklyFlow);

      id = R.id.view_weekly_input;
      View viewWeeklyInput = ViewBindings.findChildViewById(rootView, id);
      if (viewWeeklyInput == null) {
        break missingId;
      }
      ViewGptInputBinding binding_viewWeeklyInput = ViewGptInputBinding.bind(viewWeeklyInput);

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityWeeklyBinding((LinearLayout) rootView, binding_viewWeeklyEdit, binding_viewWeeklyFlow, binding_viewWeeklyInput);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
