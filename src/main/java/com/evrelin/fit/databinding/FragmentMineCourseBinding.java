/*
 * Binds the fragment_mine_course layout: a ConstraintLayout root with a RecyclerView, a
 * LinearLayoutCompat and two text views. Both inflate methods go through bind. bind resolves the
 * four children by id in order and throws on the first one missing, so a returned binding has
 * every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.fit.R;

public final class FragmentMineCourseBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Typed as RecyclerView, which is the type bind requires the view under iv_mine_plan to have.
     */
    @NonNull
    public final RecyclerView ivMinePlan;
    @NonNull
    public final LinearLayoutCompat llCourse;
    @NonNull
    public final TextView tvMineCreatePlan;
    @NonNull
    public final TextView tvMineNoPlan;

    private FragmentMineCourseBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView ivMinePlan, @NonNull LinearLayoutCompat llCourse,
            @NonNull TextView tvMineCreatePlan, @NonNull TextView tvMineNoPlan) {
        this.rootView = rootView;
        this.ivMinePlan = ivMinePlan;
        this.llCourse = llCourse;
        this.tvMineCreatePlan = tvMineCreatePlan;
        this.tvMineNoPlan = tvMineNoPlan;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only shapes layout params during inflation. The root is added to it afterwards,
        // and only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_mine_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineCourseBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the exception.
        int id;
        // If any lookup in this block returns null, the break falls through to the throw. The
        // return inside the block is the only exit that yields a binding.
        missingId: {
            id = R.id.iv_mine_plan;
            RecyclerView ivMinePlan = ViewBindings.findChildViewById(rootView, id);
            if (ivMinePlan == null) {
                break missingId;
            }

            id = R.id.ll_course;
            LinearLayoutCompat llCourse = ViewBindings.findChildViewById(rootView, id);
            if (llCourse == null) {
                break missingId;
            }

            id = R.id.tv_mine_create_plan;
            TextView tvMineCreatePlan = ViewBindings.findChildViewById(rootView, id);
            if (tvMineCreatePlan == null) {
                break missingId;
            }

            // Last lookup. For example, if only tv_mine_no_plan is absent, three lookups pass, id
            // is R.id.tv_mine_no_plan at the break, and that name is reported.
            id = R.id.tv_mine_no_plan;
            TextView tvMineNoPlan = ViewBindings.findChildViewById(rootView, id);
            if (tvMineNoPlan == null) {
                break missingId;
            }

            return new FragmentMineCourseBinding((ConstraintLayout) rootView, ivMinePlan, llCourse,
                    tvMineCreatePlan, tvMineNoPlan);
        }
        // Converts the numeric id to its resource name so the exception message names the view
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
