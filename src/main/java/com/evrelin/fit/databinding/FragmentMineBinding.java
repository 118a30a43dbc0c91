/*
 * Binds the fragment_mine layout: a NestedScrollView root holding five ConstraintLayout groups, an
 * image, a title bar and two text views. Both inflate methods inflate the layout and defer to
 * bind. bind looks up the nine children in a fixed order and builds the binding only if each one
 * is present; otherwise it throws and no binding is returned. The fields are final and set once in
 * the private constructor, so a binding keeps the views found at bind time.
 */
package com.evrelin.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.fit.R;

public final class FragmentMineBinding implements ViewBinding {

    /**
     * Typed as NestedScrollView because that is this layout's root type. bind casts to it only
     * after every child lookup has succeeded.
     */
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final ConstraintLayout clAbout;
    @NonNull
    public final ConstraintLayout clData;
    @NonNull
    public final ConstraintLayout clIss;
    @NonNull
    public final ConstraintLayout clSetting;
    @NonNull
    public final ConstraintLayout clUser;
    @NonNull
    public final ShapeableImageView ivIcon;
    /**
     * MyTitleBar comes from another package. The layout must declare that class under title_bar
     * for the typed lookup in bind to hold.
     */
    @NonNull
    public final MyTitleBar titleBar;
    @NonNull
    public final TextView tvUserId;
    @NonNull
    public final TextView tvUserName;

    private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout clAbout,
            @NonNull ConstraintLayout clData, @NonNull ConstraintLayout clIss,
            @NonNull ConstraintLayout clSetting, @NonNull ConstraintLayout clUser,
            @NonNull ShapeableImageView ivIcon, @NonNull MyTitleBar titleBar,
            @NonNull TextView tvUserId, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.clAbout = clAbout;
        this.clData = clData;
        this.clIss = clIss;
        this.clSetting = clSetting;
        this.clUser = clUser;
        this.ivIcon = ivIcon;
        this.titleBar = titleBar;
        this.tvUserId = tvUserId;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to
        // parent. Attaching is left to the branch below.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a NestedScrollView root whose descendants carry all nine ids. An absent id raises a
     * NullPointerException that names it.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the exception.
        int id;
        // A break jumps past the return to the code after the block. Reaching the throw therefore
        // means id holds the last lookup tried, which is the one that failed.
        missingId: {
            id = R.id.cl_about;
            ConstraintLayout clAbout = ViewBindings.findChildViewById(rootView, id);
            if (clAbout == null) {
                break missingId;
            }

            id = R.id.cl_data;
            ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
            if (clData == null) {
                break missingId;
            }

            id = R.id.cl_iss;
            ConstraintLayout clIss = ViewBindings.findChildViewById(rootView, id);
            if (clIss == null) {
                break missingId;
            }

            id = R.id.cl_setting;
            ConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
            if (clSetting == null) {
                break missingId;
            }

            id = R.id.cl_user;
            ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
            if (clUser == null) {
                break missingId;
            }

            // The id here is iv_icon, while the account info layout uses ivIcon. Each binding must
            // match its own layout's spelling.
            id = R.id.iv_icon;
            ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.title_bar;
            MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_user_id;
            TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Only reached when all nine lookups returned non-null, which is what lets every field
            // be @NonNull.
            return new FragmentMineBinding((NestedScrollView) rootView, clAbout, clData, clIss,
                    clSetting, clUser, ivIcon, titleBar, tvUserId, tvUserName);
        }
        // Example: if cl_setting is absent, the first three lookups pass and id becomes
        // R.id.cl_setting. The break then fires, and the message ends with id/cl_setting.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
