/*
 * Stand-in for the Baidu map SDK's OverlayOptions (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). Base of the overlay descriptions added to a map.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
