/*
 * Binds the item_holder_valid layout. inflate builds the tree and passes its root to bind, which
 * looks up a step bar view and three text views by id, casts the root to ConstraintLayout and
 * stores them through the private constructor. A missing view stops binding with a
 * NullPointerException naming the first id not found, checked in the order step_bar_view, tv_tip,
 * tv_title, tv_value.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.view.StepBarView;
import com.evrelin.fit.R;

@SuppressWarnings("ALL")
public final class ItemHolderValidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StepBarView stepBarView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ItemHolderValidBinding(@NonNull ConstraintLayout rootView,
      @NonNull StepBarView stepBarView, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.stepBarView = stepBarView;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderValidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, with the parent only supplying layout parameters; attaching is
    // done below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_holder_valid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderValidBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported if that view is missing.
    int id;
    // A null lookup breaks out of this block with id still holding the id just tried, and the code
    // after the block turns that id into the error message.
    missingId: {
      id = R.id.step_bar_view;
      StepBarView stepBarView = ViewBindings.findChildViewById(rootView, id);
      if (stepBarView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemHolderValidBinding((ConstraintLayout) rootView, stepBarView, tvTip, tvTitle,
          tvValue);
    }
    // Resource name of the missing id, for example one ending in id/tv_title when the title lookup
    // was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
