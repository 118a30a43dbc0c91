/*
 * Binding for the deeplink layout, whose root FrameLayout has no bound children. inflate builds
 * R.layout.activity_deeplink and can add it to a parent, and bind only null-checks and casts the
 * root.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrelin.fit.R;

public final class ActivityDeeplinkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ActivityDeeplinkBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeeplinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ActivityDeeplinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_deeplink, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityDeeplinkBinding bind(@NonNull View rootView) {
        // With no child lookups, this is the only check; a root that is not a FrameLayout still
        // fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            return new ActivityDeeplinkBinding((FrameLayout)rootView);
        }
    }
}
