/*
 * Stand-in for the Baidu map SDK's BikeRoutePlanError (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). Why a navigation route plan failed.
 */
package com.baidu.mapapi.bikenavi.model;

public enum BikeRoutePlanError {
    NET_ERR, PARSE_FAIL, FORWARD_AK_ERROR, SERVER_UNUSUAL, DISTANCE_LESS_THAN_30M, DISTANCE_MORE_THAN_50KM, IS_NOT_SUPPORT_INDOOR_NAVI
}
