package com.evrelin.common.network.entity.sport

/**
 * All-time workout totals of one category (SportService.getSportTotal); distance in metres,
 * time in seconds.
 */
data class SportTotalStatistics(
    var sportCategoryId: Int? = null,
    var count: Int = 0,
    var totalDistance: Int = 0,
    var totalTime: Int = 0,
    var totalKcal: Int = 0
)
