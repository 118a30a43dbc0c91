package com.evrelin.common.network.entity.healthGuidelines

/**
 * A health article in full (headline or detail): content is HTML; publishTime epoch seconds.
 */
data class HeadLinesBean(
    var id: Long = 0,
    var title: String = "",
    var img: String = "",
    var content: String = "",
    var source: String = "",
    var publishTime: Long = 0,
    var readNum: Int = 0
)
