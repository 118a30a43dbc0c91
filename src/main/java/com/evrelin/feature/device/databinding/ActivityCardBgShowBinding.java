/*
 * Builds an object holding the activity_card_bg_show layout's title bar plus twelve ImageButton
 * and twelve ImageView children whose names share the suffixes 1 to 12. inflate produces the view
 * tree, and bind resolves all twenty-five children by ID in one pass, throwing at the first one it
 * cannot find, so no field of a returned binding is null. The fields are final and set only by the
 * private constructor, which bind calls with the views in one fixed order.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

/**
 * Binds R.layout.activity_card_bg_show, rooted in a LinearLayout. Every child field is required, so none is null after bind.
 */
public final class ActivityCardBgShowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared in the string order of their IDs (1, 10, 11, 12, 2, 3 and so on), not numeric
     * order; the constructor and bind follow that same order.
     */
    @NonNull
    public final ImageButton ibCardBg1;

    @NonNull
    public final ImageButton ibCardBg10;

    @NonNull
    public final ImageButton ibCardBg11;

    @NonNull
    public final ImageButton ibCardBg12;

    @NonNull
    public final ImageButton ibCardBg2;

    @NonNull
    public final ImageButton ibCardBg3;

    @NonNull
    public final ImageButton ibCardBg4;

    @NonNull
    public final ImageButton ibCardBg5;

    @NonNull
    public final ImageButton ibCardBg6;

    @NonNull
    public final ImageButton ibCardBg7;

    @NonNull
    public final ImageButton ibCardBg8;

    @NonNull
    public final ImageButton ibCardBg9;

    /**
     * Nothing in this class ties ivSelectN to ibCardBgN; they are separate fields that only share
     * a suffix.
     */
    @NonNull
    public final ImageView ivSelect1;

    @NonNull
    public final ImageView ivSelect10;

    @NonNull
    public final ImageView ivSelect11;

    @NonNull
    public final ImageView ivSelect12;

    @NonNull
    public final ImageView ivSelect2;

    @NonNull
    public final ImageView ivSelect3;

    @NonNull
    public final ImageView ivSelect4;

    @NonNull
    public final ImageView ivSelect5;

    @NonNull
    public final ImageView ivSelect6;

    @NonNull
    public final ImageView ivSelect7;

    @NonNull
    public final ImageView ivSelect8;

    @NonNull
    public final ImageView ivSelect9;

    /**
     * bind checks only that a view with R.id.mTopBar exists; the generic lookup is cast to
     * MyTitleBar at the assignment, so a view of another type there fails with ClassCastException.
     */
    @NonNull
    public final MyTitleBar mTopBar;

    /**
     * The parameters are positional, and twelve share the type ImageButton and twelve ImageView,
     * so swapping two of them in this signature or in the call in bind still compiles but puts the
     * wrong view in a field. Keep both lists in the same order.
     */
    private ActivityCardBgShowBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibCardBg1, @NonNull ImageButton ibCardBg10, @NonNull ImageButton ibCardBg11, @NonNull ImageButton ibCardBg12, @NonNull ImageButton ibCardBg2, @NonNull ImageButton ibCardBg3, @NonNull ImageButton ibCardBg4, @NonNull ImageButton ibCardBg5, @NonNull ImageButton ibCardBg6, @NonNull ImageButton ibCardBg7, @NonNull ImageButton ibCardBg8, @NonNull ImageButton ibCardBg9, @NonNull ImageView ivSelect1, @NonNull ImageView ivSelect10, @NonNull ImageView ivSelect11, @NonNull ImageView ivSelect12, @NonNull ImageView ivSelect2, @NonNull ImageView ivSelect3, @NonNull ImageView ivSelect4, @NonNull ImageView ivSelect5, @NonNull ImageView ivSelect6, @NonNull ImageView ivSelect7, @NonNull ImageView ivSelect8, @NonNull ImageView ivSelect9, @NonNull MyTitleBar mTopBar) {
        this.rootView = rootView;
        this.ibCardBg1 = ibCardBg1;
        this.ibCardBg10 = ibCardBg10;
        this.ibCardBg11 = ibCardBg11;
        this.ibCardBg12 = ibCardBg12;
        this.ibCardBg2 = ibCardBg2;
        this.ibCardBg3 = ibCardBg3;
        this.ibCardBg4 = ibCardBg4;
        this.ibCardBg5 = ibCardBg5;
        this.ibCardBg6 = ibCardBg6;
        this.ibCardBg7 = ibCardBg7;
        this.ibCardBg8 = ibCardBg8;
        this.ibCardBg9 = ibCardBg9;
        this.ivSelect1 = ivSelect1;
        this.ivSelect10 = ivSelect10;
        this.ivSelect11 = ivSelect11;
        this.ivSelect12 = ivSelect12;
        this.ivSelect2 = ivSelect2;
        this.ivSelect3 = ivSelect3;
        this.ivSelect4 = ivSelect4;
        this.ivSelect5 = ivSelect5;
        this.ivSelect6 = ivSelect6;
        this.ivSelect7 = ivSelect7;
        this.ivSelect8 = ivSelect8;
        this.ivSelect9 = ivSelect9;
        this.mTopBar = mTopBar;
    }

    /**
     * Returns the same LinearLayout that bind received, after its cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Single-argument form: there is no parent, so the new root gets no layout params from one and
     * is not attached.
     */
    @NonNull
    public static ActivityCardBgShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardBgShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only shapes layout params here; attaching happens below, so bind receives the new
        // layout's root rather than parent.
        View root = inflater.inflate(R.layout.activity_card_bg_show, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardBgShowBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and falls through to the error path, with id
        // still holding the ID of the lookup that failed.
        missingId: {
            // Each search runs over rootView's descendants and skips rootView itself, so the root
            // never matches one of these IDs.
            id = R.id.ib_card_bg1;
            ImageButton ibCardBg1 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg1 == null) {
                break missingId;
            }

            // ib_card_bg10 is checked right after ib_card_bg1 because the order follows the ID
            // strings, not the numbers. If ib_card_bg2 and ib_card_bg10 were both absent, the
            // exception would name ib_card_bg10.
            id = R.id.ib_card_bg10;
            ImageButton ibCardBg10 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg10 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg11;
            ImageButton ibCardBg11 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg11 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg12;
            ImageButton ibCardBg12 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg12 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg2;
            ImageButton ibCardBg2 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg2 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg3;
            ImageButton ibCardBg3 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg3 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg4;
            ImageButton ibCardBg4 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg4 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg5;
            ImageButton ibCardBg5 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg5 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg6;
            ImageButton ibCardBg6 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg6 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg7;
            ImageButton ibCardBg7 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg7 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg8;
            ImageButton ibCardBg8 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg8 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg9;
            ImageButton ibCardBg9 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg9 == null) {
                break missingId;
            }

            // The select images are looked up only after all twelve buttons have been found, so a
            // missing button is reported even when select images are missing too.
            id = R.id.iv_select1;
            ImageView ivSelect1 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect1 == null) {
                break missingId;
            }

            id = R.id.iv_select10;
            ImageView ivSelect10 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect10 == null) {
                break missingId;
            }

            id = R.id.iv_select11;
            ImageView ivSelect11 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect11 == null) {
                break missingId;
            }

            id = R.id.iv_select12;
            ImageView ivSelect12 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect12 == null) {
                break missingId;
            }

            id = R.id.iv_select2;
            ImageView ivSelect2 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect2 == null) {
                break missingId;
            }

            id = R.id.iv_select3;
            ImageView ivSelect3 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect3 == null) {
                break missingId;
            }

            id = R.id.iv_select4;
            ImageView ivSelect4 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect4 == null) {
                break missingId;
            }

            id = R.id.iv_select5;
            ImageView ivSelect5 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect5 == null) {
                break missingId;
            }

            id = R.id.iv_select6;
            ImageView ivSelect6 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect6 == null) {
                break missingId;
            }

            id = R.id.iv_select7;
            ImageView ivSelect7 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect7 == null) {
                break missingId;
            }

            id = R.id.iv_select8;
            ImageView ivSelect8 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect8 == null) {
                break missingId;
            }

            id = R.id.iv_select9;
            ImageView ivSelect9 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect9 == null) {
                break missingId;
            }

            // mTopBar comes last, so its absence is reported only when all twenty-four numbered
            // views exist.
            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout without a lookup; a layout with another root type
            // fails here with ClassCastException, and only after every lookup has succeeded.
            return new ActivityCardBgShowBinding((LinearLayout) rootView, ibCardBg1, ibCardBg10, ibCardBg11, ibCardBg12, ibCardBg2, ibCardBg3, ibCardBg4, ibCardBg5, ibCardBg6, ibCardBg7, ibCardBg8, ibCardBg9, ivSelect1, ivSelect10, ivSelect11, ivSelect12, ivSelect2, ivSelect3, ivSelect4, ivSelect5, ivSelect6, ivSelect7, ivSelect8, ivSelect9, mTopBar);
        }
        // Callers that catch a failed bind must catch NullPointerException, since that is the type
        // thrown here for a missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
