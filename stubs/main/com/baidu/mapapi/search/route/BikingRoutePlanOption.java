/*
 * Stand-in for the Baidu map SDK's BikingRoutePlanOption (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). A riding plan request (ridingType 0 bicycle, 1 e-bike).
 */
package com.baidu.mapapi.search.route;

public class BikingRoutePlanOption {
    public PlanNode mFrom;
    public PlanNode mTo;
    public int mRidingType;

    public BikingRoutePlanOption from(PlanNode from) {
        this.mFrom = from;
        return this;
    }

    public BikingRoutePlanOption to(PlanNode to) {
        this.mTo = to;
        return this;
    }

    public BikingRoutePlanOption ridingType(int ridingType) {
        this.mRidingType = ridingType;
        return this;
    }
}
