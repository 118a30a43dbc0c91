package com.evrelin.common.network.entity.friend

/**
 * Removes a family member or friend.
 */
data class DeleteFriend(
    var friendsUserId: String = ""
)
