package com.evrelin.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Bitmap helpers: scaling, cropping, circles, files and QR codes, and the pixel form the watch
 * takes for pictures: RGB565, each pixel as 4 hex digits, then as two 1-byte hex strings (high
 * byte first), cut into chunks.
 */
public class BitmapUtils {

    /** Size of the QR code made by createQrBitmap. */
    private static final int QR_SIZE = 400;

    /** The bitmap resized to exactly width x height (a new bitmap; null for null). */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The image file at path decoded, or null. */
    public static Bitmap getBitmap(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /** The centre width x height of the bitmap (limited to its size). */
    public static Bitmap cropBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        int w = Math.max(1, Math.min(width, bitmap.getWidth()));
        int h = Math.max(1, Math.min(height, bitmap.getHeight()));
        int x = (bitmap.getWidth() - w) / 2;
        int y = (bitmap.getHeight() - h) / 2;
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    /** The largest centred circle of the bitmap, transparent outside. */
    public static Bitmap getCircleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, -left, -top, paint);
        return output;
    }

    /**
     * The first count ARGB pixels as RGB565 values, each as 4 upper-case hex digits
     * (0xFFFF0000, red, gives "F800").
     */
    public static List<String> getHexPixels(int[] pixels, int count) {
        int n = pixels == null ? 0 : Math.min(count, pixels.length);
        List<String> list = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;
            int rgb565 = ((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3);
            list.add(String.format(Locale.ROOT, "%04X", rgb565));
        }
        return list;
    }

    /** Each 16-bit hex value as its two bytes, high first: ["F800"] gives ["F8", "00"]. */
    public static List<String> hexString_16_to_8(List<String> hex16) {
        List<String> list = new ArrayList<>(hex16 == null ? 0 : hex16.size() * 2);
        if (hex16 != null) {
            for (String s : hex16) {
                String v = s.length() >= 4 ? s.substring(s.length() - 4) : String.format(Locale.ROOT, "%4s", s).replace(' ', '0');
                list.add(v.substring(0, 2));
                list.add(v.substring(2, 4));
            }
        }
        return list;
    }

    /** The list cut into consecutive chunks of size entries; the last may be shorter. */
    public static <T> List<List<T>> split(List<T> list, int size) {
        List<List<T>> result = new ArrayList<>();
        if (list == null || size <= 0) {
            return result;
        }
        for (int i = 0; i < list.size(); i += size) {
            result.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return result;
    }

    /** A base64 image (a "data:image/...;base64," prefix is allowed) decoded, or null. */
    public static Bitmap base64ToBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        String data = base64;
        int comma = data.indexOf("base64,");
        if (comma >= 0) {
            data = data.substring(comma + "base64,".length());
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Saves the bitmap as a JPEG named name in the pictures collection of the gallery. Returns
     * false when it could not be written.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String name) {
        if (context == null || bitmap == null) {
            return false;
        }
        String fileName = TextUtils.isEmpty(name) ? System.currentTimeMillis() + ".jpg" : name;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            }
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            File file = new File(dir, fileName);
            try (OutputStream out = new FileOutputStream(file)) {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (Exception e) {
            return false;
        }
    }

    /** A black-on-white QR code of the text (QR_SIZE square), or null for empty text. */
    public static Bitmap createQrBitmap(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            return null;
        }
    }

    /** The text of the QR code (or other barcode) in the image, or null when none is found. */
    public static String analysisQr(Uri uri, Context context) {
        if (uri == null || context == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }
}
