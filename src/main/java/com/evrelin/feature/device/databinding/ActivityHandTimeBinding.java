/*
 * Binds a layout with a title bar, a Switch, and a LinearLayout paired with a TextView, all under
 * a LinearLayout root. bind() is the single place where views are resolved: it searches the given
 * tree for the four ids in turn, builds the binding when all are present and otherwise throws
 * naming the first absent id. Both inflate overloads end in bind(), so a layout missing any of
 * these ids fails at inflation time rather than on first use.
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
 * Binds R.layout.activity_hand_time, rooted in a LinearLayout. Every child field is required, so none is null after bind.
 */
public final class ActivityHandTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llIntervalWashTime;

    @NonNull
    public final Switch mSwitchtv1;

    @NonNull
    public final MyTitleBar mTopBar;

    @NonNull
    public final TextView tvIntervalWashTime;

    private ActivityHandTimeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llIntervalWashTime, @NonNull Switch mSwitchtv1, @NonNull MyTitleBar mTopBar, @NonNull TextView tvIntervalWashTime) {
        this.rootView = rootView;
        this.llIntervalWashTime = llIntervalWashTime;
        this.mSwitchtv1 = mSwitchtv1;
        this.mTopBar = mTopBar;
        this.tvIntervalWashTime = tvIntervalWashTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHandTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHandTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params; the root is attached
        // by the addView below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_hand_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHandTimeBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it identifies the view that was
        // not found. For example, with ll_interval_wash_time present and m_switchtv1 absent, the
        // message names m_switchtv1.
        missingId: {
            id = R.id.ll_interval_wash_time;
            LinearLayout llIntervalWashTime = ViewBindings.findChildViewById(rootView, id);
            if (llIntervalWashTime == null) {
                break missingId;
            }

            id = R.id.m_switchtv1;
            Switch mSwitchtv1 = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchtv1 == null) {
                break missingId;
            }

            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.tv_interval_wash_time;
            TextView tvIntervalWashTime = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalWashTime == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the root must itself be a LinearLayout
            // or the cast throws.
            return new ActivityHandTimeBinding((LinearLayout) rootView, llIntervalWashTime, mSwitchtv1, mTopBar, tvIntervalWashTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
