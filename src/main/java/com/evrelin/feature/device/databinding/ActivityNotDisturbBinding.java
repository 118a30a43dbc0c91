/*
 * Wraps a LinearLayout-rooted layout and exposes seven descendants: two LinearLayouts, two
 * Switches, a MyTitleBar and two TextViews. The static inflate methods build the tree and pass its
 * root to bind, and bind can also be called directly on a root already inflated. bind resolves
 * every id in order and constructs the binding only when none is null; otherwise it throws, naming
 * the first missing id.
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
 * Binds R.layout.activity_not_disturb, rooted in a LinearLayout. Every child field is required, so none is null after bind.
 */
public final class ActivityNotDisturbBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object passed to bind, not a copy.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llEndTime;

    @NonNull
    public final LinearLayout llStartTime;

    @NonNull
    public final Switch mSwitchAllDay;

    @NonNull
    public final Switch mSwitchTimed;

    @NonNull
    public final MyTitleBar mTopBar;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvStartTime;

    private ActivityNotDisturbBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEndTime, @NonNull LinearLayout llStartTime, @NonNull Switch mSwitchAllDay, @NonNull Switch mSwitchTimed, @NonNull MyTitleBar mTopBar, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
        this.rootView = rootView;
        this.llEndTime = llEndTime;
        this.llStartTime = llStartTime;
        this.mSwitchAllDay = mSwitchAllDay;
        this.mSwitchTimed = mSwitchTimed;
        this.mTopBar = mTopBar;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotDisturbBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller must add the returned root to
        // a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotDisturbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps LayoutInflater from attaching and makes it return the layout root
        // rather than parent.
        View root = inflater.inflate(R.layout.activity_not_disturb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotDisturbBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still holds the id that failed.
        int id;
        missingId: {
            id = R.id.ll_end_time;
            // Searches only below rootView. A view of another class under this id fails with
            // ClassCastException at this assignment, not with the missing-id error.
            LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
            if (llEndTime == null) {
                break missingId;
            }

            id = R.id.ll_start_time;
            LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
            if (llStartTime == null) {
                break missingId;
            }

            id = R.id.m_switch_all_day;
            Switch mSwitchAllDay = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchAllDay == null) {
                break missingId;
            }

            id = R.id.m_switch_timed;
            Switch mSwitchTimed = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchTimed == null) {
                break missingId;
            }

            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            // Only reached when all seven lookups found a view; the root cast fails with
            // ClassCastException if the layout root is not a LinearLayout.
            return new ActivityNotDisturbBinding((LinearLayout) rootView, llEndTime, llStartTime, mSwitchAllDay, mSwitchTimed, mTopBar, tvEndTime, tvStartTime);
        }
        // For example, if tv_end_time is absent, the first five lookups pass and id is
        // R.id.tv_end_time at the break. The message then ends with a resource name ending in
        // id/tv_end_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
