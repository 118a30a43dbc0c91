package com.evrelin.common.network.entity.friend

/**
 * The family home page (FriendService.getFriendBasicInfo): the friends and how many requests wait.
 */
data class FriendHomeBean(
    var friendList: List<FriendItemBean> = emptyList(),
    var handleNumber: Int = 0
)
