package com.evrelin.common.network.entity.friend

/**
 * A family member or friend as listed: who, the remark given, and today's steps.
 */
data class FriendItemBean(
    var friendsUserId: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var remark: String = "",
    var step: Int = 0
)
