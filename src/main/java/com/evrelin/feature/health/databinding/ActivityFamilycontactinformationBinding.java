/*
 * Binds the activity_familycontactinformation layout, exposing an edit field, a title bar and two
 * text views as final fields. Inflation in either overload hands the inflated root to bind, which
 * checks the four ids in order and builds the instance through the private constructor once all
 * are present. A missing id ends binding with a NullPointerException that carries the resource
 * name, so a returned binding never holds a null field.
 */
package com.evrelin.feature.health.databinding;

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
import com.evrelin.feature.health.R;

public final class ActivityFamilycontactinformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContact;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvOk;

  private ActivityFamilycontactinformationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edContact, @NonNull MyTitleBar mTopBar, @NonNull TextView tv1,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.edContact = edContact;
    this.mTopBar = mTopBar;
    this.tv1 = tv1;
    this.tvOk = tvOk;
  }

  /**
   * Covariant override: the root comes back as LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilycontactinformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilycontactinformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the layout root; attaching, when requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.activity_familycontactinformation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilycontactinformationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ed_contact;
      EditText edContact = ViewBindings.findChildViewById(rootView, id);
      if (edContact == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException, but only after
      // ed_contact, mTopBar, tv1 and tv_ok were all found.
      return new ActivityFamilycontactinformationBinding((LinearLayout) rootView, edContact,
          mTopBar, tv1, tvOk);
    }
    // Example: a layout lacking tv_ok but holding the others leaves id at R.id.tv_ok, and the
    // message ends with that resource's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
