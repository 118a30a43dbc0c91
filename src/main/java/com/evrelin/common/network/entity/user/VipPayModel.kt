package com.evrelin.common.network.entity.user

/**
 * A membership order to pay (UserService.openVip): the order number and what the payment SDK
 * needs for the chosen pay type.
 */
data class VipPayModel(
    var orderNo: String = "",
    var payType: Int = 0,
    var payInfo: String = "",
    var payHref: String = ""
)
