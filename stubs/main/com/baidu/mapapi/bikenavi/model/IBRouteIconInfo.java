/*
 * Stand-in for the Baidu map SDK's IBRouteIconInfo (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). The current turn icon and its file name.
 */
package com.baidu.mapapi.bikenavi.model;

import android.graphics.drawable.Drawable;

public class IBRouteIconInfo {
    private final Drawable iconDrawable;
    private final String iconName;

    public IBRouteIconInfo(Drawable iconDrawable, String iconName) {
        this.iconDrawable = iconDrawable;
        this.iconName = iconName;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public String getIconName() {
        return iconName;
    }
}
