package com.evrelin.common.network.wsh

/**
 * The points of one day of the sign-in series (day 1..7), and the task it counts for.
 */
data class SignConfiguration(
    var day: Int = 0,
    var score: Int = 0,
    var taskId: Int = 0
)
