/*
 * Binds the activity_sleep_mode layout, a LinearLayout root with twelve required children, to
 * final typed fields: one LinearLayout, four Switch views, a MyTitleBar and six TextViews. Both
 * inflate overloads build the tree and hand its root to bind, which searches the children one by
 * one and builds the binding only when all twelve are found. Because construction follows every
 * check, no field of an instance is null.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

public final class ActivitySleepModeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTv3;

    /**
     * The four Switch fields are read from ids with identical names: mSwitchtv1, mSwitchtv2,
     * mSwitchtv4 and mSwitchtv5.
     */
    @NonNull
    public final Switch mSwitchtv1;

    @NonNull
    public final Switch mSwitchtv2;

    @NonNull
    public final Switch mSwitchtv4;

    @NonNull
    public final Switch mSwitchtv5;

    @NonNull
    public final MyTitleBar mTopBar;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    /**
     * Read from R.id.tv_intervaltv3, the only TextView id here written with an underscore.
     */
    @NonNull
    public final TextView tvIntervaltv3;

    /**
     * Argument order must match the order in which bind passes its locals; the four Switch
     * parameters share one type, as do the six TextView ones, so swapping two of them would
     * compile but bind the wrong views.
     */
    private ActivitySleepModeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTv3,
            @NonNull Switch mSwitchtv1, @NonNull Switch mSwitchtv2, @NonNull Switch mSwitchtv4,
            @NonNull Switch mSwitchtv5, @NonNull MyTitleBar mTopBar, @NonNull TextView tv1, @NonNull TextView tv2,
            @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tvIntervaltv3) {
        this.rootView = rootView;
        this.llTv3 = llTv3;
        this.mSwitchtv1 = mSwitchtv1;
        this.mSwitchtv2 = mSwitchtv2;
        this.mSwitchtv4 = mSwitchtv4;
        this.mSwitchtv5 = mSwitchtv5;
        this.mTopBar = mTopBar;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tvIntervaltv3 = tvIntervaltv3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySleepModeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned detached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySleepModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root itself; the attach, if
        // requested, is the addView below and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_sleep_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySleepModeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The first absent id ends the search, so a layout lacking several of these views
            // reports only the earliest one in this order.
            id = R.id.ll_tv3;
            LinearLayout llTv3 = ViewBindings.findChildViewById(rootView, id);
            if (llTv3 == null) {
                break missingId;
            }

            id = R.id.mSwitchtv1;
            Switch mSwitchtv1 = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchtv1 == null) {
                break missingId;
            }

            id = R.id.mSwitchtv2;
            Switch mSwitchtv2 = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchtv2 == null) {
                break missingId;
            }

            id = R.id.mSwitchtv4;
            Switch mSwitchtv4 = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchtv4 == null) {
                break missingId;
            }

            id = R.id.mSwitchtv5;
            Switch mSwitchtv5 = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchtv5 == null) {
                break missingId;
            }

            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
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

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            // This is the last lookup; reaching the constructor means all twelve views exist.
            id = R.id.tv_intervaltv3;
            TextView tvIntervaltv3 = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervaltv3 == null) {
                break missingId;
            }

            return new ActivitySleepModeBinding((LinearLayout) rootView, llTv3, mSwitchtv1, mSwitchtv2, mSwitchtv4,
                    mSwitchtv5, mTopBar, tv1, tv2, tv3, tv4, tv5, tvIntervaltv3);
        }
        // Example: if tv3 is absent while ll_tv3, the four switches, mTopBar, tv1 and tv2 are
        // present, id holds R.id.tv3 here; tv4, tv5 and tv_intervaltv3 are never searched, and the
        // message names tv3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
