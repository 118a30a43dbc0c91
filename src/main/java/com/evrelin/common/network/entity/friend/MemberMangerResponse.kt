package com.evrelin.common.network.entity.friend

/**
 * The member management page (FriendService.memberManage): the friends and the requests to answer.
 */
data class MemberMangerResponse(
    var friendList: List<FriendItemBean> = emptyList(),
    var applyList: List<FriendItemBean> = emptyList()
)
