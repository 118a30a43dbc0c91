package com.evrelin.common.network.entity.schedule

/**
 * A day of a month view that holds schedules: the day start (epoch milliseconds) and how many.
 */
data class ScheduleMonthModel(
    var dayTime: Long = 0,
    var count: Int = 0
)
