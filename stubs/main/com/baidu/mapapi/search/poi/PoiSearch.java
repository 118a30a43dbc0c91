/*
 * Stand-in for the Baidu map SDK's PoiSearch (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). Place search: the places near a point that match a
 * keyword, from the map's place service (see SearchService).
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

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
        SearchService.places(option.mKeyword, option.mLocation, option.mRadius > 0 ? option.mRadius : 1000, found -> {
            if (destroyed || listener == null) return;
            PoiResult result = new PoiResult();
            if (found == null) {
                listener.onGetPoiResult(SearchService.unreachable(result));
                return;
            }
            List<PoiInfo> page = new ArrayList<>();
            for (int i = option.mPageNum * option.mPageCapacity; i < found.size() && page.size() < option.mPageCapacity; i++) {
                page.add(found.get(i));
            }
            if (page.isEmpty()) {
                result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                result.status = result.error.ordinal();
            }
            result.setPoiInfo(page);
            listener.onGetPoiResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
