/*
 * Wraps the activity_login layout in a binding object whose final fields point at its nine
 * required child views, from the account and password edit texts to the checkbox and image views.
 * Both inflate overloads funnel into bind. bind searches the root for each id in declaration order
 * and either returns a fully populated instance or throws for the first absent view. Nothing is
 * looked up again after construction, so the fields reflect the views that were present at bind
 * time.
 */
package com.evrelin.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.login.R;

/**
 * A view binding for {@link androidx.appcompat.widget.LinearLayoutCompat} layout
 * resources named {@code activity_login.xml}.
 *
 * <p>This class can be used in two ways:
 * <ol>
 *   <li>By using the full inflate methods, like {@link #inflate(LayoutInflater)}
 *   <li>By binding an existing root View to an instance of this class,
 *       like {@link #bind(View)}
 * </ol>
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * This field is kept private and exposed through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnLogins;

  @NonNull
  public final AppCompatCheckBox cbLogin;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etPsd;

  @NonNull
  public final AppCompatImageView ivCloseEyes;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvForgetPsd;

  @NonNull
  public final TextView tvRegister;

  /**
   * Only bind calls this constructor, after checking that each view exists.
   */
  private ActivityLoginBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnLogins,
      @NonNull AppCompatCheckBox cbLogin, @NonNull AppCompatEditText etAccount,
      @NonNull AppCompatEditText etPsd, @NonNull AppCompatImageView ivCloseEyes,
      @NonNull ImageView ivGoogle, @NonNull ImageView ivWechat, @NonNull TextView tvForgetPsd,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnLogins = btnLogins;
    this.cbLogin = cbLogin;
    this.etAccount = etAccount;
    this.etPsd = etPsd;
    this.ivCloseEyes = ivCloseEyes;
    this.ivGoogle = ivGoogle;
    this.ivWechat = ivWechat;
    this.tvForgetPsd = tvForgetPsd;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing parent lets the inflater build layout params for the root, while false leaves
    // attaching to the explicit addView call.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToRoot with a null parent fails with a NullPointerException at addView.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block replaces separate throws for each view: any null lookup breaks out with id
    // still set to that view's id, so the single throw site below reports it. If iv_google were
    // missing, the five earlier views would already be found and the error would name iv_google.
    missingId: {
      id = R.id.btn_logins;
      TextView btnLogins = ViewBindings.findChildViewById(rootView, id);
      if (btnLogins == null) {
        break missingId;
      }

      id = R.id.cb_login;
      AppCompatCheckBox cbLogin = ViewBindings.findChildViewById(rootView, id);
      if (cbLogin == null) {
        break missingId;
      }

      id = R.id.et_account;
      AppCompatEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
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

      id = R.id.iv_google;
      ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tv_forget_psd;
      TextView tvForgetPsd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPsd == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat; a root of a different type throws
      // ClassCastException.
      return new ActivityLoginBinding((LinearLayoutCompat) rootView, btnLogins, cbLogin, etAccount,
          etPsd, ivCloseEyes, ivGoogle, ivWechat, tvForgetPsd, tvRegister);
    }
    // This line is reached only through break; the resource name makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
