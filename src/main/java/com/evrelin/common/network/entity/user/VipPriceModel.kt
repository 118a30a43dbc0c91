package com.evrelin.common.network.entity.user

/**
 * A membership plan (UserService.getMembersKindList): momberType selects the plan kind, the
 * prices are in yuan (showAndroidPriceCn is the struck-through original price).
 */
data class VipPriceModel(
    var id: Int = 0,
    var momberType: Int = 0,
    var membersName: String = "",
    var androidPriceCn: Float = 0f,
    var showAndroidPriceCn: Float = 0f
)
