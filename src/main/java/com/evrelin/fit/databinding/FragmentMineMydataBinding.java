/*
 * Binds the fragment_mine_mydata layout: a ConstraintLayout root with two ConstraintLayout groups,
 * a LinearLayoutCompat and a text view. Both inflate entry points delegate to bind. bind finds the
 * four children by id in order and stops at the first one missing; only when all are found does it
 * cast the root and construct the binding.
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

public final class FragmentMineMydataBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout llMyData;
    @NonNull
    public final LinearLayoutCompat llMyDataContent;
    @NonNull
    public final ConstraintLayout llMyRank;
    @NonNull
    public final TextView myDataTv;

    /**
     * Private, so bind is the only caller and each argument arrives already checked non-null.
     */
    private FragmentMineMydataBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout llMyData, @NonNull LinearLayoutCompat llMyDataContent,
            @NonNull ConstraintLayout llMyRank, @NonNull TextView myDataTv) {
        this.rootView = rootView;
        this.llMyData = llMyData;
        this.llMyDataContent = llMyDataContent;
        this.llMyRank = llMyRank;
        this.myDataTv = myDataTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineMydataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineMydataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params during inflation. Attaching happens next, and only
        // when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_mine_mydata, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineMydataBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the exception.
        int id;
        // A null result anywhere in this block breaks out to the throw below, and lookups after
        // the failing one are skipped.
        missingId: {
            id = R.id.ll_my_data;
            ConstraintLayout llMyData = ViewBindings.findChildViewById(rootView, id);
            if (llMyData == null) {
                break missingId;
            }

            // This id is ll_myDataContent with mixed case, and the layout must declare it exactly.
            id = R.id.ll_myDataContent;
            LinearLayoutCompat llMyDataContent = ViewBindings.findChildViewById(rootView, id);
            if (llMyDataContent == null) {
                break missingId;
            }

            id = R.id.ll_my_rank;
            ConstraintLayout llMyRank = ViewBindings.findChildViewById(rootView, id);
            if (llMyRank == null) {
                break missingId;
            }

            id = R.id.my_data_tv;
            TextView myDataTv = ViewBindings.findChildViewById(rootView, id);
            if (myDataTv == null) {
                break missingId;
            }

            // The root is cast only here, after all four children have been found.
            return new FragmentMineMydataBinding((ConstraintLayout) rootView, llMyData,
                    llMyDataContent, llMyRank, myDataTv);
        }
        // Example: a missing my_data_tv leaves id equal to R.id.my_data_tv after three successful
        // lookups, so the message names my_data_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
