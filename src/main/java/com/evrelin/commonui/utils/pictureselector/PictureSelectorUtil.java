package com.evrelin.commonui.utils.pictureselector;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evrelin.common.log.LogUtils;
import com.evrelin.commonui.utils.ImageUtil;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens PictureSelector (v3) on the phone's images, one picture or several, and hands the picks to the
 * caller's listener. Pictures are shown with Glide. No crop engine is set (the uCrop library is not part
 * of the build), so a pick comes back uncut: callers then read its real path. Picks for a watch face
 * (selectPicSingleWithCropRatio) are cut to the watch's aspect ratio and scaled to its resolution by the
 * compress step, and come back as the compress path.
 */
public class PictureSelectorUtil {

    private static final String TAG = "PictureSelectorUtil";

    /**
     * How many pictures selectPicMultiple lets the user pick when the caller gives no number (the feedback
     * page takes three).
     */
    private static final int DEFAULT_MAX_PICTURES = 3;

    private PictureSelectorUtil() {
    }

    /** One picture, no crop. */
    public static void selectPicSingle(Activity activity, OnPermissionsInterceptListener permissions,
                                       OnResultCallbackListener<LocalMedia> listener) {
        PictureSelectionModel model = gallery(activity, SelectModeConfig.SINGLE, 1, permissions);
        if (model != null) {
            model.forResult(listener);
        }
    }

    /**
     * One picture meant to be cut (a round one when circle is true, e.g. an avatar). Without a crop engine
     * the picture comes back whole and isCut() is false.
     */
    public static void selectPicSingleWithCrop(Activity activity, boolean circle,
                                               OnResultCallbackListener<LocalMedia> listener) {
        LogUtils.i(TAG, "selectPicSingleWithCrop circle=" + circle);
        selectPicSingle(activity, null, listener);
    }

    /** The user's avatar: one picture, as selectPicSingleWithCrop, asking for permissions through the caller. */
    public static void selectAvatar(Activity activity, boolean circle,
                                    OnResultCallbackListener<LocalMedia> listener,
                                    OnPermissionsInterceptListener permissions) {
        LogUtils.i(TAG, "selectAvatar circle=" + circle);
        selectPicSingle(activity, permissions, listener);
    }

    /**
     * One picture for a watch screen of width x height pixels: the middle of the picture with the screen's
     * aspect ratio, scaled to the screen size, saved as a JPEG; its path is the result's compress path. A
     * round screen takes the same square picture (callers cut the circle out of it).
     */
    public static void selectPicSingleWithCropRatio(Activity activity, boolean round, int width, int height,
                                                    OnResultCallbackListener<LocalMedia> listener) {
        LogUtils.i(TAG, "selectPicSingleWithCropRatio round=" + round + " " + width + "x" + height);
        PictureSelectionModel model = gallery(activity, SelectModeConfig.SINGLE, 1, null);
        if (model != null) {
            model.setCompressEngine(new ScreenFitEngine(width, height)).forResult(listener);
        }
    }

    /** Up to three pictures, starting from the given selection. */
    public static void selectPicMultiple(Activity activity, List<LocalMedia> selection,
                                         OnResultCallbackListener<LocalMedia> listener,
                                         OnPermissionsInterceptListener permissions) {
        PictureSelectionModel model = gallery(activity, SelectModeConfig.MULTIPLE, DEFAULT_MAX_PICTURES, permissions);
        if (model != null) {
            model.setSelectedData(selection).forResult(listener);
        }
    }

    /** Up to max pictures, starting from the given selection. */
    public static void selectPicMultiple(Activity activity, int max, List<LocalMedia> selection,
                                         OnResultCallbackListener<LocalMedia> listener) {
        PictureSelectionModel model = gallery(activity, SelectModeConfig.MULTIPLE, max, null);
        if (model != null) {
            model.setSelectedData(selection).forResult(listener);
        }
    }

    private static PictureSelectionModel gallery(Activity activity, int mode, int max,
                                                 OnPermissionsInterceptListener permissions) {
        if (activity == null || activity.isFinishing()) {
            LogUtils.w(TAG, "no activity to open the picture selector from");
            return null;
        }
        PictureSelectionModel model = PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.INSTANCE)
                .setSelectionMode(mode)
                .setMaxSelectNum(Math.max(1, max))
                .isDisplayCamera(false)
                .isGif(false);
        if (permissions != null) {
            model.setPermissionsInterceptListener(permissions);
        }
        return model;
    }

    /** Shows the selector's pictures with Glide. */
    private static final class GlideEngine implements ImageEngine {
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            ImageUtil.load(context, url, imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            ImageUtil.load(context, url, imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }

    /**
     * The compress step of a watch-screen pick: cuts the middle of each picture to width:height and scales
     * it to width x height. A picture that cannot be read is passed on with no compress path.
     */
    static final class ScreenFitEngine implements CompressFileEngine {
        private final int width;
        private final int height;

        ScreenFitEngine(int width, int height) {
            this.width = Math.max(1, width);
            this.height = Math.max(1, height);
        }

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            for (Uri uri : source) {
                String key = uri.toString();
                String out = null;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    Bitmap picture = in == null ? null : BitmapFactory.decodeStream(in);
                    if (picture != null) {
                        File file = new File(context.getCacheDir(), "screen_" + System.currentTimeMillis() + ".jpg");
                        try (OutputStream os = new FileOutputStream(file)) {
                            fit(picture, width, height).compress(Bitmap.CompressFormat.JPEG, 90, os);
                        }
                        out = file.getAbsolutePath();
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "fit to screen failed: " + e.getMessage());
                }
                call.onCallback(key, out);
            }
        }
    }

    /**
     * The middle part of the picture with the aspect ratio width:height, scaled to width x height. E.g. a
     * 1000x500 picture for a 240x240 screen keeps its middle 500x500 square.
     */
    static Bitmap fit(Bitmap picture, int width, int height) {
        int srcW = picture.getWidth();
        int srcH = picture.getHeight();
        int cutW = srcW;
        int cutH = (int) ((long) srcW * height / width);
        if (cutH > srcH) {
            cutH = srcH;
            cutW = (int) ((long) srcH * width / height);
        }
        Bitmap cut = Bitmap.createBitmap(picture, (srcW - cutW) / 2, (srcH - cutH) / 2,
                Math.max(1, cutW), Math.max(1, cutH));
        return Bitmap.createScaledBitmap(cut, width, height, true);
    }
}
