/*
 * Gives typed, non-null access to the views of the fragment_weight_day layout. The inflate
 * overloads create the view tree and pass its root to bind. bind finds each required child by ID,
 * treats the root itself as the share layout, and calls the private constructor only after every
 * lookup succeeds. A missing child ends in a NullPointerException naming the first absent ID, so
 * no field is ever null, and getRoot() and shareLayout refer to the same view.
 */
package com.evrelin.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.view.ArcProcessView;
import com.evrelin.feature.health.R;

public final class FragmentWeightDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as plain View, so the element under divider_1 can be any view class without failing the
   * lookup; divider2 is the same.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * Bound as ConstraintLayout, so changing this element's type in the layout requires changing the
   * type here and in bind; layoutWeightValue and singleValueLayout follow the same rule.
   */
  @NonNull
  public final ConstraintLayout layoutTarget;

  @NonNull
  public final ConstraintLayout layoutWeightValue;

  /**
   * The element under process_view must be an ArcProcessView or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ArcProcessView processView;

  /**
   * Not a separate child: bind sets this to the root view, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayoutCompat shareLayout;

  @NonNull
  public final ConstraintLayout singleValueLayout;

  @NonNull
  public final TextView tvChangeWeight;

  @NonNull
  public final TextView tvFirstWeight;

  @NonNull
  public final TextView tvFirstWeightTitle;

  @NonNull
  public final TextView tvMbiType;

  @NonNull
  public final TextView tvSetTarget;

  @NonNull
  public final TextView tvTargetWeight;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleDate;

  /**
   * Declared as AppCompatTextView, so the views under tv_weight_unit and tv_weight_value must be
   * of that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvWeightUnit;

  @NonNull
  public final AppCompatTextView tvWeightValue;

  /**
   * Private; bind is the only caller and passes only views it has found, with shareLayout equal to
   * rootView.
   */
  private FragmentWeightDayBinding(@NonNull LinearLayoutCompat rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull ConstraintLayout layoutTarget, @NonNull ConstraintLayout layoutWeightValue,
      @NonNull ArcProcessView processView, @NonNull LinearLayoutCompat shareLayout,
      @NonNull ConstraintLayout singleValueLayout, @NonNull TextView tvChangeWeight,
      @NonNull TextView tvFirstWeight, @NonNull TextView tvFirstWeightTitle,
      @NonNull TextView tvMbiType, @NonNull TextView tvSetTarget, @NonNull TextView tvTargetWeight,
      @NonNull TextView tvTime, @NonNull TextView tvTitleDate,
      @NonNull AppCompatTextView tvWeightUnit, @NonNull AppCompatTextView tvWeightValue) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.layoutTarget = layoutTarget;
    this.layoutWeightValue = layoutWeightValue;
    this.processView = processView;
    this.shareLayout = shareLayout;
    this.singleValueLayout = singleValueLayout;
    this.tvChangeWeight = tvChangeWeight;
    this.tvFirstWeight = tvFirstWeight;
    this.tvFirstWeightTitle = tvFirstWeightTitle;
    this.tvMbiType = tvMbiType;
    this.tvSetTarget = tvSetTarget;
    this.tvTargetWeight = tvTargetWeight;
    this.tvTime = tvTime;
    this.tvTitleDate = tvTitleDate;
    this.tvWeightUnit = tvWeightUnit;
    this.tvWeightValue = tvWeightValue;
  }

  /**
   * Returns the top-level view, which bind has cast to LinearLayoutCompat.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeightDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs; letting
    // the inflater attach would return parent instead.
    View root = inflater.inflate(R.layout.fragment_weight_day, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightDayBinding bind(@NonNull View rootView) {
    // Each missing view breaks out so its resource ID can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a failure reports the first missing view in this
      // order; if both divider_2 and tv_time are absent, the message names divider_2.
      id = R.id.divider_1;
      // findChildViewById searches only the root's children and their subtrees, never the root
      // itself. It returns null for any ID if the root is not a ViewGroup, and in that case
      // divider_1 is reported.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layout_target;
      ConstraintLayout layoutTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutTarget == null) {
        break missingId;
      }

      id = R.id.layout_weight_value;
      ConstraintLayout layoutWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeightValue == null) {
        break missingId;
      }

      id = R.id.process_view;
      ArcProcessView processView = ViewBindings.findChildViewById(rootView, id);
      if (processView == null) {
        break missingId;
      }

      // The share layout is the root, which the child search cannot match, so it is cast directly.
      // No id is set here, so this step cannot take the missing-ID path, but a root of another
      // type throws ClassCastException.
      LinearLayoutCompat shareLayout = (LinearLayoutCompat) rootView;

      id = R.id.single_value_layout;
      ConstraintLayout singleValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleValueLayout == null) {
        break missingId;
      }

      id = R.id.tv_change_weight;
      TextView tvChangeWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeWeight == null) {
        break missingId;
      }

      id = R.id.tv_first_weight;
      TextView tvFirstWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstWeight == null) {
        break missingId;
      }

      id = R.id.tv_first_weight_title;
      TextView tvFirstWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstWeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_mbi_type;
      TextView tvMbiType = ViewBindings.findChildViewById(rootView, id);
      if (tvMbiType == null) {
        break missingId;
      }

      id = R.id.tv_set_target;
      TextView tvSetTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTarget == null) {
        break missingId;
      }

      id = R.id.tv_target_weight;
      TextView tvTargetWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetWeight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_date;
      TextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      AppCompatTextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      AppCompatTextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      // All eighteen child lookups succeeded; the root is cast again for the root field, so it and
      // shareLayout hold one object.
      return new FragmentWeightDayBinding((LinearLayoutCompat) rootView, divider1, divider2, ivLeft,
          ivRight, layoutTarget, layoutWeightValue, processView, shareLayout, singleValueLayout,
          tvChangeWeight, tvFirstWeight, tvFirstWeightTitle, tvMbiType, tvSetTarget,
          tvTargetWeight, tvTime, tvTitleDate, tvWeightUnit, tvWeightValue);
    }
    // Reached only via break, with id naming the lookup that returned null; getResourceName yields
    // the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
