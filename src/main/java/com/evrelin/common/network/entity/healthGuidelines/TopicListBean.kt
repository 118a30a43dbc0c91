package com.evrelin.common.network.entity.healthGuidelines

/**
 * The articles of one topic (GuidelinesService.getListArticle), one page of them.
 */
data class TopicListBean(
    var total: Int = 0,
    var records: List<TopicArticleBean> = emptyList()
)
