package com.evrelin.common.network.entity.user

/**
 * The user's points (UserService.getUserIntegralInfo): the balance, today's points and whether
 * the user has signed in today (1).
 */
data class UserIntegralInfo(
    var integralScore: Int = 0,
    var todayScore: Int = 0,
    var signStatus: Int = 0,
    var signDays: Int = 0
)
