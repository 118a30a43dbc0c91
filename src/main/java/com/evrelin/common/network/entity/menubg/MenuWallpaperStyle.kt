package com.evrelin.common.network.entity.menubg

/**
 * A wallpaper style (category) of the market.
 */
data class MenuWallpaperStyle(
    var id: Int = 0,
    var name: String = ""
)
