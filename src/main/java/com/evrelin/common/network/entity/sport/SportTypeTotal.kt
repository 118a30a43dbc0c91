package com.evrelin.common.network.entity.sport

/**
 * The all-time totals of one sport category in the sport list: distance in metres, time in
 * seconds.
 */
data class SportTypeTotal(
    var sportCategory: Int = 0,
    var totalDistance: Float = 0f,
    var totalTime: Int = 0,
    var count: Int = 0
)
