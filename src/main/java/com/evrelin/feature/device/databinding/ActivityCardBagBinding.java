/*
 * Turns the activity_card_bag layout into an object exposing its LinearLayout root, a title bar
 * and a RecyclerView. inflate creates the view tree and hands its root to bind, which finds both
 * children by ID and only then calls the private constructor. A missing child ends in an exception
 * instead of a partly filled binding.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

/**
 * Binds R.layout.activity_card_bag, rooted in a LinearLayout. Every child field is required, so none is null after bind.
 */
public final class ActivityCardBagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyTitleBar mTopBar;

    @NonNull
    public final RecyclerView rvCardBag;

    private ActivityCardBagBinding(@NonNull LinearLayout rootView, @NonNull MyTitleBar mTopBar, @NonNull RecyclerView rvCardBag) {
        this.rootView = rootView;
        this.mTopBar = mTopBar;
        this.rvCardBag = rvCardBag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCardBagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent argument only shapes layout params; attaching is done separately below, so
        // bind always receives the new layout's own root and not the parent.
        View root = inflater.inflate(R.layout.activity_card_bag, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardBagBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run mTopBar first, then rv_card_bag, so if both are missing the message
        // names mTopBar.
        missingId: {
            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.rv_card_bag;
            RecyclerView rvCardBag = ViewBindings.findChildViewById(rootView, id);
            if (rvCardBag == null) {
                break missingId;
            }

            return new ActivityCardBagBinding((LinearLayout) rootView, mTopBar, rvCardBag);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception text
        // shows the layout ID instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
