/*
 * Wraps one inflated layout whose root is a LinearLayout and exposes fourteen of its descendant
 * views as public final fields: five LinearLayouts, three Switches, a MyTitleBar and five
 * TextViews. Both inflate overloads end in bind, which can also wrap a root inflated elsewhere.
 * bind looks every view up by id in a fixed order. It either builds the object with all of them or
 * throws on the first one not found, so a caller never holds a partly filled binding.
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

/**
 * Binds R.layout.activity_hr_early_warning, rooted in a LinearLayout. Every child field is required, so none is null after bind.
 */
public final class ActivityHrEarlyWarningBinding implements ViewBinding {
    /**
     * Kept apart from the public fields so getRoot returns the exact view that bind received.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llIntervalHrtv7;

    @NonNull
    public final LinearLayout llIntervalHrtv8;

    @NonNull
    public final LinearLayout llTv2;

    @NonNull
    public final LinearLayout llTv4;

    @NonNull
    public final LinearLayout llTv5;

    @NonNull
    public final Switch mSwitch1;

    @NonNull
    public final Switch mSwitch3;

    @NonNull
    public final Switch mSwitchtv6;

    @NonNull
    public final MyTitleBar mTopBar;

    @NonNull
    public final TextView tv2IntervalHr;

    @NonNull
    public final TextView tvIntervalHrtv4;

    @NonNull
    public final TextView tvIntervalHrtv5;

    @NonNull
    public final TextView tvIntervalHrtv7;

    @NonNull
    public final TextView tvIntervalHrtv8;

    private ActivityHrEarlyWarningBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llIntervalHrtv7, @NonNull LinearLayout llIntervalHrtv8, @NonNull LinearLayout llTv2, @NonNull LinearLayout llTv4, @NonNull LinearLayout llTv5, @NonNull Switch mSwitch1, @NonNull Switch mSwitch3, @NonNull Switch mSwitchtv6, @NonNull MyTitleBar mTopBar, @NonNull TextView tv2IntervalHr, @NonNull TextView tvIntervalHrtv4, @NonNull TextView tvIntervalHrtv5, @NonNull TextView tvIntervalHrtv7, @NonNull TextView tvIntervalHrtv8) {
        this.rootView = rootView;
        this.llIntervalHrtv7 = llIntervalHrtv7;
        this.llIntervalHrtv8 = llIntervalHrtv8;
        this.llTv2 = llTv2;
        this.llTv4 = llTv4;
        this.llTv5 = llTv5;
        this.mSwitch1 = mSwitch1;
        this.mSwitch3 = mSwitch3;
        this.mSwitchtv6 = mSwitchtv6;
        this.mTopBar = mTopBar;
        this.tv2IntervalHr = tv2IntervalHr;
        this.tvIntervalHrtv4 = tvIntervalHrtv4;
        this.tvIntervalHrtv5 = tvIntervalHrtv5;
        this.tvIntervalHrtv7 = tvIntervalHrtv7;
        this.tvIntervalHrtv8 = tvIntervalHrtv8;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHrEarlyWarningBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the returned root is in no view tree until the caller adds
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHrEarlyWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes LayoutInflater return the layout root instead of attaching it;
        // parent, when given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_hr_early_warning, parent, false);
        // Attaching is done by hand here; with attachToParent true, parent must be non-null or
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHrEarlyWarningBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id that failed.
        int id;
        // Lookups run in field order, so if ll_tv2 and tv_interval_hrtv8 are both absent, the
        // break happens at ll_tv2 and only that id is reported.
        missingId: {
            id = R.id.ll_interval_hrtv7;
            // findChildViewById searches below rootView, not rootView itself. A view with this id
            // but another class throws ClassCastException at this assignment instead of being
            // reported as missing.
            LinearLayout llIntervalHrtv7 = ViewBindings.findChildViewById(rootView, id);
            if (llIntervalHrtv7 == null) {
                break missingId;
            }

            id = R.id.ll_interval_hrtv8;
            LinearLayout llIntervalHrtv8 = ViewBindings.findChildViewById(rootView, id);
            if (llIntervalHrtv8 == null) {
                break missingId;
            }

            id = R.id.ll_tv2;
            LinearLayout llTv2 = ViewBindings.findChildViewById(rootView, id);
            if (llTv2 == null) {
                break missingId;
            }

            id = R.id.ll_tv4;
            LinearLayout llTv4 = ViewBindings.findChildViewById(rootView, id);
            if (llTv4 == null) {
                break missingId;
            }

            id = R.id.ll_tv5;
            LinearLayout llTv5 = ViewBindings.findChildViewById(rootView, id);
            if (llTv5 == null) {
                break missingId;
            }

            id = R.id.m_switch1;
            Switch mSwitch1 = ViewBindings.findChildViewById(rootView, id);
            if (mSwitch1 == null) {
                break missingId;
            }

            id = R.id.m_switch3;
            Switch mSwitch3 = ViewBindings.findChildViewById(rootView, id);
            if (mSwitch3 == null) {
                break missingId;
            }

            id = R.id.m_switchtv6;
            Switch mSwitchtv6 = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchtv6 == null) {
                break missingId;
            }

            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.tv2_interval_hr;
            TextView tv2IntervalHr = ViewBindings.findChildViewById(rootView, id);
            if (tv2IntervalHr == null) {
                break missingId;
            }

            id = R.id.tv_interval_hrtv4;
            TextView tvIntervalHrtv4 = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalHrtv4 == null) {
                break missingId;
            }

            id = R.id.tv_interval_hrtv5;
            TextView tvIntervalHrtv5 = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalHrtv5 == null) {
                break missingId;
            }

            id = R.id.tv_interval_hrtv7;
            TextView tvIntervalHrtv7 = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalHrtv7 == null) {
                break missingId;
            }

            id = R.id.tv_interval_hrtv8;
            TextView tvIntervalHrtv8 = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalHrtv8 == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed; the cast throws ClassCastException
            // if the layout root is not a LinearLayout.
            return new ActivityHrEarlyWarningBinding((LinearLayout) rootView, llIntervalHrtv7, llIntervalHrtv8, llTv2, llTv4, llTv5, mSwitch1, mSwitch3, mSwitchtv6, mTopBar, tv2IntervalHr, tvIntervalHrtv4, tvIntervalHrtv5, tvIntervalHrtv7, tvIntervalHrtv8);
        }
        // getResourceName turns the int into its package:type/entry name, so a missing ll_tv4
        // yields a message ending in id/ll_tv4 instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
