/*
 * Stand-in for the Baidu map SDK's PoiNearbySearchOption (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). A nearby search: keyword, centre, radius (m), page.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public class PoiNearbySearchOption {
    public String mKeyword;
    public LatLng mLocation;
    public int mRadius = -1;
    public int mPageNum;
    public int mPageCapacity = 10;

    public PoiNearbySearchOption keyword(String keyword) {
        this.mKeyword = keyword;
        return this;
    }

    public PoiNearbySearchOption location(LatLng location) {
        this.mLocation = location;
        return this;
    }

    public PoiNearbySearchOption radius(int radius) {
        this.mRadius = radius;
        return this;
    }

    public PoiNearbySearchOption pageNum(int pageNum) {
        this.mPageNum = pageNum;
        return this;
    }

    public PoiNearbySearchOption pageCapacity(int pageCapacity) {
        this.mPageCapacity = pageCapacity;
        return this;
    }
}
