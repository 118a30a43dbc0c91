package com.evrelin.feature.device.bean

import com.baidu.mapapi.model.LatLng

/**
 * 导航 poi 信息
 */
data class NaviSearchBean(
    val latLng: LatLng,
    val name: String,
    val address: String,
    val poiId: String
)
