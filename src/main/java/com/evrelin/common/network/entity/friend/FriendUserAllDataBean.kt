package com.evrelin.common.network.entity.friend

/**
 * A friend's health day (FriendService.getFamilyHealthDetailInfo): who it is and the day's
 * figures; the avatar is also pushed to the watch (FriendImagePushBiz).
 */
data class FriendUserAllDataBean(
    var friendUserBasicData: FriendUserBasicData = FriendUserBasicData(),
    var step: Int = 0,
    var distance: Float = 0f,
    var kcal: Int = 0,
    var heartRate: Int = 0,
    var bloodOxygen: Int = 0,
    var sleepMinutes: Int = 0
) {
    data class FriendUserBasicData(
        var userId: String = "",
        var nickname: String = "",
        var userAvatar: String = "",
        var remark: String = ""
    )
}
