/*
 * Stand-in for the Baidu map SDK's RoutePlanSearch (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). Route planning worked out from the two ends, with
 * no road network: one line along the great circle between them, its length in metres and its time at the pace of
 * the way (walking, cycling or an electric ride); ends closer than 10 m are too near, as the SDK answers.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.SearchService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class RoutePlanSearch {
    /** Metres a second: walking, cycling, an electric ride. */
    private static final double WALK = 1.2, CYCLE = 4.2, ELECTRIC = 5.5;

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
        WalkingRouteResult result = new WalkingRouteResult();
        WalkingRouteLine line = plan(result, option.mFrom, option.mTo, WALK, new WalkingRouteLine());
        if (line != null) result.setRouteLines(Collections.singletonList(line));
        SearchService.answer(() -> {
            if (!destroyed && listener != null) listener.onGetWalkingRouteResult(result);
        });
        return true;
    }

    public boolean bikingSearch(BikingRoutePlanOption option) {
        if (destroyed || option == null || option.mFrom == null || option.mTo == null) return false;
        BikingRouteResult result = new BikingRouteResult();
        BikingRouteLine line = plan(result, option.mFrom, option.mTo, option.mRidingType == 1 ? ELECTRIC : CYCLE,
                new BikingRouteLine());
        if (line != null) result.setRouteLines(Collections.singletonList(line));
        SearchService.answer(() -> {
            if (!destroyed && listener != null) listener.onGetBikingRouteResult(result);
        });
        return true;
    }

    /** The line from one end to the other at this pace, or null with the result's error set. */
    private static <L extends RouteLine<RouteStep>> L plan(SearchResult result, PlanNode from, PlanNode to, double pace, L line) {
        LatLng a = from.getLocation(), b = to.getLocation();
        if (a == null || b == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else if (SearchService.metres(a, b) < 10) {
            result.error = SearchResult.ERRORNO.ST_EN_TOO_NEAR;
        }
        result.status = result.error.ordinal();
        if (result.error != SearchResult.ERRORNO.NO_ERROR) return null;
        int metres = (int) Math.round(SearchService.metres(a, b));
        RouteStep step = new RouteStep();
        step.setWayPoints(new ArrayList<>(Arrays.asList(a, b)));
        line.setStarting(RouteNode.location(a));
        line.setTerminal(RouteNode.location(b));
        line.setSteps(new ArrayList<>(Collections.singletonList(step)));
        line.setDistance(metres);
        line.setDuration((int) Math.round(metres / pace));
        return line;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
