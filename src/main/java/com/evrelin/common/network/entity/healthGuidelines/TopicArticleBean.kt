package com.evrelin.common.network.entity.healthGuidelines

/**
 * A health topic or an article in a topic: title, picture, summary and how often it was read.
 */
data class TopicArticleBean(
    var id: Long = 0,
    var title: String = "",
    var img: String = "",
    var introduce: String = "",
    var readNum: Int = 0
)
