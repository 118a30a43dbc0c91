/*
 * Exposes an EditText and a MyTitleBar from a LinearLayout-rooted layout through final fields.
 * inflate() builds the tree and delegates to bind(), which finds both children by id and
 * constructs the binding only when both exist, otherwise throwing with the missing id's resource
 * name.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

/**
 * Binds R.layout.activity_edit_card_name, rooted in a LinearLayout. Every child field is required, so none is null after bind.
 */
public final class ActivityEditCardNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etName;

    @NonNull
    public final MyTitleBar mTopBar;

    private ActivityEditCardNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull MyTitleBar mTopBar) {
        this.rootView = rootView;
        this.etName = etName;
        this.mTopBar = mTopBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditCardNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditCardNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the parent only shapes the root's layout params; attaching
        // happens by hand below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_edit_card_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditCardNameBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks straight to the throw while id still holds the constant just
        // tried. The label and the later String local both use the name missingId, which Java
        // allows because labels have their own namespace.
        missingId: {
            id = R.id.etName;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            // Only reached when both lookups succeed; the cast requires the root to be a
            // LinearLayout.
            return new ActivityEditCardNameBinding((LinearLayout) rootView, etName, mTopBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
