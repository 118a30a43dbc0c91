package com.evrelin.common.network.entity.friend

/**
 * Adds a family member or friend by the mark on their profile (FriendService.addNewFriend), or
 * edits the remark and what they may see (editFriend, friendsUserId set).
 */
data class AddOrEditFriend(
    var userMark: String = "",
    var friendsUserId: String = "",
    var remark: String = "",
    var relation: String = "",
    var shareHealth: Int = 1,
    var shareLocation: Int = 0
)
