/*
 * Stand-in for the Baidu map SDK's MapLanguage (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). The two map label languages.
 */
package com.baidu.mapapi.map;

public enum MapLanguage {
    CHINESE, ENGLISH
}
