/*
 * Holds typed references to the views of the item_talk_translate_right layout. Both inflate
 * overloads inflate the layout without attaching it, optionally add it to the parent, and then
 * pass the root to bind. bind looks up each required child by id and builds the binding from them.
 * A missing child makes bind throw a NullPointerException that names the resource. The root view
 * also serves as clTalkRight, so that field and getRoot return the same object.
 */
package com.evrelin.feature.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evrelin.feature.translate.R;

public final class ItemTalkTranslateRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTalkRight;

  @NonNull
  public final LottieAnimationView ivLoading;

  @NonNull
  public final AppCompatImageView ivTalkPlay;

  @NonNull
  public final LinearLayoutCompat llError;

  @NonNull
  public final AppCompatTextView tvAfter;

  @NonNull
  public final AppCompatTextView tvBefore;

  private ItemTalkTranslateRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTalkRight, @NonNull LottieAnimationView ivLoading,
      @NonNull AppCompatImageView ivTalkPlay, @NonNull LinearLayoutCompat llError,
      @NonNull AppCompatTextView tvAfter, @NonNull AppCompatTextView tvBefore) {
    this.rootView = rootView;
    this.clTalkRight = clTalkRight;
    this.ivLoading = ivLoading;
    this.ivTalkPlay = ivTalkPlay;
    this.llError = llError;
    this.tvAfter = tvAfter;
    this.tvBefore = tvBefore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkTranslateRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the XML root, so
    // the root's own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkTranslateRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so that parent only supplies layout params; attaching is done
    // explicitly below, so the binding gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_talk_translate_right, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkTranslateRightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // clTalkRight is the root itself rather than a looked-up child, so it needs no null check; a
      // root of any other type fails this cast with ClassCastException.
      ConstraintLayout clTalkRight = (ConstraintLayout) rootView;

      id = R.id.iv_loading;
      LottieAnimationView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_talk_play;
      AppCompatImageView ivTalkPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivTalkPlay == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayoutCompat llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.tv_after;
      AppCompatTextView tvAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tv_before;
      AppCompatTextView tvBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvBefore == null) {
        break missingId;
      }

      return new ItemTalkTranslateRightBinding((ConstraintLayout) rootView, clTalkRight, ivLoading,
          ivTalkPlay, llError, tvAfter, tvBefore);
    }
    // id still holds the last id tried, which is the one that failed, and getResourceName turns
    // that int back into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
