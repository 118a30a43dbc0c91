package com.evrelin.feature.user.ranking;

import java.io.Serializable;

/**
 * A saved picture handed to the share screen: its file path and size in pixels.
 */
public class ImageModel implements Serializable {

    private final String path;
    private final int width;
    private final int height;

    public ImageModel(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
