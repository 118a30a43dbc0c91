/*
 * Binds the medal item layout, either by inflating R.layout.item_medalitem or by wrapping a view
 * tree that already exists. The image and name children are looked up by id and kept in final
 * fields. The LinearLayout root is also exposed as llMain, so both names point to the same view.
 * If a required child is absent, bind fails with a NullPointerException that names the missing id.
 */
package com.evrelin.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrelin.feature.user.R;

/**
 *
 * 不要修改!!! 这是一个使用 Android Studio 自动的项目视图绑定 <br/>
 * <p>
 */
public final class ItemMedalitemBinding implements ViewBinding {
    /**
     * Outermost view of the layout; getRoot returns it, and llMain holds the same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final AppCompatTextView tvName;

    private ItemMedalitemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivImage,
                                 @NonNull LinearLayout llMain, @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.llMain = llMain;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMedalitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMedalitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // The view is inflated without attaching, even when a parent is given, so the parent only
        // supplies layout params; it is attached below only on request, and then parent must not
        // be null.
        View root = inflater.inflate(R.layout.item_medalitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMedalitemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id before searching, so after a break, id holds the first missing
        // view and that is the one reported below.
        missingId: {
            id = R.id.iv_image;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // No lookup is made here: llMain is the root itself, so bind needs rootView to be a
            // LinearLayout or this cast throws ClassCastException.
            LinearLayout llMain = (LinearLayout) rootView;

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemMedalitemBinding((LinearLayout) rootView, ivImage, llMain, tvName);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
