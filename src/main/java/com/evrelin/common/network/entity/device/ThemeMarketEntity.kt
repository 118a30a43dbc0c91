package com.evrelin.common.network.entity.device

/**
 * An entry of the device page's theme market: its support type (44 dials, 157 menu wallpapers,
 * 167 ringtones), its name and its icon (a drawable resource).
 */
data class ThemeMarketEntity(
    var type: Int = 0,
    var name: String = "",
    var icon: Int = 0
)
