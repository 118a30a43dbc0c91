/*
 * Stand-in for the Baidu map SDK's WalkNaviLaunchParam (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). The ends of a navigation route plan.
 */
package com.baidu.mapapi.walknavi.params;

public class WalkNaviLaunchParam {
    private WalkRouteNodeInfo startNodeInfo;
    private WalkRouteNodeInfo endNodeInfo;

    public WalkNaviLaunchParam startNodeInfo(WalkRouteNodeInfo info) {
        this.startNodeInfo = info;
        return this;
    }

    public WalkNaviLaunchParam endNodeInfo(WalkRouteNodeInfo info) {
        this.endNodeInfo = info;
        return this;
    }

    public WalkRouteNodeInfo getStartNodeInfo() {
        return startNodeInfo;
    }

    public WalkRouteNodeInfo getEndNodeInfo() {
        return endNodeInfo;
    }
}
