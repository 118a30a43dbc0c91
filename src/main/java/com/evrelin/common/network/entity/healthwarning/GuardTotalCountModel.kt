package com.evrelin.common.network.entity.healthwarning

/**
 * How many warnings the guard has sent in all and today.
 */
data class GuardTotalCountModel(
    var totalCount: Int = 0,
    var todayCount: Int = 0
)
