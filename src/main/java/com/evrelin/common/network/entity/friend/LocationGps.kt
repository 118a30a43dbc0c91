package com.evrelin.common.network.entity.friend

/**
 * The phone's position shared with family (FriendService.postLocationGps); time in epoch seconds.
 */
data class LocationGps(
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var address: String = "",
    var time: Long = 0
)
