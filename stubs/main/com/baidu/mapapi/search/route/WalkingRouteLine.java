/*
 * Stand-in for the Baidu map SDK's WalkingRouteLine (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). One planned route.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

public class WalkingRouteLine extends RouteLine<RouteStep> {
}
