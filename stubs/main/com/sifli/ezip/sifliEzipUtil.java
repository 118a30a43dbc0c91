/*
 * Stand-in for SiFli's eZIP encoder (sifliEzipUtil, vendor AAR, not served): pngToEzip turns a PNG
 * (or a Bitmap) into the watch's image data. The real eZIP compression is not reproduced: the
 * output is a small header (magic "EZIP", width u16, height u16, bytes per pixel u8, board version
 * u8, all big-endian) followed by the raw pixels, row by row, in the colour format asked for
 * ("rgb565", "rgb888" or "argb8888").
 */
package com.sifli.ezip;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class sifliEzipUtil {

    public static byte[] pngToEzip(byte[] png, String colorFormat, int alphaEnabled, int binType, int boardVersion) {
        if (png == null || png.length == 0) {
            return new byte[0];
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        return pngToEzip(bitmap, colorFormat, alphaEnabled, binType, boardVersion);
    }

    public static byte[] pngToEzip(Bitmap bitmap, String colorFormat, int alphaEnabled, int binType, int boardVersion) {
        if (bitmap == null) {
            return new byte[0];
        }
        String format = colorFormat == null ? "rgb888" : colorFormat.toLowerCase();
        int bpp = format.equals("rgb565") ? 2 : format.equals("argb8888") ? 4 : 3;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        ByteArrayOutputStream out = new ByteArrayOutputStream(10 + pixels.length * bpp);
        out.write('E');
        out.write('Z');
        out.write('I');
        out.write('P');
        out.write((w >> 8) & 0xFF);
        out.write(w & 0xFF);
        out.write((h >> 8) & 0xFF);
        out.write(h & 0xFF);
        out.write(bpp);
        out.write(boardVersion & 0xFF);
        for (int p : pixels) {
            int a = (p >>> 24) & 0xFF;
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;
            if (bpp == 2) {
                int v = ((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3);
                out.write((v >> 8) & 0xFF);
                out.write(v & 0xFF);
            } else {
                if (bpp == 4) {
                    out.write(a);
                }
                out.write(r);
                out.write(g);
                out.write(b);
            }
        }
        return out.toByteArray();
    }
}
