/*
 * Exposes the views of activity_sport_plan as final fields: an EditText, a TextView, a MyTitleBar,
 * two flow sections and an edit section. inflate creates the tree and bind resolves the views in
 * the order the fields are declared. Direct views are stored as found, while included sections are
 * wrapped in ViewGptFlowBinding or ViewGptEditBinding. An instance exists only when every ID
 * resolves; otherwise bind throws a NullPointerException naming the first absent ID.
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
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.module.gpt.R;

/**
 * View binding of layout activity_sport_plan.xml (written in the form of the generated ones).
 */
public final class ActivitySportPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etDays and etDaysClear are separate views with separate IDs, and nothing here links one to the
   * other.
   */
  @NonNull
  public final EditText etDays;

  @NonNull
  public final TextView etDaysClear;

  /**
   * The view under title_bar must be a MyTitleBar or a subclass of it. Otherwise the typed
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final ViewGptFlowBinding viewFlowSport;

  @NonNull
  public final ViewGptFlowBinding viewFlowTarget;

  @NonNull
  public final ViewGptEditBinding viewSportType;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ActivitySportPlanBinding(@NonNull LinearLayout rootView, @NonNull EditText etDays, @NonNull TextView etDaysClear, @NonNull MyTitleBar titleBar, @NonNull ViewGptFlowBinding viewFlowSport, @NonNull ViewGptFlowBinding viewFlowTarget, @NonNull ViewGptEditBinding viewSportType) {
    this.rootView = rootView;
    this.etDays = etDays;
    this.etDaysClear = etDaysClear;
    this.titleBar = titleBar;
    this.viewFlowSport = viewFlowSport;
    this.viewFlowTarget = viewFlowTarget;
    this.viewSportType = viewSportType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own top view. addView below does the
    // attaching when it is requested.
    View root = inflater.inflate(R.layout.activity_sport_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order. The first one that returns null breaks out with id naming it.
    missingId: {
      id = R.id.et_days;
      EditText etDays = ViewBindings.findChildViewById(rootView, id);
      if (etDays == null) {
        break missingId;
      }

      id = R.id.et_days_clear;
      TextView etDaysClear = ViewBindings.findChildViewById(rootView, id);
      if (etDaysClear == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_flow_sport;
      View viewFlowSport = ViewBindings.findChildViewById(rootView, id);
      if (viewFlowSport == null) {
        break missingId;
      }
      // The root of the included layout is handed to the nested binding, which finds the views
      // inside it.
      ViewGptFlowBinding binding_viewFlowSport = ViewGptFlowBinding.bind(viewFlowSport);

      id = R.id.view_flow_target;
      View viewFlowTarget = ViewBindings.findChildViewById(rootView, id);
      if (viewFlowTarget == null) {
        break missingId;
      }
      ViewGptFlowBinding binding_viewFlowTarget = ViewGptFlowBinding.bind(viewFlowTarget);

      id = R.id.view_sport_type;
      View viewSportType = ViewBindings.findChildViewById(rootView, id);
      if (viewSportType == null) {
        break missingId;
      }
      ViewGptEditBinding binding_viewSportType = ViewGptEditBinding.bind(viewSportType);

      return new ActivitySportPlanBinding((LinearLayout) rootView, etDays, etDaysClear, titleBar, binding_viewFlowSport, binding_viewFlowTarget, binding_viewSportType);
    }
    // For example, if et_days and et_days_clear resolve but title_bar does not, id is
    // R.id.title_bar and the exception names it. The three sections after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
