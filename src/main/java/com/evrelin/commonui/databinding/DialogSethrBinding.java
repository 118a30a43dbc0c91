/*
 * Binds a LinearLayout tree holding a WheelView picker, a confirm text and a unit text. inflate
 * builds the tree from R.layout.dialog_sethr and passes it to bind, and bind throws if any of the
 * three children is absent. The binding just holds the views, and the caller wires values and
 * listeners through the public fields.
 */
package com.evrelin.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;

import com.evrelin.commonui.R;

/**
 * A view binding for {@link android.widget.LinearLayout} layout
 * resources named {@code dialog_sethr.xml}.
 *
 * SetHrDialog: done button, one wheel and its unit.
 */
public final class DialogSethrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the third-party WheelView, so the element with ID m_wheel_view1 must be that class or
   * a subclass, or the typed lookup fails with ClassCastException.
   */
  @NonNull
  public final WheelView mWheelView1;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvUnit;

  private DialogSethrBinding(@NonNull LinearLayout rootView, @NonNull WheelView mWheelView1, @NonNull TextView tvOk, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.mWheelView1 = mWheelView1;
    this.tvOk = tvOk;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSethrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSethrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; adding to it is left to the next step, so a
    // null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sethr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSethrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The three checks share one labelled block; a break jumps past the constructor call straight
    // to the error path, with id still set to the view that was not found.
    missingId: {
      id = R.id.m_wheel_view1;
      WheelView mWheelView1 = ViewBindings.findChildViewById(rootView, id);
      if (mWheelView1 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws even though every child was
      // found.
      return new DialogSethrBinding((LinearLayout) rootView, mWheelView1, tvOk, tvUnit);
    }
    // Reached only by a break, so id always holds the failing lookup's ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
