/*
 * Binds the home-card editing layout: a title bar, two RecyclerViews and two description TextViews
 * under a LinearLayout root. inflate builds R.layout.activity_edit_home_card, and bind finds the
 * five children by id in a fixed order. It returns a binding only when every one is present, and
 * otherwise throws a NullPointerException naming the first one missing.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.fit.R;

public final class ActivityEditHomeCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MyTitleBar mTopBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerview2;
    @NonNull
    public final TextView tvAddDesc;
    @NonNull
    public final TextView tvShowDesc;

    /**
     * Private, so instances exist only after bind has found every view.
     */
    private ActivityEditHomeCardBinding(@NonNull LinearLayout rootView, @NonNull MyTitleBar mTopBar, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerview2, @NonNull TextView tvAddDesc, @NonNull TextView tvShowDesc) {
        this.rootView = rootView;
        this.mTopBar = mTopBar;
        this.recyclerView = recyclerView;
        this.recyclerview2 = recyclerview2;
        this.tvAddDesc = tvAddDesc;
        this.tvShowDesc = tvShowDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityEditHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ActivityEditHomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params only; attaching is done by hand below and needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_edit_home_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityEditHomeCardBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so it names the view that failed; e.g. if
        // recyclerView is found but recyclerview2 is not, id is R.id.recyclerview2, and tvAddDesc
        // and tvShowDesc are never looked up.
        int id = R.id.mTopBar;
        MyTitleBar mTopBar = (MyTitleBar)ViewBindings.findChildViewById(rootView, id);
        String missingId;
        if (mTopBar != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.recyclerview2;
                // recyclerView and recyclerview2 differ only in case but are separate ids and
                // separate fields; each lookup fails or succeeds on its own.
                RecyclerView recyclerview2 = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                if (recyclerview2 != null) {
                    id = R.id.tvAddDesc;
                    TextView tvAddDesc = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (tvAddDesc != null) {
                        id = R.id.tvShowDesc;
                        TextView tvShowDesc = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (tvShowDesc != null) {
                            // The root must be a LinearLayout, or the cast throws.
                            return new ActivityEditHomeCardBinding((LinearLayout)rootView, mTopBar, recyclerView, recyclerview2, tvAddDesc, tvShowDesc);
                        }
                    }
                }
            }
        }

        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
