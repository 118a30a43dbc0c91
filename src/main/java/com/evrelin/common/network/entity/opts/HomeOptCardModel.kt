package com.evrelin.common.network.entity.opts

/**
 * An operations card shown on the home page (WearFitService.getHomeAdCard).
 */
data class HomeOptCardModel(
    var id: Int = 0,
    var title: String = "",
    var img: String = "",
    var jumpType: Int = 0,
    var jumpUrl: String = ""
)
