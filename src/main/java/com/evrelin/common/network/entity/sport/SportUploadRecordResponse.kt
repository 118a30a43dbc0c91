package com.evrelin.common.network.entity.sport

/**
 * The server's answer to one uploaded workout (SportService.uploadSingleSport): the workout's
 * kind and time, how many workouts of that kind the user has, and the personal records it set
 * (0 when not a record). Distances are metres, times seconds, pace seconds per km, speed m/s.
 */
data class SportUploadRecordResponse(
    var sportTypeId: Int = 0,
    var appTime: Long = 0,
    var startingTime: Long = 0,
    var sportCount: Int = 0,
    var farthestDistance: Int = 0,
    var longestTime: Int = 0,
    var bestPace: Int = 0,
    var bestSpeed: Float = 0f,
    var shortestTimeThreeKm: Int = 0,
    var shortestTimeFiveKm: Int = 0,
    var shortestTimeTenKm: Int = 0,
    var shortestTimeHalfMarathon: Int = 0,
    var shortestTimeFullMarathon: Int = 0
) : java.io.Serializable
