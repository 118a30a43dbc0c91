package com.evrelin.host;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.OutputStream;

/**
 * The platform's YUV to JPEG encoder, native code this host lacks (a camera's preview frames are NV21): each pixel of
 * the rectangle turned to RGB and the picture compressed as a JPEG. Register it in robolectric.properties.
 */
@Implements(YuvImage.class)
public class ShadowYuvImage {
    @RealObject
    private YuvImage image;

    @Implementation
    protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
        if (image.getYuvFormat() != ImageFormat.NV21) return false;
        byte[] yuv = image.getYuvData();
        int width = image.getWidth(), luma = width * image.getHeight();
        int[] pixels = new int[rect.width() * rect.height()];
        for (int row = 0; row < rect.height(); row++) {
            for (int col = 0; col < rect.width(); col++) {
                int x = rect.left + col, y = rect.top + row;
                int l = yuv[y * width + x] & 0xFF, c = luma + (y / 2) * width + (x / 2) * 2;
                int v = (yuv[c] & 0xFF) - 128, u = (yuv[c + 1] & 0xFF) - 128;
                int r = clamp(l + 1.402 * v), g = clamp(l - 0.344 * u - 0.714 * v), b = clamp(l + 1.772 * u);
                pixels[row * rect.width() + col] = 0xFF000000 | r << 16 | g << 8 | b;
            }
        }
        return Bitmap.createBitmap(pixels, rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }

    private static int clamp(double value) {
        return (int) Math.max(0, Math.min(255, Math.round(value)));
    }
}
