package com.evrelin.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.evrelin.common.log.LogUtils;

import java.io.File;

/**
 * Hands a saved picture or file to the system share sheet, through the app's file provider
 * ("<package>.fileprovider").
 */
public class ShareUtils {

    private static final String TAG = "ShareUtils";

    private ShareUtils() {
    }

    /**
     * Shares the picture at the given path; a missing file is logged and nothing opens.
     */
    public static void shareImage(Context context, String path) {
        share(context, path, "image/*");
    }

    /**
     * Shares the file at the given path (e.g. a track video), typed by its extension.
     */
    public static void shareFile(Context context, String path) {
        String type = "*/*";
        if (path != null) {
            String extension = android.webkit.MimeTypeMap.getFileExtensionFromUrl(path);
            String mime = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mime != null) {
                type = mime;
            }
        }
        share(context, path, type);
    }

    private static void share(Context context, String path, String type) {
        if (context == null || TextUtils.isEmpty(path) || !new File(path).exists()) {
            LogUtils.w(TAG, "nothing to share: " + path);
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType(type)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, null);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
