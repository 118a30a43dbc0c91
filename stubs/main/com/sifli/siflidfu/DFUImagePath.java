/*
 * Stand-in for the SiFli DFU library's DFUImagePath (vendor AAR, not served): one firmware image
 * to flash, given by file path (or uri) and image type.
 */
package com.sifli.siflidfu;

import android.net.Uri;

public class DFUImagePath {

    private final String imagePath;
    private final Uri imageUri;
    private final int imageID;

    public DFUImagePath(String imagePath, Uri imageUri, int imageID) {
        this.imagePath = imagePath;
        this.imageUri = imageUri;
        this.imageID = imageID;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public int getImageID() {
        return imageID;
    }
}
