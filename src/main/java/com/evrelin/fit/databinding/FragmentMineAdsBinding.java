/*
 * Wraps the fragment_mine_ads layout, whose root is itself a RecyclerView, so the single public
 * field and the root are one object. Both inflate methods end in bind, which only checks for null
 * and casts.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrelin.fit.R;

public final class FragmentMineAdsBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;
    @NonNull
    public final RecyclerView rvAds;

    private FragmentMineAdsBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView rvAds) {
        this.rootView = rootView;
        this.rvAds = rvAds;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineAdsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here. The view is added on the next line, and only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_mine_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineAdsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed because rvAds is the root itself. A root of any other type
        // fails here with ClassCastException.
        RecyclerView rvAds = (RecyclerView) rootView;

        return new FragmentMineAdsBinding((RecyclerView) rootView, rvAds);
    }
}
