/*
 * Stand-in for the Baidu map SDK's PoiResult (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). A page of places.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    private int totalPageNum;
    private int currentPageNum;
    private List<PoiInfo> poiList;

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    public List<PoiInfo> getAllPoi() {
        return poiList;
    }

    /** The stand-in's way to fill a page: these places, one page of them. */
    public void setPoiInfo(List<PoiInfo> places) {
        this.poiList = places;
        this.totalPageNum = 1;
        this.currentPageNum = 0;
    }
}
