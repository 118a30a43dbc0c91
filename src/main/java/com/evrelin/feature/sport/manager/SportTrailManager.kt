package com.evrelin.feature.sport.manager

/**
 * 运动详情参数配置
 */
object SportTrailManager {
    //是否显示地图背景 true 显示 false 不显示
    /** 是否展示地图背景 */
    var isShowMapBg = true
    //是否显示公里数标记点 true 显示 false 不显示
    /** 是否显示公里数标记 */
    var isShowKM = true
    /** 展示地图类型 */
    var showMapType = 1
    /** 轨迹初始中心纬度 */
    var centerLat = 0.0
    /** 轨迹初始中心经度 */
    var centerLng = 0.0
    /** 轨迹地图缩放级别 */
    var zoom = 0f
    /** 轨迹地图方位角 */
    var bearing = 0f
    /** 重置轨迹详情配置参数 */
    fun resetSportTrail() {
        // These values match the field initialisers, so a reset gives the same state as a fresh
        // start.
        isShowMapBg = true
        isShowKM = true
        showMapType = 1
        centerLat = 0.0
        centerLng = 0.0
        zoom = 0f
        bearing = 0f
    }
}
