/*
 * Wraps the activity_weather view tree in typed references. inflate builds the tree from the
 * layout and hands it to bind, and bind can also take a tree inflated elsewhere. bind looks up
 * eight child ids in a fixed order. It either constructs the binding with all of them or throws
 * naming the first id it could not find, so a caller gets every view or none.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

/**
 * Binds R.layout.activity_weather, rooted in a LinearLayout. Every child field is required, so none is null after bind.
 */
public final class ActivityWeatherBinding implements ViewBinding {
    /**
     * Private and handed out only by getRoot, whose return type is narrowed to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemTemperature;

    @NonNull
    public final LinearLayout llMenu;

    @NonNull
    public final Switch mSwitch;

    @NonNull
    public final MyTitleBar mTopBar;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvTemperature;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTip;

    /**
     * Private, so bind is the only path to an instance; this constructor stores the views without
     * checks of its own.
     */
    private ActivityWeatherBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemTemperature, @NonNull LinearLayout llMenu, @NonNull Switch mSwitch, @NonNull MyTitleBar mTopBar, @NonNull TextView tv1, @NonNull TextView tvTemperature, @NonNull TextView tvText, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.itemTemperature = itemTemperature;
        this.llMenu = llMenu;
        this.mSwitch = mSwitch;
        this.mTopBar = mTopBar;
        this.tv1 = tv1;
        this.tvTemperature = tvTemperature;
        this.tvText = tvText;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach set to false even when attaching is asked for. The parent then only
        // supplies layout params, and the call returns the layout's own root; the add follows
        // below.
        View root = inflater.inflate(R.layout.activity_weather, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeatherBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw after it can read the id that was being
        // looked up when a break left the block. For example, if ll_menu is absent, id still
        // equals R.id.ll_menu there.
        int id;
        missingId: {
            id = R.id.item_temperature;
            LinearLayout itemTemperature = ViewBindings.findChildViewById(rootView, id);
            if (itemTemperature == null) {
                break missingId;
            }

            id = R.id.ll_menu;
            LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
            if (llMenu == null) {
                break missingId;
            }

            id = R.id.m_switch;
            Switch mSwitch = ViewBindings.findChildViewById(rootView, id);
            if (mSwitch == null) {
                break missingId;
            }

            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_temperature;
            TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperature == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned a view; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ActivityWeatherBinding((LinearLayout) rootView, itemTemperature, llMenu, mSwitch, mTopBar, tv1, tvTemperature, tvText, tvTip);
        }
        // getResourceName turns the int id into its resource name so the message names the view
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
