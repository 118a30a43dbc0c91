/*
 * Wraps the activity_ring_category_list layout, keeping its ConstraintLayout root and two required
 * children, a FrameLayout and a MyTitleBar, as typed fields. Both inflate overloads end in bind,
 * which looks up container and then title_bar and throws before construction if either is absent.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

public final class ActivityRingCategoryListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final MyTitleBar titleBar;

    private ActivityRingCategoryListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
            @NonNull MyTitleBar titleBar) {
        this.rootView = rootView;
        this.container = container;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRingCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the root detached and without parent-derived layout parameters, the same as
        // passing a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRingCategoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding afterwards keeps the returned view equal to
        // the inflated root; inflating with attachToRoot true would return parent instead.
        View root = inflater.inflate(R.layout.activity_ring_category_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRingCategoryListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.title_bar;
            MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityRingCategoryListBinding((ConstraintLayout) rootView, container, titleBar);
        }
        // Example: if container exists but title_bar does not, id was overwritten with
        // R.id.title_bar before the break, so the message names title_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
