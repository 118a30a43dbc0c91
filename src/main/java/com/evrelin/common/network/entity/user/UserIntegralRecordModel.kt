package com.evrelin.common.network.entity.user

/**
 * One points record of the user: the task, the points won (negative when spent) and when (epoch
 * seconds).
 */
data class UserIntegralRecordModel(
    var taskId: Int = 0,
    var taskName: String = "",
    var taskScore: Int = 0,
    var appTime: Long = 0
)
