package com.evrelin.common.network.entity.friend

/**
 * A user found by the mark on their profile (FriendService.findUserInformation), and whether they
 * are already a friend (isFriend 1).
 */
data class FamilyMemberModel(
    var userId: String = "",
    var userMark: String = "",
    var nickname: String = "",
    var avatar: String = "",
    var gender: Int = 0,
    var isFriend: Int = 0
)
