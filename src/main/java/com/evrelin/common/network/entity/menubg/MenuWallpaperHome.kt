package com.evrelin.common.network.entity.menubg

/**
 * One style row of the menu-wallpaper market (MenuWallpaperService.getAll): the style and its
 * wallpapers.
 */
data class MenuWallpaperHome(
    var styleId: Int = 0,
    var styleName: String = "",
    var list: List<MenuWallpaperEntity> = emptyList()
)
