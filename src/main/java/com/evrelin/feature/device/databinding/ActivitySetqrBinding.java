/*
 * Gives typed access to the activity_setqr layout: a LinearLayout root holding a Button, an
 * ImageView, a MyTitleBar, a RelativeLayout and three TextViews. Both inflate overloads build the
 * tree and call bind. bind requires all seven children, checks them in the order the constructor
 * takes them and then creates the binding, so an instance never carries a null field.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

/**
 * Field names are the camel-case forms of their ids, with tv1, tv3 and tv4 read from ids of the
 * same names.
 */
public final class ActivitySetqrBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final ImageView ivQr;

    @NonNull
    public final MyTitleBar mTopBar;

    @NonNull
    public final RelativeLayout rlImage;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    private ActivitySetqrBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext, @NonNull ImageView ivQr,
            @NonNull MyTitleBar mTopBar, @NonNull RelativeLayout rlImage, @NonNull TextView tv1, @NonNull TextView tv3,
            @NonNull TextView tv4) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.ivQr = ivQr;
        this.mTopBar = mTopBar;
        this.rlImage = rlImage;
        this.tv1 = tv1;
        this.tv3 = tv3;
        this.tv4 = tv4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetqrBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attach; the caller decides where the
        // detached root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetqrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned root is the layout's own LinearLayout; addView
        // attaches it only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_setqr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetqrBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run in a fixed order and the first absent view ends them, so at most one
            // missing id is reported even if several are absent.
            id = R.id.btn_next;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.iv_qr;
            ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
            if (ivQr == null) {
                break missingId;
            }

            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.rl_image;
            RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
            if (rlImage == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            return new ActivitySetqrBinding((LinearLayout) rootView, btnNext, ivQr, mTopBar, rlImage, tv1, tv3, tv4);
        }
        // Example: if iv_qr and rl_image are both absent, the break happens at iv_qr, so id holds
        // R.id.iv_qr and the message never mentions rl_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
