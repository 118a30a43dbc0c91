package com.evrelin.common.network.entity.menubg

/**
 * A menu wallpaper of the watch's wallpaper market (cached by HttpCacheManager): its name,
 * preview and file.
 */
data class MenuWallpaperEntity(
    var id: Int = 0,
    var wallpaperName: String = "",
    var imgUrl: String = "",
    var fileUrl: String = "",
    var wallpaperType: Int = 0
)
