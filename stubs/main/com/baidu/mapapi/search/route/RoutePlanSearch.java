/*
 * Stand-in for the Baidu map SDK's RoutePlanSearch (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). Route planning; answered with NETWORK_ERROR here (see SearchService).
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchService;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** Returns false when either end is missing, or after destroy. */
    public boolean walkingSearch(WalkingRoutePlanOption option) {
        if (destroyed || option == null || option.mFrom == null || option.mTo == null) return false;
        SearchService.answer(() -> {
            if (!destroyed && listener != null) {
                listener.onGetWalkingRouteResult(SearchService.unreachable(new WalkingRouteResult()));
            }
        });
        return true;
    }

    public boolean bikingSearch(BikingRoutePlanOption option) {
        if (destroyed || option == null || option.mFrom == null || option.mTo == null) return false;
        SearchService.answer(() -> {
            if (!destroyed && listener != null) {
                listener.onGetBikingRouteResult(SearchService.unreachable(new BikingRouteResult()));
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
