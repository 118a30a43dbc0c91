package com.evrelin.common.network.entity.sport

/**
 * One month file of workout records kept on the server (SportService.getHistoryList): filePath
 * is where the file of records is downloaded from.
 */
data class SportDownloadRecordBean(
    var dayNo: Int = 0,
    var sportCategory: Int? = null,
    var filePath: String = "",
    var startingTime: Long? = null
)
