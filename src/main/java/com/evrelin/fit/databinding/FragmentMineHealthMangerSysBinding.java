/*
 * Binds the fragment_mine_health_manger_sys layout, whose ConstraintLayout root also serves as the
 * clHealth field, along with an image and a text view inside it. bind takes clHealth straight from
 * the root and looks up only the other two views by id, throwing if either is absent.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evrelin.fit.R;

public final class FragmentMineHealthMangerSysBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The same object as rootView, so getRoot and this field return one view.
     */
    @NonNull
    public final ConstraintLayout clHealth;
    @NonNull
    public final ShapeableImageView ivFragmentSysIcon;
    @NonNull
    public final TextView tvFragmentSysContent;

    private FragmentMineHealthMangerSysBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clHealth, @NonNull ShapeableImageView ivFragmentSysIcon,
            @NonNull TextView tvFragmentSysContent) {
        this.rootView = rootView;
        this.clHealth = clHealth;
        this.ivFragmentSysIcon = ivFragmentSysIcon;
        this.tvFragmentSysContent = tvFragmentSysContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineHealthMangerSysBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineHealthMangerSysBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mine_health_manger_sys, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineHealthMangerSysBinding bind(@NonNull View rootView) {
        // The root layout itself serves as clHealth.
        ConstraintLayout clHealth = (ConstraintLayout) rootView;

        // The clHealth cast above runs before any lookup. A root of another type therefore fails
        // with ClassCastException instead of a missing-view message.
        int id;
        // Only two children are searched: findChildViewById skips the root, and clHealth has
        // already been taken from it.
        missingId: {
            id = R.id.iv_fragment_sys_icon;
            ShapeableImageView ivFragmentSysIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFragmentSysIcon == null) {
                break missingId;
            }

            id = R.id.tv_fragment_sys_content;
            TextView tvFragmentSysContent = ViewBindings.findChildViewById(rootView, id);
            if (tvFragmentSysContent == null) {
                break missingId;
            }

            // rootView is cast again here. It is the same object as clHealth, so the stored root
            // and clHealth are identical.
            return new FragmentMineHealthMangerSysBinding((ConstraintLayout) rootView, clHealth,
                    ivFragmentSysIcon, tvFragmentSysContent);
        }
        // Example: if iv_fragment_sys_icon is absent, id still holds that value at the break and
        // the message names it. The text view lookup is then never made.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
