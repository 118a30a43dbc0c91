package com.evrelin.common.network.wsh

/**
 * A quick link of the micro-life pages at a position: its name, icon and where it leads
 * (jumpType 1 H5 url, 2 app page, 3 mini program).
 */
data class WeiLifeTopBean(
    var id: Int = 0,
    var positionId: String = "",
    var name: String = "",
    var icon: String = "",
    var jumpType: Int = 0,
    var jumpUrl: String = ""
)
