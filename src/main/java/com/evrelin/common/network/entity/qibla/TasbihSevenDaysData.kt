package com.evrelin.common.network.entity.qibla

/**
 * The tasbih counts of the last seven days and their sum.
 */
data class TasbihSevenDaysData(
    var total: Long = 0,
    var list: List<TasbihHistoryData> = emptyList()
)
