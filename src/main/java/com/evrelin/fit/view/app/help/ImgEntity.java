/*
 * Holds one image path for the selection list; an empty or null path marks the add-image slot.
 */
package com.evrelin.fit.view.app.help;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ImgEntity implements MultiItemEntity {
    private final String path;

    public ImgEntity(String path) {
        this.path = path;
    }

    @Override
    public int getItemType() {
        // Type 1 selects the image layout and type 0 the add layout in SelectImgAdapter.
        if (!TextUtils.isEmpty(path)) {
            return 1;
        } else {
            return 0;
        }
    }

    public String getPath() {
        return path;
    }
}
