package com.evrelin.common.network.entity.friend

/**
 * When each asked-for friend last shared a position (epoch seconds, by user id).
 */
data class FriendLocationStampBean(
    var list: List<Stamp> = emptyList()
) {
    data class Stamp(
        var userId: String = "",
        var time: Long = 0
    )
}
