package com.evrelin.common.network.entity.map

/**
 * One place of a Baidu map search; location is absent for places without coordinates.
 */
data class BaiMapSearchBean(
    var name: String = "",
    var address: String = "",
    var uid: String = "",
    var location: Location? = null
) {
    data class Location(
        var lat: Double = 0.0,
        var lng: Double = 0.0
    )
}
