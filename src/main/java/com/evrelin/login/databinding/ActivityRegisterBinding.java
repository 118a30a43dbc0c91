/*
 * Gives typed access to the eleven required views of the activity_register layout, including a
 * checkbox, edit texts, a progress bar, text views, a plain View and a ConstraintLayout. Inflation
 * through either inflate overload always finishes in bind, and bind can also be called on an
 * existing root. bind resolves each id in field order, stops at the first missing one and throws
 * with its resource name, so a returned binding never holds a null field.
 */
package com.evrelin.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.login.R;

/**
 * A view binding for {@link androidx.appcompat.widget.LinearLayoutCompat} layout
 * resources named {@code activity_register.xml}.
 *
 * <p>This class can be used in two ways:
 * <ol>
 *   <li>By using the full inflate methods, like {@link #inflate(LayoutInflater)}
 *   <li>By binding an existing root View to an instance of this class,
 *       like {@link
 * #bind(View)}
 * </ol>
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The layout root, cast to LinearLayoutCompat in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox cbRegister;

  @NonNull
  public final AppCompatEditText etCode;

  /**
   * This field is typed as TextView rather than AppCompatEditText like etCode and etEmail, so only
   * TextView methods are reachable through it.
   */
  @NonNull
  public final TextView etCountry;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatImageView ivCloseEyes;

  @NonNull
  public final ProgressBar pbCode;

  @NonNull
  public final TextView tvBtnRegister;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSendCode;

  /**
   * This field is typed as plain View, so callers must cast it to use anything beyond the View
   * API.
   */
  @NonNull
  public final View viewCountry;

  @NonNull
  public final ConstraintLayout viewSelectCountry;

  /**
   * The constructor is private, so bind is the only way to obtain an instance.
   */
  private ActivityRegisterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbRegister, @NonNull AppCompatEditText etCode,
      @NonNull TextView etCountry, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatImageView ivCloseEyes, @NonNull ProgressBar pbCode,
      @NonNull TextView tvBtnRegister, @NonNull TextView tvContent, @NonNull TextView tvSendCode,
      @NonNull View viewCountry, @NonNull ConstraintLayout viewSelectCountry) {
    this.rootView = rootView;
    this.cbRegister = cbRegister;
    this.etCode = etCode;
    this.etCountry = etCountry;
    this.etEmail = etEmail;
    this.ivCloseEyes = ivCloseEyes;
    this.pbCode = pbCode;
    this.tvBtnRegister = tvBtnRegister;
    this.tvContent = tvContent;
    this.tvSendCode = tvSendCode;
    this.viewCountry = viewCountry;
    this.viewSelectCountry = viewSelectCountry;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is passed as false regardless of the argument, so the inflater returns the
    // layout root. Attachment, if requested, happens through addView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A true attachToRoot requires a non-null parent; a null parent throws at addView.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id set to that view's id.
    // For instance, a layout lacking pb_code passes the first five checks, breaks at pb_code and
    // never searches tv_btn_register or any later id.
    missingId: {
      id = R.id.cb_register;
      AppCompatCheckBox cbRegister = ViewBindings.findChildViewById(rootView, id);
      if (cbRegister == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_country;
      TextView etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iv_close_eyes;
      AppCompatImageView ivCloseEyes = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseEyes == null) {
        break missingId;
      }

      id = R.id.pb_code;
      ProgressBar pbCode = ViewBindings.findChildViewById(rootView, id);
      if (pbCode == null) {
        break missingId;
      }

      id = R.id.tv_btn_register;
      TextView tvBtnRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRegister == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.view_country;
      View viewCountry = ViewBindings.findChildViewById(rootView, id);
      if (viewCountry == null) {
        break missingId;
      }

      id = R.id.view_select_country;
      ConstraintLayout viewSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectCountry == null) {
        break missingId;
      }

      // All eleven views were found by this point. The root cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new ActivityRegisterBinding((LinearLayoutCompat) rootView, cbRegister, etCode,
          etCountry, etEmail, ivCloseEyes, pbCode, tvBtnRegister, tvContent, tvSendCode, viewCountry,
          viewSelectCountry);
    }
    // Only the break path reaches here; getResourceName turns id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
