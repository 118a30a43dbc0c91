package com.evrelin.commonui.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.evrelin.common.utils.AppPath;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Pictures of views (for sharing) and image bytes: a view or a whole scrolling view drawn into a
 * bitmap, bitmaps saved into the app's image cache, a bitmap as PNG bytes.
 */
public class ImageUtils {

    /** The bitmap as PNG bytes (empty for null). */
    public static byte[] convertBitMapPng(Bitmap bitmap) {
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The view as laid out, drawn on white. */
    public static Bitmap getBitmapFromView(View view) {
        int w = Math.max(view.getWidth(), 1);
        int h = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** All of a scrolling view's content (the heights of its children), not only the visible part. */
    public static Bitmap getScrollViewBitmap(ViewGroup scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        int w = Math.max(scrollView.getWidth(), 1);
        int h = Math.max(height, Math.max(scrollView.getHeight(), 1));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            View child = scrollView.getChildAt(i);
            int save = canvas.save();
            canvas.translate(child.getLeft(), child.getTop());
            child.draw(canvas);
            canvas.restoreToCount(save);
        }
        return bitmap;
    }

    public static Bitmap shotNestedScrollView(ViewGroup scrollView) {
        return getScrollViewBitmap(scrollView);
    }

    /** Saves the bitmap as JPEG under fileName in the app's image cache; the path, or null. */
    public static String saveBitMap(Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(AppPath.getAppImageCache());
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /** The view drawn and saved as saveBitMap does; the path, or null. */
    public static String viewSaveToImage(View view, String fileName) {
        return saveBitMap(getBitmapFromView(view), fileName);
    }
}
