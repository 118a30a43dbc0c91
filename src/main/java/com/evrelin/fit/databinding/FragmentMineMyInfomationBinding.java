/*
 * Binds the fragment_mine_my_infomation layout: a ConstraintLayout root holding three
 * ConstraintLayout groups, a LinearLayoutCompat and a text view. Both inflate methods inflate that
 * layout and finish in bind. bind fetches the five children by id in a fixed order and either
 * returns a fully populated binding or throws, naming the first id it could not find.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.fit.R;

public final class FragmentMineMyInfomationBinding implements ViewBinding {

    /**
     * The root as bound. getRoot returns it, and it is the view under which the five children were
     * searched.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout llMyAssets;
    @NonNull
    public final LinearLayoutCompat llMyInfoContent;
    @NonNull
    public final ConstraintLayout llMyIssue;
    @NonNull
    public final ConstraintLayout llMyOrder;
    @NonNull
    public final TextView myInfoTv;

    private FragmentMineMyInfomationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout llMyAssets, @NonNull LinearLayoutCompat llMyInfoContent,
            @NonNull ConstraintLayout llMyIssue, @NonNull ConstraintLayout llMyOrder,
            @NonNull TextView myInfoTv) {
        this.rootView = rootView;
        this.llMyAssets = llMyAssets;
        this.llMyInfoContent = llMyInfoContent;
        this.llMyIssue = llMyIssue;
        this.llMyOrder = llMyOrder;
        this.myInfoTv = myInfoTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineMyInfomationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineMyInfomationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent, if given, only shapes layout params here. The view is attached on the next step,
        // and only when requested, in which case parent must not be null.
        View root = inflater.inflate(R.layout.fragment_mine_my_infomation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a ConstraintLayout root. An absent child triggers a NullPointerException, and a child
     * of the wrong type triggers a ClassCastException.
     */
    @NonNull
    public static FragmentMineMyInfomationBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.ll_my_assets;
            ConstraintLayout llMyAssets = ViewBindings.findChildViewById(rootView, id);
            if (llMyAssets == null) {
                break missingId;
            }

            // This id mixes underscore and camel case, ll_myInfoContent, and must match the layout
            // exactly.
            id = R.id.ll_myInfoContent;
            LinearLayoutCompat llMyInfoContent = ViewBindings.findChildViewById(rootView, id);
            if (llMyInfoContent == null) {
                break missingId;
            }

            id = R.id.ll_my_issue;
            ConstraintLayout llMyIssue = ViewBindings.findChildViewById(rootView, id);
            if (llMyIssue == null) {
                break missingId;
            }

            id = R.id.ll_my_order;
            ConstraintLayout llMyOrder = ViewBindings.findChildViewById(rootView, id);
            if (llMyOrder == null) {
                break missingId;
            }

            id = R.id.my_info_tv;
            TextView myInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (myInfoTv == null) {
                break missingId;
            }

            // Every variable passed here was checked non-null above, so the constructor never
            // stores null.
            return new FragmentMineMyInfomationBinding((ConstraintLayout) rootView, llMyAssets,
                    llMyInfoContent, llMyIssue, llMyOrder, myInfoTv);
        }
        // Example: with ll_my_issue absent, ll_my_assets and ll_myInfoContent pass and id becomes
        // R.id.ll_my_issue. Its full resource name then goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
