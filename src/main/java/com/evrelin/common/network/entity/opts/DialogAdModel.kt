package com.evrelin.common.network.entity.opts

/**
 * One pop-up advert. popFrequency: 0 once ever, 1 once a day, 2 up to popCount times (popCount
 * is counted down locally on each close).
 */
data class DialogAdModel(
    var id: Int = 0,
    var title: String = "",
    var img: String = "",
    var introduce: String = "",
    var jumpType: Int = 0,
    var jumpUrl: String = "",
    var popFrequency: Int = 0,
    var popCount: Int = 0
)
