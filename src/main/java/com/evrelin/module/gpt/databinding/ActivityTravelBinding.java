/*
 * Binds the activity_travel layout to two input sections and one edit section, each wrapped in its
 * own nested binding. inflate builds the view tree and passes its root to bind. bind looks up
 * view_travel_budget, view_travel_days and view_travel_edit in that order, binds each one, and
 * only then constructs the instance. The first ID not found ends bind with a NullPointerException
 * naming it.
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
 * View binding of layout activity_travel.xml (written in the form of the generated ones).
 */
public final class ActivityTravelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * viewTravelBudget and viewTravelDays share ViewGptInputBinding, but each one wraps only the
   * subtree under its own ID.
   */
  @NonNull
  public final ViewGptInputBinding viewTravelBudget;

  @NonNull
  public final ViewGptInputBinding viewTravelDays;

  @NonNull
  public final ViewGptEditBinding viewTravelEdit;

  /**
   * Private; bind calls it only once all three sections are found.
   */
  private ActivityTravelBinding(@NonNull LinearLayout rootView, @NonNull ViewGptInputBinding viewTravelBudget, @NonNull ViewGptInputBinding viewTravelDays, @NonNull ViewGptEditBinding viewTravelEdit) {
    this.rootView = rootView;
    this.viewTravelBudget = viewTravelBudget;
    this.viewTravelDays = viewTravelDays;
    this.viewTravelEdit = viewTravelEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own top view instead of the parent. Attaching, if asked, is
    // done by addView below.
    View root = inflater.inflate(R.layout.activity_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each search first writes its ID to id, so a break leaves id naming the section that was not
    // found.
    missingId: {
      id = R.id.view_travel_budget;
      View viewTravelBudget = ViewBindings.findChildViewById(rootView, id);
      if (viewTravelBudget == null) {
        break missingId;
      }
      ViewGptInputBinding binding_viewTravelBudget = ViewGptInputBinding.bind(viewTravelBudget);

      id = R.id.view_travel_days;
      View viewTravelDays = ViewBindings.findChildViewById(rootView, id);
      if (viewTravelDays == null) {
        break missingId;
      }
      ViewGptInputBinding binding_viewTravelDays = ViewGptInputBinding.bind(viewTravelDays);

      id = R.id.view_travel_edit;
      View viewTravelEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewTravelEdit == null) {
        break missingId;
      }
      ViewGptEditBinding binding_viewTravelEdit = ViewGptEditBinding.bind(viewTravelEdit);

      return new ActivityTravelBinding((LinearLayout) rootView, binding_viewTravelBudget, binding_viewTravelDays, binding_viewTravelEdit);
    }
    // For example, with view_travel_budget found and view_travel_days absent, id is
    // R.id.view_travel_days, the edit section is never searched, and the exception names
    // view_travel_days.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
