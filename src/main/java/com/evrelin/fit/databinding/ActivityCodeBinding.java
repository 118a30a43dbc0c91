/*
 * Binds the code-entry screen: an account label, a code field, an image-code field with its
 * ImageView, a code text, a next button and a title bar. inflate builds R.layout.activity_code and
 * hands the root to bind. bind looks the seven views up by id in a fixed order and returns a
 * binding only when all exist; otherwise a NullPointerException names the first view not found.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.fit.R;

public final class ActivityCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final TextView btnNext;
    @NonNull
    public final AppCompatEditText etCode;
    @NonNull
    public final EditText etImageCode;
    @NonNull
    public final ImageView ivCode;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final MyTitleBar viewAab;

    /**
     * The constructor is private; its only caller is bind, after all seven lookups succeed.
     */
    private ActivityCodeBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnNext, @NonNull AppCompatEditText etCode, @NonNull EditText etImageCode, @NonNull ImageView ivCode, @NonNull TextView tvAccount, @NonNull TextView tvCode, @NonNull MyTitleBar viewAab) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.etCode = etCode;
        this.etImageCode = etImageCode;
        this.ivCode = ivCode;
        this.tvAccount = tvAccount;
        this.tvCode = tvCode;
        this.viewAab = viewAab;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below, and a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityCodeBinding bind(@NonNull View rootView) {
        // The order is btn_next, et_code, etImageCode, iv_code, tv_account, tv_code, view_aab. id
        // is reassigned before each lookup, so if, say, iv_code returns null, id still holds
        // R.id.iv_code and the shared throw reports it.
        int id = R.id.btn_next;
        TextView btnNext = (TextView)ViewBindings.findChildViewById(rootView, id);
        String missingId;
        if (btnNext != null) {
            id = R.id.et_code;
            // This is cast to AppCompatEditText, while etImageCode below is cast to plain
            // EditText; each cast fails with ClassCastException if the layout declares an
            // incompatible type.
            AppCompatEditText etCode = (AppCompatEditText)ViewBindings.findChildViewById(rootView, id);
            if (etCode != null) {
                id = R.id.etImageCode;
                EditText etImageCode = (EditText)ViewBindings.findChildViewById(rootView, id);
                if (etImageCode != null) {
                    id = R.id.iv_code;
                    ImageView ivCode = (ImageView)ViewBindings.findChildViewById(rootView, id);
                    if (ivCode != null) {
                        id = R.id.tv_account;
                        TextView tvAccount = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (tvAccount != null) {
                            id = R.id.tv_code;
                            TextView tvCode = (TextView)ViewBindings.findChildViewById(rootView, id);
                            if (tvCode != null) {
                                id = R.id.view_aab;
                                MyTitleBar viewAab = (MyTitleBar)ViewBindings.findChildViewById(rootView, id);
                                if (viewAab != null) {
                                    // The root view must be a LinearLayoutCompat for this cast.
                                    return new ActivityCodeBinding((LinearLayoutCompat)rootView, btnNext, etCode, etImageCode, ivCode, tvAccount, tvCode, viewAab);
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the int id into a readable resource name for the error text.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
