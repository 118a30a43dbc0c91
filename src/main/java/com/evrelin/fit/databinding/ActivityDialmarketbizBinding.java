/*
 * Binds the dial-market layout, a LinearLayout root with one start button, through inflate
 * (R.layout.activity_dialmarketbiz) and bind. With a single required view, bind checks it directly
 * instead of tracking an id. It throws a NullPointerException naming btn_start when that view is
 * absent.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.fit.R;

public final class ActivityDialmarketbizBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnStart;

    private ActivityDialmarketbizBinding(@NonNull LinearLayout rootView, @NonNull Button btnStart) {
        this.rootView = rootView;
        this.btnStart = btnStart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDialmarketbizBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ActivityDialmarketbizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added by hand; attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_dialmarketbiz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityDialmarketbizBinding bind(@NonNull View rootView) {
        Button btnStart = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_start);
        if (btnStart == null) {
            // getResourceName gives the package:type/entry form of the id, so the message is
            // readable.
            String missingId = rootView.getResources().getResourceName(R.id.btn_start);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // The cast fails with ClassCastException if the root is not a LinearLayout.
            return new ActivityDialmarketbizBinding((LinearLayout)rootView, btnStart);
        }
    }
}
