/*
 * Stand-in for the Baidu map SDK's IWRouteIconInfo (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). The current turn icon and its file name.
 */
package com.baidu.mapapi.walknavi.model;

import android.graphics.drawable.Drawable;

public class IWRouteIconInfo {
    private final Drawable iconDrawable;
    private final String iconName;

    public IWRouteIconInfo(Drawable iconDrawable, String iconName) {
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
