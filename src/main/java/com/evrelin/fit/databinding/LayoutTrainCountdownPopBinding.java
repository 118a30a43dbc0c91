/*
 * Binds the layout_train_countdown_pop layout to typed references. inflate builds the tree and
 * passes its root to bind, which finds an AppCompatImageView and an AppCompatTextView by id
 * beneath the root. The root ConstraintLayout is exposed both through getRoot and as
 * countdownRoot, so both names refer to one view.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.fit.R;

public final class LayoutTrainCountdownPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImageView;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout countdownRoot;

  @NonNull
  public final AppCompatTextView tvRolling1;

  private LayoutTrainCountdownPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImageView, @NonNull ConstraintLayout countdownRoot,
      @NonNull AppCompatTextView tvRolling1) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.countdownRoot = countdownRoot;
    this.tvRolling1 = tvRolling1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainCountdownPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainCountdownPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens in addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_train_countdown_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainCountdownPopBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      // bgImageView is checked before the root is cast. If it is absent, the block breaks first,
      // so a missing image is reported even when the root is of the wrong type.
      id = R.id.bgImageView;
      AppCompatImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      // Once bgImageView was found, a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout countdownRoot = (ConstraintLayout) rootView;

      id = R.id.tvRolling1;
      AppCompatTextView tvRolling1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRolling1 == null) {
        break missingId;
      }

      return new LayoutTrainCountdownPopBinding((ConstraintLayout) rootView, bgImageView,
          countdownRoot, tvRolling1);
    }
    // id is either bgImageView or tvRolling1, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
