/*
 * Binds the second bind-phone screen, whose layout holds an OK button, two password fields, two
 * image views named for show/hide and a title bar. inflate builds
 * R.layout.activity_bind_phone_second and passes the root to bind. bind checks six ids in a fixed
 * order and returns a binding only when all are found; otherwise it throws, naming the first
 * missing view.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.fit.R;

public final class ActivityBindPhoneSecondBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPassword2;
    @NonNull
    public final ImageView ivShowHidePw;
    @NonNull
    public final ImageView ivShowHidePw2;
    @NonNull
    public final MyTitleBar topBar;

    /**
     * Private: bind is the only path that creates an instance, so every field is known to be
     * non-null.
     */
    private ActivityBindPhoneSecondBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk, @NonNull EditText etPassword, @NonNull EditText etPassword2, @NonNull ImageView ivShowHidePw, @NonNull ImageView ivShowHidePw2, @NonNull MyTitleBar topBar) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.etPassword = etPassword;
        this.etPassword2 = etPassword2;
        this.ivShowHidePw = ivShowHidePw;
        this.ivShowHidePw2 = ivShowHidePw2;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBindPhoneSecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ActivityBindPhoneSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only contributes layout params; the manual addView
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_bind_phone_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityBindPhoneSecondBinding bind(@NonNull View rootView) {
        // Lookup order is btnOk, etPassword, etPassword2, ivShowHidePw, ivShowHidePw2, topBar, and
        // id always holds the current one; e.g. if etPassword2 is absent, the nesting stops there
        // and the error names etPassword2 even if later views are missing too.
        int id = R.id.btnOk;
        Button btnOk = (Button)ViewBindings.findChildViewById(rootView, id);
        String missingId;
        if (btnOk != null) {
            id = R.id.etPassword;
            EditText etPassword = (EditText)ViewBindings.findChildViewById(rootView, id);
            if (etPassword != null) {
                id = R.id.etPassword2;
                EditText etPassword2 = (EditText)ViewBindings.findChildViewById(rootView, id);
                if (etPassword2 != null) {
                    id = R.id.ivShowHidePw;
                    ImageView ivShowHidePw = (ImageView)ViewBindings.findChildViewById(rootView, id);
                    if (ivShowHidePw != null) {
                        id = R.id.ivShowHidePw2;
                        ImageView ivShowHidePw2 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                        if (ivShowHidePw2 != null) {
                            id = R.id.topBar;
                            MyTitleBar topBar = (MyTitleBar)ViewBindings.findChildViewById(rootView, id);
                            if (topBar != null) {
                                // The root must be a LinearLayout, or this cast throws.
                                return new ActivityBindPhoneSecondBinding((LinearLayout)rootView, btnOk, etPassword, etPassword2, ivShowHidePw, ivShowHidePw2, topBar);
                            }
                        }
                    }
                }
            }
        }

        // Reached only from a failed lookup; getResourceName yields a readable name for the
        // message.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
