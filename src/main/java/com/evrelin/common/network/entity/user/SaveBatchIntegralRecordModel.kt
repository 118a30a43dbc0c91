package com.evrelin.common.network.entity.user

/**
 * One earned points task sent with UserService.saveBatchIntegralRecord: when it was done (epoch
 * seconds), which task, and the points it gave.
 */
data class SaveBatchIntegralRecordModel(
    var appTime: Long = 0,
    var taskId: Int = 0,
    var taskScore: Int = 0
)
