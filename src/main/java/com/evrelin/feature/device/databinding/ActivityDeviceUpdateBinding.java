/*
 * Gives typed access to the activity_device_update view tree: its root LinearLayout and 20
 * descendants, including a ProgressBar, several status and version TextViews, an ImageView and
 * four containers. inflate builds the tree and passes it to bind. bind looks up each id in
 * declaration order and returns a new binding when all 20 exist; otherwise it throws, naming the
 * first missing id. The title bar here is bound from title_bar into titleBar rather than from an
 * mTopBar id.
 */
package com.evrelin.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.commonui.MyTitleBar;
import com.evrelin.feature.device.R;

/**
 * Binds R.layout.activity_device_update, rooted in a LinearLayout. Every child field is required, so none is null after bind.
 */
public final class ActivityDeviceUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * btnUpdata is typed TextView, so the view under btn_updata may be any TextView subclass,
     * including a Button.
     */
    @NonNull
    public final TextView btnUpdata;

    @NonNull
    public final ImageView ivDeviceImage;

    /**
     * line is typed as a plain View, so any widget class under the id line passes. Only its
     * absence makes bind fail.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llCurrentVersion;

    @NonNull
    public final LinearLayout llMessage;

    @NonNull
    public final LinearLayout llProgress;

    /**
     * Unlike the other three containers, this field is a LinearLayoutCompat, so the layout must
     * use that class or a subclass of it for ll_value. A platform LinearLayout there would fail
     * the assignment in bind.
     */
    @NonNull
    public final LinearLayoutCompat llValue;

    /**
     * The id m_circle_scale_progress_bar accepts a ProgressBar or any subclass of it.
     */
    @NonNull
    public final ProgressBar mCircleScaleProgressBar;

    @NonNull
    public final MyTitleBar titleBar;

    /**
     * tv1, tv2 and tv3 come from the ids tv1, tv2 and tv3, which have no underscore, so the
     * camel-case mapping leaves their names unchanged.
     */
    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tvCurrentVersion;

    @NonNull
    public final TextView tvFileMessage;

    @NonNull
    public final TextView tvNewMessage;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvValue;

    /**
     * Only bind calls this, with all 20 views already non-null and passed in lookup order.
     */
    private ActivityDeviceUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUpdata, @NonNull ImageView ivDeviceImage, @NonNull View line, @NonNull LinearLayout llCurrentVersion, @NonNull LinearLayout llMessage, @NonNull LinearLayout llProgress, @NonNull LinearLayoutCompat llValue, @NonNull ProgressBar mCircleScaleProgressBar, @NonNull MyTitleBar titleBar, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvCurrentVersion, @NonNull TextView tvFileMessage, @NonNull TextView tvNewMessage, @NonNull TextView tvNote, @NonNull TextView tvProgress, @NonNull TextView tvStatus, @NonNull TextView tvTip, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.btnUpdata = btnUpdata;
        this.ivDeviceImage = ivDeviceImage;
        this.line = line;
        this.llCurrentVersion = llCurrentVersion;
        this.llMessage = llMessage;
        this.llProgress = llProgress;
        this.llValue = llValue;
        this.mCircleScaleProgressBar = mCircleScaleProgressBar;
        this.titleBar = titleBar;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvCurrentVersion = tvCurrentVersion;
        this.tvFileMessage = tvFileMessage;
        this.tvNewMessage = tvNewMessage;
        this.tvNote = tvNote;
        this.tvProgress = tvProgress;
        this.tvStatus = tvStatus;
        this.tvTip = tvTip;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload is the same as a null parent and false: nothing is attached and the root
        // carries no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always uses false and attaches afterwards with addView. A true attachToParent
        // therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_device_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceUpdateBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id on the failing entry. For example, if tv_status is
        // absent, the 17 lookups before it succeed and the exception names tv_status.
        missingId: {
            id = R.id.btn_updata;
            TextView btnUpdata = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdata == null) {
                break missingId;
            }

            id = R.id.iv_device_image;
            ImageView ivDeviceImage = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceImage == null) {
                break missingId;
            }

            // Because line is a View, this check fails only when no view with that id exists,
            // never because of its class.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_current_version;
            LinearLayout llCurrentVersion = ViewBindings.findChildViewById(rootView, id);
            if (llCurrentVersion == null) {
                break missingId;
            }

            id = R.id.ll_message;
            LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
            if (llMessage == null) {
                break missingId;
            }

            id = R.id.ll_progress;
            LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
            if (llProgress == null) {
                break missingId;
            }

            // The inferred type is LinearLayoutCompat, so a view of another class here throws
            // ClassCastException at this assignment instead of taking the break.
            id = R.id.ll_value;
            LinearLayoutCompat llValue = ViewBindings.findChildViewById(rootView, id);
            if (llValue == null) {
                break missingId;
            }

            id = R.id.m_circle_scale_progress_bar;
            ProgressBar mCircleScaleProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mCircleScaleProgressBar == null) {
                break missingId;
            }

            // The title bar is bound from title_bar, so code written against an mTopBar id would
            // not find it in this layout.
            id = R.id.title_bar;
            MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_current_version;
            TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentVersion == null) {
                break missingId;
            }

            id = R.id.tv_file_message;
            TextView tvFileMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvFileMessage == null) {
                break missingId;
            }

            id = R.id.tv_new_message;
            TextView tvNewMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvNewMessage == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The root is cast last, so a root of the wrong class is reported only after all 20
            // children resolved.
            return new ActivityDeviceUpdateBinding((LinearLayout) rootView, btnUpdata, ivDeviceImage, line, llCurrentVersion, llMessage, llProgress, llValue, mCircleScaleProgressBar, titleBar, tv1, tv2, tv3, tvCurrentVersion, tvFileMessage, tvNewMessage, tvNote, tvProgress, tvStatus, tvTip, tvValue);
        }
        // getResourceName converts the stored id into its package:id/name string for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
