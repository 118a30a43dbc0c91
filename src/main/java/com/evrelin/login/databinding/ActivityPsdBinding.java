/*
 * Binds the activity_psd layout, exposing two edit texts, two image views, a text view and a
 * MyTitleBar as final typed fields. Either inflate overload ends in bind, which checks the six ids
 * in order and throws on the first one that is missing, so a returned instance never holds a null
 * field. The root passed to bind is cast to LinearLayoutCompat.
 */
package com.evrelin.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.login.R;

/**
 * A view binding for {@link androidx.appcompat.widget.LinearLayoutCompat} layout
 * resources named {@code activity_psd.xml}.
 *
 * <p>This class can be used in two ways:
 * <ol>
 *   <li>By using the full inflate methods, like {@link #inflate(LayoutInflater)}
 *   <li>By binding an existing root View to an instance of this class,
 *       like {@link
 * #bind(View)}
 * </ol>
 */
public final class ActivityPsdBinding implements ViewBinding {
  /**
   * Stored so that getRoot returns the exact view that was bound.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnUpdatePsd;

  @NonNull
  public final AppCompatEditText etConfirmPsd;

  @NonNull
  public final AppCompatEditText etPsd;

  @NonNull
  public final AppCompatImageView ivCloseEyes;

  @NonNull
  public final AppCompatImageView ivConfirmCloseEyes;

  @NonNull
  public final MyTitleBar viewAab;

  /**
   * Reachable only from bind, once all six lookups have succeeded.
   */
  private ActivityPsdBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnUpdatePsd, @NonNull AppCompatEditText etConfirmPsd,
      @NonNull AppCompatEditText etPsd, @NonNull AppCompatImageView ivCloseEyes,
      @NonNull AppCompatImageView ivConfirmCloseEyes, @NonNull MyTitleBar viewAab) {
    this.rootView = rootView;
    this.btnUpdatePsd = btnUpdatePsd;
    this.etConfirmPsd = etConfirmPsd;
    this.etPsd = etPsd;
    this.ivCloseEyes = ivCloseEyes;
    this.ivConfirmCloseEyes = ivConfirmCloseEyes;
    this.viewAab = viewAab;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater never attaches here; addView below does that when asked, which keeps the
    // returned view the layout root.
    View root = inflater.inflate(R.layout.activity_psd, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup jumps past the constructor call with id naming the view that failed. For
    // example, a layout without view_aab passes the first five checks and leaves id equal to
    // R.id.view_aab.
    missingId: {
      id = R.id.btn_update_psd;
      TextView btnUpdatePsd = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePsd == null) {
        break missingId;
      }

      id = R.id.et_confirm_psd;
      AppCompatEditText etConfirmPsd = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPsd == null) {
        break missingId;
      }

      id = R.id.et_psd;
      AppCompatEditText etPsd = ViewBindings.findChildViewById(rootView, id);
      if (etPsd == null) {
        break missingId;
      }

      id = R.id.iv_close_eyes;
      AppCompatImageView ivCloseEyes = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseEyes == null) {
        break missingId;
      }

      id = R.id.iv_confirm_close_eyes;
      AppCompatImageView ivConfirmCloseEyes = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmCloseEyes == null) {
        break missingId;
      }

      id = R.id.view_aab;
      // The view declared in the layout must be a MyTitleBar, or this assignment throws
      // ClassCastException.
      MyTitleBar viewAab = ViewBindings.findChildViewById(rootView, id);
      if (viewAab == null) {
        break missingId;
      }

      return new ActivityPsdBinding((LinearLayoutCompat) rootView, btnUpdatePsd, etConfirmPsd,
          etPsd, ivCloseEyes, ivConfirmCloseEyes, viewAab);
    }
    // Converts the leftover id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
