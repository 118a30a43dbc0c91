package com.evrelin.common.network.wsh

/**
 * The information items of one part (top, middle, bottom) of the overseas life page.
 */
data class OverseasLifeList(
    var list: List<Info> = emptyList()
) {
    data class Info(
        var id: Int = 0,
        var title: String = "",
        var img: String = "",
        var introduce: String = "",
        var jumpUrl: String = ""
    )
}
