/*
 * Binds the ranking row layout R.layout.item_rank to typed fields. It holds two shaped images, two
 * plain images, a LinearLayout container and four text views. Inflate builds the view tree and
 * then calls bind. Bind looks up the nine children by id, one after another, and builds the
 * binding only when all of them exist. Otherwise it throws a NullPointerException that names the
 * first absent id. The root itself must be a LinearLayout.
 */
package com.evrelin.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evrelin.feature.user.R;

/**
 *
 * 不要修改!!! 这是一个使用 Android Studio 自动的项目视图绑定 <br/>
 * <p>
 */
public final class ItemRankBinding implements ViewBinding {
    /**
     * Outermost row view; getRoot exposes it to adapters or parents that host the row.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Avatar and country views are ShapeableImageView, so lookups for those ids must find that
     * class or a subclass.
     */
    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final ShapeableImageView ivCountry;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final ImageView ivVip;

    /**
     * Unlike the root, llLike is a separate child found by id, not an alias of the root view.
     */
    @NonNull
    public final LinearLayout llLike;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final TextView tvStepCount;

    /**
     * Takes the nine looked-up children plus the root and stores them as they are; the only caller
     * is bind, which has already rejected any null child.
     */
    private ItemRankBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView ivAvatar,
                            @NonNull ShapeableImageView ivCountry, @NonNull ImageView ivLike, @NonNull ImageView ivVip,
                            @NonNull LinearLayout llLike, @NonNull TextView tvLike, @NonNull TextView tvName,
                            @NonNull TextView tvRank, @NonNull TextView tvStepCount) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivCountry = ivCountry;
        this.ivLike = ivLike;
        this.ivVip = ivVip;
        this.llLike = llLike;
        this.tvLike = tvLike;
        this.tvName = tvName;
        this.tvRank = tvRank;
        this.tvStepCount = tvStepCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflation never attaches directly; attaching happens in a separate step only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRankBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Nine lookups run in order, from ivAvatar to tv_stepCount, and each first writes its id
        // into the shared variable; the first null result breaks out, so a layout missing both
        // tv_like and tv_rank reports tv_like.
        missingId: {
            id = R.id.ivAvatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_country;
            ShapeableImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
            if (ivCountry == null) {
                break missingId;
            }

            id = R.id.iv_like;
            ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.ll_like;
            // findChildViewById returns the view as the type it is assigned to, so the ll_like
            // view must be a LinearLayout.
            LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
            if (llLike == null) {
                break missingId;
            }

            id = R.id.tv_like;
            TextView tvLike = ViewBindings.findChildViewById(rootView, id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tv_stepCount;
            TextView tvStepCount = ViewBindings.findChildViewById(rootView, id);
            if (tvStepCount == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root of the wrong type
            // surfaces as ClassCastException rather than as a missing id.
            return new ItemRankBinding((LinearLayout) rootView, ivAvatar, ivCountry, ivLike, ivVip, llLike,
                    tvLike, tvName, tvRank, tvStepCount);
        }
        // The id left by the failed lookup is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
