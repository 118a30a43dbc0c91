/*
 * Keeps the views of the activity_qrlist layout, a RelativeLayout root with a RecyclerView, a
 * MyTitleBar and two TextViews, in final fields. Both inflate overloads build the tree and
 * delegate to bind, which checks the four children in order and constructs the binding only when
 * all are present.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

/**
 * Fields are public and final and set once in the private constructor, so binding another view
 * means calling bind again.
 */
public final class ActivityQrlistBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final MyTitleBar mTopBar;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvTip;

    private ActivityQrlistBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView mRecyclerView,
            @NonNull MyTitleBar mTopBar, @NonNull TextView tv1, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
        this.mTopBar = mTopBar;
        this.tv1 = tv1;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQrlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQrlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed to false; attaching is left to the addView call below, which
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_qrlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQrlistBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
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

            // Field and id names differ here: tvTip is read from R.id.tv_tip.
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            return new ActivityQrlistBinding((RelativeLayout) rootView, mRecyclerView, mTopBar, tv1, tvTip);
        }
        // Example: with mRecyclerView present and mTopBar absent, id still equals R.id.mTopBar, so
        // tv1 and tv_tip are never searched and the message names mTopBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
