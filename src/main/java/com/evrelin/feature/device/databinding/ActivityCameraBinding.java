/*
 * Inflates or attaches the activity_camera layout and gathers its views into one object whose
 * fields are set once, in the constructor. Both inflate overloads end in bind, which looks up each
 * required child by ID and throws if one is absent, so a returned binding holds every view it
 * declares. The root is not looked up but cast, so the rlMain field and the root are the same
 * view.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.device.R;
import com.otaliastudios.cameraview.CameraView;

/**
 * Binds R.layout.activity_camera, rooted in a RelativeLayout. Every child field is required, so none is null after bind.
 */
public final class ActivityCameraBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSwitchCamera;

    @NonNull
    public final CameraView mCameraView;

    @NonNull
    public final RelativeLayout rlMain;

    /**
     * Called only from bind, after every lookup has succeeded; rootView and rlMain receive the
     * same object here.
     */
    private ActivityCameraBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivSwitchCamera, @NonNull CameraView mCameraView, @NonNull RelativeLayout rlMain) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivSwitchCamera = ivSwitchCamera;
        this.mCameraView = mCameraView;
        this.rlMain = rlMain;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params suited to it, while false leaves
        // attaching to the next step, so the inflater returns the new layout's own root rather
        // than parent.
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id holding the first
        // view that was not found, and the message after the block names that view.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_switch_camera;
            ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchCamera == null) {
                break missingId;
            }

            id = R.id.m_camera_view;
            CameraView mCameraView = ViewBindings.findChildViewById(rootView, id);
            if (mCameraView == null) {
                break missingId;
            }

            // The root is not searched for; it is cast, so a layout whose root is not a
            // RelativeLayout fails here with ClassCastException rather than on the missing-view
            // path.
            RelativeLayout rlMain = (RelativeLayout) rootView;

            return new ActivityCameraBinding((RelativeLayout) rootView, ivBack, ivSwitchCamera, mCameraView, rlMain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
