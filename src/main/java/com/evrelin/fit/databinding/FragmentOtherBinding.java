/*
 * Gives typed access to the fragment_other layout: six containers and a text view under a
 * ConstraintLayout root. inflate builds the layout and hands its root to bind, which resolves the
 * seven children by id in a fixed order. The first child not found stops the lookup, and its
 * resource name goes into a NullPointerException. The holder is built only when all seven are
 * found, so every public field refers to a real view.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.fit.R;

public final class FragmentOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llAdSet;

  @NonNull
  public final ConstraintLayout llHelpCs;

  @NonNull
  public final ConstraintLayout llMyAbout;

  /**
   * Typed as LinearLayoutCompat, unlike the other ll-prefixed fields, which are ConstraintLayouts.
   */
  @NonNull
  public final LinearLayoutCompat llMyOtherContent;

  @NonNull
  public final ConstraintLayout llMySetting;

  @NonNull
  public final ConstraintLayout llMySuggest;

  @NonNull
  public final TextView myOtherTv;

  private FragmentOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llAdSet, @NonNull ConstraintLayout llHelpCs,
      @NonNull ConstraintLayout llMyAbout, @NonNull LinearLayoutCompat llMyOtherContent,
      @NonNull ConstraintLayout llMySetting, @NonNull ConstraintLayout llMySuggest,
      @NonNull TextView myOtherTv) {
    this.rootView = rootView;
    this.llAdSet = llAdSet;
    this.llHelpCs = llHelpCs;
    this.llMyAbout = llMyAbout;
    this.llMyOtherContent = llMyOtherContent;
    this.llMySetting = llMySetting;
    this.llMySuggest = llMySuggest;
    this.myOtherTv = myOtherTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_other, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      // Order matters for errors: with ll_ad_set and my_other_tv both missing, id still equals
      // ll_ad_set at the break, so that name is reported.
      id = R.id.ll_ad_set;
      ConstraintLayout llAdSet = ViewBindings.findChildViewById(rootView, id);
      if (llAdSet == null) {
        break missingId;
      }

      id = R.id.ll_help_cs;
      ConstraintLayout llHelpCs = ViewBindings.findChildViewById(rootView, id);
      if (llHelpCs == null) {
        break missingId;
      }

      id = R.id.ll_my_about;
      ConstraintLayout llMyAbout = ViewBindings.findChildViewById(rootView, id);
      if (llMyAbout == null) {
        break missingId;
      }

      // findChildViewById returns the view typed as the variable. A view with this id but of
      // another class therefore fails with ClassCastException rather than the missing-view error.
      id = R.id.ll_myOtherContent;
      LinearLayoutCompat llMyOtherContent = ViewBindings.findChildViewById(rootView, id);
      if (llMyOtherContent == null) {
        break missingId;
      }

      id = R.id.ll_my_setting;
      ConstraintLayout llMySetting = ViewBindings.findChildViewById(rootView, id);
      if (llMySetting == null) {
        break missingId;
      }

      id = R.id.ll_my_suggest;
      ConstraintLayout llMySuggest = ViewBindings.findChildViewById(rootView, id);
      if (llMySuggest == null) {
        break missingId;
      }

      id = R.id.my_other_tv;
      TextView myOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (myOtherTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a ConstraintLayout.
      return new FragmentOtherBinding((ConstraintLayout) rootView, llAdSet, llHelpCs, llMyAbout,
          llMyOtherContent, llMySetting, llMySuggest, myOtherTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
