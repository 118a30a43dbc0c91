package com.evrelin.common.network.entity.sport

/**
 * A song of a sport playlist; duration in seconds.
 */
data class SportSongInfoBean(
    var id: Long = 0,
    var musicName: String = "",
    var singer: String = "",
    var cover: String = "",
    var filePath: String = "",
    var duration: Int = 0
)
