package com.evrelin.common.network.entity.ring

/**
 * A ringtone of the market: its name, cover, file (size in bytes, duration in seconds), price in
 * yuan (0 free), and whether the user bought (isBuy 1) or installed it (isInstall 1).
 */
data class PersonalRingEntity(
    var id: Long = 0,
    var name: String = "",
    var cover: String = "",
    var fileUrl: String = "",
    var fileSize: Long = 0,
    var duration: Int = 0,
    var price: Float = 0f,
    var isBuy: Int = 0,
    var isInstall: Int = 0
)
