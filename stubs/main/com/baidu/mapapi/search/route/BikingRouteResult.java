/*
 * Stand-in for the Baidu map SDK's BikingRouteResult (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). The routes a plan returned.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class BikingRouteResult extends SearchResult {
    private List<BikingRouteLine> routeLines;

    public List<BikingRouteLine> getRouteLines() {
        return routeLines;
    }

    public void setRouteLines(List<BikingRouteLine> routeLines) {
        this.routeLines = routeLines;
    }
}
