package com.evrelin.common.network.entity.menubg

/**
 * The user's own menu look for a watch model: the background and the app icons shown on it.
 */
data class MenuWallpaperCustom(
    var bgUrl: String = "",
    var iconList: List<String> = emptyList()
)
