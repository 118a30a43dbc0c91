/*
 * Gives typed, ready-found references to the views of the activity_health_diet layout so callers
 * skip their own lookups. Callers get an instance from inflate, which builds the view tree and
 * hands its root to bind, or call bind on a root they already have. bind finds three plain
 * LinearLayout sections and eleven included sub-layouts by ID, and wraps each included one in its
 * own ViewGptFlowBinding, ViewGptEditBinding or ViewGptInputBinding. An instance is built only
 * after every lookup succeeds, and its fields never change after that.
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
 * View binding of layout activity_health_diet.xml (written in the form of the generated ones).
 */
public final class ActivityHealthDietBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it is given to LinearLayout, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain containers are stored as the views found, with no nested binding around them.
   */
  @NonNull
  public final LinearLayout dishLayout;

  @NonNull
  public final LinearLayout foodLayout;

  @NonNull
  public final LinearLayout foodTableLayout;

  /**
   * Included sub-layouts are held as nested bindings, so their inner views are reached through
   * these fields without another lookup. viewDish, viewFlow and viewTaste share the type
   * ViewGptFlowBinding, but each one wraps only the subtree under its own ID.
   */
  @NonNull
  public final ViewGptFlowBinding viewDish;

  @NonNull
  public final ViewGptEditBinding viewEat;

  @NonNull
  public final ViewGptFlowBinding viewFlow;

  /**
   * Seven ViewGptInputBinding fields follow, each bound on its own to the view with its own ID.
   */
  @NonNull
  public final ViewGptInputBinding viewHealthCarbonWater;

  @NonNull
  public final ViewGptInputBinding viewHealthFruit;

  @NonNull
  public final ViewGptInputBinding viewHealthNut;

  @NonNull
  public final ViewGptInputBinding viewHealthRedMeat;

  @NonNull
  public final ViewGptInputBinding viewHealthSeafood;

  @NonNull
  public final ViewGptInputBinding viewHealthVegetable;

  @NonNull
  public final ViewGptInputBinding viewHealthWhiteMeat;

  @NonNull
  public final ViewGptFlowBinding viewTaste;

  /**
   * Private, so bind is the only way to build an instance. That guarantees every field points at a
   * view that was actually found.
   */
  private ActivityHealthDietBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dishLayout, @NonNull LinearLayout foodLayout, @NonNull LinearLayout foodTableLayout, @NonNull ViewGptFlowBinding viewDish, @NonNull ViewGptEditBinding viewEat, @NonNull ViewGptFlowBinding viewFlow, @NonNull ViewGptInputBinding viewHealthCarbonWater, @NonNull ViewGptInputBinding viewHealthFruit, @NonNull ViewGptInputBinding viewHealthNut, @NonNull ViewGptInputBinding viewHealthRedMeat, @NonNull ViewGptInputBinding viewHealthSeafood, @NonNull ViewGptInputBinding viewHealthVegetable, @NonNull ViewGptInputBinding viewHealthWhiteMeat, @NonNull ViewGptFlowBinding viewTaste) {
    this.rootView = rootView;
    this.dishLayout = dishLayout;
    this.foodLayout = foodLayout;
    this.foodTableLayout = foodTableLayout;
    this.viewDish = viewDish;
    this.viewEat = viewEat;
    this.viewFlow = viewFlow;
    this.viewHealthCarbonWater = viewHealthCarbonWater;
    this.viewHealthFruit = viewHealthFruit;
    this.viewHealthNut = viewHealthNut;
    this.viewHealthRedMeat = viewHealthRedMeat;
    this.viewHealthSeafood = viewHealthSeafood;
    this.viewHealthVegetable = viewHealthVegetable;
    this.viewHealthWhiteMeat = viewHealthWhiteMeat;
    this.viewTaste = viewTaste;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthDietBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the root's
    // layout attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. With true, LayoutInflater returns the
    // parent instead of the inflated layout, and bind needs the layout's own root. The parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_health_diet, parent, false);
    if (attachToParent) {
      // Attaching is done here, after inflation, so root stays the layout's top view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthDietBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its ID to id before searching. A failed search breaks out of this block
    // with id still naming that view, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.dish_layout;
      // The result type is inferred from the variable. A view with this ID but of another class
      // fails here with ClassCastException, not in the constructor.
      LinearLayout dishLayout = ViewBindings.findChildViewById(rootView, id);
      if (dishLayout == null) {
        break missingId;
      }

      id = R.id.food_layout;
      LinearLayout foodLayout = ViewBindings.findChildViewById(rootView, id);
      if (foodLayout == null) {
        break missingId;
      }

      id = R.id.food_table_layout;
      LinearLayout foodTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (foodTableLayout == null) {
        break missingId;
      }

      id = R.id.view_dish;
      View viewDish = ViewBindings.findChildViewById(rootView, id);
      if (viewDish == null) {
        break missingId;
      }
      // The found view is the root of an included layout, and its nested binding resolves the
      // views inside it.
      ViewGptFlowBinding binding_viewDish = ViewGptFlowBinding.bind(viewDish);

      id = R.id.view_eat;
      View viewEat = ViewBindings.findChildViewById(rootView, id);
      if (viewEat == null) {
        break missingId;
      }
      ViewGptEditBinding binding_viewEat = ViewGptEditBinding.bind(viewEat);

      id = R.id.view_flow;
      View viewFlow = ViewBindings.findChildViewById(rootView, id);
      if (viewFlow == null) {
        break missingId;
      }
      ViewGptFlowBinding binding_viewFlow = ViewGptFlowBinding.bind(viewFlow);

      id = R.id.view_health_carbon_water;
      View viewHealthCarbonWater = ViewBindings.findChildViewById(rootView, id);
      if (viewHealthCarbonWater == null) {
        break missingId;
      }
      ViewGptInputBinding binding_viewHealthCarbonWater = ViewGptInputBinding.bind(viewHealthCarbonWater);

      id = R.id.view_health_fruit;
      View viewHealthFruit = ViewBindings.findChildViewById(rootView, id);
      if (viewHealthFruit == null) {
        break missingId;
      }
      ViewGptInputBinding binding_viewHealthFruit = ViewGptInputBinding.bind(viewHealthFruit);

      id = R.id.view_health_nut;
      View viewHealthNut = ViewBindings.findChildViewById(rootView, id);
      if (viewHealthNut == null) {
        break missingId;
      }
      ViewGptInputBinding binding_viewHealthNut = ViewGptInputBinding.bind(viewHealthNut);

      id = R.id.view_health_red_meat;
      View viewHealthRedMeat = ViewBindings.findChildViewById(rootView, id);
      if (viewHealthRedMeat == null) {
        break missingId;
      }
      ViewGptInputBinding binding_viewHealthRedMeat = ViewGptInputBinding.bind(viewHealthRedMeat);

      id = R.id.view_health_seafood;
      View viewHealthSeafood = ViewBindings.findChildViewById(rootView, id);
      if (viewHealthSeafood == null) {
        break missingId;
      }
      ViewGptInputBinding binding_viewHealthSeafood = ViewGptInputBinding.bind(viewHealthSeafood);

      id = R.id.view_health_vegetable;
      View viewHealthVegetable = ViewBindings.findChildViewById(rootView, id);
      if (viewHealthVegetable == null) {
        break missingId;
      }
      ViewGptInputBinding binding_viewHealthVegetable = ViewGptInputBinding.bind(viewHealthVegetable);

      id = R.id.view_health_white_meat;
      View viewHealthWhiteMeat = ViewBindings.findChildViewById(rootView, id);
      if (viewHealthWhiteMeat == null) {
        break missingId;
      }
      ViewGptInputBinding binding_viewHealthWhiteMeat = ViewGptInputBinding.bind(viewHealthWhiteMeat);

      id = R.id.view_taste;
      View viewTaste = ViewBindings.findChildViewById(rootView, id);
      if (viewTaste == null) {
        break missingId;
      }
      ViewGptFlowBinding binding_viewTaste = ViewGptFlowBinding.bind(viewTaste);

      // Reached only when all fourteen lookups have succeeded. The cast of rootView happens only
      // at this point.
      return new ActivityHealthDietBinding((LinearLayout) rootView, dishLayout, foodLayout, foodTableLayout, binding_viewDish, binding_viewEat, binding_viewFlow, binding_viewHealthCarbonWater, binding_viewHealthFruit, binding_viewHealthNut, binding_viewHealthRedMeat, binding_viewHealthSeafood, binding_viewHealthVegetable, binding_viewHealthWhiteMeat, binding_viewTaste);
    }
    // Example: if dish_layout and food_layout are found but food_table_layout is not, id still
    // holds R.id.food_table_layout. The message then ends with that ID's resource name in
    // package:id/food_table_layout form, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
