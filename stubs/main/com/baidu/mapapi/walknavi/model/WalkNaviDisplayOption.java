/*
 * Stand-in for the Baidu map SDK's WalkNaviDisplayOption (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). Which built-in walk navigation panels show.
 */
package com.baidu.mapapi.walknavi.model;

public class WalkNaviDisplayOption {
    public boolean imageToAr = true, calorieLayout = true, locationImage = true, topGuideLayout = true, bottomGuideLayout = true;

    public WalkNaviDisplayOption showImageToAr_2(boolean show) {
        imageToAr = show;
        return this;
    }

    public WalkNaviDisplayOption showCalorieLayoutEnable_2(boolean show) {
        calorieLayout = show;
        return this;
    }

    public WalkNaviDisplayOption showLocationImage_2(boolean show) {
        locationImage = show;
        return this;
    }

    public WalkNaviDisplayOption showTopGuideLayout_2(boolean show) {
        topGuideLayout = show;
        return this;
    }

    public WalkNaviDisplayOption showBottomGuideLayout_2(boolean show) {
        bottomGuideLayout = show;
        return this;
    }
}
