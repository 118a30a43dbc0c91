/*
 * Binds the about-screen layout to typed fields. inflate builds the view tree from
 * R.layout.activity_about and passes its root to bind. bind looks up six child views by id, then
 * either returns a binding holding them or throws, naming the first view it could not find.
 * Callers keep the binding and reach the views through its final fields and getRoot.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.fit.R;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final MyTitleBar topBar;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvIcp;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTip;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo, @NonNull MyTitleBar topBar, @NonNull TextView tvEmail, @NonNull TextView tvIcp, @NonNull TextView tvName, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.topBar = topBar;
        this.tvEmail = tvEmail;
        this.tvIcp = tvIcp;
        this.tvName = tvName;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so parent only supplies layout params; attaching is
        // done by hand below, and that needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // id always holds the id of the latest lookup, so when a lookup returns null the shared
        // throw below reports that view; e.g. if tvEmail is absent, the lookups stop there and the
        // message names tvEmail's resource.
        int id = R.id.iv_logo;
        ImageView ivLogo = (ImageView)ViewBindings.findChildViewById(rootView, id);
        String missingId;
        if (ivLogo != null) {
            id = R.id.topBar;
            MyTitleBar topBar = (MyTitleBar)ViewBindings.findChildViewById(rootView, id);
            if (topBar != null) {
                id = R.id.tvEmail;
                TextView tvEmail = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (tvEmail != null) {
                    id = R.id.tv_icp;
                    TextView tvIcp = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (tvIcp != null) {
                        id = R.id.tvName;
                        TextView tvName = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (tvName != null) {
                            id = R.id.tv_tip;
                            TextView tvTip = (TextView)ViewBindings.findChildViewById(rootView, id);
                            if (tvTip != null) {
                                // rootView must itself be a RelativeLayout, or this cast throws
                                // ClassCastException.
                                return new ActivityAboutBinding((RelativeLayout)rootView, ivLogo, topBar, tvEmail, tvIcp, tvName, tvTip);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the int id into its
        // package:type/entry name for the message.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
