package com.evrelin.common.network.entity.menubg

/**
 * One page of the wallpapers of a style (MenuWallpaperService.getListByType).
 */
data class MenuWallpaperType(
    var total: Int = 0,
    var pages: Int = 0,
    var current: Int = 0,
    var records: List<MenuWallpaperEntity> = emptyList()
)
