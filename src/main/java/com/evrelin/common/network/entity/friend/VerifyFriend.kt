package com.evrelin.common.network.entity.friend

/**
 * Answers a friend request: state 1 accepts, 2 refuses.
 */
data class VerifyFriend(
    var applyId: String = "",
    var state: Int = 0
)
