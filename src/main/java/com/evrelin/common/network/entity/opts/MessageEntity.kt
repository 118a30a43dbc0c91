package com.evrelin.common.network.entity.opts

/**
 * A message of the message centre (OperateService.getMessageCenterData).
 */
data class MessageEntity(
    var id: Int = 0,
    var type: Int = 0,
    var title: String = "",
    var content: String = "",
    var img: String = "",
    var jumpUrl: String = "",
    var createTime: Long = 0
)
