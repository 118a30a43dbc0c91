/*
 * Binds the five views of the activity_setmotion layout to final fields beside its LinearLayout
 * root. inflate builds the tree and delegates to bind. bind finds btnNext, mWheelView, topBar, tv2
 * and tvMotion by id in that order and constructs the binding only once all five are present.
 */
package com.evrelin.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.user.R;

public final class ActivitySetmotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnNext;

  /**
   * Typed as the contrarywind WheelView, so the view with id mWheelView must be that class or the
   * typed lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final WheelView mWheelView;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final AppCompatTextView tvMotion;

  private ActivitySetmotionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat btnNext, @NonNull WheelView mWheelView,
      @NonNull MyTitleBar topBar, @NonNull TextView tv2, @NonNull AppCompatTextView tvMotion) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.mWheelView = mWheelView;
    this.topBar = topBar;
    this.tv2 = tv2;
    this.tvMotion = tvMotion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetmotionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout itself and not parent. parent, when given, only
    // supplies layout params until addView below attaches the root.
    View root = inflater.inflate(R.layout.activity_setmotion, parent, false);
    // A null parent with attachToParent true fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetmotionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // If topBar and tv2 were both missing, the third lookup would break out first and the message
    // would name only topBar.
    missingId: {
      id = R.id.btnNext;
      LinearLayoutCompat btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.mWheelView;
      WheelView mWheelView = ViewBindings.findChildViewById(rootView, id);
      if (mWheelView == null) {
        break missingId;
      }

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_motion;
      AppCompatTextView tvMotion = ViewBindings.findChildViewById(rootView, id);
      if (tvMotion == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root, so a tree whose root is another type throws a
      // ClassCastException here.
      return new ActivitySetmotionBinding((LinearLayout) rootView, btnNext, mWheelView, topBar,
          tv2, tvMotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
