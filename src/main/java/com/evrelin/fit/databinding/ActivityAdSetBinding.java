/*
 * Binds the ad-settings layout, which holds a title bar and a Switch. inflate builds
 * R.layout.activity_ad_set, and bind looks both views up by id. It returns the binding when both
 * exist, or throws a NullPointerException naming the first one missing.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.fit.R;

public final class ActivityAdSetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MyTitleBar myTitleBar;
    @NonNull
    public final Switch switchAd;

    private ActivityAdSetBinding(@NonNull LinearLayout rootView, @NonNull MyTitleBar myTitleBar, @NonNull Switch switchAd) {
        this.rootView = rootView;
        this.myTitleBar = myTitleBar;
        this.switchAd = switchAd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAdSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ActivityAdSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here; attaching happens by hand below and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_ad_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityAdSetBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, myTitleBar first and then switch_ad, so the throw
        // below can name whichever view was missing.
        int id = R.id.myTitleBar;
        MyTitleBar myTitleBar = (MyTitleBar)ViewBindings.findChildViewById(rootView, id);
        String missingId;
        if (myTitleBar != null) {
            id = R.id.switch_ad;
            Switch switchAd = (Switch)ViewBindings.findChildViewById(rootView, id);
            if (switchAd != null) {
                // Throws ClassCastException if the root is not a LinearLayout.
                return new ActivityAdSetBinding((LinearLayout)rootView, myTitleBar, switchAd);
            }
        }

        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
