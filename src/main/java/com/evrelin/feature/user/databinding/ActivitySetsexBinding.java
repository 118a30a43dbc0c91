/*
 * Collects the eleven views of the activity_setsex layout into final fields next to a
 * ConstraintLayout root. inflate creates the tree and calls bind, which looks up the eleven ids
 * one by one and stops at the first that is missing. Otherwise it passes all of them to the
 * private constructor. Callers then reach every view through this object, with no lookups of their
 * own.
 */
package com.evrelin.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.user.R;

public final class ActivitySetsexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final LinearLayoutCompat btnNext;

  /**
   * A ConstraintLayout like the root, yet a separate view found by the id img_layout; getRoot
   * returns the root, never this field.
   */
  @NonNull
  public final ConstraintLayout imgLayout;

  /**
   * ivBoy and ivGirl share one type, so only the ids iv_boy and iv_girl decide which view fills
   * which field.
   */
  @NonNull
  public final AppCompatImageView ivBoy;

  @NonNull
  public final AppCompatImageView ivGirl;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvGirl;

  @NonNull
  public final AppCompatTextView tvSex;

  @NonNull
  public final TextView typeDesc;

  @NonNull
  public final TextView typeText;

  private ActivitySetsexBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull LinearLayoutCompat btnNext,
      @NonNull ConstraintLayout imgLayout, @NonNull AppCompatImageView ivBoy,
      @NonNull AppCompatImageView ivGirl, @NonNull MyTitleBar titleBar, @NonNull TextView tvBoy,
      @NonNull TextView tvGirl, @NonNull AppCompatTextView tvSex, @NonNull TextView typeDesc,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnNext = btnNext;
    this.imgLayout = imgLayout;
    this.ivBoy = ivBoy;
    this.ivGirl = ivGirl;
    this.titleBar = titleBar;
    this.tvBoy = tvBoy;
    this.tvGirl = tvGirl;
    this.tvSex = tvSex;
    this.typeDesc = typeDesc;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetsexBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the caller to add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetsexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout and not parent. A non-null parent still
    // lets the root get matching layout params before addView attaches it.
    View root = inflater.inflate(R.layout.activity_setsex, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetsexBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Eleven lookups run in the order below. If bottom_layout were absent, bind would report it
    // and never look for the other ten.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnNext;
      LinearLayoutCompat btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.img_layout;
      ConstraintLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      // The lookup returns the type it is assigned to, so a view under iv_boy that is not an
      // AppCompatImageView throws a ClassCastException here.
      id = R.id.iv_boy;
      AppCompatImageView ivBoy = ViewBindings.findChildViewById(rootView, id);
      if (ivBoy == null) {
        break missingId;
      }

      id = R.id.iv_girl;
      AppCompatImageView ivGirl = ViewBindings.findChildViewById(rootView, id);
      if (ivGirl == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_boy;
      TextView tvBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tv_girl;
      TextView tvGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvGirl == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      AppCompatTextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.type_desc;
      TextView typeDesc = ViewBindings.findChildViewById(rootView, id);
      if (typeDesc == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, because only the descendants of rootView were
      // checked above.
      return new ActivitySetsexBinding((ConstraintLayout) rootView, bottomLayout, btnNext, imgLayout,
          ivBoy, ivGirl, titleBar, tvBoy, tvGirl, tvSex, typeDesc, typeText);
    }
    // getResourceName turns id into its full resource name, so the message names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
