/*
 * Stand-in for the Baidu map SDK's BikeRouteDetailInfo (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). Details of a planned ride.
 */
package com.baidu.mapapi.bikenavi.model;

public class BikeRouteDetailInfo {
    private int distance;
    private int duration;

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }
}
