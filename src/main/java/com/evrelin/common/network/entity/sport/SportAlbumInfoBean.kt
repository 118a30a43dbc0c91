package com.evrelin.common.network.entity.sport

/**
 * A sport playlist with its songs (SportService.getPlaylistInformation).
 */
data class SportAlbumInfoBean(
    var favoritesId: Long = 0,
    var favoritesName: String = "",
    var cover: String = "",
    var total: Int = 0,
    var data: List<SportSongInfoBean> = emptyList()
)
