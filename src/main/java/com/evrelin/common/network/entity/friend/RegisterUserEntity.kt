package com.evrelin.common.network.entity.friend

/**
 * A phone contact that has an account (FriendService.queryRegisteredUserList).
 */
data class RegisterUserEntity(
    var userId: String = "",
    var phone: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var isFriend: Int = 0
)
