/*
 * Stand-in for the Baidu map SDK's SuggestionSearch (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). Keyword suggestions; answered with NETWORK_ERROR here (see SearchService).
 */
package com.baidu.mapapi.search.sug;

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
        SearchService.answer(() -> {
            if (!destroyed && listener != null) {
                listener.onGetSuggestionResult(SearchService.unreachable(new SuggestionResult()));
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
