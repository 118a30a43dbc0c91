/*
 * Gives typed access to a MyTitleBar and a TextView inside a LinearLayout-rooted layout. Callers
 * get an instance from inflate(), which creates the tree, or from bind(), which takes an existing
 * tree, checks both ids and fails fast with a NullPointerException naming the absent one.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

/**
 * Binds R.layout.activity_generate_card2, rooted in a LinearLayout. Every child field is required, so none is null after bind.
 */
public final class ActivityGenerateCard2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyTitleBar mTopBar;

    @NonNull
    public final TextView tvContent1;

    private ActivityGenerateCard2Binding(@NonNull LinearLayout rootView, @NonNull MyTitleBar mTopBar, @NonNull TextView tvContent1) {
        this.rootView = rootView;
        this.mTopBar = mTopBar;
        this.tvContent1 = tvContent1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGenerateCard2Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params derived from a container and is left
        // unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGenerateCard2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false only to derive layout params; addView below
        // then attaches by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_generate_card2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGenerateCard2Binding bind(@NonNull View rootView) {
        int id;
        // Lookups run mTopBar first, then tv_content1; if both are missing, only mTopBar is
        // reported, because the first miss ends the search.
        missingId: {
            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.tv_content1;
            TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }

            // Runs only after both views are found; a root of any type other than LinearLayout
            // throws ClassCastException at the cast.
            return new ActivityGenerateCard2Binding((LinearLayout) rootView, mTopBar, tvContent1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
