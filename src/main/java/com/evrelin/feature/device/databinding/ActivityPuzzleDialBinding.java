/*
 * Exposes the views of the activity_puzzle_dial layout as final typed fields. Both inflate
 * overloads create the view tree and pass its root to bind. bind looks up ten required children in
 * a fixed order, turns the three included sub-layouts into their own binding objects and only then
 * calls the private constructor. Any instance therefore has every field set, and getRoot returns
 * the same root that bind received.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

/**
 * Instances come only from bind, so no public field is ever null; the root stays private and is
 * read through getRoot.
 */
public final class ActivityPuzzleDialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnInstall;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout clDial;

    @NonNull
    public final AppCompatImageView ivDial;

    @NonNull
    public final AppCompatImageView ivStyle;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Holds the binding built from the included view rather than the view itself; children of the
     * included layout are reached through it.
     */
    @NonNull
    public final LayoutCustomizeBitmapBinding selectImgLayout;

    @NonNull
    public final LayoutCustomizeLocationBinding selectLocationLayout;

    @NonNull
    public final LayoutCustomizePatternBinding selectStyleLayout;

    @NonNull
    public final MyTitleBar titleBar;

    private ActivityPuzzleDialBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnInstall,
            @NonNull CardView cardView, @NonNull ConstraintLayout clDial, @NonNull AppCompatImageView ivDial,
            @NonNull AppCompatImageView ivStyle, @NonNull ProgressBar progressBar,
            @NonNull LayoutCustomizeBitmapBinding selectImgLayout,
            @NonNull LayoutCustomizeLocationBinding selectLocationLayout,
            @NonNull LayoutCustomizePatternBinding selectStyleLayout, @NonNull MyTitleBar titleBar) {
        this.rootView = rootView;
        this.btnInstall = btnInstall;
        this.cardView = cardView;
        this.clDial = clDial;
        this.ivDial = ivDial;
        this.ivStyle = ivStyle;
        this.progressBar = progressBar;
        this.selectImgLayout = selectImgLayout;
        this.selectLocationLayout = selectLocationLayout;
        this.selectStyleLayout = selectStyleLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPuzzleDialBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is created detached, without layout
        // parameters taken from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPuzzleDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout parameters from
        // parent while still returning the inflated root; attaching it to parent then happens only
        // on request.
        View root = inflater.inflate(R.layout.activity_puzzle_dial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPuzzleDialBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Example: if btn_install is found but card_view is not, id already holds
            // R.id.card_view at the break, so the message names card_view and the remaining eight
            // ids are never looked up.
            id = R.id.btn_install;
            Button btnInstall = ViewBindings.findChildViewById(rootView, id);
            if (btnInstall == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.cl_dial;
            ConstraintLayout clDial = ViewBindings.findChildViewById(rootView, id);
            if (clDial == null) {
                break missingId;
            }

            id = R.id.iv_dial;
            AppCompatImageView ivDial = ViewBindings.findChildViewById(rootView, id);
            if (ivDial == null) {
                break missingId;
            }

            id = R.id.iv_style;
            AppCompatImageView ivStyle = ViewBindings.findChildViewById(rootView, id);
            if (ivStyle == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.select_img_layout;
            // Included layouts are looked up as plain View, so only their presence is checked at
            // this level.
            View selectImgLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectImgLayout == null) {
                break missingId;
            }
            // The found view goes to the included layout's own bind, and the returned binding is
            // what the field keeps.
            LayoutCustomizeBitmapBinding binding_selectImgLayout = LayoutCustomizeBitmapBinding.bind(selectImgLayout);

            id = R.id.select_location_layout;
            View selectLocationLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectLocationLayout == null) {
                break missingId;
            }
            LayoutCustomizeLocationBinding binding_selectLocationLayout = LayoutCustomizeLocationBinding.bind(selectLocationLayout);

            id = R.id.select_style_layout;
            View selectStyleLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectStyleLayout == null) {
                break missingId;
            }
            LayoutCustomizePatternBinding binding_selectStyleLayout = LayoutCustomizePatternBinding.bind(selectStyleLayout);

            id = R.id.title_bar;
            MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityPuzzleDialBinding((ConstraintLayout) rootView, btnInstall, cardView, clDial, ivDial,
                    ivStyle, progressBar, binding_selectImgLayout, binding_selectLocationLayout,
                    binding_selectStyleLayout, titleBar);
        }
        // getResourceName turns the numeric id into its package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with an exception instead of returning null means bind and both inflate
        // overloads never hand out a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
