/*
 * Gives typed references to the four WheelView pickers and the tvOk TextView of
 * dialog_time_select_layout, under a LinearLayout root. inflate inflates the layout detached,
 * optionally adds it to the parent, and passes it to bind. bind resolves the five ids from
 * m_wheel_view1 to tv_ok and builds the binding only if every one is found. Otherwise it throws a
 * NullPointerException carrying the missing id's resource name.
 */
package com.evrelin.feature.device.databinding;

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

import com.evrelin.feature.device.R;

/**
 * Binding for R.layout.dialog_time_select_layout. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * SetTiemSelectDialog: start hour and minute, end hour and minute, and a done button.
 */
@SuppressWarnings("all")
public final class DialogTimeSelectLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView mWheelView1;

  @NonNull
  public final WheelView mWheelView2;

  @NonNull
  public final WheelView mWheelView3;

  @NonNull
  public final WheelView mWheelView4;

  @NonNull
  public final TextView tvOk;

  /**
   * Stores the found views as they are; the four wheels keep the order in which bind found them,
   * m_wheel_view1 to m_wheel_view4.
   */
  private DialogTimeSelectLayoutBinding(@NonNull LinearLayout rootView, @NonNull WheelView mWheelView1, @NonNull WheelView mWheelView2, @NonNull WheelView mWheelView3, @NonNull WheelView mWheelView4, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.mWheelView1 = mWheelView1;
    this.mWheelView2 = mWheelView2;
    this.mWheelView3 = mWheelView3;
    this.mWheelView4 = mWheelView4;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_time_select_layout, parent, false);
    // Requires a non-null parent when attachToParent is true; addView without an index puts the
    // root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      id = R.id.m_wheel_view1;
      // The lookup returns null rather than throwing when the id is absent, so each result is
      // checked before moving on.
      WheelView mWheelView1 = ViewBindings.findChildViewById(rootView, id);
      if (mWheelView1 == null) {
        break missingId;
      }

      id = R.id.m_wheel_view2;
      WheelView mWheelView2 = ViewBindings.findChildViewById(rootView, id);
      if (mWheelView2 == null) {
        break missingId;
      }

      id = R.id.m_wheel_view3;
      WheelView mWheelView3 = ViewBindings.findChildViewById(rootView, id);
      if (mWheelView3 == null) {
        break missingId;
      }

      id = R.id.m_wheel_view4;
      WheelView mWheelView4 = ViewBindings.findChildViewById(rootView, id);
      if (mWheelView4 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast expects the layout's root to be a
      // LinearLayout.
      return new DialogTimeSelectLayoutBinding((LinearLayout) rootView, mWheelView1, mWheelView2, mWheelView3, mWheelView4, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends here. For example, a layout lacking tv_ok fails after all four wheels
    // were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
