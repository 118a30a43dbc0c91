/*
 * Binds the blind-box layout: a LinearLayout root holding a container LinearLayout and a title
 * bar, exposed as typed fields. inflate builds R.layout.activity_blindbox, and bind looks up
 * container and then mTopBar, throwing a NullPointerException that names the first one absent.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.fit.R;

public final class ActivityBlindboxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final MyTitleBar mTopBar;

    private ActivityBlindboxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull MyTitleBar mTopBar) {
        this.rootView = rootView;
        this.container = container;
        this.mTopBar = mTopBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBlindboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ActivityBlindboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation; when attachToParent is true, the parent must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.activity_blindbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityBlindboxBinding bind(@NonNull View rootView) {
        // id follows the lookup order, container then mTopBar, so the exception below names the
        // first one that is null.
        int id = R.id.container;
        LinearLayout container = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
        String missingId;
        if (container != null) {
            id = R.id.mTopBar;
            MyTitleBar mTopBar = (MyTitleBar)ViewBindings.findChildViewById(rootView, id);
            if (mTopBar != null) {
                // Casts the root to LinearLayout, which throws if the layout's root is another
                // type.
                return new ActivityBlindboxBinding((LinearLayout)rootView, container, mTopBar);
            }
        }

        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
