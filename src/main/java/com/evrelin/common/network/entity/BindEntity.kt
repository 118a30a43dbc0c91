package com.evrelin.common.network.entity

/**
 * Which third-party accounts are bound to the user (AccountService.getBind), 1 when bound.
 */
data class BindEntity(
    var phone: String = "",
    var email: String = "",
    var wechat: Int = 0,
    var qq: Int = 0,
    var google: Int = 0,
    var facebook: Int = 0
)
