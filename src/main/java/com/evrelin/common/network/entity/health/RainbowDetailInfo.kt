package com.evrelin.common.network.entity.health

/**
 * The detail behind one ring of the rainbow: the day's total against its goal, and one value per x
 * (hour of the day, or day of the period).
 */
data class RainbowDetailInfo(
    var total: Int = 0,
    var goal: Int = 0,
    var list: List<RainbowList> = emptyList()
)
