package com.evrelin.common.network.entity.opts

/**
 * A message of the message centre (OperateService.getMessageCenterData).
 */
data class MessageEntity(
    var id: Int = 0,
    var type: Int = 0,
    var name: String = "",
    var introduce: String = "",
    var img: String = "",
    /** Where tapping the message leads; jumpType -1: nowhere (the row shows no "more"). */
    var jumpVo: OptsJumpModel = OptsJumpModel(jumpType = -1),
    /** Seconds since the epoch. */
    var createTime: Long = 0
)
