/*
 * Gives typed access to the item_holder_sport layout under a ConstraintLayout root: a CardView, a
 * NoTouchFrameLayout, a ShapeableImageView, a LinearLayout, a LineChart and four text views, one
 * of them an AppCompatTextView. Both inflate overloads create the tree and pass its root to bind,
 * which searches for the nine children in a fixed order. Any absent child ends binding with a
 * NullPointerException naming its id. Otherwise one holder with final references to all nine is
 * returned.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.imageview.ShapeableImageView;
import com.evrelin.commonui.expand.NoTouchFrameLayout;
import com.evrelin.fit.R;

public final class ItemHolderSportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardMapContainer;

  @NonNull
  public final NoTouchFrameLayout flMapContainer;

  @NonNull
  public final ShapeableImageView ivHolderIcon;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LineChart mLineChart;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  /**
   * Declared as AppCompatTextView, so the view with id tv_title must be of that type or a
   * subclass. A plain TextView there would throw ClassCastException when assigned in bind.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvValue1;

  private ItemHolderSportBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardMapContainer, @NonNull NoTouchFrameLayout flMapContainer,
      @NonNull ShapeableImageView ivHolderIcon, @NonNull LinearLayout llBottom,
      @NonNull LineChart mLineChart, @NonNull TextView tvTip, @NonNull TextView tvTip1,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvValue1) {
    this.rootView = rootView;
    this.cardMapContainer = cardMapContainer;
    this.flMapContainer = flMapContainer;
    this.ivHolderIcon = ivHolderIcon;
    this.llBottom = llBottom;
    this.mLineChart = mLineChart;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTitle = tvTitle;
    this.tvValue1 = tvValue1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout params come from parent. The attach
    // step below dereferences parent, so it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_holder_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderSportBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its id.
    int id;
    // Lookup order runs card_map_container first and tv_value1 last. A break keeps id at the
    // failing lookup, so if both fl_map_container and tv_tip are missing, only fl_map_container is
    // reported.
    missingId: {
      id = R.id.card_map_container;
      CardView cardMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardMapContainer == null) {
        break missingId;
      }

      id = R.id.fl_map_container;
      NoTouchFrameLayout flMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMapContainer == null) {
        break missingId;
      }

      id = R.id.iv_holder_icon;
      ShapeableImageView ivHolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHolderIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mLineChart;
      LineChart mLineChart = ViewBindings.findChildViewById(rootView, id);
      if (mLineChart == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast needs the bound root to be a
      // ConstraintLayout or a subclass, else it throws ClassCastException.
      return new ItemHolderSportBinding((ConstraintLayout) rootView, cardMapContainer,
          flMapContainer, ivHolderIcon, llBottom, mLineChart, tvTip, tvTip1, tvTitle, tvValue1);
    }
    // getResourceName gives the package-qualified name, not the raw number, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
