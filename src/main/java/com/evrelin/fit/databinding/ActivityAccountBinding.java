/*
 * Binds the account layout. inflate builds R.layout.activity_account and passes the root to bind,
 * which finds the exit-login text, the logout container, the logo and the title bar by id, in that
 * order. A binding is returned only if all four are found; otherwise a NullPointerException names
 * the first one missing.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.fit.R;

public final class ActivityAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final TextView btnExitLogin;
    @NonNull
    public final ConstraintLayout clLogout;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final MyTitleBar viewAab;

    private ActivityAccountBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnExitLogin, @NonNull ConstraintLayout clLogout, @NonNull ImageView ivLogo, @NonNull MyTitleBar viewAab) {
        this.rootView = rootView;
        this.btnExitLogin = btnExitLogin;
        this.clLogout = clLogout;
        this.ivLogo = ivLogo;
        this.viewAab = viewAab;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, supplies layout params only; with attachToParent true, a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.activity_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityAccountBinding bind(@NonNull View rootView) {
        // Each step overwrites id before its lookup, so on failure id names the view that was
        // absent; e.g. a missing cl_logout leaves id at R.id.cl_logout.
        int id = R.id.btn_exit_login;
        TextView btnExitLogin = (TextView)ViewBindings.findChildViewById(rootView, id);
        String missingId;
        if (btnExitLogin != null) {
            id = R.id.cl_logout;
            ConstraintLayout clLogout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (clLogout != null) {
                id = R.id.iv_logo;
                ImageView ivLogo = (ImageView)ViewBindings.findChildViewById(rootView, id);
                if (ivLogo != null) {
                    id = R.id.view_aab;
                    MyTitleBar viewAab = (MyTitleBar)ViewBindings.findChildViewById(rootView, id);
                    if (viewAab != null) {
                        // The root cast requires the inflated root to be a LinearLayoutCompat.
                        return new ActivityAccountBinding((LinearLayoutCompat)rootView, btnExitLogin, clLogout, ivLogo, viewAab);
                    }
                }
            }
        }

        // Shared failure path for all four lookups; the resource name gives a readable id in the
        // exception.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
