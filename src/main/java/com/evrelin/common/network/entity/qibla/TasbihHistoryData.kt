package com.evrelin.common.network.entity.qibla

/**
 * The tasbih count of one day (dayNo yyyyMMdd).
 */
data class TasbihHistoryData(
    var dayNo: Int = 0,
    var count: Long = 0
)
