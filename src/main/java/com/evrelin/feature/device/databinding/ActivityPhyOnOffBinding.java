/*
 * Exposes four Switches and a MyTitleBar found below a LinearLayout root. Both inflate overloads
 * end in bind, and bind can also wrap a root inflated elsewhere. Lookups run mSwitch1 through
 * mSwitch4, then mTopBar, and the binding is built only when each returns a view. Otherwise the
 * first missing id is reported in a NullPointerException.
 */
package com.evrelin.feature.device.databinding;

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
import com.evrelin.feature.device.R;

/**
 * Binds R.layout.activity_phy_on_off, rooted in a LinearLayout. Every child field is required, so none is null after bind.
 */
public final class ActivityPhyOnOffBinding implements ViewBinding {
    /**
     * The same object bind received; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Switch mSwitch1;

    @NonNull
    public final Switch mSwitch2;

    @NonNull
    public final Switch mSwitch3;

    @NonNull
    public final Switch mSwitch4;

    @NonNull
    public final MyTitleBar mTopBar;

    private ActivityPhyOnOffBinding(@NonNull LinearLayout rootView, @NonNull Switch mSwitch1, @NonNull Switch mSwitch2, @NonNull Switch mSwitch3, @NonNull Switch mSwitch4, @NonNull MyTitleBar mTopBar) {
        this.rootView = rootView;
        this.mSwitch1 = mSwitch1;
        this.mSwitch2 = mSwitch2;
        this.mSwitch3 = mSwitch3;
        this.mSwitch4 = mSwitch4;
        this.mTopBar = mTopBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhyOnOffBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the returned root is not in any view tree until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhyOnOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_phy_on_off, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhyOnOffBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break skips construction and falls through to the exception; only
        // a full pass returns a binding.
        missingId: {
            id = R.id.m_switch1;
            // A view found under m_switch1 that is not a Switch throws ClassCastException here
            // instead of being reported as missing.
            Switch mSwitch1 = ViewBindings.findChildViewById(rootView, id);
            if (mSwitch1 == null) {
                break missingId;
            }

            id = R.id.m_switch2;
            Switch mSwitch2 = ViewBindings.findChildViewById(rootView, id);
            if (mSwitch2 == null) {
                break missingId;
            }

            id = R.id.m_switch3;
            Switch mSwitch3 = ViewBindings.findChildViewById(rootView, id);
            if (mSwitch3 == null) {
                break missingId;
            }

            id = R.id.m_switch4;
            Switch mSwitch4 = ViewBindings.findChildViewById(rootView, id);
            if (mSwitch4 == null) {
                break missingId;
            }

            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            return new ActivityPhyOnOffBinding((LinearLayout) rootView, mSwitch1, mSwitch2, mSwitch3, mSwitch4, mTopBar);
        }
        // If m_switch3 and mTopBar are both absent, the break happens at m_switch3, so only that
        // name, ending in id/m_switch3, appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
