/*
 * Holds typed references to the ConstraintLayout root of the fragment_mine_account_info layout and
 * to fifteen views inside it: image views, layout groups, a seek bar and text views. Callers reach
 * these views through the fields instead of repeated lookups. Either inflate method inflates the
 * layout and hands the result to bind, and callers can also pass an already inflated view to bind
 * directly. bind is the only caller of the private constructor, so a binding exists only when all
 * fifteen views were found. It keeps no state beyond those final references.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evrelin.commonui.progress.SeekBarView;
import com.evrelin.fit.R;

public final class FragmentMineAccountInfoBinding implements ViewBinding {

    /**
     * The view that bind received, cast to ConstraintLayout. getRoot hands it out, and it is the
     * view under which the fifteen public fields were searched.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clAccountContent;
    @NonNull
    public final ConstraintLayout clGrade;
    @NonNull
    public final ConstraintLayout clIntegral;
    @NonNull
    public final ShapeableImageView ivIcon;
    @NonNull
    public final ImageView ivIsVip;
    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final ConstraintLayout layoutAccountInfo;
    @NonNull
    public final LinearLayoutCompat llGrade;
    @NonNull
    public final ConstraintLayout llIntegral;
    @NonNull
    public final SeekBarView seekBar;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvGradeContent;
    @NonNull
    public final TextView tvIntegral;
    @NonNull
    public final TextView tvSignIn;
    @NonNull
    public final TextView userName;

    /**
     * Private so that bind is the only way to build a binding. Each argument arrives already
     * checked non-null by bind and is stored unchanged.
     */
    private FragmentMineAccountInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAccountContent, @NonNull ConstraintLayout clGrade,
            @NonNull ConstraintLayout clIntegral, @NonNull ShapeableImageView ivIcon,
            @NonNull ImageView ivIsVip, @NonNull ImageView ivQrCode,
            @NonNull ConstraintLayout layoutAccountInfo, @NonNull LinearLayoutCompat llGrade,
            @NonNull ConstraintLayout llIntegral, @NonNull SeekBarView seekBar,
            @NonNull TextView tvGrade, @NonNull TextView tvGradeContent,
            @NonNull TextView tvIntegral, @NonNull TextView tvSignIn, @NonNull TextView userName) {
        this.rootView = rootView;
        this.clAccountContent = clAccountContent;
        this.clGrade = clGrade;
        this.clIntegral = clIntegral;
        this.ivIcon = ivIcon;
        this.ivIsVip = ivIsVip;
        this.ivQrCode = ivQrCode;
        this.layoutAccountInfo = layoutAccountInfo;
        this.llGrade = llGrade;
        this.llIntegral = llIntegral;
        this.seekBar = seekBar;
        this.tvGrade = tvGrade;
        this.tvGradeContent = tvGradeContent;
        this.tvIntegral = tvIntegral;
        this.tvSignIn = tvSignIn;
        this.userName = userName;
    }

    /**
     * Satisfies ViewBinding by returning the stored root, which is the same object that was passed
     * to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no parent-specific layout
     * params until something adds it to a parent.
     */
    @NonNull
    public static FragmentMineAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * root.
     */
    @NonNull
    public static FragmentMineAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets LayoutInflater build layout params
        // suited to parent without adding the view yet. Adding happens next, and only on request.
        View root = inflater.inflate(R.layout.fragment_mine_account_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so the returned object wraps the same root that now sits
        // in parent.
        return bind(root);
    }

    /**
     * Besides the NullPointerException for an absent id, this fails with ClassCastException if a
     * found view is not the type of its field or the root is not a ConstraintLayout.
     */
    @NonNull
    public static FragmentMineAccountInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the exception.
        int id;
        // Any break from this labelled block skips the return and drops to the throw below, with
        // id still holding the lookup that failed. Lookups after the failing one are never tried.
        missingId: {
            id = R.id.cl_account_content;
            // findChildViewById searches below the root's children and returns null for a root
            // that is not a ViewGroup, so the root's own id would not match here.
            ConstraintLayout clAccountContent = ViewBindings.findChildViewById(rootView, id);
            if (clAccountContent == null) {
                break missingId;
            }

            // Lookup order decides which id is reported. With both cl_grade and tv_grade absent,
            // the break fires here with id equal to R.id.cl_grade, so only cl_grade is named.
            id = R.id.cl_grade;
            ConstraintLayout clGrade = ViewBindings.findChildViewById(rootView, id);
            if (clGrade == null) {
                break missingId;
            }

            id = R.id.cl_integral;
            ConstraintLayout clIntegral = ViewBindings.findChildViewById(rootView, id);
            if (clIntegral == null) {
                break missingId;
            }

            // This id is spelled ivIcon, in camel case, unlike most ids here, and the layout must
            // declare it exactly that way.
            id = R.id.ivIcon;
            ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_is_vip;
            ImageView ivIsVip = ViewBindings.findChildViewById(rootView, id);
            if (ivIsVip == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.layout_account_info;
            ConstraintLayout layoutAccountInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutAccountInfo == null) {
                break missingId;
            }

            id = R.id.ll_grade;
            LinearLayoutCompat llGrade = ViewBindings.findChildViewById(rootView, id);
            if (llGrade == null) {
                break missingId;
            }

            id = R.id.ll_integral;
            ConstraintLayout llIntegral = ViewBindings.findChildViewById(rootView, id);
            if (llIntegral == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            SeekBarView seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_grade;
            TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
            if (tvGrade == null) {
                break missingId;
            }

            id = R.id.tv_grade_content;
            TextView tvGradeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvGradeContent == null) {
                break missingId;
            }

            id = R.id.tv_integral;
            TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegral == null) {
                break missingId;
            }

            id = R.id.tv_sign_in;
            TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
            if (tvSignIn == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed. The root cast happens here, so a
            // root of the wrong ViewGroup type is detected only once every child has been found.
            return new FragmentMineAccountInfoBinding((ConstraintLayout) rootView, clAccountContent,
                    clGrade, clIntegral, ivIcon, ivIsVip, ivQrCode, layoutAccountInfo, llGrade,
                    llIntegral, seekBar, tvGrade, tvGradeContent, tvIntegral, tvSignIn, userName);
        }
        // getResourceName turns the numeric id into its full package:type/entry name. For example,
        // a missing seek_bar yields a name ending in id/seek_bar, which the message then carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
