/*
 * Stand-in for the Baidu map SDK's PoiSearch (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). Place search; answered with NETWORK_ERROR here (see SearchService).
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchService;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Returns false without a keyword or centre, or after destroy. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (destroyed || option == null || option.mKeyword == null || option.mLocation == null) return false;
        SearchService.answer(() -> {
            if (!destroyed && listener != null) {
                listener.onGetPoiResult(SearchService.unreachable(new PoiResult()));
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
