/*
 * Stand-in for the Baidu map SDK's PlanNode (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). A route end: a position, optionally with a place id.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class PlanNode {
    private final LatLng location;
    private final String poiId;

    private PlanNode(LatLng location, String poiId) {
        this.location = location;
        this.poiId = poiId;
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location, null);
    }

    public static PlanNode withLocationAndPoiId(LatLng location, String poiId) {
        return new PlanNode(location, poiId);
    }

    public LatLng getLocation() {
        return location;
    }

    public String getPoiId() {
        return poiId;
    }
}
