/*
 * Stand-in for the Baidu map SDK's RouteGuideKind (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). The kinds of turn guidance.
 */
package com.baidu.mapapi.walknavi.model;

public enum RouteGuideKind {
    NONE, FRONT, RIGHT_FRONT, RIGHT, RIGHT_BACK, BACK, LEFT_BACK, LEFT, LEFT_FRONT, RING, RING_OUT, LEFT_SIDE,
    RIGHT_SIDE, LEFT_SIDE_MAIN, LEFT_SIDE_FRONT, RIGHT_SIDE_MAIN, RIGHT_SIDE_FRONT, FRONT_BRIDGE, FRONT_UNDERPASS,
    END, WAYPOINT
}
