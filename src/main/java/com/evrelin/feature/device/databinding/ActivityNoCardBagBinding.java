/*
 * Wraps a layout inflated with a LinearLayout root and exposes two ConstraintLayouts and a
 * MyTitleBar found below it. inflate creates the view tree and hands it to bind, which either
 * returns a complete binding or throws. The fields are assigned once, in the private constructor.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

/**
 * Binds R.layout.activity_no_card_bag, rooted in a LinearLayout. Every child field is required, so none is null after bind.
 */
public final class ActivityNoCardBagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout cl1;

    @NonNull
    public final ConstraintLayout cl2;

    @NonNull
    public final MyTitleBar mTopBar;

    private ActivityNoCardBagBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2, @NonNull MyTitleBar mTopBar) {
        this.rootView = rootView;
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.mTopBar = mTopBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoCardBagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoCardBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_no_card_bag, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException; the
        // inflater itself is never asked to attach.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNoCardBagBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run cl1, cl2, then mTopBar. If cl2 and mTopBar are both absent, id still
        // holds cl2 at the break, and that is the name reported.
        missingId: {
            id = R.id.cl1;
            ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
            if (cl1 == null) {
                break missingId;
            }

            id = R.id.cl2;
            ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
            if (cl2 == null) {
                break missingId;
            }

            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all three children were found, and throws
            // ClassCastException if the root is another type.
            return new ActivityNoCardBagBinding((LinearLayout) rootView, cl1, cl2, mTopBar);
        }
        // Converts the id number into its resource name, such as one ending in id/cl1, for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
