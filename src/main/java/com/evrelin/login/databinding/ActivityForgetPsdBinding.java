/*
 * Holds typed references to the views of the activity_forget_psd layout, so callers avoid repeated
 * id lookups. Callers either inflate the layout through one of the inflate overloads, which always
 * end in bind, or call bind on a root that is already inflated. bind looks up ten required child
 * views by id and builds the immutable instance only when every one is present; otherwise it
 * throws, naming the first missing id. The root must be a LinearLayoutCompat because bind casts
 * it.
 */
package com.evrelin.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.login.R;

/**
 * A view binding for {@link androidx.appcompat.widget.LinearLayoutCompat} layout
 * resources named {@code activity_forget_psd.xml}.
 *
 * <p>This class can be used in two ways:
 * <ol>
 *   <li>By using the full inflate methods, like {@link #inflate(LayoutInflater)}
 *   <li>By binding an existing root View to an instance of this class,
 *       like {@link
 * #bind(View)}
 * </ol>
 */
public final class ActivityForgetPsdBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is the view passed to bind, not the result of a lookup.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnUpdatePsd;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etConfirmPsd;

  @NonNull
  public final AppCompatEditText etPsd;

  @NonNull
  public final FrameLayout flCode;

  @NonNull
  public final AppCompatImageView ivCloseEyes;

  @NonNull
  public final AppCompatImageView ivConfirmCloseEyes;

  @NonNull
  public final ProgressBar pbCode;

  @NonNull
  public final TextView tvSendCode;

  /**
   * The constructor is private, so instances only come from bind, which guarantees every argument
   * was found and is non-null.
   */
  private ActivityForgetPsdBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnUpdatePsd, @NonNull AppCompatEditText etAccount,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etConfirmPsd,
      @NonNull AppCompatEditText etPsd, @NonNull FrameLayout flCode,
      @NonNull AppCompatImageView ivCloseEyes, @NonNull AppCompatImageView ivConfirmCloseEyes,
      @NonNull ProgressBar pbCode, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.btnUpdatePsd = btnUpdatePsd;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etConfirmPsd = etConfirmPsd;
    this.etPsd = etPsd;
    this.flCode = flCode;
    this.ivCloseEyes = ivCloseEyes;
    this.ivConfirmCloseEyes = ivConfirmCloseEyes;
    this.pbCode = pbCode;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent. Attaching is done by addView below when requested.
    View root = inflater.inflate(R.layout.activity_forget_psd, parent, false);
    // When attachToRoot is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPsdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup assigns id before searching, so breaking out of the labeled block leaves id
    // holding the first view that was not found, and later lookups are skipped. For example, if
    // et_code is absent, btn_update_psd and et_account succeed and id ends as R.id.et_code.
    missingId: {
      id = R.id.btn_update_psd;
      TextView btnUpdatePsd = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePsd == null) {
        break missingId;
      }

      id = R.id.et_account;
      AppCompatEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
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

      id = R.id.fl_code;
      FrameLayout flCode = ViewBindings.findChildViewById(rootView, id);
      if (flCode == null) {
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

      id = R.id.pb_code;
      ProgressBar pbCode = ViewBindings.findChildViewById(rootView, id);
      if (pbCode == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root of another view type.
      return new ActivityForgetPsdBinding((LinearLayoutCompat) rootView, btnUpdatePsd, etAccount,
          etCode, etConfirmPsd, etPsd, flCode, ivCloseEyes, ivConfirmCloseEyes, pbCode,
          tvSendCode);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
