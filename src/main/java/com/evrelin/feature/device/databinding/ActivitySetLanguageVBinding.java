/*
 * Holds the views of the activity_set_language_v layout: a LinearLayoutCompat root, a MyTitleBar,
 * a RecyclerView and two TextViews. Both inflate overloads delegate to bind, which finds the four
 * children in a fixed order. bind stops at the first absent view and otherwise passes all four to
 * the private constructor.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

/**
 * Every public field is final and non-null because construction happens only after all lookups
 * succeed.
 */
public final class ActivitySetLanguageVBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MyTitleBar mTopBar;

    @NonNull
    public final RecyclerView rvLanguage;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    private ActivitySetLanguageVBinding(@NonNull LinearLayoutCompat rootView, @NonNull MyTitleBar mTopBar,
            @NonNull RecyclerView rvLanguage, @NonNull TextView tv1, @NonNull TextView tv2) {
        this.rootView = rootView;
        this.mTopBar = mTopBar;
        this.rvLanguage = rvLanguage;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetLanguageVBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the root without a parent, so no container layout parameters are applied and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetLanguageVBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_set_language_v, parent, false);
        // Attaching happens only here, after inflation with attachToRoot false, and requires
        // parent to be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetLanguageVBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.rvLanguage;
            RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rvLanguage == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            return new ActivitySetLanguageVBinding((LinearLayoutCompat) rootView, mTopBar, rvLanguage, tv1, tv2);
        }
        // Example: if only tv2 is absent, the first three lookups pass, id was last set to
        // R.id.tv2, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
