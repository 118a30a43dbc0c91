/*
 * Binds the activity_search_c_card layout, a LinearLayoutCompat root with one MyTitleBar and three
 * TextViews, to final typed fields. inflate creates the tree and passes it to bind, which checks
 * the four children in order and constructs the binding only when none is missing, so every field
 * of an instance is set.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

/**
 * The root type here is LinearLayoutCompat, so getRoot and the cast in bind both use it.
 */
public final class ActivitySearchCCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MyTitleBar mTopBar;

    @NonNull
    public final TextView tvContent1;

    @NonNull
    public final TextView tvContent2;

    @NonNull
    public final TextView tvContent3;

    private ActivitySearchCCardBinding(@NonNull LinearLayoutCompat rootView, @NonNull MyTitleBar mTopBar,
            @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvContent3) {
        this.rootView = rootView;
        this.mTopBar = mTopBar;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchCCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller receives a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchCCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here; the addView below performs
        // the attach and needs a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_search_c_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchCCardBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            // Ids mix naming styles, tv_content1 and tv_content2 against tvContent3; each lookup
            // uses the exact R.id name, while the fields use camel case throughout.
            id = R.id.tv_content1;
            TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }

            id = R.id.tv_content2;
            TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent2 == null) {
                break missingId;
            }

            id = R.id.tvContent3;
            TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent3 == null) {
                break missingId;
            }

            return new ActivitySearchCCardBinding((LinearLayoutCompat) rootView, mTopBar, tvContent1, tvContent2,
                    tvContent3);
        }
        // Example: with mTopBar and tv_content1 found but tv_content2 absent, id holds
        // R.id.tv_content2 here and tvContent3 is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
