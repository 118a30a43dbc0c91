package com.evrelin.common.network.entity.sport

/**
 * A featured sport playlist: its id, name, cover and number of songs.
 */
data class SportPlaylistDetailsBean(
    var favoritesId: Long = 0,
    var favoritesName: String = "",
    var cover: String = "",
    var count: Int = 0
)
