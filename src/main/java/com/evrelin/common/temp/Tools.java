/*
 * Copies the content behind a Uri into the app's external files directory so it can be used as a
 * plain file path. getFilePathFromURI names the copy after the Uri's last path segment via
 * getFileName. copyFile then opens the Uri through the ContentResolver and passes both streams to
 * copyStream, which moves the bytes in 2 KB chunks. copyFile catches every failure itself, so
 * getFilePathFromURI returns the path whether or not the copy worked.
 */
package com.evrelin.common.temp;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Tools {
    public static String getFilePathFromURI(Context context, Uri uri) {
        File filesDir = context.getExternalFilesDir(null);
        String fileName = getFileName(uri);
        // A null Uri, a path without '/', or a path ending in '/' gives no name, and then nothing
        // is copied.
        if (!TextUtils.isEmpty(fileName)) {
            // FileOutputStream truncates an existing file, so two Uris with the same last segment
            // share and overwrite one copy.
            File copyFile = new File(filesDir + File.separator + fileName);
            copyFile(context, uri, copyFile);
            return copyFile.getAbsolutePath();
        }
        return null;
    }

    public static String getFileName(Uri uri) {
        if (uri == null) {
            return null;
        }
        String fileName = null;
        String path = uri.getPath();
        int cut = path.lastIndexOf('/');
        if (cut != -1) {
            // Example: the path "/media/images/42" gives "42".
            fileName = path.substring(cut + 1);
        }
        return fileName;
    }

    public static void copyFile(Context context,Uri srcUri, File dstFile) {
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(srcUri);
            if (inputStream == null) {
                dstFile.delete();
                return;
            }
            OutputStream outputStream;
            try {
                outputStream = new FileOutputStream(dstFile);
            } catch (IOException e) {
                // Closed here because the outer catch holds no reference to the stream.
                inputStream.close();
                throw e;
            }
            // copyStream closes its buffered wrappers, and that also closes these streams, so the
            // two close calls below repeat it.
            copyStream(inputStream, outputStream);
            inputStream.close();
            outputStream.close();
        }
        catch (Exception e) {
            e.printStackTrace();
            dstFile.delete();
        }
    }

    /**
     * Returns the byte count. For example, 5000 bytes arrive as reads of 2048, 2048 and 904, so
     * amount ends at 5000.
     */
    public static int copyStream(InputStream in, OutputStream out) throws Exception, IOException {
        final int BUFFER_SIZE = 1024 * 2;
        byte[] buffer = new byte[BUFFER_SIZE];
        BufferedInputStream inTemp = null;
        BufferedOutputStream outTemp = null;
        try {
            inTemp = new BufferedInputStream(in, BUFFER_SIZE);
            outTemp = new BufferedOutputStream(out, BUFFER_SIZE);

            int len;
            int amount = 0;
            while ((len = inTemp.read(buffer, 0, BUFFER_SIZE)) != -1) {
                outTemp.write(buffer, 0, len);
                amount += len;
            }
            // Flushing here pushes the last partial buffer to out before the value is returned.
            outTemp.flush();

            return amount;
        }
        finally {
            // Close errors are swallowed so they can't replace the returned count or an exception
            // thrown by the loop.
            if (outTemp != null) {
                try {
                    outTemp.close();
                } catch (IOException e) {
                }
            }
            if (inTemp != null) {
                try {
                    inTemp.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
