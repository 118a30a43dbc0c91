/*
 * Stand-in for the Baidu map SDK's WalkingRoutePlanOption (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). A walking plan request.
 */
package com.baidu.mapapi.search.route;

public class WalkingRoutePlanOption {
    public PlanNode mFrom;
    public PlanNode mTo;

    public WalkingRoutePlanOption from(PlanNode from) {
        this.mFrom = from;
        return this;
    }

    public WalkingRoutePlanOption to(PlanNode to) {
        this.mTo = to;
        return this;
    }
}
