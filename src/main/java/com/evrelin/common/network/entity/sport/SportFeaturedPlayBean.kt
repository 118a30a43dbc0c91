package com.evrelin.common.network.entity.sport

/**
 * One page of featured sport playlists (SportService.getSportFeaturedPlayList).
 */
data class SportFeaturedPlayBean(
    var total: Int = 0,
    var data: List<SportPlaylistDetailsBean> = emptyList()
)
