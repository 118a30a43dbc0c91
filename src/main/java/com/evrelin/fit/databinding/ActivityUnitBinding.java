/*
 * Holds typed references to the views of the activity_unit layout so callers need no lookups of
 * their own. A caller gets an instance from either inflate overload, which inflates the layout and
 * hands its root to bind, or calls bind directly on a view tree it already has. bind looks up all
 * thirteen child ids, and only when every one is found does it call the private constructor, which
 * stores them in final fields. getRoot then returns the LinearLayoutCompat that the caller shows
 * or adds to a parent.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.fit.R;

/**
 * A view binding for {@link androidx.appcompat.widget.LinearLayoutCompat} layout
 * resources named {@code activity_unit.xml}.
 *
 * UnitActivity: metric/imperial rows (ll_motor_unit) and the three energy-unit rows (ll_energy_unit), each
 * with a check mark.
 */
public final class ActivityUnitBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * from View to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The five ImageViews, seven LinearLayouts and the title bar below are declared in the same
   * order as the constructor parameters and the lookups in bind.
   */
  @NonNull
  public final ImageView ivItem1;

  @NonNull
  public final ImageView ivItem2;

  @NonNull
  public final ImageView ivItem3;

  @NonNull
  public final ImageView ivItem4;

  @NonNull
  public final ImageView ivItem5;

  @NonNull
  public final LinearLayout llEnergyUnit;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem5;

  @NonNull
  public final LinearLayout llItem6;

  @NonNull
  public final LinearLayout llItem7;

  @NonNull
  public final LinearLayout llMotorUnit;

  @NonNull
  public final MyTitleBar topBar;

  private ActivityUnitBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivItem1, @NonNull ImageView ivItem2, @NonNull ImageView ivItem3, @NonNull ImageView ivItem4, @NonNull ImageView ivItem5, @NonNull LinearLayout llEnergyUnit, @NonNull LinearLayout llItem1, @NonNull LinearLayout llItem2, @NonNull LinearLayout llItem5, @NonNull LinearLayout llItem6, @NonNull LinearLayout llItem7, @NonNull LinearLayout llMotorUnit, @NonNull MyTitleBar topBar) {
    this.rootView = rootView;
    this.ivItem1 = ivItem1;
    this.ivItem2 = ivItem2;
    this.ivItem3 = ivItem3;
    this.ivItem4 = ivItem4;
    this.ivItem5 = ivItem5;
    this.llEnergyUnit = llEnergyUnit;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem5 = llItem5;
    this.llItem6 = llItem6;
    this.llItem7 = llItem7;
    this.llMotorUnit = llMotorUnit;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to build layout params from, so the root's
   * layout_width and layout_height attributes are dropped; use the three-argument overload when
   * the parent is known.
   */
  @NonNull
  public static ActivityUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is then called on it.
   */
  @NonNull
  public static ActivityUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which is what bind needs; the parent still supplies layout params, and the view is attached
    // by hand just after.
    View root = inflater.inflate(R.layout.activity_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree holding these ids, but the root itself must be a LinearLayoutCompat or
   * the cast at the return throws ClassCastException.
   */
  @NonNull
  public static ActivityUnitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first view not found; if
    // iv_item1 and iv_item2 exist but iv_item3 does not, the lookups stop there and the message
    // names iv_item3.
    missingId: {
      id = R.id.iv_item1;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null instead of throwing when nothing matches.
      ImageView ivItem1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem1 == null) {
        break missingId;
      }

      id = R.id.iv_item2;
      ImageView ivItem2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem2 == null) {
        break missingId;
      }

      id = R.id.iv_item3;
      ImageView ivItem3 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem3 == null) {
        break missingId;
      }

      id = R.id.iv_item4;
      ImageView ivItem4 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem4 == null) {
        break missingId;
      }

      id = R.id.iv_item5;
      ImageView ivItem5 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem5 == null) {
        break missingId;
      }

      id = R.id.ll_energy_unit;
      LinearLayout llEnergyUnit = ViewBindings.findChildViewById(rootView, id);
      if (llEnergyUnit == null) {
        break missingId;
      }

      id = R.id.ll_item1;
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.ll_item2;
      LinearLayout llItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.ll_item5;
      LinearLayout llItem5 = ViewBindings.findChildViewById(rootView, id);
      if (llItem5 == null) {
        break missingId;
      }

      id = R.id.ll_item6;
      LinearLayout llItem6 = ViewBindings.findChildViewById(rootView, id);
      if (llItem6 == null) {
        break missingId;
      }

      id = R.id.ll_item7;
      LinearLayout llItem7 = ViewBindings.findChildViewById(rootView, id);
      if (llItem7 == null) {
        break missingId;
      }

      id = R.id.ll_motor_unit;
      LinearLayout llMotorUnit = ViewBindings.findChildViewById(rootView, id);
      if (llMotorUnit == null) {
        break missingId;
      }

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new ActivityUnitBinding((LinearLayoutCompat) rootView, ivItem1, ivItem2, ivItem3, ivItem4, ivItem5, llEnergyUnit, llItem1, llItem2, llItem5, llItem6, llItem7, llMotorUnit, topBar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the
    // NullPointerException reports a readable name such as one ending in id/iv_item3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
