package com.evrelin.common.network.entity.schedule

/**
 * A diary entry (schedule) of the user: what, from when to when (epoch milliseconds), how long
 * before to remind (minutes, -1 none) and how it repeats (0 never, 1 daily, 2 weekly, 3 monthly).
 */
data class ScheduleModel(
    var id: Long = 0,
    var title: String = "",
    var content: String = "",
    var startTime: Long = 0,
    var endTime: Long = 0,
    var allDay: Int = 0,
    var remindBefore: Int = -1,
    var repeatType: Int = 0
)
