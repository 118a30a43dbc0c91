/*
 * Stand-in for the Baidu map SDK's SearchService (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). Not an SDK class: the stand-in's one answer for all search
 * requests. No search service is reachable here, so every request is answered on the main thread with
 * NETWORK_ERROR and no data, as the SDK does when it cannot reach its servers.
 */
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

public final class SearchService {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private SearchService() {
    }

    public static void answer(Runnable callback) {
        MAIN.post(callback);
    }

    public static <R extends SearchResult> R unreachable(R result) {
        result.error = SearchResult.ERRORNO.NETWORK_ERROR;
        result.status = SearchResult.ERRORNO.NETWORK_ERROR.ordinal();
        return result;
    }
}
