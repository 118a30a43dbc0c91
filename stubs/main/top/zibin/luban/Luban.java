/*
 * Stand-in for Luban (top.zibin:Luban image compression, not served): the builder calls the app makes. Each loaded
 * image at or under ignoreBy KB is handed back as it is; a larger one is decoded with a power-of-two sample size that
 * brings its long side near 1280 px and written as a JPEG (quality 60) into the target directory. Work runs on a
 * background thread; the listener hears back on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final List<File> sources = new ArrayList<>();
    private int ignoreByKb = 100;
    private String targetDir;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        sources.add(new File(path));
        return this;
    }

    public Luban load(File file) {
        sources.add(file);
        return this;
    }

    public Luban ignoreBy(int sizeKb) {
        this.ignoreByKb = sizeKb;
        return this;
    }

    public Luban setTargetDir(String dir) {
        this.targetDir = dir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        final List<File> files = new ArrayList<>(sources);
        if (listener != null) MAIN.post(listener::onStart);
        new Thread(() -> {
            for (int i = 0; i < files.size(); i++) {
                final int index = i;
                try {
                    File out = compress(files.get(i));
                    if (listener != null) MAIN.post(() -> listener.onSuccess(index, out));
                } catch (Throwable e) {
                    if (listener != null) MAIN.post(() -> listener.onError(index, e));
                }
            }
        }, "luban").start();
    }

    private File compress(File source) throws IOException {
        if (source == null || !source.isFile()) {
            throw new IOException("cannot read image: " + source);
        }
        if (source.length() <= ignoreByKb * 1024L) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        if (longSide <= 0) {
            throw new IOException("not an image: " + source);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longSide / (options.inSampleSize * 2) >= 1280) {
            options.inSampleSize *= 2;
        }
        // The bitmap is written as it decodes: the EXIF orientation of a JPEG is not applied here,
        // unlike Luban, which rotates JPEG sources by that orientation before compressing them.
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode image: " + source);
        }
        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
