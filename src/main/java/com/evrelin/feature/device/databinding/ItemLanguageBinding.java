/*
 * Wraps the language row layout and gives typed access to its two text views. inflate inflates the
 * layout and passes the root to bind. bind finds tv_languages and then tv_zh, and either builds
 * the binding or throws NullPointerException naming the first id it could not find.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.device.R;

/**
 * Binds R.layout.item_language, rooted in a LinearLayout. Every child field is required, so none is null after bind.
 */
public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLanguages;

    @NonNull
    public final TextView tvZh;

    private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLanguages, @NonNull TextView tvZh) {
        this.rootView = rootView;
        this.tvLanguages = tvLanguages;
        this.tvZh = tvZh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. When attachToParent is true it must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id that failed; the
        // exception message below is built from it.
        int id;
        missingId: {
            id = R.id.tv_languages;
            TextView tvLanguages = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguages == null) {
                break missingId;
            }

            id = R.id.tv_zh;
            TextView tvZh = ViewBindings.findChildViewById(rootView, id);
            if (tvZh == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so bind accepts only a LinearLayout root.
            return new ItemLanguageBinding((LinearLayout) rootView, tvLanguages, tvZh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
