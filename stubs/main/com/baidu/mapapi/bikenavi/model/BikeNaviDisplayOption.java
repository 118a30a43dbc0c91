/*
 * Stand-in for the Baidu map SDK's BikeNaviDisplayOption (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). Which built-in bike navigation panels show.
 */
package com.baidu.mapapi.bikenavi.model;

public class BikeNaviDisplayOption {
    public boolean locationImage = true, dialog = true, speedLayout = true, topGuideLayout = true, bottomGuideLayout = true;

    public BikeNaviDisplayOption showLocationImage_2(boolean show) {
        locationImage = show;
        return this;
    }

    public BikeNaviDisplayOption showDialogEnable_2(boolean show) {
        dialog = show;
        return this;
    }

    public BikeNaviDisplayOption showSpeedLayout_2(boolean show) {
        speedLayout = show;
        return this;
    }

    public BikeNaviDisplayOption showTopGuideLayout_2(boolean show) {
        topGuideLayout = show;
        return this;
    }

    public BikeNaviDisplayOption showBottomGuideLayout_2(boolean show) {
        bottomGuideLayout = show;
        return this;
    }
}
