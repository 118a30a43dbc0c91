/*
 * Gives typed access to the activity_card_edit layout: its LinearLayout root, a title bar, two
 * ConstraintLayouts, two ImageViews and three TextViews. inflate creates the tree and passes the
 * root to bind, which looks up the eight children by ID in a fixed order. bind builds the binding
 * only when all eight are found; otherwise it throws, naming the first ID it could not find.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

/**
 * Binds R.layout.activity_card_edit, rooted in a LinearLayout. Every child field is required, so none is null after bind.
 */
public final class ActivityCardEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as TextView, so only TextView methods are available without a cast, even if the layout
     * declares a subclass at this ID.
     */
    @NonNull
    public final TextView btSynchronization;

    @NonNull
    public final ConstraintLayout cl1;

    @NonNull
    public final ConstraintLayout cl2;

    @NonNull
    public final ImageView ivBgSmall;

    @NonNull
    public final ImageView ivCard;

    @NonNull
    public final MyTitleBar mTopBar;

    @NonNull
    public final TextView tvCardName;

    @NonNull
    public final TextView tvCardName2;

    /**
     * The same-type pairs cl1/cl2, ivBgSmall/ivCard and tvCardName/tvCardName2 are positional, so
     * swapping one pair in bind compiles but binds each view to the other field.
     */
    private ActivityCardEditBinding(@NonNull LinearLayout rootView, @NonNull TextView btSynchronization, @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2, @NonNull ImageView ivBgSmall, @NonNull ImageView ivCard, @NonNull MyTitleBar mTopBar, @NonNull TextView tvCardName, @NonNull TextView tvCardName2) {
        this.rootView = rootView;
        this.btSynchronization = btSynchronization;
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.ivBgSmall = ivBgSmall;
        this.ivCard = ivCard;
        this.mTopBar = mTopBar;
        this.tvCardName = tvCardName;
        this.tvCardName2 = tvCardName2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params; attaching is done separately, so bind gets the
        // inflated root rather than parent.
        View root = inflater.inflate(R.layout.activity_card_edit, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardEditBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is overwritten before every lookup so the error path can report which one failed.
            // The order is bt_synchronization, cl1, cl2, iv_bg_small, iv_card, mTopBar,
            // tv_card_name, tv_card_name2, so with both cl2 and iv_card missing the message names
            // cl2.
            id = R.id.bt_synchronization;
            TextView btSynchronization = ViewBindings.findChildViewById(rootView, id);
            if (btSynchronization == null) {
                break missingId;
            }

            id = R.id.cl1;
            // The generic lookup is cast to ConstraintLayout at this assignment, so a view of
            // another type with this ID throws ClassCastException instead of breaking to the error
            // path.
            ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
            if (cl1 == null) {
                break missingId;
            }

            id = R.id.cl2;
            ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
            if (cl2 == null) {
                break missingId;
            }

            id = R.id.iv_bg_small;
            ImageView ivBgSmall = ViewBindings.findChildViewById(rootView, id);
            if (ivBgSmall == null) {
                break missingId;
            }

            id = R.id.iv_card;
            ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCard == null) {
                break missingId;
            }

            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.tv_card_name;
            TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            id = R.id.tv_card_name2;
            TextView tvCardName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName2 == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root that is not a LinearLayout fails here
            // after all eight lookups have passed.
            return new ActivityCardEditBinding((LinearLayout) rootView, btSynchronization, cl1, cl2, ivBgSmall, ivCard, mTopBar, tvCardName, tvCardName2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
