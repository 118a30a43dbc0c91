/*
 * Stand-in for the Baidu map SDK's SuggestionSearch (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). Keyword suggestions: the places anywhere that match
 * a keyword, from the map's place service (see SearchService).
 */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.search.core.SearchService;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /** Returns false for an empty keyword or a destroyed search, as the SDK does. */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || option == null || option.mKeyword == null || option.mKeyword.isEmpty()) return false;
        SearchService.places(option.mKeyword, null, 0, found -> {
            if (destroyed || listener == null) return;
            SuggestionResult result = new SuggestionResult();
            if (found == null) {
                listener.onGetSuggestionResult(SearchService.unreachable(result));
                return;
            }
            List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<>();
            for (PoiInfo place : found) {
                SuggestionResult.SuggestionInfo s = new SuggestionResult.SuggestionInfo();
                s.key = place.name;
                s.pt = place.location;
                s.uid = place.uid;
                s.address = place.address;
                suggestions.add(s);
            }
            result.setSuggestionInfo(suggestions);
            listener.onGetSuggestionResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
