package com.evrelin.common.network.entity.healthwarning

/**
 * The user's health guard (GuardService.getHealthWarning, kept by HealthWarningDao): state 1 on;
 * who is told on a warning (contactType 1 SMS, 2 call, to contactNumber); how many days it runs;
 * and the free and bought warning counts: given, used and left. appTime is epoch seconds.
 */
data class HealthWarningModel(
    var state: Int = 0,
    var appTime: Long = 0,
    var contactNumber: String = "",
    var contactType: Int = 0,
    var days: Int = 0,
    var userFreeTimes: Int = 0,
    var usedFreeTimes: Int = 0,
    var leftFreeTimes: Int = 0,
    var userBuyTimes: Int = 0,
    var usedBuyTimes: Int = 0,
    var leftBuyTimes: Int = 0
)
