/*
 * Holds base URLs for the app's backend services. The main, health, sport, weather and map search
 * hosts are reassignable vars; operate, breath and scan-login hosts are computed once, using
 * TEST_URL under SIT.
 */
package com.evrelin.common.network.host

object Host {

    const val WEATHER_DATA_URL = "https://api.vendor-cn.example/weatherapi/"

    /**
     * The lazy hosts copy TEST_URL at first read, so reassigning it afterwards does not reach
     * them.
     */
    var TEST_URL = "https://api-sport.maker-top.example/base/"

    var mainHost: String = "https://api-sport.maker-top.example/base/"

    var healthHost: String = "https://api-sport.maker-top.example/health/"

    var sportHost: String = "https://api-sport.maker-top.example/sport/"

    /** The weather service's host (RetrofitManager.apiWeather). */
    var weatherHost: String = "https://weather-api.example/api/"

    /** The map's place search host (BMapNavigationViewModel.requestSearchResult). */
    var mapSearchHost: String = "https://api.map.baidu.com"

    val operateHost: String by lazy { if (EvnMgr.isTest) TEST_URL else "https://operate.vendor-cn.example/" }

    val breathHost by lazy { if (EvnMgr.isTest) TEST_URL else "https://music.vendor-cn.example/" }

    /**
     * scan-login域名
     */
    val scanLoginHost: String by lazy { if (EvnMgr.isTest) TEST_URL else "https://health-monitor.vendor-cn.example/" }

}
