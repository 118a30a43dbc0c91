package com.evrelin.common.network.entity.sport

/**
 * A background track for the shared workout-trail video.
 */
data class Music(
    var id: Long = 0,
    var musicName: String = "",
    var cover: String = "",
    var filePath: String = ""
)
