package com.evrelin.common.network.entity.healthwarning

/**
 * Names the guard a call is about: the user and the watch (mac) it reads from.
 */
data class HealthWaring(
    var userId: String = "",
    var mac: String = ""
)
