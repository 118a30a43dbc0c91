/*
 * Gives typed access to the activity_control_card view tree: its root LinearLayout and five
 * children, among them tvNote next to the check box, generate TextView, title bar and tip. The two
 * inflate overloads build the tree and hand it to bind. bind resolves the five ids one after
 * another and then either constructs the binding or stops at the first absent id and throws. After
 * construction the references do not change.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

/**
 * Binds R.layout.activity_control_card, rooted in a LinearLayout. Every child field is required, so none is null after bind.
 */
public final class ActivityControlCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnGenerate;

    /**
     * cbOk is typed CheckBox, so the view under cb_ok must be a CheckBox or a subclass of it, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CheckBox cbOk;

    @NonNull
    public final MyTitleBar mTopBar;

    /**
     * tv_note is checked fourth, between mTopBar and tv_tip. When several ids are missing, the
     * lookup order in bind decides which one the exception names.
     */
    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvTip;

    private ActivityControlCardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGenerate, @NonNull CheckBox cbOk, @NonNull MyTitleBar mTopBar, @NonNull TextView tvNote, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.btnGenerate = btnGenerate;
        this.cbOk = cbOk;
        this.mTopBar = mTopBar;
        this.tvNote = tvNote;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityControlCardBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload is the same as passing a null parent and false, so nothing is attached and
        // no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityControlCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the layout params here. Attaching is done by addView below, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_control_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityControlCardBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup leaves this block with id on that entry. For example, if only tv_tip
        // is missing, four lookups succeed and the message names tv_tip.
        missingId: {
            id = R.id.btn_generate;
            TextView btnGenerate = ViewBindings.findChildViewById(rootView, id);
            if (btnGenerate == null) {
                break missingId;
            }

            id = R.id.cb_ok;
            CheckBox cbOk = ViewBindings.findChildViewById(rootView, id);
            if (cbOk == null) {
                break missingId;
            }

            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The root is cast last, so a root of the wrong class shows up only after every child
            // was found.
            return new ActivityControlCardBinding((LinearLayout) rootView, btnGenerate, cbOk, mTopBar, tvNote, tvTip);
        }
        // getResourceName turns the numeric id into its full package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
