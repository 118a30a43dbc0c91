/*
 * Gives typed access to the sport type dialog's LinearLayout container and its RecyclerView, under
 * a FrameLayout root. inflate inflates the layout and hands the root to bind, which returns a
 * complete binding or throws naming the first missing view.
 */
package com.evrelin.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.sport.R;

/**
 * Binding for R.layout.dialog_select_sport_type. Every public field is non-null because bind() throws
 * before construction if any required view is absent.
 *
 * SelectSportTypeDialog: the sport categories with records to pick from.
 */
@SuppressWarnings("all")
public final class DialogSelectSportTypeBinding implements ViewBinding {
  /**
   * This root is a FrameLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView rvDialog;

  private DialogSelectSportTypeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull RecyclerView rvDialog) {
    this.rootView = rootView;
    this.container = container;
    this.rvDialog = rvDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's root, which bind
    // expects. A non-null parent only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_select_sport_type, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSportTypeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up; after a break it names the first missing view.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rv_dialog;
      RecyclerView rvDialog = ViewBindings.findChildViewById(rootView, id);
      if (rvDialog == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout makes this cast throw ClassCastException.
      return new DialogSelectSportTypeBinding((FrameLayout) rootView, container, rvDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
