package com.evrelin.common.network.entity.sport

/**
 * The tracks offered for the workout-trail video (WearFitService.getShareMusic).
 */
data class SportShareMusicBean(
    var total: Int = 0,
    var records: List<Music> = emptyList()
)
