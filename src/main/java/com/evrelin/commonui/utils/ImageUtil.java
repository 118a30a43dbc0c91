package com.evrelin.commonui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrelin.commonui.R;

/**
 * Image loading through Glide. A model is whatever Glide takes: a URL or file path, a File, a Uri or
 * a drawable resource id. Loads aimed at a screen that is already closing are skipped.
 */
public final class ImageUtil {

    private ImageUtil() {
    }

    /** Loads model into imageView, with the request tied to context. */
    public static void load(Context context, Object model, ImageView imageView) {
        if (imageView == null || !ActivityUtils.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(model).into(imageView);
    }

    /**
     * Loads model into view: as its picture for an ImageView, otherwise as its background.
     */
    public static void load(View view, Object model) {
        if (view == null || !ActivityUtils.assertValidRequest(view.getContext())) {
            return;
        }
        if (view instanceof ImageView) {
            Glide.with(view).load(model).into((ImageView) view);
            return;
        }
        Glide.with(view).load(model).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setBackground(resource);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                getView().setBackground(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }
        });
    }

    /** Loads model cropped to a circle. */
    public static void loadImageWithCircleCrop(ImageView imageView, Object model) {
        if (imageView == null || !ActivityUtils.assertValidRequest(imageView.getContext())) {
            return;
        }
        Glide.with(imageView).load(model).transform(new CircleCrop()).into(imageView);
    }

    /** Loads an avatar cropped to a circle, with the default head while loading or when there is none. */
    public static void loadHead(ImageView imageView, Object model) {
        if (imageView == null || !ActivityUtils.assertValidRequest(imageView.getContext())) {
            return;
        }
        Glide.with(imageView).load(model)
                .placeholder(R.drawable.icon_head_default)
                .error(R.drawable.icon_head_default)
                .transform(new CircleCrop())
                .into(imageView);
    }

    /** Loads model centre-cropped with rounded corners of radiusDp. */
    public static void loadImageWithRoundedCorners(ImageView imageView, Object model, int radiusDp) {
        if (imageView == null || !ActivityUtils.assertValidRequest(imageView.getContext())) {
            return;
        }
        Glide.with(imageView).load(model)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, UIHelper.dp2px(radiusDp))))
                .into(imageView);
    }
}
